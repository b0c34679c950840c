/*
 * Shows a pageable list of colleges for one score section, which arrives as a ScoreModel under
 * KEY_BEAN, requesting 10 items per page. initView reads the model, or finishes at once if it is
 * absent, then loads page 1. onRefresh resets to page 1 and onLoadMore advances currentPage before
 * calling requestData. The callback clears the list only for page 1, appends the results, and
 * turns paging off when a page returns fewer than 10 items or no list. Tapping a college opens
 * CollegeDetailActivity for it.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.college.CollegeViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.college.CollegeModel;
import com.telrebex.zkt.http.model.college.CollegeScoreListResult;
import com.telrebex.zkt.http.model.score.ScoreModel;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

/**
 * 分数段对应院校
 */
public class ScoreCollegeActivity extends RecyclerBaseActivity<CollegeModel> implements OnToolsItemClickListener<CollegeModel> {

    /**
     * Intent extra keys: KEY_BEAN carries the ScoreModel, while KEY_DEGREE and KEY_TITLE are read
     * in getBundleExtras.
     */
    public static final String KEY_BEAN = "key.bean";
    public static final String KEY_DEGREE = "key.degree";
    public static final String KEY_TITLE = "key.title";

    private String degree, titleStr;
    private ScoreModel model;

    /**
     * Page number starting at 1, shared by requestData, onRefresh, onLoadMore and the rollback on
     * failure.
     */
    private int currentPage = 1;
    @Override
    protected String getTitleStr() {

        // Falls back to 分数段 when no KEY_TITLE was passed.
        return TextUtils.isEmpty(titleStr) ? "分数段" : titleStr;
    }

    @Override
    public DefaultAdapterViewListener<CollegeModel> getViewListener() {

        return new CollegeViewListener(this);
    }

    @Override
    public void onItemClick(int i, CollegeModel collegeModel) {

        Bundle bundle = new Bundle();
        // Passes the college's maaMsid as the id, its maaName as the title, and selected index 3.
        bundle.putString("key.college.id", collegeModel.maaMsid);
        bundle.putInt("key.selected.index", 3);
        bundle.putString("key.college.title", collegeModel.maaName);
        readyGo(CollegeDetailActivity.class, bundle);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_college;
    }

    @Override
    public void initView() {
        content.setRefreshEnable(true);
        // Paging is on from the first page, as after a refresh.
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);

        // Without a ScoreModel there is nothing to query, so the screen shows a toast and finishes
        // before any request is sent.
        if (getIntent().getSerializableExtra(KEY_BEAN) != null) {
            model = (ScoreModel) getIntent().getSerializableExtra(KEY_BEAN);
        } else {

            showToastCenter("获取分数段失败");
            finish();
            return;
        }
        requestData();
    }

    private void requestData() {

        // The query arguments are the section's id, start and end, the stored key.art.sci
        // preference, degree, the page number and the page size 10.
        HttpService.queryUnivListByScoreSection(this, this, new BaseCallback<CollegeScoreListResult>(this, this, CollegeScoreListResult.class) {
            @Override
            protected void onResult(CollegeScoreListResult collegeScoreListResult) {

                // Page 1 replaces the list; later pages append to it.
                if (currentPage == 1) {
                    data.clear();
                }

                if (collegeScoreListResult != null && collegeScoreListResult.data != null && collegeScoreListResult.data.resultList != null) {
                    data.addAll(collegeScoreListResult.data.resultList);
                    ((CollegeViewListener) adapter.listener).setMaeZsnf(TextUtils.isEmpty(collegeScoreListResult.data.maeZsnf) ? "" : collegeScoreListResult.data.maeZsnf);
                    // A short page marks the end: with 23 results, pages 1 and 2 return 10 each
                    // and page 3 returns 3, which turns paging off.
                    if (collegeScoreListResult.data.resultList.size() < 10) {
                        content.setHasBottom(false);
                        content.setLoadMoreEnable(false);
                    }
                } else {

                    // A missing result, data object or list also ends paging.
                    content.setHasBottom(false);
                    content.setLoadMoreEnable(false);
                }

                // The empty view appears only when nothing at all has been loaded, so an empty
                // later page keeps the rows already shown.
                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                // Called on both success and failure, so the refresh or load-more indicator always
                // stops.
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
        }, model.id, model.start, model.end,
                PreferenceUtil.readString("key.art.sci"),
                degree, currentPage, 10);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        titleStr = extras.getString(ScoreCollegeActivity.KEY_TITLE);
        // Degree is sent unchanged with every page request.
        degree = extras.getString(ScoreCollegeActivity.KEY_DEGREE);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh() {

        currentPage = 1;
        // Turns paging back on after a short or empty page switched it off.
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);

        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request and is rolled back if the request fails.
        currentPage++;

        requestData();
    }
}
