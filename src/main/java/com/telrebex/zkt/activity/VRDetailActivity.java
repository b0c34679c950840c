/*
 * Uses BaseWebActivity's behaviour as is, ignoring every event it receives.
 */
package com.telrebex.zkt.activity;

import com.libin.mylibrary.base.eventbus.EventCenter;

/**
 * VR详情页
 */

public class VRDetailActivity extends BaseWebActivity{
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
