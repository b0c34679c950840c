package com.telrebex.zkt.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for list fragments, as RecyclerBaseActivity is for list screens: builds the list and
 * adapter, then calls initView so subclasses load data into the shared list.
 */
public abstract class BaseRecyclerFragment<T> extends BaseFragment implements SwipeRecyclerView.OnLoadListener {
    /**
     * Set by getLoadingTargetView, which BaseFragment calls before initViewAndData.
     */
    public SwipeRecyclerView content;
    public List<T> data;
    public DefaultAdapter<T> adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recycler;
    }

    @Override
    protected View getLoadingTargetView() {
        // Runs in onViewCreated, so getView() is already set.
        content = (SwipeRecyclerView) getView().findViewById(R.id.layout_recycler_content);
        return content;
    }

    @Override
    protected void initViewAndData() {
        // initList comes first, so data and adapter exist when initView fills them.
        initList();
        initView();
    }

    protected void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        content.getRecyclerView().setLayoutManager(manager);
        // The adapter keeps this list instance, so subclasses change data in place.
        data = new ArrayList<>();
        // The adapter shares the list instance, so subclasses change data in place.
        content.setAdapter(adapter = new DefaultAdapter<T>(getContext(), data, getItemLayoutId(), getViewListener()));
        // Refresh, load-more and the bottom view are off; a subclass turns on what it needs.
        content.setRefreshEnable(false);
        content.setLoadMoreEnable(false);
        content.setHasBottom(false);
        // Load callbacks come to this fragment; subclasses implement them.
        content.setOnLoadListener(this);
    }

    public abstract int getItemLayoutId();

    public abstract DefaultAdapterViewListener<T> getViewListener();

    public abstract void initView();
}
