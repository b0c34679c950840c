/*
 * Shows a fixed screen with the app's name and its version name; it makes no request and reads no
 * extras, so initViewAndData only sets the title and fills the two text views from resources.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.util.APKVersionCodeUtils;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected View getLoadingTargetView() {
        // Null, because there is no list here for an empty view to cover.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr("关于我们");
        ((TextView) findViewById(R.id.activity_about_us_name)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.activity_about_us_version)).setText("版本号：" + APKVersionCodeUtils.getVerName(this));
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
