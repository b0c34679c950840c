/*
 * Fills a college list from paged replies and opens a college's detail screen when a row is
 * tapped. The caller sets currentPage before each request: page 1 clears the shared list and later
 * pages append to it. Each reply also passes maeZsnf to the adapter's CollegeViewListener, ends
 * paging when a page holds fewer than 10 colleges, and switches the activity between its empty
 * view and its content.
 */
package com.telrebex.zkt.http.callback;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.libin.mylibrary.base.util.Trace;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.CollegeDetailActivity;
import com.telrebex.zkt.holder.college.CollegeViewListener;
import com.telrebex.zkt.http.model.college.CollegeListResult;
import com.telrebex.zkt.http.model.college.CollegeModel;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class CollegeListCallback extends BaseCallback<CollegeListResult> implements OnToolsItemClickListener<CollegeModel> {
    /**
     * Only the value 1 is checked, to clear the list before the new rows are added.
     */
    private int currentPage = 1;
    private SwipeRecyclerView list;
    private List<CollegeModel> data;
    private DefaultAdapter<CollegeModel> adapter;

    public CollegeListCallback(BaseActivity activity, Object tag, Class<CollegeListResult> collegeListResultClass, SwipeRecyclerView list, List<CollegeModel> data, DefaultAdapter<CollegeModel> adapter) {
        super(activity, tag, collegeListResultClass);
        this.list = list;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    protected void onResult(CollegeListResult collegeListResult) {
        if (currentPage == 1) {
            data.clear();
        }
        if (adapter == null) {
            initList(collegeListResult);
            Trace.e("null == adapter");
        } else {
            // Null data or univList adds no rows; the check further down ends paging.
            if (collegeListResult.data != null && collegeListResult.data.univList != null) {
                data.addAll(collegeListResult.data.univList);
                ((CollegeViewListener) adapter.listener).setMaeZsnf(collegeListResult.data.maeZsnf);
            }
            list.complete();
            adapter.notifyDataSetChanged();
            Trace.e("null != adapter");
        }
        // Paging ends when the list is missing or holds fewer than 10 colleges. For example, a
        // page of exactly 10 leaves the footer and load-more on.
        if (collegeListResult.data == null || collegeListResult.data.univList == null) {
            list.setHasBottom(false);
            list.setLoadMoreEnable(false);
        } else {
            if (collegeListResult.data.univList.size() < 10) {
                list.setHasBottom(false);
                list.setLoadMoreEnable(false);
            }
        }
        // The choice uses the whole accumulated list, so an empty later page keeps earlier rows
        // visible and the content shown.
        if (data == null || data.size() == 0) {
            activity.showEmptyView();

        } else {
            activity.reStoreView();
        }
    }

    /**
     * Sets up the RecyclerView with a vertical linear layout and a divider, fills data from this
     * reply, attaches the adapter, and turns on the footer, load-more and refresh.
     */
    private void initList(CollegeListResult collegeListResult) {

        LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(activity);
        linearLayoutManagerVertical.setOrientation(LinearLayoutManager.VERTICAL);
        list.getRecyclerView().setLayoutManager(linearLayoutManagerVertical);
        data.addAll(collegeListResult.data.univList);
        ((CollegeViewListener) adapter.listener).setMaeZsnf(collegeListResult.data.maeZsnf);
        list.setAdapter(adapter);
        list.getRecyclerView().addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL));
        list.setHasBottom(true);
        list.setLoadMoreEnable(true);
        list.setRefreshEnable(true);
    }

    @Override
    public void onItemClick(int position, CollegeModel item) {
        Bundle bundle = new Bundle();
        bundle.putString("key.college.id", item.maaMsid);
        bundle.putString("key.college.title", item.maaName);
        activity.readyGo(CollegeDetailActivity.class, bundle);
    }

    /**
     * Call this before each request. The value 1 makes the next reply replace the list instead of
     * appending to it.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
