/*
 * Web screen for a news item that can add zoom, a share button and, when an id is given, a call to
 * HttpService.updateNewsZxrd with that id. The id, description and share flag come from the
 * launching bundle.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class NewDetailActivity extends BaseWebActivity {

    public static final String KEY_ID = "key.id";
    private boolean showShare = false;
    private String id;
    private String des;

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // The share icon is added only when the bundle set showShare.
        if (showShare) {
            setRightImageRes(R.drawable.icon_share);
        }
        if (!TextUtils.isEmpty(id)) {
            // Called only when an id was passed; the result is ignored. With autoHandle false the
            // callback leaves the loading dialog open, so onResult closes it.
            HttpService.updateNewsZxrd(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class, false, false) {
                @Override
                protected void onResult(EmptyResult result) {
                    dismissLoadingDialog();
                }
            }, id);
        }
    }

    @Override
    protected void initWebSettings() {
        super.initWebSettings();
        // Zoom and its built-in controls are added on top of the base web settings.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public void onRightClick(View v) {
        if (showShare) {
            // Shares the page title and URL, with a fixed fallback text when des is null or empty.
            UserUtil.showShare(this, webTitle, TextUtils.isEmpty(des) ? "资讯" : des, webUrl);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing keys leave id and des null and showShare false, which means no update call and
        // no share button.
        id = extras.getString(KEY_ID);
        des = extras.getString("des");
        showShare = extras.getBoolean("showShare");
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onStop() {
        // Each stop posts an event with code 10003 on the default EventBus before the base onStop
        // runs.
        EventBus.getDefault().post(new EventCenter(10003));
        super.onStop();
    }
}
