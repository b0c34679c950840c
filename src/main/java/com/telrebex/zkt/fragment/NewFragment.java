/*
 * Hosts the news section: it sets the title bar, sizes a status-bar placeholder, then asks the
 * server for the list of news types and builds a pager with one page per type plus a leading "全部"
 * entry whose id is empty. The fetched list, kept in newType, feeds initPager and the
 * menu-building methods, which also read and write currentId; createMenuViews needs newType to be
 * loaded first. On a failed fetch the empty view is shown, and onReloadThe repeats the fetch.
 * onTabClick, called by the drop-down tab bar, changes sort and empties data.
 */
package com.telrebex.zkt.fragment;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.adapter.NewPagerAdapter;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.home.NewModel;
import com.telrebex.zkt.http.model.news.NewTypeModel;
import com.telrebex.zkt.http.model.news.NewTypesResult;
import com.telrebex.zkt.util.click.ClickProxy;
import com.telrebex.zkt.widget.MyDropDown;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯类
 */
public class NewFragment extends BaseFragment implements MyDropDown.OnTabClickListener {

    @Bind(R.id.title_bar_title)
    public TextView title;

    @Bind(R.id.title_bar_background)
    RelativeLayout titleParent;

    @Bind(R.id.title_bar_parent)
    Toolbar titleParentLayout;

    /**
     * Placeholder that is sized to the status bar height and made visible only when the title
     * background and the toolbar turn out to have equal heights.
     */
    @Bind(R.id.temp_status)
    View tempStatus;
    @Bind(R.id.fragment_new_tab)
    public TabLayout tab;

    @Bind(R.id.fragment_new_pager)
    public ViewPager pager;

    private NewPagerAdapter pagerAdapter;

    private String sort = "1"; // 1表示最新 0表示最热
    /**
     * Server list with the "全部" entry inserted at index 0; it stays null until the first fetch
     * succeeds.
     */
    private List<NewTypeModel> newType;

    /**
     * The empty string matches the id of the inserted "全部" entry, so that entry counts as the
     * initial choice.
     */
    private String currentId = "";
    /**
     * initView only starts the network request, so the pager is filled later in its callback;
     * setTempStatus runs right away without waiting for it.
     */
    @Override
    protected void initViewAndData() {
        if (title != null) {
            title.setText("资讯");
        }
        initView();
        setTempStatus();
    }


    /**
     * 状态栏占位高度设为状态栏高度
     */
    private void setTempStatus() {
        // The cast requires the placeholder to sit inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tempStatus.getLayoutParams();
        layoutParams.height = getStatusHeight(getContext());
        tempStatus.setLayoutParams(layoutParams);

        // Posting defers the height checks until after layout; read before that, the heights would
        // still be zero.
        title.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                title.getLocationOnScreen(location);
                Trace.e("title top : " + title.getTop());
                Trace.e("title height : " + title.getHeight());
                Trace.e("titleParent : " + titleParent.getHeight());
                Trace.e("titleParentLayout height : "+titleParentLayout.getHeight());
                // Only an exact match makes the placeholder visible; otherwise it keeps the
                // visibility given in the layout.
                if (titleParent.getHeight() == titleParentLayout.getHeight() ){
                    tempStatus.setVisibility(View.VISIBLE);
                }

                Trace.e("126 : " + getResources().getDimensionPixelSize(R.dimen.qb_px_126));
            }
        });
    }

    /**
     * On success it restores the normal view, puts "全部" with id "" at index 0 and builds the
     * pager; on failure it shows the empty view.
     */
    public void initView() {
        HttpService.queryNewsTypeList((BaseActivity) getActivity(), this, new BaseCallback<NewTypesResult>((BaseActivity) getActivity(), this, NewTypesResult.class, false, false) {
            @Override
            protected void onResult(NewTypesResult result) {
                reStoreView();
                // The response's own list is changed in place by the insert below, so it has to be
                // mutable.
                newType= result.data.resultList;
                NewTypeModel all = new NewTypeModel();
                all.id="";
                all.name="全部";
                // Index 0 now maps to the empty id, the same value currentId starts with.
                newType.add(0, all);
                initPager();
            }
            @Override
            public void onFailed(String errorCode, String msg){
                showEmptyView();
            }
        });
    }

    @Override
    protected void onReloadThe() {
        initView();
    }

    /**
     * Each call replaces the adapter, and setupWithViewPager then rebuilds the tabs from the
     * adapter's page titles.
     */
    private void initPager() {

        pagerAdapter = new NewPagerAdapter(getChildFragmentManager(),newType);
        pager.setAdapter(pagerAdapter);
        // ViewPager treats any limit below 1 as 1, so the neighbouring pages are still kept alive.
        pager.setOffscreenPageLimit(0);

        tab.setupWithViewPager(pager);
    }

    /**
     * Tab positions index straight into the given list, so the tabs and the list must stay in the
     * same order for currentId to get the right id.
     */
    private void initTab(final List<NewTypeModel> newType) {

        tab.removeAllTabs();
        for (int i = 0;i<newType.size();i++) {
            tab.addTab(tab.newTab().setText(newType.get(i).name));
        }
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selectedTab) {
                currentId= newType.get(selectedTab.getPosition()).id;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Menu labels and pop-up views, created lazily by the createListMenuView overloads; every call
     * appends one label to tabs.
     */
    List<String> tabs;
    List<View> popViews;

    protected void initMenu() {
        createMenuViews();
    }

    /**
     * Finds the index and name of the type whose id equals currentId. With currentId "" the loop
     * stops at index 0, the "全部" entry. Needs newType loaded and every id non-null.
     */
    protected void createMenuViews() {
        String name = null;
        int index = 0;
        for(NewTypeModel item:newType){
            if(item.id.equals(currentId)){
                name = item.name;
                break;
            }
            index++;
        }
        // With no match, index ends equal to newType.size(), so no row is marked selected, and the
        // label falls back to "全部".
        if(TextUtils.isEmpty(name)){
            name="全部";
        }
        createListMenuView(name, newType, new ConditionListener<NewTypeModel>() {

            @Override
            public void onItemClick(int position, NewTypeModel item) {
                currentId = item.id;
            }

            @Override
            public String getLabel(NewTypeModel item) {
                return item.name;
            }

        },index);

        createListMenuView("最新");

        createListMenuView("最热");
    }


    /**
     * Links a menu list to the fragment: getLabel gives each row's text, onItemClick reacts to a
     * pick, selectedPosition marks the highlighted row, and myAdapter is the list that notifyData
     * redraws.
     */
    abstract class ConditionListener<E> {
        int selectedPosition;

        public abstract String getLabel(E item);

        public abstract void onItemClick(int position, E item);

        /**
         * Runs the callback first and then redraws the rows so the new highlight shows; myAdapter
         * stays null until createListMenuView sets it.
         */
        void notifyData(int position, E item) {
            onItemClick(position,item);
            if(myAdapter!=null) {
                myAdapter.notifyDataSetChanged();
            }
        }

        DefaultAdapter<E> myAdapter;
    }

    /**
     * Adds the label and builds a list adapter whose rows show getLabel and mark the row at
     * selectedPosition as selected. A row click reaches the holder's tools listener, which stores
     * the position and calls notifyData.
     */
    protected <E> void createListMenuView(String pre,List<E> list,final ConditionListener<E> conditionListener,int checkedPosition){
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        tabs.add(pre);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DefaultAdapter<E> adapter = new DefaultAdapter<E>(getContext(), list, R.layout.item_normal_label_left, new DefaultAdapterViewListener<E>() {
            @Override
            public CustomHolder getBodyHolder(Context context, final List<E> datas, int itemID) {
                CustomHolder<E> holder = new CustomHolder<E>(context, datas, itemID) {
                    @Override
                    public void initView(final int position, final List<E> datas, final Context context) {
                        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onItemClick(position,datas.get(position));
                            }
                        }));
                        holderHelper.setText(R.id.item_normal_label_left_text,conditionListener.getLabel(datas.get(position)));
                        // Selection is recomputed on every bind, so after a refresh only the row
                        // at selectedPosition stays selected.
                        holderHelper.getView(R.id.item_normal_label_left_text).setSelected(position==conditionListener.selectedPosition);
                    }
                };
                holder.setOnTOnToolsItemClickListener(new OnToolsItemClickListener<E>(){
                    @Override
                    public void onItemClick(int position, E item) {
                        // The position is stored before notifyData so that the redraw sees the new
                        // selection.
                        conditionListener.selectedPosition = position;
                        conditionListener.notifyData(position,item);
                    }
                });
                return holder;
            }

        });
        conditionListener.myAdapter=adapter;

        // Initial highlighted row; a value outside the list, such as newType.size(), highlights no
        // row.
        conditionListener.selectedPosition=checkedPosition;
        if(popViews==null){
            popViews = new ArrayList<>();
        }
    }

    /**
     * Label-only menu entry: it adds the label and a null slot in popViews.
     */
    protected void createListMenuView(String pre) {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        tabs.add(pre);
        if (popViews == null) {
            popViews = new ArrayList<>();
        }
        popViews.add(null);
    }

    /**
     * The labels are added in the order type, "最新", "最热", so position 1 sets sort to "1" (newest)
     * and 2 sets it to "0" (hottest). Position 0 leaves sort unchanged, but every click empties
     * data.
     */
    @Override
    public void onTabClick(int position) {
        if (position > 0) {
            if (position == 1) {
                sort = "1";
            } else if (position == 2) {
                sort = "0";
            }
        }
        data.clear();
    }


    public DefaultAdapter<NewModel> adapter;
    public List<NewModel> data = new ArrayList<>();

    public int getItemLayoutId() {
        return R.layout.item_data_new;
    }

    protected int currentPage =  1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_new;
    }

    @Override
    protected View getLoadingTargetView() {
        return pager;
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

    }
}
