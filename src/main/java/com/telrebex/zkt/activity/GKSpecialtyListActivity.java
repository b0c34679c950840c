/*
 * Shows the specialty list for the id and title passed in the extras. Each request also sends the
 * stored "key.degree" preference. Pull-to-refresh repeats the request, and each response replaces
 * the whole list, then switches between the empty view and the list.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.specialty.GKSpecialtyViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.specialty.SpecialtyListResult2;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

public class GKSpecialtyListActivity extends RecyclerBaseActivity<SpecialtyModel> {

    /**
     * Callers put the id and the title under these keys; getBundleExtras reads them, and
     * getTitleStr returns the title.
     */
    public static final String KEY_ID = "key.id";
    public static final String KEY_TITLE = "key.title";
    private String id;
    private String titleStr;

    @Override
    protected String getTitleStr() {
        return titleStr;
    }

    @Override
    public DefaultAdapterViewListener<SpecialtyModel> getViewListener() {
        return new GKSpecialtyViewListener();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_gk_specialty;
    }

    @Override
    public void initView() {
        requestData();
        //下拉刷新
        content.setRefreshEnable(true);
    }

    /**
     * The list is cleared before the response is added, so a refresh replaces the rows instead of
     * appending them. An empty resultList shows the empty view. content.complete() runs after
     * every successful response, and the adapter is refreshed last.
     */
    private void requestData() {
        HttpService.queryMajorListByGkxkId(this, this, new BaseCallback<SpecialtyListResult2>(this, this, SpecialtyListResult2.class) {
                    @Override
                    protected void onResult(SpecialtyListResult2 specialtyListResult2) {
                        data.clear();
                        data.addAll(specialtyListResult2.data.resultList);
                        if (data.size() == 0) {
                            showEmptyView();
                        } else {
                            reStoreView();
                        }
                        content.complete();
                        adapter.notifyDataSetChanged();
                    }
                }, id
                , PreferenceUtil.readString("key.degree")
        );
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString(KEY_ID);
        titleStr = extras.getString(KEY_TITLE);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Left empty, so no paging is done and the whole list comes from a single response.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        requestData();
    }

}
