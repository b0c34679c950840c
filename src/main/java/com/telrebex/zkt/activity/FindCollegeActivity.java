/*
 * Builds a fixed local filter menu. initData fills one flat list in which group headings alternate
 * with their type entries, and the adapter lays them out in a three-column grid where only type
 * entries share a row. Nothing is requested from the server, so refresh, load-more and the bottom
 * view are turned off. A tapped type becomes a single CollegeListActivity extra, chosen by its
 * group id and carrying the type id as a string.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.adapter.FindCollegeAdapter;
import com.telrebex.zkt.holder.find.college.FindCollegeFooterHolder;
import com.telrebex.zkt.holder.find.college.FindCollegeGroupViewListener;
import com.telrebex.zkt.holder.find.college.FindCollegeHeaderHolder;
import com.telrebex.zkt.holder.find.college.FindCollegeViewListener;
import com.telrebex.zkt.model.CollegeGroup;
import com.telrebex.zkt.model.CollegeType;

import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 找大学: a header with 全部大学 / 院校排名, then group rows (CollegeGroup) each followed by its
 * type rows (CollegeType) in a grid, then the footer with the 13 college types and the rank range.
 * Every entry opens CollegeListActivity with the matching filter.
 */
public class FindCollegeActivity extends BaseActivity implements OnToolsItemClickListener<CollegeType> {

    /**
     * Columns per grid row; each type entry takes one column, so three types fit on a row.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Group ids: which CollegeListActivity filter the types of the group set.
     */
    private static final int GROUP_PROVINCE = 0;
    private static final int GROUP_FLAG = 1;
    private static final int GROUP_LEVEL = 2;

    private SwipeRecyclerView content;
    private List<CollegeGroup> data;
    private FindCollegeAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_college;
    }

    @Override
    protected View getLoadingTargetView() {
        // The list is looked up here rather than in initViewAndData because BaseActivity calls
        // this hook first, and initViewAndData relies on the field.
        content = (SwipeRecyclerView) findViewById(R.id.activity_find_college_content);
        return content;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr("找大学");
        data = new ArrayList<>();
        // The list is filled before the adapter is built, so no notify call is needed afterwards.
        initData();

        final GridLayoutManager manager = new GridLayoutManager(this, SPAN_COUNT);
        content.getRecyclerView().setLayoutManager(manager);
        adapter = new FindCollegeAdapter(this, data, R.layout.item_find_college);
        adapter.setFindCollegeGroupViewListener(new FindCollegeGroupViewListener());
        adapter.setFindCollegeViewListener(new FindCollegeViewListener(this));
        View header = LayoutInflater.from(this).inflate(R.layout.header_find_college, content.getRecyclerView(), false);
        adapter.addHead(new FindCollegeHeaderHolder(header, this));
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_find_college, content.getRecyclerView(), false);
        adapter.addFoots(new FindCollegeFooterHolder(footer, this));
        content.setAdapter(adapter);
        // Header, group and footer rows take the whole width; type rows share it.
        content.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: the 按特色 group returns 3 and takes a whole row, then 985院校, 211院校 and
                // 双一流 return 1 each and fill the next row together.
                return adapter.getItemViewType(position) == FindCollegeAdapter.TYPE ? 1 : SPAN_COUNT;
            }
        });
        content.setRefreshEnable(false);
        content.setLoadMoreEnable(false);
        content.setHasBottom(false);
    }

    /**
     * Each group row is followed by its types; the adapter tells them apart by getCollegeModel().
     * A type's typeId is the filter value CollegeListActivity sends.
     */
    private void initData() {
        data.add(new CollegeGroup("按地区", GROUP_PROVINCE));
        // Type ids restart at 1 within each group, so a type is identified only by its groupId and
        // typeId together.
        data.add(new CollegeType("周边", GROUP_PROVINCE, 0, 1));
        data.add(new CollegeType("北上广", GROUP_PROVINCE, 0, 2));
        data.add(new CollegeGroup("按特色", GROUP_FLAG));
        data.add(new CollegeType("985院校", GROUP_FLAG, 0, 1));
        data.add(new CollegeType("211院校", GROUP_FLAG, 0, 2));
        data.add(new CollegeType("双一流", GROUP_FLAG, 0, 3));
        data.add(new CollegeGroup("按批次", GROUP_LEVEL));
        data.add(new CollegeType("本科批", GROUP_LEVEL, 0, 1));
        data.add(new CollegeType("专科批", GROUP_LEVEL, 0, 2));
    }

    @Override
    public void onItemClick(int position, CollegeType item) {
        Bundle bundle = new Bundle();
        // A groupId outside these three cases leaves the bundle empty and still opens
        // CollegeListActivity.
        switch (item.groupId) {
            case GROUP_PROVINCE:
                bundle.putString(CollegeListActivity.KEY_COLLEGE_PROVINCE, String.valueOf(item.typeId));
                break;
            case GROUP_FLAG:
                bundle.putString(CollegeListActivity.KEY_COLLEGE_FLAG, String.valueOf(item.typeId));
                break;
            case GROUP_LEVEL:
                bundle.putString(CollegeListActivity.KEY_COLLEGE_LEVEL, String.valueOf(item.typeId));
                break;
        }
        readyGo(CollegeListActivity.class, bundle);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
