/*
 * Specialty search built on the generic SearchActivity. The base supplies the input box, list,
 * data, paging state and query text, and this class sends queryMajorListByName and fills the list
 * from its result. Load more is turned off at start and again on every refresh.
 */
package com.telrebex.zkt.activity;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.search.SearchSpecialtyViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;
import com.telrebex.zkt.http.model.specialty.SpecialtySearchResult;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

public class SpecialtySearchActivity extends SearchActivity<SpecialtyModel> {
    @Override
    protected void initViewAndData() {
        // Set before super.initViewAndData, so the value is already in place during the base
        // initialization.
        this.searchType = 1;
        super.initViewAndData();
        editText.setHint(R.string.tip_search_specialty);
        list.setHasBottom(false);
        list.setLoadMoreEnable(false);
    }

    @Override
    protected void searchRequest(String condition) {
        HttpService.queryMajorListByName(this, this, new BaseCallback<SpecialtySearchResult>(this, this, SpecialtySearchResult.class) {
            @Override
            protected void onResult(SpecialtySearchResult result) {
                // Page 1 replaces earlier results, and any other page appends to them.
                if (currentPage == 1) {
                    data.clear();
                }
                // If the response has no data, nothing is added; the empty view and searchComplete
                // still run.
                if (result.data != null && result.data.resultList != null) {
                    data.addAll(result.data.resultList);
                }
                // Only the first item carries the header flag and the total count. With 3 results,
                // data[0] gets showSuspension true and size 3, and the other items are left
                // unchanged.
                if (data != null && data.size() > 0) {
                    data.get(0).showSuspension = true;
                    data.get(0).size = data.size();
                }

                // An empty list after merging switches to the empty view; otherwise the normal
                // view is restored. searchComplete runs in both cases.
                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                searchComplete();
            }
        }, condition);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_normal_label;
    }

    @Override
    protected DefaultAdapterViewListener<SpecialtyModel> createViewListener() {
        return new SearchSpecialtyViewListener();
    }

    @Override
    protected void onMyRefresh() {
        list.setLoadMoreEnable(false);
        list.setHasBottom(false);
        searchRequest(conditionStr);
    }

    @Override
    protected void onMyLoadMore() {
        // Repeats the last query text; which page is fetched depends on currentPage, kept by the
        // base.
        searchRequest(conditionStr);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
