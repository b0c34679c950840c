/*
 * Runs a change-password form with three fields. A tap on submit checks the fields in a fixed
 * order: any blank field gives the empty toast; otherwise, if the second and third differ, it
 * gives the mismatch toast; otherwise it sends a request. Only the first and second values are
 * sent. The third value is used just for the local match check. On success the screen shows a
 * toast and hands control to onLeftClick.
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

public class ChangePasswordActivity extends BaseActivity {
    @Bind(R.id.activity_change_password_1)
    EditText password1;
    @Bind(R.id.activity_change_password_2)
    EditText password2;
    @Bind(R.id.activity_change_password_3)
    EditText password3;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected View getLoadingTargetView() {
        // No loading view is supplied for this screen.
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr("修改密码");
        ButterKnife.findById(this,R.id.activity_change_password_submit).setOnClickListener(new ClickProxy(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The blank check comes first, so "", "abc", "abc" reports the blank field
                        // rather than being sent.
                        if(TextUtils.isEmpty(password1.getText().toString())
                                ||TextUtils.isEmpty(password2.getText().toString())
                                ||TextUtils.isEmpty(password3.getText().toString())){
                            showToastCenter("密码不能为空");
                        }else if(!password2.getText().toString().equals(password3.getText().toString())){
                            showToastCenter("新密码不一致");
                        }else{
                            changePassword();
                        }
                    }
                }
        ));
    }
    private void changePassword(){
        // The values are read again when the request is built, so they are whatever the fields
        // hold after validation passed.
        HttpService.changePassword(this, this, new BaseCallback<EmptyResult>(this,this,EmptyResult.class){
            @Override
            protected void onResult(EmptyResult emptyResult) {
                showToastCenter("修改密码成功");
                onLeftClick(null);
            }
        },password1.getText().toString(),password2.getText().toString());
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

}
