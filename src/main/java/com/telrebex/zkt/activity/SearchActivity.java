/*
 * Base screen for text searches: it lists past terms from a local database as tappable labels,
 * searches when the keyboard's search key or a label is used, and shows results in a swipe list.
 * Subclasses supply the item layout, view listener, network request and paging hooks. onSearch
 * starts searchRequest and then stores the term, and subclasses call searchComplete when results
 * arrive. History rows are filtered by getSqlWhere. While the soft keyboard is open, the history
 * panel replaces the result list.
 */
package com.telrebex.zkt.activity;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.db.NiceDB;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.model.SearchHistory;
import com.telrebex.zkt.util.SoftKeyBoardListener;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 纯文字搜索页面基类
 */
public abstract class SearchActivity<T> extends BaseActivity implements SwipeRecyclerView.OnLoadListener {
    public static final String KEY_SEARCH_TYPE = "key.search.type";

    protected int searchType;
    /**
     * Page index for paged requests; onRefresh resets it to 1, and onLoadMore increments it before
     * calling the subclass hook.
     */
    protected int currentPage = 1;
    public String conditionStr = "";
    protected DefaultAdapter<T> adapter;
    /**
     * Backing list of the adapter; each search path clears it before a new query.
     */
    protected List<T> data;
    @Bind(R.id.activity_search_scroll)
    ScrollView scrollView;
    @Bind(R.id.activity_search_edit)
    EditText editText;
    @Bind(R.id.activity_search_wrap_2)
    WrapLayout history;
    @Bind(R.id.activity_search_list)
    SwipeRecyclerView list;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected View getLoadingTargetView() {
        return list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key gives 0 from Bundle.getInt.
        searchType = extras.getInt(KEY_SEARCH_TYPE);
    }

    @Override
    protected void initViewAndData() {
        setTitleStr(getTitleStr());
        initList();
        // group by text collapses duplicate terms, so each distinct text appears once. Labels are
        // built only here, so terms saved by later searches show up the next time this method
        // runs.
        initWrap(NiceDB.create(this, "key.zkt.db").findAllByWhere(SearchHistory.class, getSqlWhere() + " group by text"));
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    conditionStr = editText.getText().toString();
                    // Empty input closes the keyboard but starts no search; true is still
                    // returned, so the search action is consumed.
                    if (!TextUtils.isEmpty(conditionStr)) {
                        data.clear();
                        onSearch(conditionStr);
                    }
                    return true;
                }
                return false;
            }
        });
        SoftKeyBoardListener.setListener(SearchActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                list.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                list.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
            }
        });
    }

    public String getSqlWhere(){
        // For example, searchType 2 yields type=2; callers append further SQL, such as group by,
        // after it.
        return "type="+searchType;
    }

    protected void searchComplete(){
        // Shows results and hides history whatever the keyboard state is, then ends the list's
        // loading state and redraws from data.
        list.requestFocus();
        scrollView.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        list.complete();
        adapter.notifyDataSetChanged();
    }
    //获取搜索页标题
    protected String getTitleStr() {
        return "搜索";
    }

    protected void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.getRecyclerView().setLayoutManager(linearLayoutManager);
        // createAdapter runs before getItemDecoration, so a subclass can read the lists it creates
        // when it builds the decoration.
        adapter = createAdapter();
        list.setAdapter(adapter);
        list.getRecyclerView().addItemDecoration(getItemDecoration());
        list.setRefreshEnable(true);
        list.setLoadMoreEnable(true);
        list.setHasBottom(true);
        list.setOnLoadListener(this);
    }

    public RecyclerView.ItemDecoration getItemDecoration(){
        return new RecycleViewDivider(this, LinearLayoutManager.VERTICAL);
    }

    @OnClick(R.id.activity_search_delete_history)
    public void delete() {
        // Removes the rows matching getSqlWhere, then the label views, so the panel matches the
        // table.
        NiceDB.create(this, "key.zkt.db").deleteByWhere(SearchHistory.class, getSqlWhere());
        history.removeAllViews();
    }

    private void initWrap(List<SearchHistory> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (SearchHistory model : list) {
            // With a null parent, the item's root layout attributes are not applied; history gives
            // it default params on addView.
            View view = LayoutInflater.from(this).inflate(R.layout.item_college_wrap, null);
            TextView label = (TextView) view.findViewById(R.id.item_college_wrap_label);
            label.setText(model.getText());
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap runs the same path as the search key: it sets conditionStr, copies it
                    // into the edit box, clears old results and searches.
                    conditionStr = ((TextView) v).getText().toString();
                    editText.setText(conditionStr);
                    data.clear();
                    onSearch(conditionStr);
                }
            });
            history.addView(view);
        }
    }

    //正式搜索
    protected void onSearch(String condition) {
        // Focus moves to the list so that the edit box loses it before the keyboard is hidden.
        list.setFocusableInTouchMode(true);
        list.setFocusable(true);
        list.requestFocus();
        hideSoftKeyBoard(editText.getWindowToken());
        //数据请求
        searchRequest(condition);
        // The term is stored right after searchRequest returns, whatever the result of the
        // request.
        insertCondition(condition);
    }

    //具体搜索请求
    protected abstract void searchRequest(String condition);

    //插入本地搜索记录
    public void insertCondition(String condition) {
        NiceDB db = NiceDB.create(this, "key.zkt.db");
        // 转义单引号，避免拼接出错误的SQL
        String escaped = condition.replace("'", "''");
        List<SearchHistory> exists = NiceDB.create(this, "key.zkt.db").findAllByWhere(SearchHistory.class, "text='" + escaped + "' AND "+getSqlWhere()+" group by text");
        // Saves only when no row of this type already has the text, so repeating a search adds no
        // duplicate.
        if (exists == null || exists.size() == 0) {
            SearchHistory model = new SearchHistory();
            model.setText(condition);
            model.setType(searchType);
            db.save(model);
        }
    }

    protected abstract int getItemLayoutId();
    protected abstract DefaultAdapterViewListener<T> createViewListener();

    protected DefaultAdapter<T> createAdapter() {
        data = new ArrayList<>();
        return new DefaultAdapter<>(this,data, getItemLayoutId(), createViewListener());
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        list.setLoadMoreEnable(true);
        list.setHasBottom(true);
        // Refresh restarts at page 1 and turns load more and the bottom view back on before the
        // subclass reloads.
        currentPage = 1;
        onMyRefresh();
    }

    protected abstract void onMyRefresh();

    @Override
    protected void onReloadThe() {
        onRefresh();
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // The page is advanced before onMyLoadMore, so the subclass requests currentPage as it
        // stands.
        currentPage++;
        onMyLoadMore();
    }

    protected abstract void onMyLoadMore();
}
