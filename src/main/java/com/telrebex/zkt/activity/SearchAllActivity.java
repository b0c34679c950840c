/*
 * Runs a combined college and specialty search. One fuzzy-search request returns colleges, held in
 * headList and shown as headers, and specialties, held in data and shown as rows, through
 * SearchAllAdapter. dataList joins both lists for the suspension decoration that draws section
 * titles. initList switches refresh and paging off; with currentPage at 1, onResult replaces the
 * specialty rows and appends colleges to a list cleared just before the request. Each term is
 * stored in history under both type 0 and type 1, and history is read back for both types.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.db.NiceDB;
import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.telrebex.zkt.R;
import com.telrebex.zkt.adapter.SearchAllAdapter;
import com.telrebex.zkt.holder.search.SearchAllHeaderListener;
import com.telrebex.zkt.holder.search.SearchAllViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.search.CollegeSearchModel;
import com.telrebex.zkt.http.model.search.SearchListResult;
import com.telrebex.zkt.http.model.search.SpecialtySearchModel;
import com.telrebex.zkt.model.SearchHistory;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchAllActivity extends SearchActivity<SpecialtySearchModel> implements OnToolsItemClickListener<CollegeSearchModel> {

    private List<CollegeSearchModel> headList;
    /**
     * Combined list given to the suspension decoration; getItemDecoration replaces it with a new
     * list, and onResult later refills that same object.
     */
    private List<ISuspensionInterface> dataList = new ArrayList<>();

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected DefaultAdapter<SpecialtySearchModel> createAdapter() {
        // searchType is fixed to -1 here; this class's own getSqlWhere and insertCondition name
        // types 0 and 1 and never read it.
        searchType=-1;
        headList = new ArrayList<>();
        data = new ArrayList<>();
        return new SearchAllAdapter(this, data, getItemLayoutId(), createViewListener(), headList, new SearchAllHeaderListener(this));
    }

    @Override
    protected void searchRequest(String condition) {
        // Colleges are cleared before the request, while specialties are cleared in the callback
        // and only on page 1.
        headList.clear();
        HttpService.fuzzySearch(this, this, new BaseCallback<SearchListResult>(this, this, SearchListResult.class) {
            @Override
            protected void onResult(SearchListResult searchListResult) {
                if(currentPage==1){
                    data.clear();
                }
                data.addAll(searchListResult.data.majorList);
                headList.addAll(searchListResult.data.univList);
                // Rebuilt with colleges first and then specialties, in the same list object the
                // decoration holds.
                dataList.clear();
                dataList.addAll(headList);
                dataList.addAll(data);
                //搜索完成
                searchComplete();
                //若空数据则显示空图
                if(headList.size()==0&&data.size()==0){
                    showEmptyView();
                }else {
                    reStoreView();
                }
            }
        }, condition, PreferenceUtil.readString("key.art.sci"), PreferenceUtil.readString("key.degree"));
    }

    /**
     * Left empty because initList turns refresh and load more off.
     */
    @Override
    protected void onMyRefresh() {

    }

    @Override
    protected void onMyLoadMore() {

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_search_all;
    }

    @Override
    protected DefaultAdapterViewListener<SpecialtySearchModel> createViewListener() {
        return new SearchAllViewListener(new OnToolsItemClickListener<SpecialtySearchModel>() {
            @Override
            public void onItemClick(int position, SpecialtySearchModel item) {
                Bundle bundle = new Bundle();
                bundle.putString("key.specialty.id", item.mbcMsid);
                bundle.putString("key.specialty.title", item.mbcZymc);
                readyGo(SpecialtyActivity.class, bundle);
            }
        });
    }

    /**
     * Handles college taps by opening the detail screen with the college's id and name.
     */
    @Override
    public void onItemClick(int position, CollegeSearchModel item) {
        //学校点击
        Bundle bundle = new Bundle();
        bundle.putString("key.college.id", item.maaMsid);
        bundle.putString("key.college.title", item.maaName);
        readyGo(CollegeDetailActivity.class, bundle);
    }

    @Override
    protected void initList() {
        super.initList();
        // Turns off the refresh, load more and bottom view that the base initList enables.
        list.setRefreshEnable(false);
        list.setLoadMoreEnable(false);
        list.setHasBottom(false);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Runs inside super.initList after createAdapter, so data and headList exist here and are
        // both still empty.
        dataList = new ArrayList<>();
        dataList.addAll(data);
        dataList.addAll(headList);
        return new SuspensionDecoration(this, dataList)
                .setColorTitleBg(ContextCompat.getColor(this, R.color.bg_activity_default))
                .setColorTitleFont(ContextCompat.getColor(this, R.color.titleText))
                .setTitleFontSize(getResources().getDimensionPixelSize(R.dimen.qb_px_40));
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        editText.setHint(R.string.tip_search_all);
    }

    @Override
    public String getSqlWhere() {
        //既查学校又查专业
        return "type=0 or type=1";
    }

    @Override
    public void insertCondition(String condition) {
        //自行分别插入本地
        NiceDB db = NiceDB.create(this, "key.zkt.db");
        // 转义单引号，避免拼接出错误的SQL
        String escaped = condition.replace("'", "''");
        // Each type is checked and saved on its own, so a term already saved under one type is
        // still added under the other.
        List<SearchHistory> exists = NiceDB.create(this, "key.zkt.db").findAllByWhere(SearchHistory.class, "text='" + escaped + "' AND type=0");
        if (exists == null || exists.size() == 0) {
            SearchHistory model = new SearchHistory();
            model.setText(condition);
            model.setType(0);
            db.save(model);
        }
        exists = NiceDB.create(this, "key.zkt.db").findAllByWhere(SearchHistory.class, "text='" + escaped + "' AND type=1");
        if (exists == null || exists.size() == 0) {
            SearchHistory model = new SearchHistory();
            model.setText(condition);
            model.setType(1);
            db.save(model);
        }
    }
}
