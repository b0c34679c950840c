/*
 * Loads one college's historical scores in a single request and shows them in the list that
 * RecyclerBaseActivity provides, using the passed name as the title. The request pairs the college
 * id and code from the Intent with the 科类 and 批次 saved in preferences, so the rows follow the
 * user's stored choices. The refresh and load-more hooks are left empty; the empty view's retry
 * repeats the request.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.college.HistoryScoreViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.college.HistoryScore;
import com.telrebex.zkt.http.model.college.HistoryScoreResult;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

/**
 * 历年分数: the last three years' scores of one college, one row per specialty. Opened from the
 * college's score tab with the college id (key.id), the chosen title (key.name) and its code
 * (key.code).
 */
public class HistoryScoreActivity extends RecyclerBaseActivity<HistoryScore> {

    private String univId;
    private String name;
    private String code;

    @Override
    protected void getBundleExtras(Bundle extras) {
        univId = extras.getString("key.id");
        name = extras.getString("key.name");
        code = extras.getString("key.code");
    }

    @Override
    protected String getTitleStr() {
        return name;
    }

    @Override
    public DefaultAdapterViewListener<HistoryScore> getViewListener() {
        return new HistoryScoreViewListener();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_history_score;
    }

    @Override
    public void initView() {
        requestData();
    }

    private void requestData() {
        HttpService.queryHistoryScore(this, this, new BaseCallback<HistoryScoreResult>(this, this, HistoryScoreResult.class) {
            @Override
            protected void onResult(HistoryScoreResult result) {
                // The list is replaced, not appended to, so a retry can't duplicate rows.
                data.clear();
                if (result.data != null && result.data.results != null) {
                    data.addAll(result.data.results);
                }
                // The empty view appears when the response has no rows or no data at all; any rows
                // restore the list.
                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                adapter.notifyDataSetChanged();
            }
        }, univId, code, PreferenceUtil.readString("key.art.sci"), PreferenceUtil.readString("key.degree"));
    }

    @Override
    protected void onReloadThe() {
        requestData();
    }

    /**
     * Left empty because the whole list arrives in one request.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
