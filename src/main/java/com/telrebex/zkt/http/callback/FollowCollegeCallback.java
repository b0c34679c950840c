/*
 * Loads pages of followed colleges into a list and adapter that the caller owns. The caller sets
 * currentPage before each request; page 1 replaces the list and other pages append to it. A short
 * or missing page turns off load-more. An empty list makes the activity passed as tag show an
 * empty view.
 */
package com.telrebex.zkt.http.callback;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.holder.college.CollegeViewListener;
import com.telrebex.zkt.http.model.college.CollegeModel;
import com.telrebex.zkt.http.model.follow.FollowCollegeBean;
import com.telrebex.zkt.http.model.follow.FollowCollegeResult;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;

import java.util.List;

/**
 * @desc 我关注的大学返回
 */

public class FollowCollegeCallback extends BaseCallback<FollowCollegeResult> {

    private List<CollegeModel> data;

    private DefaultAdapter<CollegeModel> adapter;

    private SwipeRecyclerView content;

    /**
     * Starts at 1. onResult never advances it, so the caller must do so through setCurrentPage.
     */
    private int currentPage;

    public FollowCollegeCallback(BaseActivity activity, Object tag, Class<FollowCollegeResult> clazz,
                                 List<CollegeModel> data, DefaultAdapter<CollegeModel> adapter, SwipeRecyclerView content) {
        super(activity, tag, clazz);
        currentPage = 1;
        this.data = data;
        this.adapter = adapter;
        this.content = content;
    }

    /**
     * A failed load or refresh (also the server's 0012 once nothing is followed) ends the spinner
     * and the load-more too.
     */
    @Override
    public void onFailed(String code, String msg) {
        content.complete();
    }

    @Override
    protected void onResult(FollowCollegeResult followCollegeResult) {
        if (currentPage == 1) {
            data.clear();
        }
        // The adapter's listener is cast to CollegeViewListener, so the adapter must be built with
        // one; each page passes maeZsnf to it.
        if (followCollegeResult.data != null && followCollegeResult.data.univList != null) {
            data.addAll(followCollegeResult.data.univList);
            // Fewer than 10 items marks the last page: a page of 7 turns off the bottom view and
            // load-more, and this callback never turns them back on.
            if (followCollegeResult.data.univList.size() < 10) {
                content.setHasBottom(false);
                content.setLoadMoreEnable(false);
            }
            ((CollegeViewListener) adapter.listener).setMaeZsnf(followCollegeResult.data.maeZsnf);
        } else {
            content.setHasBottom(false);
            content.setLoadMoreEnable(false);
        }
        // The count covers every page loaded so far, so the empty view shows only when nothing has
        // loaded. tag must be a BaseActivity.
        if (data.size() == 0) {
            ((BaseActivity) tag).showEmptyView("您还没有收藏相关信息");
        } else {
            ((BaseActivity) tag).reStoreView();
        }
        content.complete();
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置当前页面
     *
     * @param currentPage 当前页面
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
