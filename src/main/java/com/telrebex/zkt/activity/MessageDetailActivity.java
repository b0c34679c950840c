/*
 * Web page screen for a single message. All page loading is inherited from BaseWebActivity; this
 * class also reads the message id from the extras under KEY_MESSAGE_ID.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;

import com.libin.mylibrary.base.eventbus.EventCenter;

public class MessageDetailActivity extends BaseWebActivity {
    private String messageId;
    public static final String KEY_MESSAGE_ID = "key.message.id";

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        messageId = extras.getString(KEY_MESSAGE_ID);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
