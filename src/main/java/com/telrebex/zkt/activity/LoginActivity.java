/*
 * Signs the user in either with a phone number and password or through WeChat. The submit button
 * checks the two fields and calls HttpService.login. The WeChat button sends an authorization
 * request through the API registered in initViewAndData, and an openId delivered later as an event
 * starts loginByW. Both paths end in onLoginSuccess, which stores the user data and tokens and
 * then leaves the screen. Finished registrations also arrive as events and fill in the account
 * field.
 */
package com.telrebex.zkt.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.http.callback.Callback;
import com.libin.mylibrary.http.utils.GsonUtils;
import com.libin.mylibrary.util.BaseAppManager;
import com.libin.mylibrary.util.StringUtils;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.UserResult;
import com.telrebex.zkt.util.click.ClickProxy;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.activity_login_register)
    TextView register;
    @Bind(R.id.activity_login_forget)
    TextView forget;
    @Bind(R.id.activity_login_account)
    EditText account;
    @Bind(R.id.activity_login_password)
    EditText password;
    /**
     * WeChat SDK handle created by regToWx during initViewAndData; AuthReq uses it, so it must be
     * set before the WeChat button is pressed.
     */
    private IWXAPI api;
    /**
     * Stays null until the first 10006 event, so a 10007 event that comes earlier calls loginByW
     * with a null openId.
     */
    private String openId;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr("登录");
        register.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(RegisterActivity.class);
            }
        }));
        forget.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(ForgetPasswordActivity.class);
            }
        }));
        ButterKnife.findById(this, R.id.activity_login_submit).setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = account.getText().toString();
                // Only emptiness and length are checked, so any 11-character text passes, for
                // example "1234567890a". A 10-digit number shows the error toast and stops here.
                if (TextUtils.isEmpty(userName) || userName.length() != 11) {
                    showToastCenter("手机号不正确");
                    return;
                }
                String pwd = password.getText().toString();
                // An empty password stops the request; no length or character rule is applied.
                if (TextUtils.isEmpty(pwd)) {
                    showToastCenter("密码不能为空");
                    return;
                }
                // onResult gets the reply already parsed as UserResult and joins the same success
                // path that WeChat login uses.
                HttpService.login(LoginActivity.this, LoginActivity.this, new BaseCallback<UserResult>(LoginActivity.this, LoginActivity.this, UserResult.class) {
                    @Override
                    protected void onResult(UserResult userResult) {
                        onLoginSuccess(userResult);
                    }
                }, userName, pwd);
            }
        }));
        // Registration with WeChat happens at start-up, so api is set before AuthReq can run.
        regToWx();
    }

    /**
     * Register3Activity.EVENT_CODE_REGISTER_SCC (a finished registration) fills the account field
     * with the posted string. Event 10006 carries a new openId and logs in with it. Event 10007 logs
     * in again with the openId stored by the last 10006.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // The three checks are separate ifs, but each compares the event code against a different
        // value, so at most one branch runs per event.
        if (eventCenter.getEventCode() == Register3Activity.EVENT_CODE_REGISTER_SCC) {
            account.setText((String) eventCenter.getData());
            dismissLoadingDialog();
        }
        if (eventCenter.getEventCode() == 10006) {
            openId = (String) eventCenter.getData();
            loginByW(openId);
        }
        if (eventCenter.getEventCode() == 10007) {
            loginByW(openId);
        }
    }

    @OnClick(R.id.activity_login_w)
    public void requestLoginW() {
        AuthReq();
    }

    private void loginByW(String openID) {
        // A plain Callback is used instead of BaseCallback, so the raw body can be checked for the
        // result codes handled below and not only for success.
        HttpService.loginByW(LoginActivity.this, LoginActivity.this, new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showToastCenter("登录失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // Code "0000" takes the success path. Code "1009" opens a dialog that can send the
                // openId on to RegisterActivity. Any other code shows the server's msg, or a fixed
                // text when msg is empty.
                UserResult result = GsonUtils.gsonToBean(response, UserResult.class);
                if ("0000".equals(result.code)) {
                    onLoginSuccess(result);
                } else if ("1009".equals(result.code)) {
                    new AlertDialog.Builder(LoginActivity.this).setMessage("您的微信没有绑定").setTitle("是否绑定").setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            // The openId is passed to RegisterActivity under key.wx.openId, so the
                            // registration screen gets the WeChat id that had no binding.
                            bundle.putString("key.wx.openId", openID);
                            readyGo(RegisterActivity.class, bundle);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    showToastCenter(StringUtils.isEmpty(result.msg) ? "未知错误" : result.msg);
                }
            }
        }, openID, PreferenceUtil.readString("key.device.token"));
    }

    private void onLoginSuccess(UserResult result) {
        // Assumes result.data and its userInfo are present; a null one throws NullPointerException
        // before anything is stored or the screen closes.
        getApp().setUserBean(result.data);
        PreferenceUtil.write("accessToken", result.data.accessToken);
        PreferenceUtil.write("key.art.sci", result.data.userInfo.haaHykl);
        PreferenceUtil.write("key.degree", result.data.userInfo.haaHypc);
        // Leaves by reusing the back-button logic, so the caller goes back to the earlier screen
        // or on to HomeActivity.
        onLeftClick(null);
    }

    @Override
    public void onLeftClick(View view) {
        // With more than one activity held by BaseAppManager, the base back behaviour returns to
        // the earlier screen. Otherwise readyGoThenKill opens HomeActivity in place of this one.
        if (BaseAppManager.getInstance().size() > 1) {
            super.onLeftClick(view);
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromLogin", true);
            readyGoThenKill(HomeActivity.class);
        }
    }

    /**
     * 向微信注册
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * 请求微信登录
     */
    private void AuthReq() {
        final SendAuth.Req req = new SendAuth.Req();
        // The request asks for the snsapi_userinfo scope and carries the fixed state string set on
        // the next line.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        api.sendReq(req);

    }
}
