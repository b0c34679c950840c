/*
 * Lets the user change the gender held in the app's in-memory user bean. The current value
 * preselects a radio button, and sex records only selections the user makes afterwards. Submitting
 * writes both the code and the display name, posts event 10001 on EventBus and closes the screen.
 * No request is sent from here.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;

import org.greenrobot.eventbus.EventBus;

public class GenderEditActivity extends BaseActivity {
    @Bind(R.id.activity_gender_edit_radio_0)
    RadioButton man;
    @Bind(R.id.activity_gender_edit_radio_1)
    RadioButton woman;
    private String sex;

   
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gender_edit;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        // Only "0" selects man. Any other value, including null, selects woman.
        if ("0".equals(getApp().getUserBean().userInfo.haaUsex)) {
            man.setChecked(true);
        } else {
            woman.setChecked(true);
        }
        // The listeners are attached after the preselection, so the initial setChecked leaves sex
        // null. Tapping the button that is already checked fires no change either, and submitting
        // then shows "性别未更改".
        man.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    sex = "0";
                }
            }
        });
        woman.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    sex = "1";
                }
            }
        });

    }

    @OnClick(R.id.activity_gender_edit_submit)
    public void onSubmit() {
        // Any sex value other than "1" is stored as "0"/"男". In practice the listeners only set
        // "0" or "1".
        if (TextUtils.isEmpty(sex)) {
            showToastCenter("性别未更改");
        } else {
            //设置数据
            if ("1".equals(sex)) {
                getApp().getUserBean().userInfo.haaUsex = "1";
                getApp().getUserBean().userInfo.haaUsexName = "女";
            } else {
                getApp().getUserBean().userInfo.haaUsex = "0";
                getApp().getUserBean().userInfo.haaUsexName = "男";
            }
            // Posts event code 10001 on the default EventBus so subscribers can react to the
            // changed user info. The activity then finishes.
            EventBus.getDefault().post(new EventCenter(10001));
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
