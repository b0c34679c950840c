/*
 * Lists the records from getMineCollege in a refreshable list with dividers and opens
 * CollegeDetailActivity for a tapped item. There is no paging: each request reloads the whole
 * list. onRefresh just repeats that request, and onLoadMore does nothing.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.college.advice.MineCollegeViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.college.CollegeModel;
import com.telrebex.zkt.http.model.college.MineCollegeListResult;

import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class MineCollegeActivity extends RecyclerBaseActivity<CollegeModel> implements OnToolsItemClickListener<CollegeModel> {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_college;
    }

    @Override
    public void initView() {
        // The white background and vertical dividers are set once here, before the first request.
        content.getRecyclerView().setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        // Only pull to refresh is switched on; load more is never enabled here, which matches the
        // empty onLoadMore.
        content.setRefreshEnable(true);
        requestData();
    }

    private void requestData() {
        HttpService.getMineCollege(this, this, new BaseCallback<MineCollegeListResult>(this, this, MineCollegeListResult.class, true) {
            @Override
            protected void onResult(MineCollegeListResult result) {
                // the whole list is reloaded each time
                data.clear();
                data.addAll(result.data);
                // Shows the empty view when the server returns no items; otherwise it brings the
                // list back in case an earlier empty reply had hidden it.
                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                adapter.notifyDataSetChanged();
                content.complete();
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
    protected String getTitleStr() {
        return getResources().getString(R.string.label_mine_8);
    }

    @Override
    public DefaultAdapterViewListener<CollegeModel> getViewListener() {
        return new MineCollegeViewListener(this);
    }

    @Override
    public void onItemClick(int position, CollegeModel item) {
        Bundle bundle = new Bundle();
        // The detail screen gets the item's id and its name as title, under key.college.id and
        // key.college.title.
        bundle.putString("key.college.id", item.maaMsid);
        bundle.putString("key.college.title", item.maaName);
        readyGo(CollegeDetailActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // No page state needs resetting, because requestData always clears and refills the whole
        // list.
        requestData();
    }

    @Override
    public void onLoadMore() {

    }
}
