/*
 * Lists the selectable batches under a header showing the year, and saves the user's choice when a
 * row is tapped. initView adds the header holder to the adapter, then loads the batches into data.
 * A tap sends the row's kaaBkpc to the server. Only on success does it copy the batch code and
 * name into the app's user info, write the code to preferences, post an event, and call
 * onLeftClick.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.pc.PCHeaderHolder;
import com.telrebex.zkt.holder.pc.PCViewListener;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.pc.PCModel;
import com.telrebex.zkt.http.model.pc.PCResult;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改批次
 */

public class PCActivity extends RecyclerBaseActivity<PCModel> implements OnToolsItemClickListener<PCModel> {


    @Override
    protected String getTitleStr() {
        return "修改批次";
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public DefaultAdapterViewListener<PCModel> getViewListener() {
        return new PCViewListener(this);
    }

    /**
     * Created in initView before the request starts, so onResult can set its year text.
     */
    PCHeaderHolder headerHolder;

    @Override
    public void onItemClick(final int position, final PCModel item) {
        HttpService.updatePc(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
            @Override
            protected void onResult(EmptyResult obj) {
                // The in-memory user info changes only after the server accepts the update.
                getApp().getUserBean().userInfo.haaHypc = item.kaaBkpc;
                getApp().getUserBean().userInfo.haaHypcName = item.iniDisp;
                // The batch code is written to preferences as well as to the in-memory bean.
                PreferenceUtil.write("key.degree", getApp().getUserBean().userInfo.haaHypc);
                // Event code 10002 is posted on the default EventBus after the user info is
                // updated, so subscribers that read it see the new batch.
                EventBus.getDefault().post(new EventCenter<String>(10002));
                showToastCenter("更新成功");
                onLeftClick(null);
            }
        }, item.kaaBkpc);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_pc;
    }

    @Override
    public void initView() {
        View header = LayoutInflater.from(this).inflate(R.layout.header_pc, content, false);
        headerHolder = new PCHeaderHolder(header, this);
        adapter.addHead(headerHolder);

        HttpService.getPC(this, this, new BaseCallback<PCResult>(this, this, PCResult.class) {
            @Override
            protected void onResult(PCResult obj) {
                // A missing year leaves just 批次控制线 with no prefix.
                headerHolder.setYear(new StringBuilder().append(TextUtils.isEmpty(obj.data.kaaYear) ? "" : obj.data.kaaYear).append("批次控制线").toString());
                data.addAll(obj.data.list);
                // The header is held by the adapter, not by data, so the empty view appears
                // whenever no batches came back.
                if (PCActivity.this.data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Refresh and load more stay off as RecyclerBaseActivity sets them, so these callbacks do
     * nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
