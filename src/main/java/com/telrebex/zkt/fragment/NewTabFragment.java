/*
 * Shows one news type's articles as a paged list with pull-to-refresh and load-more, ten items per
 * page. newInstance stores the type id in the fragment's arguments, onCreate reads it back, and
 * every request sends it (null when empty) together with a fixed "1", the current page and the
 * page size. All loading goes through requestNews: initView, onRefresh and onLoadMore set the
 * paging state first, and the callback merges the results into data, stops load-more on a short
 * page and switches between the empty and the content views. Tapping a row opens
 * NewDetailActivity.
 */
package com.telrebex.zkt.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.NewDetailActivity;
import com.telrebex.zkt.holder.data.DataNewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.home.NewModel;
import com.telrebex.zkt.http.model.news.NewsResult;

import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class NewTabFragment extends BaseRecyclerFragment<NewModel> implements OnToolsItemClickListener<NewModel> {

    /**
     * Bundle key under which newInstance stores the type id and onCreate reads it back.
     */
    private static String KEY_TYPE = "position";
    private String type;

    /**
     * 1-based page number sent with each request.
     */
    private int currentPage=1;
    private boolean isFirst=true;
    public static NewTabFragment newInstance(String typeId) {
        NewTabFragment myFragment = new NewTabFragment();
        Bundle b = new Bundle();
        b.putString(KEY_TYPE, typeId);
        myFragment.setArguments(b);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays null and requests go out with null as the type.
        if (getArguments() != null) {
            type = getArguments().getString(KEY_TYPE);
        }
    }

    @Override
    protected void initList() {
        super.initList();
        // Adds a vertical divider between rows on top of the base list setup.
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
    }

    private void requestNews() {
        HttpService.queryNewsListByCond((BaseActivity) getActivity(), this, new BaseCallback<NewsResult>((BaseActivity) getActivity(), this, NewsResult.class) {
            @Override
            protected void onResult(NewsResult result) {
                // Page 1 replaces the list; later pages are appended.
                if (currentPage == 1) {
                    data.clear();
                }
                if (result.data != null && result.data.resultList != null) {
                    data.addAll(result.data.resultList);
                }

                // A missing list, or one shorter than the page size of 10, ends paging: load-more
                // and the footer are switched off and the page number is rolled back. For example,
                // page 3 returning 7 items appends them and leaves currentPage at 2.
                if (result.data == null || result.data.resultList == null){
                    content.setHasBottom(false);
                    content.setLoadMoreEnable(false);
                    if (currentPage > 1){
                        currentPage--;
                    }
                }else{
                    if (result.data.resultList.size() < 10){
                        content.setHasBottom(false);
                        content.setLoadMoreEnable(false);
                        if (currentPage > 1){
                            currentPage--;
                        }
                    }
                }
                

                // The empty view is shown only when the first page is empty; an empty later page
                // keeps the rows already loaded.
                if (data == null || data.size() == 0) {
                    if (currentPage == 1) {
                        showEmptyView();
                    }
                } else {
                    reStoreView();
                }
                // Ends the refresh or load-more indicator, then redraws the rows.
                content.complete();
                adapter.notifyDataSetChanged();
                Trace.e("dialog dismiss 111");
                NewTabFragment.this.dismissLoadingDialog();
                Trace.e("-----------------------------------");
            }
            @Override
            public void onFailed(String errorCode, String msg){
                if (content != null) {
                    content.complete();
                }
                // The failed page is asked for again by the next load-more.
                if (currentPage > 1){
                    currentPage--;
                }
            }
        }, TextUtils.isEmpty(type) ? null : type,"1",currentPage,10);
    }
    @Override
    public DefaultAdapterViewListener<NewModel> getViewListener(){
        return new DataNewListener(this);
    }

    /**
     * Opens NewDetailActivity with four of the item's fields and sharing switched on.
     */
    @Override
    public void onItemClick(int position, NewModel item) {
        Bundle bundle= new Bundle();
        bundle.putString("key.web.url", item.eaaZxdz);
        bundle.putString("key.web.title", item.eaaZxbt);
        bundle.putString("key.id", item.eaaMsid);
        bundle.putString("des", item.eaaNrgy);
        bundle.putBoolean("showShare",true);
        readyGo(NewDetailActivity.class, bundle);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_data_new;
    }

    /**
     * Switches on refresh, load-more and the footer, then asks for the current page.
     */
    @Override
    public void initView() {
        content.setRefreshEnable(true);
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);
        requestNews();
        isFirst=false;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserInVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event 10003 clears the list and reloads it from page 1, as a refresh does.
        if (eventCenter.getEventCode() == 10003) {
            data.clear();
            onRefresh();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Switches back on what a short page turned off and restarts at page 1; data itself is cleared
     * only when the page-1 result arrives.
     */
    @Override
    public void onRefresh() {
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        currentPage=1;
        requestNews();
    }

    @Override
    protected void onReloadThe() {
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the request, and onResult rolls it back on an empty or
        // short page, onFailed on a failed one.
        currentPage=currentPage+1;
        requestNews();
    }
}
