/*
 * Shows the signed-in user's current nickname for editing, and on either the title bar's "保存"
 * button or the page's submit button runs the same save step. That step changes only the in-memory
 * user bean and posts an event; no request is made here.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称: edits userInfo.haaName in the signed-in bean and tells UserInfoActivity (event 10001),
 * like GenderEditActivity does for the gender.
 */
public class NickEditActivity extends BaseActivity {

    private EditText nickname;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_nick_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr("修改昵称");
        setRightTextStr("保存");
        nickname = (EditText) findViewById(R.id.activity_nick_edit_text);
        // Needs getUserBean() and its userInfo to be non-null, or this throws before the screen is
        // built.
        String name = getApp().getUserBean().userInfo.haaName;
        nickname.setText(name);
        // Puts the cursor after the prefilled name so typing appends instead of inserting at the
        // start.
        nickname.setSelection(nickname.getText().length());
        findViewById(R.id.activity_nick_edit_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        onSubmit();
    }

    private void onSubmit() {
        // Trimming makes an input of only spaces count as empty, so it gets the toast and nothing
        // is saved.
        String name = nickname.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastCenter("请输入昵称");
        } else {
            // The bean is changed before the event is posted so a subscriber that reads it on
            // event 10001 already sees the new name.
            getApp().getUserBean().userInfo.haaName = name;
            EventBus.getDefault().post(new EventCenter(10001));
            hideKeyboard();
            finish();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
