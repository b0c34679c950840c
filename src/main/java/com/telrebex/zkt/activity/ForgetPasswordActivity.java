/*
 * Resets a forgotten password through SMS verification followed by a server call. The get-code
 * button checks the phone format and asks the server whether the number exists. Only the failure
 * callback of that check sends the SMS code, disables the button and starts a 60-second countdown
 * shown on it. The submit button validates the form and submits the code to SMSSDK. SMSSDK answers
 * asynchronously through eventHandler, and only a successful code submission calls
 * HttpService.resetPassword. The handler is registered in initViewAndData via initCode and
 * unregistered in onDestroy.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.util.click.ClickProxy;
import com.telrebex.zkt.util.counter.CountDownTimerListener;
import com.telrebex.zkt.util.counter.MyCountDownTimer;

/**
 * 实现短信验证，更新数据
 */
public class ForgetPasswordActivity extends BaseActivity implements CountDownTimerListener {
    @Bind(R.id.activity_find_password_phone)
    EditText phoneNumber;
    @Bind(R.id.activity_find_password_code)
    EditText code;
    @Bind(R.id.activity_find_password_1)
    EditText password1;
    @Bind(R.id.activity_find_password_2)
    EditText password2;
    @Bind(R.id.activity_find_password_get_code)
    Button getCode;

    //定时器
    private MyCountDownTimer countDownTimer;
    //短信验证
    EventHandler eventHandler;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr("忘记密码");
        //初始化计时器MyCountDownTimer
        countDownTimer = new MyCountDownTimer(60000, 1000);
        countDownTimer.setDownTimerListener(this);
        //初始化验证码接口
        initCode();
        //提交
        ButterKnife.findById(this, R.id.activity_find_password_submit).setOnClickListener(new ClickProxy(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetPassword();
                    }
                }));
        //获取验证码
        ButterKnife.findById(this, R.id.activity_find_password_get_code).setOnClickListener(new ClickProxy(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkPhone();
                    }
                }));
    }

    /**
     * SMSSDK reports results through afterEvent, which may run off the UI thread. The event,
     * result and data are packed into a Message and sent to a Handler on the main looper, so the
     * branching below runs on the UI thread. For a failed result, data is cast to Throwable, so
     * any other failure payload would throw a ClassCastException there.
     */
    private void initCode() {
        eventHandler = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                new Handler(Looper.getMainLooper(), new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {
                        int event = msg.arg1;
                        int result = msg.arg2;
                        Object data = msg.obj;
                        // A failed send also calls the timer's onFinish, so the user is not left
                        // waiting out the full countdown before trying again.
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                // 获取验证码成功
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToastCenter("验证码已发送");
                                    }
                                });
                            } else {
                                ((Throwable) data).printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ButterKnife.bind(ForgetPasswordActivity.this);
                                        countDownTimer.onFinish();
                                        showToastCenter("验证码发送失败");
                                    }
                                });
                            }
                        } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                // 提交验证码成功
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ButterKnife.bind(ForgetPasswordActivity.this);
                                        onSubmit();
                                    }
                                });
                            } else {
                                ((Throwable) data).printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToastCenter("验证码错误");
                                    }
                                });
                            }
                        }
                        // Returning false lets the Handler's own handleMessage run too, which does
                        // nothing here because it is not overridden.
                        return false;
                    }
                }).sendMessage(msg);
            }
        };
        // Until this registration, results from getVerificationCode and submitVerificationCode
        // have no receiver here.
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * Checks run in order and stop at the first failure. The phone must be non-empty, start with
     * "1" and have exactly 11 characters, so "13800000000" passes and "2380000000" fails. Next the
     * code must be non-empty, and password1 must be non-empty and equal password2. An empty
     * password2 with a filled password1 fails as a mismatch. Passing every check only submits the
     * code; the password is sent later from the SMS callback.
     */
    private void resetPassword() {
        String phone = phoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone) || !phone.startsWith("1") || !(phone.length() == 11)) {
            showToastCenter("手机号格式不正确");
        } else {
            String codeStr = code.getText().toString();
            if (TextUtils.isEmpty(codeStr)) {
                showToastCenter("验证码不能为空");
            } else {
                String passwordStr = password1.getText().toString();
                if (TextUtils.isEmpty(passwordStr)) {
                    showToastCenter("密码不能为空");
                } else if (!passwordStr.equals(password2.getText().toString())) {
                    showToastCenter("新密码不一致");
                } else {
                    checkCode(codeStr);
                }
            }
        }
    }

    /**
     * Phone and password1 are read again when the SMS callback arrives, not when they were
     * validated, so any edits made in between are what the server receives.
     */
    private void onSubmit() {
        HttpService.resetPassword(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
            @Override
            protected void onResult(EmptyResult emptyResult) {
                showToastCenter("重置密码成功");
                onLeftClick(null);
            }
        }
                , phoneNumber.getText().toString()
                , password1.getText().toString()
        );
    }

    /**
     * Uses the same phone-format rule as resetPassword. A successful checkUsername response means
     * the number is unknown. Every call to onFailed, whatever its code, is taken to mean the
     * number exists and goes on to request the SMS code.
     */
    private void checkPhone() {
        String phone = phoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone) || !phone.startsWith("1") || !(phone.length() == 11)) {
            showToastCenter("手机号格式不正确");
        } else {
            HttpService.checkUsername(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                @Override
                protected void onResult(EmptyResult result) {
                    showToastCenter("手机号尚未注册");
                }

                @Override
                public void onFailed(String code, String msg) {
                    getCode();
                }
            }, phone);
        }
    }

    /**
     * The countdown starts and the button is disabled before the SMS request, so repeated taps
     * cannot send several requests. "86" is passed as the country code.
     */
    private void getCode() {
        countDownTimer.start();
        getCode.setClickable(false);
        SMSSDK.getVerificationCode("86", phoneNumber.getText().toString());
    }

    /**
     * The outcome arrives in eventHandler as EVENT_SUBMIT_VERIFICATION_CODE, not as a return
     * value.
     */
    private void checkCode(String code) {
        SMSSDK.submitVerificationCode("86", phoneNumber.getText().toString(), code);
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds remaining, e.g. 45300 ms / 1000 = 45, displayed as "45秒".
        getCode.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        // Restores the label and makes the button clickable again, undoing what getCode set.
        getCode.setText("重新获取");
        getCode.setClickable(true);
    }

    @Override
    protected void onStop() {
        // Ends the countdown whenever the screen stops, before the superclass handles the stop.
        countDownTimer.onFinish();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initCode so the SDK stops delivering events to this
        // activity.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

}
