/*
 * Builds the footer row of the college finder list and turns taps on its controls into a launch of
 * CollegeListActivity with filter extras. initView gives thirteen labels and one button the same
 * listener. onClick maps the tapped view id to Bundle entries and then calls readyGo on the host
 * activity. A label tap always navigates with a college type from "1" to "13". The button
 * navigates only after the login, VIP and input checks pass. The context must be a BaseActivity,
 * because onClick casts it without checking.
 */
package com.telrebex.zkt.holder.find.college;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.CollegeListActivity;
import com.telrebex.zkt.util.UserUtil;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

/**
 * Acts as its own click listener, so every control in the footer shares one dispatch method.
 */
public class FindCollegeFooterHolder extends CustomPeakHolder implements View.OnClickListener {


    /**
     * Keeps the given context in the inherited field, which onClick later casts to BaseActivity
     * for navigation, dialogs and toasts.
     */
    public FindCollegeFooterHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void initView(int position, Context context) {
        // Each of the fourteen clickable views gets a new ClickProxy wrapping this holder. The
        // position and context parameters are not used.
        holderHelper.getView(R.id.footer_find_college_label_1).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_2).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_3).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_4).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_5).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_6).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_7).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_8).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_9).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_10).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_11).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_12).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_label_13).setOnClickListener(new ClickProxy(this));
        holderHelper.getView(R.id.footer_find_college_button1).setOnClickListener(new ClickProxy(this));
    }

    @Override
    public void onClick(View v) {
        // One Bundle is built per click and handed to readyGo after the switch, so each case only
        // adds its own extras and breaks.
        Bundle bundle = new Bundle();
        // An id matching no case leaves the Bundle empty but still reaches readyGo.
        switch (v.getId()) {
            // Label N puts the string "N" under key.college.type. For example, tapping label 7
            // opens the list with type "7".
            case R.id.footer_find_college_label_1:
                bundle.putString("key.college.type", "1");
                break;
            case R.id.footer_find_college_label_2:
                bundle.putString("key.college.type", "2");
                break;
            case R.id.footer_find_college_label_3:
                bundle.putString("key.college.type", "3");
                break;
            case R.id.footer_find_college_label_4:
                bundle.putString("key.college.type", "4");
                break;
            case R.id.footer_find_college_label_5:
                bundle.putString("key.college.type", "5");
                break;
            case R.id.footer_find_college_label_6:
                bundle.putString("key.college.type", "6");
                break;
            case R.id.footer_find_college_label_7:
                bundle.putString("key.college.type", "7");
                break;
            case R.id.footer_find_college_label_8:
                bundle.putString("key.college.type", "8");
                break;
            case R.id.footer_find_college_label_9:
                bundle.putString("key.college.type", "9");
                break;
            case R.id.footer_find_college_label_10:
                bundle.putString("key.college.type", "10");
                break;
            case R.id.footer_find_college_label_11:
                bundle.putString("key.college.type", "11");
                break;
            case R.id.footer_find_college_label_12:
                bundle.putString("key.college.type", "12");
                break;
            case R.id.footer_find_college_label_13:
                bundle.putString("key.college.type", "13");
                break;
            // The button passes three gates in order, and each one returns early so nothing is
            // launched: not logged in, not VIP, or a blank range field.
            case R.id.footer_find_college_button1:
                // A logged-out user gets no feedback here, because the tap is dropped silently.
                if (!((BaseActivity) context).getApp().isLogin()) {
                    return;
                }
                // A non-VIP user sees the VIP dialog from UserUtil instead of the list.
                if (!((BaseActivity) context).getApp().isVip()) {
                    //如果不是VIP
                    UserUtil.showVipDialog(context);
                    return;
                }
                // Both the start and end fields must hold text, or a centred toast is shown. Only
                // emptiness is checked, and the text is passed on as typed.
                if (TextUtils.isEmpty(((TextView) holderHelper.getView(R.id.footer_find_college_start)).getText().toString()) ||
                        TextUtils.isEmpty(((TextView) holderHelper.getView(R.id.footer_find_college_end)).getText().toString())) {
                    ((BaseActivity) context).showToastCenter("请输入起始条件");
                    return;
                }
                // The range search sends key.college.cost as "0" plus the raw start and end text,
                // read again from the same two views, e.g. "10" and "50".
                bundle.putString("key.college.cost", "0");
                bundle.putString("key.college.cost.start", ((TextView) holderHelper.getView(R.id.footer_find_college_start)).getText().toString());
                bundle.putString("key.college.cost.end", ((TextView) holderHelper.getView(R.id.footer_find_college_end)).getText().toString());
                break;
        }
        ((BaseActivity) context).readyGo(CollegeListActivity.class, bundle);
    }
}
