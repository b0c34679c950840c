/*
 * Loads server data for the "id" argument: initViewAndData passes it to queryTjsxInfoById, and the
 * callback fills a wrap layout with one label per SpecialtyModel, sets the description text and
 * scrolls to the top. A failed request shows the empty state. The visibility and event hooks do
 * nothing.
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
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.limited.LimitedValueResult;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import java.util.List;

public class MajorLimitedFragment extends BaseFragment {


    @Bind(R.id.fragment_major_limited_wrap)
    WrapLayout wrapLayout;
    @Bind(R.id.fragment_major_limited_des)
    TextView des;
    @Bind(R.id.fragment_major_limited_scroll)
    ScrollView scrollView;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_major_limited;
    }

    @Override
    protected View getLoadingTargetView() {
        return scrollView;
    }

    @Override
    protected void initViewAndData() {
        // getArguments() must be non-null and carry "id". A fragment created without arguments
        // throws NullPointerException here.
        requestValue(getArguments().getString("id"));
    }

    private void requestValue(String id) {
        HttpService.queryTjsxInfoById((BaseActivity) getActivity(), this, new BaseCallback<LimitedValueResult>((BaseActivity) getActivity(), this, LimitedValueResult.class) {
            @Override
            protected void onResult(LimitedValueResult limitedValueResult) {
                initWrapLayout(limitedValueResult.data.mbcList);
                des.setText(limitedValueResult.data.iniDisp);
                // Scrolling to the top after the labels are filled makes the view start at the
                // first label.
                scrollView.fullScroll(ScrollView.FOCUS_UP);

                // The loading dialog is dismissed only on success; onFailed calls showEmpty
                // instead.
                dismissLoadingDialog();
            }

            @Override
            public void onFailed(String code, String msg) {
                showEmpty();
            }
        }, id);
    }

    private void initWrapLayout(List<SpecialtyModel> list) {
        // Clearing first means a repeated result replaces the labels instead of adding to them.
        wrapLayout.removeAllViews();
        for(SpecialtyModel model : list) {
            // Inflating with a null root means each label gets its layout params from the
            // WrapLayout when it is added.
            View tempView = LayoutInflater.from(getContext()).inflate(R.layout.item_college_wrap, null);
            TextView tempTitle = (TextView) tempView.findViewById(R.id.item_college_wrap_label);
            tempTitle.setText(model.mbcZymc);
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
