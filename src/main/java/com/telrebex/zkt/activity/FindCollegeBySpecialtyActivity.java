/*
 * Shows, in a two-column grid, the specialties of the first group for the degree chosen in the
 * title bar radio group. One queryMajorBy request stores the whole response in result. setData
 * then copies into the adapter's data list either the first und group's mbbList, for degree "1",
 * or the first col group's mbbList, for degree "0". Each radio change re-runs setData on the
 * stored response without sending a new request. The search card opens SpecialtySearchActivity.
 */
package com.telrebex.zkt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.DividerTitleHeader;
import com.telrebex.zkt.holder.specialty.FindCollegeByViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyListResult;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyType;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.GridItemDecoration;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FindCollegeBySpecialtyActivity extends BaseActivity implements OnToolsItemClickListener<FindSpecialtyType> {

    @Bind(R.id.activity_recycler_list)
    SwipeRecyclerView list;
    @Bind(R.id.activity_recycler_search)
    CardView search;
    @Bind(R.id.title_bar_radio_group)
    public RadioGroup degreeGroup;

    /**
     * This is the same list object the adapter was built with, so setData clears and refills it in
     * place and then calls notifyDataSetChanged.
     */
    private List<FindSpecialtyType> data;
    private DefaultAdapter<FindSpecialtyType> adapter;
    /**
     * Starts as "1", so the first setData uses the und list unless the radio selection changes
     * first.
     */
    private String degree = "1";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        search.setVisibility(View.VISIBLE);
        // Each grid row has two spans, and the SpanSizeLookup below gives the header both of them.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        list.setBackgroundColor(Color.WHITE);
        list.getRecyclerView().setLayoutManager(manager);
        data = new ArrayList<>();
        adapter = new DefaultAdapter<>(this, data, R.layout.item_find_college_by, new FindCollegeByViewListener());
        View header = LayoutInflater.from(this).inflate(R.layout.header_divider_title, list.getRecyclerView(), false);
        // The header is added before any rows, so it sits at adapter position 0, which the span
        // lookup relies on.
        DividerTitleHeader dividerTitleHeader = new DividerTitleHeader(header, this, "优势学科");
        adapter.addHead(dividerTitleHeader);
        list.setAdapter(adapter);
        // Position 0 is the divider title header, so it fills the full row. Every specialty takes
        // one span, so for example positions 1 and 2 share the first grid row.
        list.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0)
                    return 2;
                return 1;
            }
        });
        // Draws grid dividers qb_px_2 pixels wide in line_color between the cells.
        list.getRecyclerView().addItemDecoration(new GridItemDecoration(this, getResources().getDimensionPixelSize(R.dimen.qb_px_2), ContextCompat.getColor(this, R.color.line_color)));
        // The whole list comes from one response, so the bottom view, paging and pull-to-refresh
        // are all switched off.
        list.setHasBottom(false);
        list.setLoadMoreEnable(false);
        list.setRefreshEnable(false);
        list.setVisibility(View.VISIBLE);
        // The radio listener is attached after the request starts; a radio change before the
        // response arrives only sets degree, which the response's setData then reads.
        requestData();

        degreeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any id other than title_bar_radio_1 selects the col list, including -1, which
                // RadioGroup reports when the selection is cleared.
                if (checkedId == R.id.title_bar_radio_1)
                    degree = "1";
                else degree = "0";
                setData();
            }
        });
    }

    /**
     * Holds the last full response so radio changes can re-filter it without another request. It
     * is null until the first response arrives.
     */
    FindSpecialtyListResult result;

    private void requestData() {
        HttpService.queryMajorBy(this, this, new BaseCallback<FindSpecialtyListResult>(this, this, FindSpecialtyListResult.class) {
            @Override
            protected void onResult(FindSpecialtyListResult findSpecialtyListResult) {
                // The response is stored before setData runs, so setData's null guard passes and
                // later radio changes can reuse it.
                result = findSpecialtyListResult;
                setData();
            }
        });
    }

    private void setData() {
        // Before the response there is nothing to show; the response's own setData shows the
        // degree checked by then.
        if (result == null)
            return;
        data.clear();
        // Only the first group of each degree list is shown; an empty und or col list shows the
        // empty view.
        if ("1".equals(degree)) {
            // For degree "1" with a non-empty und list, data ends up holding exactly
            // und[0].mbbList. Any later und groups are never shown.
            if (result.data.und.size() > 0)
                data.addAll(result.data.und.get(0).mbbList);
        } else if (result.data.col.size() > 0) {
            data.addAll(result.data.col.get(0).mbbList);
        }
        if (data.size() == 0)
            showEmptyView();
        else reStoreView();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(int position, FindSpecialtyType item) {

    }

    @Override
    protected View getLoadingTargetView() {
        return list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Called through the ViewBinder's debounced listener on the search card.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.activity_recycler_search)
    public void onClick() {
        readyGo(SpecialtySearchActivity.class);
    }
}
