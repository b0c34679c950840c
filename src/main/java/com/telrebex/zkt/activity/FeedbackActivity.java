/*
 * Collects free-text feedback and posts it. The submit button is found by id rather than bound,
 * and its taps go through a ClickProxy to onClick. onClick rejects empty input with a toast and
 * otherwise sends the text with postFeedback. On success the callback thanks the user, hides the
 * keyboard and closes the screen.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.util.click.ClickProxy;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.activity_feedback_content)
    EditText content;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr(getString(R.string.label_activity_feedback));
        ButterKnife.findById(this, R.id.activity_feedback_submit).setOnClickListener(new ClickProxy(this));
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        // Only zero-length input is rejected, so text made only of spaces passes TextUtils.isEmpty
        // and is posted.
        if (TextUtils.isEmpty(content.getText().toString())) {
            showToastCenter("请输入您的意见");
        } else {
            // The text is read again when the request is built, so whatever is in the field at
            // that moment is what gets sent.
            HttpService.postFeedback(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                @Override
                protected void onResult(EmptyResult emptyResult) {
                    showToastCenter("感谢您的反馈");
                    // The keyboard is hidden using the EditText's window token, which is taken
                    // before finish is called.
                    hideSoftKeyBoard(content.getWindowToken());
                    finish();
                }
            }, content.getText().toString());
        }
    }
}
