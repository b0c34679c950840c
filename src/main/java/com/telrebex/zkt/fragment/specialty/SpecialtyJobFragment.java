/*
 * Shows two rows, employment direction and industry distribution, from text that
 * SpecialtyInfoFragment posts on the EventBus rather than from a request of its own. It registers
 * for events, and its handler fills the list once, from the first event it receives. Refresh, load
 * more and initView do nothing.
 */
package com.telrebex.zkt.fragment.specialty;

import android.text.TextUtils;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.fragment.BaseRecyclerFragment;
import com.telrebex.zkt.holder.specialty.SpecialtyInfoViewListener;
import com.telrebex.zkt.http.model.specialty.SpecialtyInfoModel;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

/**
 * 专业介绍 —— 就业、行业分布
 */

public class SpecialtyJobFragment extends BaseRecyclerFragment<SpecialtyInfoModel> {

    /**
     * SpecialtyInfoFragment writes the two texts to preferences under these keys; nothing in this
     * class reads them.
     */
    public static final String KEY_SPECIALTY_JOB1 = "key.specialty.job1";
    public static final String KEY_SPECIALTY_JOB2 = "key.specialty.job2";

    /**
     * Set on the first event, so any later event adds no more rows.
     */
    private boolean hasInit;

    @Override
    public DefaultAdapterViewListener<SpecialtyInfoModel> getViewListener() {
        return new SpecialtyInfoViewListener();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_specialty_info;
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
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (!hasInit) {
            hasInit = true;

            Trace.e("onEventComming : job");

            // "A&fgfB" splits to ["A","B"]. "A&fgf" gives only ["A"], because split drops trailing
            // empty strings, so the length checks guard the index. An empty part or the text
            // "null" becomes "".
            String[] dataArr = String.valueOf(eventCenter.getData()).split("&fgf");

            data.add(new SpecialtyInfoModel(0, "就业方向", dataArr.length > 0 && (!TextUtils.isEmpty(dataArr[0]) && !"null".equals(dataArr[0])) ? dataArr[0] : "", ""));
            data.add(new SpecialtyInfoModel(0, "行业分布", dataArr.length > 1 && (!TextUtils.isEmpty(dataArr[1]) && !"null".equals(dataArr[1])) ? dataArr[1] : "", ""));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {

    }
}
