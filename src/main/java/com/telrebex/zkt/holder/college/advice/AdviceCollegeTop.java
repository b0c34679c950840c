/*
 * Header with two radio buttons that switch the advice college list between two modes. Checking
 * either button shows its underline, records the choice in isLeft and calls
 * AdviceCollegeListActivity.changeList with it. Unchecking a button only hides its underline.
 */
package com.telrebex.zkt.holder.college.advice;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.AdviceCollegeListActivity;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

public class AdviceCollegeTop extends CustomPeakHolder {

    private AdviceCollegeListActivity activity;
    /**
     * Starts true, so the first button is checked on the first bind; later binds restore the
     * buttons from this value.
     */
    private boolean isLeft = true;

    public AdviceCollegeTop(View headerView, AdviceCollegeListActivity activity) {
        super(headerView);
        this.context = activity;
        this.activity = activity;
    }

    @Override
    public void initView(int position, Context context) {
        holderHelper.setChecked(R.id.top_advice_college_radio_1, isLeft);
        holderHelper.setChecked(R.id.top_advice_college_radio_2, !isLeft);
        ((RadioButton) holderHelper.getView(R.id.top_advice_college_radio_1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holderHelper.setVisibility(R.id.top_advice_college_radio_line_1, isChecked ? View.VISIBLE : View.GONE);
                // Only the button becoming checked acts, so one switch calls changeList once even
                // though both buttons report a change.
                if (isChecked) {
                    isLeft = true;
                    activity.changeList(isLeft);
                }
            }
        });
        ((RadioButton) holderHelper.getView(R.id.top_advice_college_radio_2)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holderHelper.setVisibility(R.id.top_advice_college_radio_line_2, isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    isLeft = false;
                    activity.changeList(isLeft);
                }
            }
        });
    }
}
