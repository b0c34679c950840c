/*
 * Shows a paged news list filtered by a category drop-down and two sort tabs, and opens a detail
 * screen when a row is tapped. initView first loads the categories, puts a 全部 entry in front,
 * builds the menu through initMenu, and only then asks for the first page. Every request carries
 * currentId, sort, currentPage and a page size of 10. Category picks, tab clicks and
 * pull-to-refresh all go back to page 1 through onRefresh, while load more steps currentPage up.
 * currentId and titleStr come from the launching bundle and set the starting category and the
 * title.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.data.DataNewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.home.NewModel;
import com.telrebex.zkt.http.model.news.NewTypeModel;
import com.telrebex.zkt.http.model.news.NewTypesResult;
import com.telrebex.zkt.http.model.news.NewsResult;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

/**
 * 资讯列表
 */
public class NewListActivity extends RecyclerConditionActivity<NewModel> implements OnToolsItemClickListener<NewModel> {


    /**
     * Category id sent with each request; an empty id means all categories and is sent as null.
     */
    private String currentId = "";
    private List<NewTypeModel> newType;

    /**
     * Sort value sent with each request: tab 1 sets "1" and tab 2 sets "0". It starts as "1".
     */
    private String sort = "1";
    private String titleStr;

    @Override
    protected void createMenuViews() {
        // Walks newType to find the row for currentId. If nothing matches, currentPosition ends
        // equal to the list size, so no row is marked selected and the tab label falls back to 全部.
        int currentPosition = 0;
        String defaultTitle= null;
        for (NewTypeModel model : newType) {
            // newType always starts with the synthetic "全部" entry whose id is "", which a screen
            // opened without an id matches.
            if(model.id.equals(currentId)){
                defaultTitle = model.name;
                break;
            }else{
                currentPosition++;
            }
        }
        if(TextUtils.isEmpty(defaultTitle)){
            defaultTitle = "全部";
        }
        // The category tab is added first, so it is tab 0 and the two sort tabs below are 1 and 2,
        // the positions onTabClick checks.
        createListMenuView(defaultTitle, newType, new ConditionListener<NewTypeModel>() {
            @Override
            public String getLabel(NewTypeModel obj) {
                return obj.name;
            }

            @Override
            public void onItemClick(int position, NewTypeModel item) {
                dropDownMenu.setTabText(item.name);
                dropDownMenu.closeMenu();

                // The new id is stored before onRefresh because the request reads currentId.
                currentId = item.id;
                onRefresh();
            }
        }, currentPosition);

        createListMenuView("最新");

        createListMenuView("最热");

    }

    @Override
    public void onTabClick(int position) {
        // Position 0, the category tab, leaves sort unchanged but still reloads.
        if (position > 0) {
            if (position == 1) {
                sort = "1";
            } else if (position == 2) {
                sort = "0";
            }

        }
        // Clears the list and loads again from page 1 with paging back on, as a refresh does.
        data.clear();
        onRefresh();
    }

    @Override
    protected String getTitleStr() {
        return TextUtils.isEmpty(titleStr)?"资讯":titleStr;
    }

    @Override
    public DefaultAdapterViewListener<NewModel> getViewListener() {
        return new DataNewListener(this);
    }

    @Override
    public void onItemClick(int position, NewModel item) {
        // Opens NewDetailActivity for the tapped item; the bundle carries its link, title and id.
        Bundle bundle = new Bundle();
        bundle.putString("key.web.url", item.eaaZxdz);
        bundle.putString("key.web.title", item.eaaZxbt);
        bundle.putString("key.id", item.eaaMsid);
        readyGo(NewDetailActivity.class, bundle);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_data_new;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both may be missing; a missing id selects "全部" and a null title falls back to "资讯".
        currentId = extras.getString("id", "");
        titleStr = extras.getString("title");
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initView() {
        // Turns on refresh, load more and the bottom footer, which the base list setup leaves off.
        content.setRefreshEnable(true);
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);

        HttpService.queryNewsTypeList(this, this, new BaseCallback<NewTypesResult>(this, this, NewTypesResult.class) {
            @Override
            protected void onResult(NewTypesResult obj) {
                // initMenu needs newType filled, so it runs only here after the types arrive.
                // Inserting 全部 at index 0 shifts every server category down one position in the
                // menu.
                newType = obj.data.resultList;
                NewTypeModel model = new NewTypeModel();
                model.id="";
                model.name="全部";
                newType.add(0,model);
                initMenu();

                // The first news request is made only once the types have arrived and the menu
                // exists.
                requestNews(currentId);
            }
        });

    }

    private void requestNews(String typeId) {
        // An empty typeId is sent as null. sort and currentPage are read when the call is made,
        // and 10 is the page size that the short-page check below compares against.
        HttpService.queryNewsListByCond(this, this, new BaseCallback<NewsResult>(this, this, NewsResult.class) {
            @Override
            protected void onResult(NewsResult obj) {

                // A refresh resets currentPage to 1, so its result replaces the list instead of
                // adding to it.
                if(currentPage==1){
                    data.clear();
                }

                if (obj.data != null && obj.data.resultList != null) {
                    data.addAll(obj.data.resultList);
                }

                // fewer than a full page means there is nothing more to load
                if (obj.data == null || obj.data.resultList == null || obj.data.resultList.size() < 10) {
                    content.setHasBottom(false);
                    content.setLoadMoreEnable(false);
                }
                // The empty view is chosen after merging, so a later page that comes back empty
                // keeps the rows already shown.
                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }

                // Ends the refresh or load-more indicator before the list is redrawn.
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
        }, TextUtils.isEmpty(typeId) ? null : typeId, sort, currentPage, 10);
    }

    @Override
    public void onRefresh() {
        // Turns paging back on, since a short page may have switched it off, then asks for page 1.
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);
        currentPage = 1;
        requestNews(currentId);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the response arrives; a failed request gives the page back.
        currentPage++;
        requestNews(currentId);
    }

}
