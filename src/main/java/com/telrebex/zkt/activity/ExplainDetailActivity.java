/*
 * Adds a share button to the web page screen. The caller's "title" extra is stored after the base
 * class reads its own extras. Tapping the right icon passes that title, together with the
 * inherited webTitle and webUrl, to UserUtil.showShare.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.util.UserUtil;

public class ExplainDetailActivity extends BaseWebActivity {
    private String title;

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        setRightImageRes(R.drawable.icon_share);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        title = extras.getString("title");
    }

    @Override
    public void onRightClick(View v) {
        UserUtil.showShare(this, title, webTitle, webUrl);
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
