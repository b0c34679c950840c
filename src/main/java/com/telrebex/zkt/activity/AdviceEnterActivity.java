/*
 * Collects the inputs for a volunteer plan and sends them to the server in one request. Score and
 * rank start from the signed-in user's profile, and the radio buttons start from the 科类 and 批次
 * saved in preferences under key.art.sci and key.degree. When the response carries a plan id, it
 * opens AdviceCollegeListActivity with that id as key.adviceId and finishes itself, so going back
 * skips this form.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.UserInfo;
import com.telrebex.zkt.http.model.advice.AdviceCreateResult;

/**
 * 志愿填报: the user's score, rank, 科类 and 批次, prefilled from the signed-in user and editable;
 * 生成志愿方案 asks the server for a plan and opens it.
 */
public class AdviceEnterActivity extends BaseActivity {

    private EditText score;
    private EditText rank;
    /** 科类: 文科 sends "0", 理科 "1". */
    private RadioButton art;
    private RadioButton sci;
    /** 批次: 本科 sends "1", 专科 "0". */
    private RadioButton undergraduate;
    private RadioButton junior;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_advice_enter;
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
        setTitleStr("志愿填报");
        score = (EditText) findViewById(R.id.activity_advice_enter_score);
        rank = (EditText) findViewById(R.id.activity_advice_enter_rank);
        art = (RadioButton) findViewById(R.id.activity_advice_enter_art);
        sci = (RadioButton) findViewById(R.id.activity_advice_enter_sci);
        undergraduate = (RadioButton) findViewById(R.id.activity_advice_enter_degree_1);
        junior = (RadioButton) findViewById(R.id.activity_advice_enter_degree_0);

        // Prefills only when a user is signed in and has a profile; otherwise both fields stay
        // empty for the user to type.
        if (getApp().isLogin() && getApp().getUserBean().userInfo != null) {
            UserInfo userInfo = getApp().getUserBean().userInfo;
            score.setText(userInfo.haaYgfs);
            rank.setText(userInfo.haaBswc);
        }
        // Only a saved "0" picks 文科; any other value, including nothing saved, selects 理科. The 批次
        // check below works the same way, so 本科 is its default.
        if ("0".equals(PreferenceUtil.readString("key.art.sci"))) {
            art.setChecked(true);
        } else {
            sci.setChecked(true);
        }
        if ("0".equals(PreferenceUtil.readString("key.degree"))) {
            junior.setChecked(true);
        } else {
            undergraduate.setChecked(true);
        }

        findViewById(R.id.activity_advice_enter_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    private void onSubmit() {
        String scoreStr = score.getText().toString().trim();
        // Only the score is required; an empty rank is sent as an empty string.
        if (TextUtils.isEmpty(scoreStr)) {
            showToastCenter("请输入分数");
            return;
        }
        hideKeyboard();
        // The arguments after the callback are, in order, score, rank, the 科类 code and the 批次
        // code, taken from the checked radio buttons; for example, 理科 with 专科 sends "1" and "0".
        HttpService.createAdvice(this, this, new BaseCallback<AdviceCreateResult>(this, this, AdviceCreateResult.class) {
            @Override
            protected void onResult(AdviceCreateResult result) {
                // Without a plan id the list screen has nothing to load, so the error is shown and
                // this form stays open.
                if (result.data == null || TextUtils.isEmpty(result.data.kbaMsid)) {
                    showToastCenter("未知错误");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("key.adviceId", result.data.kbaMsid);
                readyGo(AdviceCollegeListActivity.class, bundle);
                finish();
            }
        }, scoreStr, rank.getText().toString().trim(), art.isChecked() ? "0" : "1", junior.isChecked() ? "0" : "1");
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
