/*
 * Shows the user's followed colleges as a paged list with pull-to-refresh and load more, ten per
 * request, filtered by the two values stored under key.art.sci and key.degree. Refresh resets the
 * page to 1 and load more raises it. Both paths go through requestData, which hands the current
 * page to one shared callback. That callback also holds the data list, the adapter and the list
 * view, and a failed later page is handed back by lowering currentPage. Tapping a row opens the
 * college's detail screen.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.college.CollegeViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.FollowCollegeCallback;
import com.telrebex.zkt.http.model.college.CollegeModel;
import com.telrebex.zkt.http.model.follow.FollowCollegeResult;

import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class MyCollegeActivity extends RecyclerBaseActivity<CollegeModel> implements OnToolsItemClickListener<CollegeModel> {

    /**
     * Created on the first request and reused, so later requests only update its page number.
     */
    private FollowCollegeCallback callback;
    /**
     * 1-based page index sent with each request.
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
        if (callback == null) {
            callback = new FollowCollegeCallback(this, this, FollowCollegeResult.class, data, adapter, content) {
                @Override
                public void onFailed(String code, String msg) {
                    super.onFailed(code, msg);
                    // A failed later page is given back, so the next load more asks for it again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                }
            };
        }
        // The shared callback gets the page being asked for before the query goes out, e.g. 1
        // right after a refresh.
        callback.setCurrentPage(currentPage);
        HttpService.queryFollowCollege(this, this, callback, PreferenceUtil.readString("key.art.sci"), PreferenceUtil.readString("key.degree"), currentPage, "10");
    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.fragment_mine_module_1);
    }

    @Override
    public DefaultAdapterViewListener<CollegeModel> getViewListener() {
        return new CollegeViewListener(this);
    }

    @Override
    public void onItemClick(int position, CollegeModel bean) {
        Bundle bundle = new Bundle();
        // The detail screen gets the college id and name under these two keys.
        bundle.putString("key.college.id", bean.maaMsid);
        bundle.putString("key.college.title", bean.maaName);
        readyGo(CollegeDetailActivity.class, bundle);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public void onRefresh() {
        // Load more and the footer are switched back on before page 1 is fetched again.
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        currentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onFailed lowers it again if this page fails.
        currentPage++;
        requestData();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_college;
    }
}
