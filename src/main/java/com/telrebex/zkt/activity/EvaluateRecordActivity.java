/*
 * Lists evaluation records on a recycler screen built by RecyclerBaseActivity, which gets its
 * title, row layout and row binder from this class. initView sends one getEvalResultList request.
 * Its callback appends the returned resultList to the inherited data list, adds a header the first
 * time, and shows either the empty view or the list before notifying the adapter. Refresh,
 * load-more, extras and events have empty handlers, so that one request is the only thing that
 * fills the list.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.evaluation.EvaluateViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.evaluate.EvaluateRecord;
import com.telrebex.zkt.http.model.evaluate.EvaluateRecordResult;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

public class EvaluateRecordActivity extends RecyclerBaseActivity<EvaluateRecord> {
    @Override
    protected String getTitleStr() {
        return getResources().getString(R.string.label_mine_4);
    }

    @Override
    public DefaultAdapterViewListener<EvaluateRecord> getViewListener() {
        return new EvaluateViewListener();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_evaluate_history;
    }

    @Override
    public void initView() {
        HttpService.getEvalResultList(this, this, new BaseCallback<EvaluateRecordResult>(this, this, EvaluateRecordResult.class) {
            @Override
            protected void onResult(EvaluateRecordResult evaluateRecordResult) {
                // Rows are appended rather than replacing the list, so a second delivery of this
                // callback would show the records twice.
                data.addAll(evaluateRecordResult.data.resultList);
                // The header is added only while the adapter has no headers, which keeps a
                // repeated result from stacking a second header.
                if (adapter.getHeards().size() == 0) {
                    View header = LayoutInflater.from(EvaluateRecordActivity.this).inflate(R.layout.header_evaluate_history, content.getRecyclerView(), false);
                    adapter.addHead(new CustomPeakHolder(header));
                }
                // The empty check runs on the accumulated list after the append, so an empty
                // resultList on a first load shows the prompt.
                if (data.size() == 0) {
                    showEmptyView("请先到测评页面做相关测评");
                } else {
                    reStoreView();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

}
