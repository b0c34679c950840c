/*
 * Handles one HTTP reply as a string. The body is logged, optionally rewritten, and parsed once as
 * EmptyResult to read its code; only for code "0000" is it parsed again as T and handed to
 * onResult. Any other code follows a fixed order: logout codes clear the session, onFailed runs, a
 * toast is chosen by the tag's type and the code, an empty view is shown on the tag, and the
 * dialog closes. Subclasses supply onResult and may override onFailed. The activity is used for
 * the dialog, toasts and navigation throughout.
 */
package com.telrebex.zkt.http.callback;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.http.callback.Callback;
import com.libin.mylibrary.http.utils.GsonUtils;
import com.libin.mylibrary.util.StringUtils;
import com.telrebex.zkt.activity.AdviceEnterActivity;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.ChangePasswordActivity;
import com.telrebex.zkt.activity.ForgetPasswordActivity;
import com.telrebex.zkt.activity.LoginActivity;
import com.telrebex.zkt.activity.MyCollegeActivity;
import com.telrebex.zkt.activity.MySpecialtyActivity;
import com.telrebex.zkt.activity.MyVideoActivity;
import com.telrebex.zkt.activity.NewChangePasswordActivity;
import com.telrebex.zkt.activity.NickEditActivity;
import com.telrebex.zkt.activity.Register3Activity;
import com.telrebex.zkt.activity.RegisterActivity;
import com.telrebex.zkt.fragment.BaseFragment;
import com.telrebex.zkt.http.EmptyResult;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseCallback<T> extends Callback<String> {
    /**
     * Concrete result class, used for the second, typed parse and in log lines.
     */
    private Class<T> tClass;
    /**
     * When true, empty string values in the JSON become null before any parsing.
     */
    private boolean replace;
    /**
     * Screen or fragment the request belongs to. Only its runtime type is checked, to pick toasts
     * and empty views.
     */
    protected Object tag;
    protected BaseActivity activity;
    /**
     * When false, a successful reply leaves the loading dialog open for the subclass to close.
     * Failures close it either way.
     */
    private boolean autoHandle = true;

    /**
     * Defaults are replace off and autoHandle on.
     */
    public BaseCallback(BaseActivity activity, Object tag, Class<T> tClass) {
        this(activity, tag, tClass, false);
    }

    public BaseCallback(BaseActivity activity, Object tag, Class<T> tClass, boolean replace) {
        this(activity, tag, tClass, replace, true);
    }


    public BaseCallback(BaseActivity activity, Object tag, Class<T> tClass, boolean replace, boolean autoHandle) {
        this.activity = activity;
        this.tag = tag;
        this.tClass = tClass;
        this.replace = replace;
        this.autoHandle = autoHandle;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body into one string, which onResponse then works on.
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Every network error closes the dialog and calls onFailed with an empty code and the
        // message "timeout". The toast below appears only when the exception message contains
        // "timeout".
        activity.dismissLoadingDialog();
        onFailed("", "timeout");
        if (e.getMessage() != null && e.getMessage().contains("timeout")) {
            activity.showToastCenter("请求超时");
        }
        e.printStackTrace();
    }

    @Override
    public void onResponse(String response, int id) {
        // Long bodies are logged in 4000-character chunks, each prefixed with its start offset.
        // For example, 9000 characters log chunks at 0, 4000 and 8000, and the last chunk holds
        // 1000 characters.
        if (response.length() > 4000) {
            for (int i = 0; i < response.length(); i += 4000) {
                if (i + 4000 < response.length()) {
                    Log.d("onResponse", i + tClass.getSimpleName() + " ; " + response.substring(i, i + 4000));
                } else {
                    Log.d("onResponse", i + tClass.getSimpleName() + " ; " + response.substring(i, response.length()));
                }
            }//分段打印出来
        } else {
            Log.d("onResponse", tClass.getSimpleName() + " ; " + response);
        }
        if (replace) {
            // Rewrites each :"" and :'' to :null. For example, {"a":""} becomes {"a":null}. Both
            // parses below read the rewritten text.
            response = response.replace(":\"\"", ":null").replace(":''", ":null");
            Log.d("onResponse", tClass.getSimpleName() + " replace ; " + response);
        }
        EmptyResult result;
        try {
            // The first parse reads only the shared code and msg. A syntax error closes the dialog
            // and returns, so neither onResult nor onFailed is called.
            result = GsonUtils.gsonToBean(response, EmptyResult.class);
        } catch (JsonSyntaxException e) {
            activity.dismissLoadingDialog();
            e.printStackTrace();
            return;
        }
        // "0000" is the only success code, and only then is the body parsed again as T.
        if ("0000".equals(result.code)) {
            T bean = GsonUtils.gsonToBean(response, tClass);
            onResult(bean);
            if (autoHandle) {
                activity.dismissLoadingDialog();
            }
        } else {
            if ("0012".equals(result.code)) {
                if (!(tag instanceof MyCollegeActivity) && !(tag instanceof MySpecialtyActivity) && tag instanceof MyVideoActivity) {
                }
            }
            // Codes "0062" and "1010" end the session: the app goes to login, posts event 10005,
            // clears the app user and removes three stored keys. Only "1010" gets its own toast
            // here, with fixed text when msg is empty. The generic toast further down can follow
            // it.
            if ("0062".equals(result.code) || "1010".equals(result.code)) {
                activity.readyGo(LoginActivity.class);
                EventBus.getDefault().post(new EventCenter(10005));
                activity.getApp().setUserBean(null);
                PreferenceUtil.remove("accessToken");
                PreferenceUtil.remove("key.art.sci");
                PreferenceUtil.remove("key.degree");
                if ("1010".equals(result.code)) {
                    activity.showToastCenter(TextUtils.isEmpty(result.msg) ? "账号已在其他设备上登录" : result.msg);
                }
            }
            // onFailed runs for every non-success code, after the session cleanup and before any
            // toast.
            onFailed(result.code, result.msg);
            // On account screens, login maps "0004" and "0031" to fixed texts. Password reset
            // stays quiet on "1001". Registration calls bindWeChat instead of toasting when the
            // code is "1001" and an open id exists. Every other case shows msg, or a fallback text
            // when msg is empty.
            if (tag instanceof LoginActivity || tag instanceof RegisterActivity || tag instanceof ForgetPasswordActivity ||
                    tag instanceof ChangePasswordActivity || tag instanceof NewChangePasswordActivity || tag instanceof NickEditActivity ||
                    tag instanceof Register3Activity) {
                if (tag instanceof LoginActivity) {
                    if ("0004".equals(result.code)) {
                        activity.showToastCenter("密码错误");
                    } else if ("0031".equals(result.code)) {
                        activity.showToastCenter("账号错误");
                    } else {
                        activity.showToastCenter(StringUtils.isEmpty(result.msg) ? "未知错误" : result.msg);
                    }
                } else if (tag instanceof ForgetPasswordActivity && "1001".equals(result.code)) {
                    // no toast for this code on the password reset screen
                } else if (tag instanceof RegisterActivity && "1001".equals(result.code) && ((RegisterActivity) activity).hasOpenId()) {
                    ((RegisterActivity) activity).bindWeChat();
                } else {
                    activity.showToastCenter(StringUtils.isEmpty(result.msg) ? "未知错误" : result.msg);
                }
            } else if (tag instanceof AdviceEnterActivity && "1012".equals(result.code)) {
                // no toast for this code on the advice entry screen
            } else {
                // On other screens, codes "4006", "0006" and "0012" and the two listed exception
                // messages show no toast.
                if (!("4006".equals(result.code) || "0006".equals(result.code) || "0012".equals(result.code) || "空异常".equals(result.msg) || "程序异常".equals(result.msg))) {
                    activity.showToastCenter(StringUtils.isEmpty(result.msg) ? "未知错误" : result.msg);
                }
            }
            // The empty view depends on the tag's type. Fragments and activities show their
            // default empty view, while the three collection screens show a custom text for
            // "0012". A tag of any other type gets no empty view.
            if (tag instanceof BaseFragment) {
                ((BaseFragment) tag).showEmptyView();
            } else if ((tag instanceof MyVideoActivity || tag instanceof MySpecialtyActivity || tag instanceof MyCollegeActivity) && "0012".equals(result.code)) {
                ((BaseActivity) tag).showEmptyView("您还没有收藏相关信息");
            } else if (tag instanceof BaseActivity) {
                ((BaseActivity) tag).showEmptyView();
            }
            // Closes the dialog on every failure, whatever autoHandle is set to.
            activity.dismissLoadingDialog();
        }
    }

    /**
     * Hook for subclasses. It receives the server code and msg on a non-success reply, and "" and
     * "timeout" on a network error. By default it does nothing.
     */
    public void onFailed(String code, String msg) {

    }

    /**
     * Receives the typed bean for a "0000" reply, before the base class closes the dialog.
     */
    protected abstract void onResult(T result);
}
