/*
 * Receives WeChat's answer after an auth request. onCreate and onNewIntent pass the intent to the
 * SDK, which calls back onReq or onResp on this same object. If the SDK does not accept the
 * intent, the screen is finished. onResp starts the code-for-openId request for a successful
 * SendAuth answer and then finishes without waiting. The network callback therefore outlives the
 * activity and reaches the rest of the app only through EventBus.
 */
package com.telrebex.zkt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.OpenIdResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat login callback. WeChat hands the auth answer here; a successful SendAuth answer's code is
 * exchanged for the openId, which is posted as event 10006 for LoginActivity. The screen closes
 * at once in every case.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // Not an answer from WeChat: nothing to handle.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest answer when the running activity is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Cancelled or denied answers, and other answer types, start no request and post no event,
        // so the login screen hears nothing.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            requestOpenId(((SendAuth.Resp) baseResp).code);
        }
        finish();
    }

    /**
     * Exchanges the auth code for the openId off the main thread; a non-empty openId is posted
     * on the main thread.
     */
    private void requestOpenId(String code) {
        // The endpoint comes from a string resource; the query carries this app's id, the one-time
        // code and the authorization_code grant type.
        String url = getString(R.string.wx_auth_url) + "?appid=" + APP_ID + "&code=" + code
                + "&grant_type=authorization_code";
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("WXEntryActivity", "openId request failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on OkHttp's background thread. Gson parse errors are logged and
                // dropped, so a malformed body produces no event rather than a crash.
                String body = response.body().string();
                OpenIdResult result;
                try {
                    result = new Gson().fromJson(body, OpenIdResult.class);
                } catch (RuntimeException e) {
                    Log.e("WXEntryActivity", "bad openId answer: " + body, e);
                    return;
                }
                if (result != null && !TextUtils.isEmpty(result.openid)) {
                    final String openId = result.openid;
                    // The event is posted from the main thread, so subscribers that run on the
                    // posting thread are called there.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new EventCenter<>(10006, openId));
                        }
                    });
                }
            }
        });
    }
}
