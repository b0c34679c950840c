/*
 * Shows the user's own specialties in one list split into two tabs picked by radio buttons. One
 * request loads every item at once, so refresh and load more stay off. The response is sorted by
 * hafHypc into listA and listB. data, the list the adapter draws, is then refilled from whichever
 * list the checked button selects. Switching buttons later copies the other list into data without
 * a new request.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.specialty.MySpecialtyViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.specialty.MySpecialtyListResult;
import com.telrebex.zkt.http.model.specialty.MySpecialtyModel;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.List;

public class MySpecialtyListActivity extends BaseActivity {

    @OnClick(R.id.activity_specialty_my_search)
    public void onClick(View view) {
        readyGo(SpecialtySearchActivity.class);
    }

    /**
     * Supplies the row binder for the adapter built in initList.
     */
    public DefaultAdapterViewListener<MySpecialtyModel> getViewListener() {
        return new MySpecialtyViewListener();
    }

    @Bind(R.id.activity_specialty_my_radio_1)
    RadioButton radio1;
    @Bind(R.id.activity_specialty_my_radio_2)
    RadioButton radio2;
    @Bind(R.id.layout_recycler_content_my)
    public SwipeRecyclerView content;
    /**
     * Backing list of the adapter; it is cleared and refilled but never reassigned, so the adapter
     * keeps drawing the same list.
     */
    public List<MySpecialtyModel> data;
    public DefaultAdapter<MySpecialtyModel> adapter;
    /**
     * Items whose hafHypc is "1"; the first radio button shows them.
     */
    public List<MySpecialtyModel> listA;
    /**
     * All other items; the second radio button shows them.
     */
    public List<MySpecialtyModel> listB;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_specialty_my;
    }

    @Override
    protected void initViewAndData() {
        // Must run before the listeners and the request below, since both use data, the two lists
        // and the adapter it creates.
        initList();
        setTitleStr(getString(R.string.label_mine_9));
        radio1.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check acts; a call with isChecked false does nothing.
                if (isChecked) {
                    data.clear();
                    data.addAll(listA);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        radio2.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    data.clear();
                    data.addAll(listB);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        requestData();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    private void requestData() {
        HttpService.mySpecialtyList(this, this, new BaseCallback<MySpecialtyListResult>(this, this, MySpecialtyListResult.class) {
            @Override
            protected void onResult(MySpecialtyListResult result) {
                // The raw response goes into data first only so it can be split; data is cleared
                // again after the loop.
                data.clear();
                // A null data field gives both tabs no new items.
                if (result.data != null) {
                    data.addAll(result.data);
                }
                // split by hafHypc: "1" goes to the first tab, the rest to the second
                for (int i = 0; i < data.size(); i++) {
                    // An item without hafHypc goes to the second tab.
                    if ("1".equals(data.get(i).hafHypc)) {
                        listA.add(data.get(i));
                    } else {
                        listB.add(data.get(i));
                    }
                }
                // After the split the screen shows the checked tab, the second one too when it
                // was checked before the response.
                data.clear();
                data.addAll(radio2.isChecked() ? listB : listA);
                // The empty view is for a user without any specialty; a tab without items shows
                // an empty list.
                if (listA.size() + listB.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                content.complete();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initList() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        content.getRecyclerView().setLayoutManager(llm);
        data = new ArrayList<>();
        listA = new ArrayList<>();
        listB = new ArrayList<>();
        adapter = new DefaultAdapter<>(this, data, R.layout.item_gk_specialty, getViewListener());
        content.setAdapter(adapter);
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        // The whole list comes from one request, so refresh, load more and the footer are switched
        // off.
        content.setRefreshEnable(false);
        content.setLoadMoreEnable(false);
        content.setHasBottom(false);
    }

    @Override
    protected View getLoadingTargetView() {
        // The list view is returned as the activity's loading target.
        return content;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
