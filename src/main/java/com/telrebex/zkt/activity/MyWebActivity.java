/*
 * Web screen that keeps the base web activity's behaviour and ignores every event.
 */
package com.telrebex.zkt.activity;

import com.libin.mylibrary.base.eventbus.EventCenter;

public class MyWebActivity extends BaseWebActivity {
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
