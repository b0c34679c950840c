/*
 * Shows a list of Advice items and lets two radio buttons switch between two lists that arrive
 * together in one HTTP response. initList builds the adapter over the single data list, and
 * changeList refills that same list from yList or zList, so initList must run before any
 * changeList call. Both checked-change listeners and the response callback go through changeList,
 * which also picks between the empty view and the list. Pull-to-refresh and load-more are off, so
 * requestData runs once, from initViewAndData.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.advice.AdviceViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.advice.Advice;
import com.telrebex.zkt.http.advice.AdviceListResult;
import com.telrebex.zkt.http.callback.BaseCallback;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.List;

public class AdviceListActivity extends BaseActivity {
    @Bind(R.id.activity_advice_content)
    public SwipeRecyclerView content;
    /**
     * Shared with the adapter from initList onward: changeList must change this list in place,
     * because assigning a new list here would leave the adapter showing the old one.
     */
    public List<Advice> data;
    public DefaultAdapter<Advice> adapter;
    /**
     * Called once by initList to supply the adapter's row binding for R.layout.item_advice.
     */
    public DefaultAdapterViewListener<Advice> getViewListener(){
        return new AdviceViewListener();
    }
    @Bind(R.id.top_advice_college_radio_1)
    RadioButton left;
    @Bind(R.id.top_advice_college_radio_2)
    RadioButton right;
    @Bind(R.id.top_advice_college_radio_line_1)
    View line1;
    @Bind(R.id.top_advice_college_radio_line_2)
    View line2;
    private void requestData() {
        HttpService.getAdvice(this, this, new BaseCallback<AdviceListResult>(this,this,AdviceListResult.class,true) {
            @Override
            protected void onResult(AdviceListResult adviceListResult) {
                // Until this callback runs, yList and zList are empty, so changeList called before
                // the response shows the empty view.
                yList=adviceListResult.data.yxList;
                zList=adviceListResult.data.zyList;
                // The list of the button checked now goes into the adapter, the right one too when
                // it was tapped before the response.
                changeList(left.isChecked());
            }
        });
    }
    /**
     * Start empty so changeList always has a non-null list to copy. onResult replaces them with
     * the response lists rather than filling them.
     */
    private List<Advice> yList=new ArrayList<>(),zList=new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_advice;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr("志愿方案列表");
        initList();
        // Checking left here runs before its listener is attached, so this does not call
        // changeList while the lists are still empty.
        left.setChecked(true);
        left.setText("院校优先方案");
        right.setChecked(false);
        right.setText("专业优先方案");
        left.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each underline follows its own button's checked state; both hide when neither
                // button is checked.
                line1.setVisibility(isChecked?View.VISIBLE:View.GONE);
                // Only the newly checked button reloads, so one switch causes one changeList call
                // even though the other button also reports being unchecked.
                if (isChecked) {
                    changeList(true);
                }
            }
        });
        right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                line2.setVisibility(isChecked?View.VISIBLE:View.GONE);
                if (isChecked) {
                    changeList(false);
                }
            }
        });
        requestData();
    }

    /**
     * Copies the chosen list into data and redraws. For example, with yList holding 3 items and
     * zList empty, changeList(true) leaves data with 3 items and restores the list, while
     * changeList(false) leaves it empty and shows the empty view.
     */
    public void changeList(boolean isLeft){
        data.clear();
        data.addAll(isLeft?yList:zList);
        adapter.notifyDataSetChanged();
        if(data.size()==0){
            showEmptyView("没找到您要的数据");
        }else{
            reStoreView();
        }
    }
    private void initList() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        content.getRecyclerView().setLayoutManager(manager);
        // Must exist before the adapter is built on it on the next line.
        this.data=new ArrayList<>();
        content.setAdapter(adapter=new DefaultAdapter<Advice>(this,this.data,
                R.layout.item_advice,
                getViewListener()));
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        // The whole list comes from a single request, so refresh, load-more and the bottom view
        // are all turned off.
        content.setRefreshEnable(false);
        content.setLoadMoreEnable(false);
        content.setHasBottom(false);
    }
    @Override
    protected View getLoadingTargetView() {
        return content;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
