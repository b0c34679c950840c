/*
 * Renders the list of ReportModle passed in the arguments under "list": each entry becomes a label
 * in the wrap layout, and the description shows an entry's iniDisp. No network request is made.
 * The visibility and event hooks do nothing.
 */
package com.telrebex.zkt.fragment;

import am.widget.wraplayout.WrapLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.report.ReportModle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalExaminationReportFragment extends BaseFragment {

    @Bind(R.id.fragment_report_wrap)
    WrapLayout wrapLayout;
    @Bind(R.id.fragment_report_des)
    TextView des;
    @Bind(R.id.fragment_report_scroll)
    ScrollView scrollView;

    List<ReportModle> list = new ArrayList<>();
    Map<String, List<ReportModle>> skuIdMap = new HashMap<>();




    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_medical_examination_report;
    }

    @Override
    protected View getLoadingTargetView() {
        return scrollView;
    }

    @Override
    protected void initViewAndData() {
        // The unchecked cast assumes the Serializable under "list" is a List of ReportModle. A
        // missing key yields null, and the loop in initWrapLayout then throws.
        list = (List<ReportModle>) getArguments().getSerializable("list");
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        initWrapLayout(list);


    }

    private void initWrapLayout(List<ReportModle> list) {
        wrapLayout.removeAllViews();
        for(ReportModle model : list) {
            View tempView = LayoutInflater.from(getContext()).inflate(R.layout.item_college_wrap, null);
            TextView tempTitle = (TextView) tempView.findViewById(R.id.item_college_wrap_label);
            tempTitle.setText(model.mbcZymc);
            // des is rewritten on every pass, so after the loop it holds the last model's iniDisp;
            // an empty list leaves des unchanged.
            des.setText(model.iniDisp);
            wrapLayout.addView(tempView);
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserInVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
