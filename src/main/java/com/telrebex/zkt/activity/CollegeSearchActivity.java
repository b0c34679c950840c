/*
 * Searches colleges by a typed keyword, 10 per page, with every other filter left empty. When
 * started with the request-first flag, it shows the unfiltered list at once. In that mode its edit
 * box works only as a button that opens a fresh instance of this screen in normal search mode. The
 * selected index and title from the extras are passed on to that new instance and to the detail
 * screen.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.college.CollegeViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.college.CollegeModel;
import com.telrebex.zkt.http.model.college.CollegeSearchBean;
import com.telrebex.zkt.http.model.college.CollegeSearchResult;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class CollegeSearchActivity extends SearchActivity<CollegeModel> implements OnToolsItemClickListener<CollegeModel>{
    @Override
    public String getTitleStr() {
        // Falls back to the base title when no title extra was given.
        return TextUtils.isEmpty(titleStr) ? super.getTitleStr() : titleStr;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getInt and getBoolean give 0 and false when a key is missing.
        selectedIndex = extras.getInt(KEY_SELECTED_INDEX);
        requestFirst = extras.getBoolean(KEY_REQUEST_FIRST);
        titleStr = extras.getString(KEY_TITLE);
    }

    public static final String KEY_SELECTED_INDEX = "key.selected.index";
    public static final String KEY_REQUEST_FIRST = "key.request.first";
    public static final String KEY_TITLE = "key.title";

    private int selectedIndex;

    /**
     * When true, the screen loads the full list at once and the edit box opens a new search
     * screen.
     */
    private boolean requestFirst;

    private String titleStr;

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewAndData() {
        // searchType is set before the base setup runs.
        searchType = 0;
        super.initViewAndData();
        list.setFocusable(true);
        list.setFocusableInTouchMode(true);

        if (requestFirst) {
            // An empty condition loads the unfiltered list.
            searchRequest("");
            // The edit box cannot take focus, so a tap opens no keyboard; the tap is passed on to
            // the surrounding layout's click handler instead.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ButterKnife.findById(CollegeSearchActivity.this, R.id.activity_search_edit_layout).performClick();
                }
            });
            ButterKnife.findById(this, R.id.activity_search_edit_layout).setOnClickListener(new ClickProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new instance gets requestFirst false, so it opens as a normal search
                    // while keeping the same index and title.
                    Bundle bundle = new Bundle();
                    bundle.putInt(KEY_SELECTED_INDEX, selectedIndex);
                    bundle.putBoolean(KEY_REQUEST_FIRST, false);
                    bundle.putString(KEY_TITLE, titleStr);
                    readyGo(CollegeSearchActivity.class, bundle);
                }
            }));
        }
    }

    @Override
    protected void searchRequest(String condition) {
        Trace.e("currentPage : " + currentPage);
        // Only the keyword, page and page size of 10 are sent, along with the two stored
        // preference values; every other filter is empty.
        HttpService.getCollegeListByCondition(this, this, new BaseCallback<CollegeSearchResult>(this, this, CollegeSearchResult.class) {
            @Override
            protected void onResult(CollegeSearchResult collegeSearchResult) {
                // Page 1 replaces the list, and later pages are appended to it.
                if (currentPage == 1) {
                    data.clear();
                }
                // If the response has no list, nothing is added; paging ends, and searchComplete and
                // the empty view still run.
                if (collegeSearchResult.data != null && collegeSearchResult.data.univList != null) {
                    Trace.e("searchComplete");
                    data.addAll(collegeSearchResult.data.univList);
                    ((CollegeViewListener) adapter.listener).setMaeZsnf(collegeSearchResult.data.maeZsnf);
                }
                if (collegeSearchResult.data == null || collegeSearchResult.data.univList == null) {
                    list.setHasBottom(false);
                    list.setLoadMoreEnable(false);
                } else {
                    // Fewer than 10 rows means this was the last page; exactly 10 leaves load more
                    // on, so one more request may come back empty.
                    if (collegeSearchResult.data.univList.size() < 10) {
                        list.setHasBottom(false);
                        list.setLoadMoreEnable(false);
                    }
                }
                searchComplete();
                // After each response, the empty view or the list is shown depending on whether
                // any rows are held in total.
                if (CollegeSearchActivity.this.data == null || CollegeSearchActivity.this.data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // A failed later page is given back, so the next load more asks for it again.
                if (currentPage > 1) {
                    currentPage--;
                }
                list.complete();
            }
        }, PreferenceUtil.readString("key.art.sci"), PreferenceUtil.readString("key.degree"), "", "", "", "", "", condition, currentPage, 10, "", "");
    }

    @Override
    public void onItemClick(int index, CollegeModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("key.college.id", model.maaMsid);
        bundle.putInt(KEY_SELECTED_INDEX, selectedIndex);
        // The detail screen also gets the selected index.
        bundle.putString("key.college.title", model.maaName);
        readyGo(CollegeDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_college;
    }

    @Override
    protected DefaultAdapterViewListener<CollegeModel> createViewListener() {
        return new CollegeViewListener(this);
    }

    @Override
    public void onMyRefresh() {
        // Refresh and load more both resend the last condition; the page sent is whatever
        // currentPage holds at that time.
        searchRequest(conditionStr);
    }

    @Override
    public void onMyLoadMore() {
        searchRequest(conditionStr);
    }
}
