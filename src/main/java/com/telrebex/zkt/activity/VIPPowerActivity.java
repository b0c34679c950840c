/*
 * Shows a fixed member-privileges page: it supplies the activity_vippower layout and a fixed
 * title, reads no extras, returns no loading view and ignores every event.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;

/**
 * 会员特权页面
 */

public class VIPPowerActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vippower;
    }

    @Override
    protected void initViewAndData() {
        setTitleStr("会员特权");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
