/*
 * Registration screen that checks a phone number, sends and verifies an SMS code through SMSSDK,
 * then passes the phone and password on to Register2Activity. Tapping getCode validates the number
 * and runs the checkUsername request; on success it starts a 60-second countdown and asks SMSSDK
 * for a code. Tapping submit repeats the validation and the request, then submits the typed code.
 * SMSSDK reports back through eventHandler, which moves each result onto the main looper and
 * either resets the countdown, shows a toast, or calls toRegister.
 */
package com.telrebex.zkt.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CountDownTimerListener so that countDownTimer reports its ticks and its end back to
 * onTick and onFinish.
 */
public class RegisterActivity extends BaseActivity implements CountDownTimerListener {
    @Bind(R.id.activity_register_phone_number)
    EditText phone;
    @Bind(R.id.activity_register_password)
    EditText password;
    @Bind(R.id.activity_register_code)
    EditText code;
    @Bind(R.id.activity_register_get_code)
    Button getCode;
    @Bind(R.id.activity_register_submit)
    Button submit;

    /**
     * Created in initViewAndData; getCode starts it, while the send-failure path and onStop end it
     * through onFinish.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    protected void initViewAndData() {
        setTitleStr("注册");
        // A 60000 ms run reported every 1000 ms; onTick turns each report into the button text.
        countDownTimer = new MyCountDownTimer(60000, 1000);
        countDownTimer.setDownTimerListener(this);
        // Registers the SMSSDK handler before either button is wired, so a result can never arrive
        // with no handler registered.
        initCode();
        // getCode goes through checkPhone first, not straight to getCode(), so no code is
        // requested for an invalid number.
        getCode.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPhone();
            }
        }));
        submit.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();

            }
        }));
    }

    private void onSubmit() {

        String phoneNumber = phone.getText().toString();

        // Same rule as checkPhone: the text must be non-empty, start with "1" and be exactly 11
        // characters long; "12345" fails on length, and an 11-character entry starting with "2"
        // fails on the prefix.
        if (TextUtils.isEmpty(phoneNumber) || !phoneNumber.startsWith("1") || phoneNumber.length() != 11) {

            showToastCenter("手机号格式不正确");
        } else {

            // The code is checked before the password and returns early, so a single tap shows at
            // most one toast.
            final String codeStr = code.getText().toString();

            if (TextUtils.isEmpty(codeStr)) {

                showToastCenter("验证码不能为空");
                return;
            }

            final String passwordStr = password.getText().toString();

            if (TextUtils.isEmpty(passwordStr)) {

                showToastCenter("密码不能为空");
            } else {

                // The code reaches SMSSDK only after this request succeeds; whether it matched
                // comes back later through eventHandler, not through this callback.
                HttpService.checkUsername(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                    @Override
                    protected void onResult(EmptyResult emptyResult) {

                        checkCode(codeStr);
                    }
                }, phoneNumber);
            }
        }
    }

    /**
     * Reached only from a successful code check in eventHandler.
     */
    private void toRegister() {

        hideKeyboard();

        // Incoming extras are reused when present, so anything passed into this screen, such as
        // the key.wx.openId value, travels on to Register2Activity together with userName and
        // password.
        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {

            bundle = new Bundle();
        }

        bundle.putString("userName", phone.getText().toString());
        bundle.putString("password", password.getText().toString());

        readyGo(Register2Activity.class, bundle);
    }

    /**
     * 先检查手机
     */
    private void checkPhone() {

        String phoneNumber = phone.getText().toString();

        if (TextUtils.isEmpty(phoneNumber) || !phoneNumber.startsWith("1") || phoneNumber.length() != 11) {

            showToastCenter("手机号格式不正确");
        } else {

            HttpService.checkUsername(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                @Override
                protected void onResult(EmptyResult emptyResult) {

                    getCode();
                }
            }, phoneNumber);
        }
    }

    /**
     * Starts the countdown and disables the button before the SMS request, so taps during the
     * countdown do nothing until onFinish re-enables it.
     */
    private void getCode() {

        countDownTimer.start();

        getCode.setClickable(false);

        // The outcome arrives asynchronously in eventHandler as EVENT_GET_VERIFICATION_CODE.
        SMSSDK.getVerificationCode("86", phone.getText().toString());
    }

    private void checkCode(String code) {
        // The outcome arrives in eventHandler as EVENT_SUBMIT_VERIFICATION_CODE; only a
        // RESULT_COMPLETE leads to toRegister.
        SMSSDK.submitVerificationCode("86", phone.getText().toString(), code);
    }

    /**
     * Kept as a field so that onDestroy unregisters the same instance that initCode registered.
     */
    EventHandler eventHandler;

    private void initCode() {

        eventHandler = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {
                // The three values are packed into a Message and handled by a Handler on the main
                // looper, so the toasts and button changes below run on the main thread.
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

                        // Only the two SMSSDK events below are acted on; any other event falls
                        // through to the return.
                        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            if (result == SMSSDK.RESULT_COMPLETE) {

                                showToastCenter("验证码已发送");
                            } else {

                                ((Throwable) data).printStackTrace();

                                // After a failed send, countDownTimer.onFinish puts the button
                                // back to 重新获取 and makes it clickable, so the user can retry at
                                // once instead of waiting out the countdown.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ButterKnife.bind(RegisterActivity.this);

                                        countDownTimer.onFinish();
                                        showToastCenter("验证码发送失败");
                                    }
                                });


                            }
                        } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                            if (result == SMSSDK.RESULT_COMPLETE) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ButterKnife.bind(RegisterActivity.this);

                                        //验证成功
                                        toRegister();
                                    }
                                });
                            } else {

                                ((Throwable) data).printStackTrace();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ButterKnife.bind(RegisterActivity.this);

                                        showToastCenter("验证码错误");
                                    }
                                });
                            }
                        }
                        // Returning false lets the Handler's own handleMessage run as well, and a
                        // plain Handler does nothing there.
                        return false;
                    }
                }).sendMessage(msg);
            }
        };
        // Paired with unregisterEventHandler in onDestroy.
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // When the bound field is null, the button is looked up again by id before use.
        if (getCode == null) {
            getCode = (Button) ButterKnife.findById(this, R.id.activity_register_get_code);
        }
        // Integer division of the remaining time: 42999 ms shows as 42秒.
        getCode.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {

        if (getCode == null) {
            getCode = (Button) ButterKnife.findById(this, R.id.activity_register_get_code);
        }
        getCode.setText("重新获取");
        getCode.setClickable(true);
    }

    @Override
    protected void onStop() {

        // Leaving the screen resets the button to clickable with "重新获取"; MyCountDownTimer.onFinish
        // cancels the timer too.
        countDownTimer.onFinish();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters the handler that initCode registered, so SMSSDK results stop reaching this
        // screen once it is destroyed.
        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A non-empty openId marks the flow started from a WeChat login; see hasOpenId and
        // bindWeChat.
        openId = extras.getString("key.wx.openId");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Closes this screen when Register3Activity posts its EVENT_CODE_REGISTER_SCC event, so
        // the registration screens do not stay stacked after success.
        if (eventCenter.getEventCode() == Register3Activity.EVENT_CODE_REGISTER_SCC) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Asks whether to bind the typed phone number to openId; on success it posts an EventCenter
     * with code 10007 and closes this screen.
     */
    public void bindWeChat() {
        new AlertDialog.Builder(RegisterActivity.this)//
                .setMessage("手机号已注册")//
                .setTitle("是否绑定")//
                .setPositiveButton("绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        HttpService.BindW(RegisterActivity.this, this, new BaseCallback<EmptyResult>(RegisterActivity.this, RegisterActivity.this, EmptyResult.class, true) {
                            @Override
                            protected void onResult(EmptyResult emptyResult) {
                                EventBus.getDefault().post(new EventCenter<>(10007));
                                finish();
                            }
                        }, phone.getText().toString(), openId);
                        // The dialog closes as soon as the request is sent, without waiting for
                        // its result.
                        dialogInterface.dismiss();
                    }
                })//
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();

    }

    private String openId;

    /**
     * True only when openId is non-null and non-empty.
     */
    public boolean hasOpenId() {
        return !TextUtils.isEmpty(openId);
    }
}
