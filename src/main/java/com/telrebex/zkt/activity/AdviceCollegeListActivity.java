package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.adapter.AdviceCollegeAdapter;
import com.telrebex.zkt.holder.college.advice.AdviceCollegeReasonViewListener;
import com.telrebex.zkt.holder.college.advice.AdviceCollegeSpecialtyViewListener;
import com.telrebex.zkt.holder.college.advice.AdviceCollegeTop;
import com.telrebex.zkt.holder.college.advice.AdviceCollegeViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.college.advice.AdviceCollege;
import com.telrebex.zkt.http.model.college.advice.AdviceCollegeResult;

import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿方案: the colleges of one plan (key.adviceId), fetched in one request. The top row's two
 * radio buttons switch between the 本科 list (bkList, left) and the 专科 list (zkList); tapping a
 * college shows or hides its specialties.
 */
public class AdviceCollegeListActivity extends BaseActivity implements OnToolsItemClickListener<AdviceCollege> {

    private SwipeRecyclerView content;
    private List<AdviceCollege> data;
    private AdviceCollegeAdapter adapter;
    private String adviceId;
    /** Empty, never null, until the response arrives. */
    private List<AdviceCollege> bkList = new ArrayList<>();
    private List<AdviceCollege> zkList = new ArrayList<>();
    private boolean isLeft = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_advice_college_list;
    }

    @Override
    protected View getLoadingTargetView() {
        // Looked up here because BaseActivity calls getLoadingTargetView before initViewAndData,
        // so content is already set when initList runs.
        content = (SwipeRecyclerView) findViewById(R.id.activity_advice_college_list_content);
        return content;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getBundleExtras only runs when the Intent has extras, so adviceId stays null if the
        // screen is started without them.
        adviceId = extras.getString("key.adviceId");
    }

    @Override
    protected void initViewAndData() {
        setTitleStr("志愿方案");
        initList();
        requestData();
    }

    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        content.getRecyclerView().setLayoutManager(manager);
        // This is the adapter's backing list. changeList refills it in place and never replaces
        // it, so the adapter keeps seeing the same object.
        data = new ArrayList<>();
        adapter = new AdviceCollegeAdapter(this, data, R.layout.item_advice_college,
                new AdviceCollegeViewListener(this), new AdviceCollegeSpecialtyViewListener(),
                new AdviceCollegeReasonViewListener());
        View top = LayoutInflater.from(this).inflate(R.layout.top_advice_college, content.getRecyclerView(), false);
        adapter.addTop(new AdviceCollegeTop(top, this));
        content.setAdapter(adapter);
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        // The whole plan arrives in one request.
        content.setRefreshEnable(false);
        content.setLoadMoreEnable(false);
        content.setHasBottom(false);
    }

    private void requestData() {
        HttpService.queryAdviceCollege(this, this, new BaseCallback<AdviceCollegeResult>(this, this, AdviceCollegeResult.class, true) {
            @Override
            protected void onResult(AdviceCollegeResult result) {
                // Both lists are cleared before filling so that a retry from the empty view
                // replaces the data instead of appending to it.
                bkList.clear();
                zkList.clear();
                if (result.data != null && result.data.bkList != null) {
                    bkList.addAll(result.data.bkList);
                }
                if (result.data != null && result.data.zkList != null) {
                    zkList.addAll(result.data.zkList);
                }
                // Redraws whichever list was chosen last, so a reload keeps the user's tab.
                changeList(isLeft);
            }
        }, adviceId);
    }

    /**
     * Shows the 本科 list (left) or the 专科 list. The top row stays in the list so the user can
     * always switch back; the empty view covers the list only when the plan has no college at all.
     */
    public void changeList(boolean isLeft) {
        this.isLeft = isLeft;
        // Refilled in place because the adapter holds this exact list.
        data.clear();
        data.addAll(isLeft ? bkList : zkList);
        adapter.notifyDataSetChanged();
        // The empty view is shown only when both lists are empty. If just one side is empty, the
        // top row stays visible to switch back.
        if (bkList.size() == 0 && zkList.size() == 0) {
            showEmptyView("没找到您要的数据");
        } else {
            reStoreView();
        }
    }

    /**
     * A tap on a college with specialties shows or hides them.
     */
    @Override
    public void onItemClick(int position, AdviceCollege item) {
        // display is stored on the AdviceCollege itself. Both lists hold the same objects, so the
        // open or closed state survives switching lists.
        item.display = !item.display;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onReloadThe() {
        requestData();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
