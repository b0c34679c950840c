/*
 * Base for list screens with a drop-down filter bar above a pull-to-refresh list. The list view,
 * its data and its adapter are made in setContentView before the layout is set. initViewAndData
 * then sets the title and calls the subclass's initView. The subclass calls initMenu once its menu
 * data is ready. createMenuViews adds each tab through createListMenuView, which keeps tabs and
 * popViews index-aligned, and the bar is then built with content as the view under the menu.
 * currentPage is paging state that subclasses step up and reset.
 */
package com.telrebex.zkt.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.util.click.ClickProxy;
import com.telrebex.zkt.widget.MyDropDown;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页面
 */

public abstract class RecyclerConditionActivity<T> extends BaseActivity implements SwipeRecyclerView.OnLoadListener, MyDropDown.OnTabClickListener {
    public SwipeRecyclerView content;
    public List<T> data;
    public DefaultAdapter<T> adapter;

    @Bind(R.id.dropDownMenu)
    public MyDropDown dropDownMenu;

    /**
     * Page counter shared with subclasses; it starts at 1.
     */
    protected int currentPage = 1;

    @Override
    public void setContentView(int layoutResID) {
        // Runs before the layout is set, so subclass overrides of getItemLayoutId and
        // getViewListener are called here, ahead of initView.
        initList();//初始化列表
        super.setContentView(layoutResID);
    }

    @Override
    protected void initViewAndData() {
        setTitleStr(getTitleStr());
        initView();
    }

    protected void initMenu() {
        createMenuViews();

        // The listener is set before the bar is built, so tab clicks reach onTabClick.
        dropDownMenu.setListener(this);
        dropDownMenu.setDropDownMenu(tabs, popViews, content);
    }

    List<View> popViews;
    List<String> tabs;

    private void initList() {
        content = (SwipeRecyclerView) LayoutInflater.from(this).inflate(R.layout.view_recycler_condition, dropDownMenu, false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        content.getRecyclerView().setLayoutManager(manager);
        data = new ArrayList<>();

        content.setAdapter(adapter = new DefaultAdapter<T>(this, data, getItemLayoutId(), getViewListener()));
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL));

        content.setRefreshEnable(false);
        content.setLoadMoreEnable(false);
        content.setHasBottom(false);
        content.setOnLoadListener(this);
    }

    protected void createListMenuView(String title) {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        tabs.add(title);
        if (popViews == null) {
            popViews = new ArrayList<>();
        }
        // A null panel keeps popViews aligned with tabs for a tab that has no list.
        popViews.add(null);
    }

    /**
     * The parameter data and the local adapter shadow the fields of the same names, so this menu's
     * list stays separate from the page list.
     */
    protected <E> void createListMenuView(String title, List<E> data, final ConditionListener<E> conditionListener, int currentPosition) {

        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        tabs.add(title);

        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.menu_recycler_condition, dropDownMenu, false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        final DefaultAdapter<E> adapter = new DefaultAdapter<>(this, data, R.layout.item_normal_label_left, new DefaultAdapterViewListener<E>() {
            @Override
            public CustomHolder getBodyHolder(Context context, List<E> datas, int itemid) {
                CustomHolder<E> holder = new CustomHolder<E>(context, datas, itemid) {
                    @Override
                    public void initView(final int position, final List<E> datas, Context context) {
                        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Row clicks go to the OnToolsItemClickListener set on this holder
                                // below.
                                listener.onItemClick(position, datas.get(position));
                            }
                        }));
                        holderHelper.setText(R.id.item_normal_label_left_text, conditionListener.getLabel(datas.get(position)));
                        // Only the row at selectedPosition is highlighted; a position outside the
                        // list highlights none.
                        holderHelper.getView(R.id.item_normal_label_left_text).setSelected(position == conditionListener.selectedPosition);
                    }
                };
                holder.setOnTOnToolsItemClickListener(new OnToolsItemClickListener<E>() {
                    @Override
                    public void onItemClick(int position, E item) {
                        // The selection is stored before notifyData, so the redraw moves the
                        // highlight to the tapped row.
                        conditionListener.selectedPosition = position;
                        conditionListener.notifyData(position, item);
                    }
                });
                return holder;
            }
        });

        // The listener keeps this adapter so notifyData can redraw the menu after a pick.
        conditionListener.myAdapter = adapter;
        conditionListener.selectedPosition = currentPosition;

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL));

        if (popViews == null) {
            popViews = new ArrayList<>();
        }
        popViews.add(recyclerView);
    }

    /**
     * Per-menu callbacks, together with the menu's adapter and its selected row. Subclasses
     * provide the label and the pick action.
     */
    abstract class ConditionListener<E> {
        DefaultAdapter<E> myAdapter;
        int selectedPosition;

        public abstract String getLabel(E e);

        public abstract void onItemClick(int position, E e);

        /**
         * The subclass's pick action runs first, then the menu list is redrawn. With no adapter
         * set, only the action runs.
         */
        void notifyData(int pos, E e) {
            onItemClick(pos, e);
            if (myAdapter != null) {
                myAdapter.notifyDataSetChanged();
            }
        }


    }

    protected abstract void createMenuViews();

    public abstract void initView();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler_condition;
    }

    @Override
    protected View getLoadingTargetView() {
        return content;
    }

    @Override
    protected void onReloadThe() {
        // Reload requests restart from page 1 through the subclass's onRefresh.
        onRefresh();
    }

    protected abstract String getTitleStr();

    public abstract DefaultAdapterViewListener<T> getViewListener();

    public abstract int getItemLayoutId();


}
