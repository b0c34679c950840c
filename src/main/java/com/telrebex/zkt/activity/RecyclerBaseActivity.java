/*
 * Base for single-list screens. It sets the title, builds a vertical list with dividers over data,
 * and then hands off to the subclass's initView to load content. Subclasses supply the title, item
 * layout and view listener used to build the adapter. Refresh, load more and the bottom footer
 * start off, and a subclass turns them on if it pages. Load events come back to the subclass as
 * the OnLoadListener.
 */
package com.telrebex.zkt.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseActivity<T> extends BaseActivity implements SwipeRecyclerView.OnLoadListener {
    public SwipeRecyclerView content;
    public List<T> data;
    public DefaultAdapter<T> adapter;

    @Override
    protected void initViewAndData() {
        // initView runs last because it uses content, data and adapter, which initList creates.
        setTitleStr(getTitleStr());
        initList();//初始化列表
        initView();
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // content is assigned only in getLoadingTargetView, so that method must have run before
        // this line.
        content.getRecyclerView().setLayoutManager(manager);
        // data is created before the adapter, which is built over this same list, so later changes
        // to data show after notifyDataSetChanged.
        data = new ArrayList<>();

        content.setAdapter(adapter = createAdapter());
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL));

        content.setRefreshEnable(false);
        content.setLoadMoreEnable(false);
        content.setHasBottom(false);
        content.setOnLoadListener(this);
    }

    protected DefaultAdapter<T> createAdapter() {
        return new DefaultAdapter<T>(this, data, getItemLayoutId(), getViewListener());
    }

    public abstract void initView();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_recycler;
    }

    @Override
    protected View getLoadingTargetView() {
        // This is where content gets its value for the rest of the class.
        content = (SwipeRecyclerView) findViewById(R.id.layout_recycler_content);
        return content;
    }

    protected abstract String getTitleStr();

    public abstract DefaultAdapterViewListener<T> getViewListener();

    public abstract int getItemLayoutId();



}
