/*
 * Subclasses AbsWXPayCallbackActivity without additions, so all its behavior is inherited.
 */
package com.telrebex.zkt.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
	
}
