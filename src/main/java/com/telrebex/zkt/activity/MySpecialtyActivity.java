/*
 * Shows the user's followed specialties as a paged list of ten per request, with refresh and load
 * more, filtered by the stored key.art.sci and key.degree values. Each request builds a new
 * callback that reads currentPage when the response arrives. Page 1 replaces the list, later pages
 * append to it, and a short or missing page switches load more off. The empty view appears when
 * the list has no items. Tapping a row opens the specialty screen with its id and title.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.specialty.SpecialtyViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.follow.FollowSpecialtyResult;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class MySpecialtyActivity extends RecyclerBaseActivity<SpecialtyModel> implements OnToolsItemClickListener<SpecialtyModel> {

    /**
     * 1-based page index; onRefresh sets it to 1 and onLoadMore raises it by one.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        content.getRecyclerView().setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        content.setRefreshEnable(true);
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        requestData();
    }

    private void requestData() {
        HttpService.queryFollowSpecialty(this, this, new BaseCallback<FollowSpecialtyResult>(this, this, FollowSpecialtyResult.class) {
            @Override
            protected void onResult(FollowSpecialtyResult result) {
                // Only the first page replaces earlier rows; later pages are appended.
                if (currentPage == 1) {
                    data.clear();
                }
                if (result.data != null && result.data.resultList != null) {
                    data.addAll(result.data.resultList);
                    // A page shorter than the requested 10 is the last one; e.g. 4 rows on page 3
                    // turn off load more and the footer. This 10 has to match the "10" page size
                    // passed below.
                    if (result.data.resultList.size() < 10) {
                        content.setHasBottom(false);
                        content.setLoadMoreEnable(false);
                    }
                } else {
                    // A missing result list is treated as the end of the data.
                    content.setHasBottom(false);
                    content.setLoadMoreEnable(false);
                }
                // Checked on the whole list, so an empty later page keeps the rows already shown.
                if (data.size() == 0) {
                    showEmptyView("您还没有收藏相关信息");
                } else {
                    reStoreView();
                }
                // Called in both onResult and onFailed, so each request ends the list's pending
                // refresh or load more.
                content.complete();
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onFailed(String code, String msg) {
                // A failed later page is given back, so the next load more asks for it again.
                if (currentPage > 1) {
                    currentPage--;
                }
                content.complete();
            }
        }, PreferenceUtil.readString("key.art.sci"), PreferenceUtil.readString("key.degree"), currentPage, "10");
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.fragment_mine_module_2);
    }

    @Override
    public DefaultAdapterViewListener<SpecialtyModel> getViewListener() {
        return new SpecialtyViewListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onItemClick(int position, SpecialtyModel bean) {
        Bundle bundle = new Bundle();
        // The specialty screen gets the id and name under these keys.
        bundle.putString("key.specialty.id", bean.mbcMsid);
        bundle.putString("key.specialty.title", bean.mbcZymc);
        readyGo(SpecialtyActivity.class, bundle);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh() {
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        currentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        requestData();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_specialty;
    }
}
