/*
 * Reuses the forgot-password screen to change a password, replacing only its title and the submit
 * button's text after the base setup has run.
 */
package com.telrebex.zkt.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class NewChangePasswordActivity extends ForgetPasswordActivity {

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        setTitleStr("修改密码");
        TextView tv_sub = ButterKnife.findById(this, R.id.activity_find_password_submit);
        tv_sub.setText("确定");
    }
}
