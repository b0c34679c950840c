/*
 * Shows a paged list of VideoModel records fetched through HttpService.queryVideoRecord, ten per
 * page, with a tappable search bar above it that opens VideoSearchActivity. initView, onRefresh
 * and onLoadMore each set currentPage and then call requestData. The requestData callback replaces
 * or extends the shared data list, switches paging on or off, and picks the empty view or the
 * content view. Tapping an item either shows the VIP dialog or opens VideoDetailActivity with the
 * item's fields in a Bundle.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.classroom.ClassroomViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.home.VideoModel;
import com.telrebex.zkt.http.model.video.VideoRecordBean;
import com.telrebex.zkt.http.model.video.VideoRecordResult;
import com.telrebex.zkt.util.UserUtil;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class VideoRecordActivity extends RecyclerBaseActivity<VideoModel> implements OnToolsItemClickListener<VideoModel> {

    /**
     * One-based page number sent with each request; page 1 means the next result replaces data
     * instead of being appended to it.
     */
    private int currentPage = 1;

    @Override
    protected String getTitleStr() {
        return "浏览记录";
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public DefaultAdapterViewListener<VideoModel> getViewListener() {
        return new ClassroomViewListener(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_class_room;
    }

    @Override
    public void onItemClick(int position, VideoModel item) {
        // Only non-VIP users are stopped, and only for items whose meaVips is exactly "1"; a null
        // meaVips goes straight through to the detail screen.
        if(!getApp().isVip() && "1".equals(item.meaVips)){
            UserUtil.showVipDialog(this);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("key.video.id", item.meaMsid);
            bundle.putString("key.video.title", item.meaName);
            bundle.putString("key.video.name", item.meaSpth);
            bundle.putString("key.video.des", item.meaSpjs);
            bundle.putString("key.video.avatar", item.meaSlph);
            readyGo(VideoDetailActivity.class, bundle);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initView() {
        View searchView = LayoutInflater.from(this).inflate(R.layout.search_layout, content, false);
        TextView searchHint = (TextView) searchView.findViewById(R.id.search_layout_hint);
        searchHint.setHint("请输入讲堂名称");
        searchView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(VideoSearchActivity.class);
            }
        }));
        ((LinearLayout) content.getParent()).addView(searchView, 1);
        content.setRefreshEnable(true);
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);
        requestData();
    }

    @Override
    public void onRefresh() {
        // Refresh turns paging back on, because an earlier short page may have switched it off.
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        currentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        requestData();
    }

    private void requestData(){
        HttpService.queryVideoRecord(this, this, new BaseCallback<VideoRecordResult>(this, this, VideoRecordResult.class) {
            @Override
            protected void onResult(VideoRecordResult videoRecordResult) {
                if(currentPage == 1){
                    data.clear();
                }
                if(videoRecordResult.data != null && videoRecordResult.data.resultList != null && videoRecordResult.data.resultList.size() > 0){
                    data.addAll(videoRecordResult.data.resultList);
                }
                // Paging stays on only when a full page of 10 came back: page 3 returning 4 items
                // turns both the bottom view and load more off, and a null data or resultList does
                // the same.
                content.setHasBottom(!(videoRecordResult.data == null || videoRecordResult.data.resultList == null || videoRecordResult.data.resultList.size() < 10));
                content.setLoadMoreEnable(!(videoRecordResult.data == null || videoRecordResult.data.resultList == null || videoRecordResult.data.resultList.size() < 10));
                // This check runs after merging, so an empty later page still shows the list
                // gathered so far.
                if(data.size() == 0){
                    showEmptyView();
                }else{
                    reStoreView();
                }
                // complete ends the refresh or load-more indicator before the adapter redraws.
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
        }, currentPage, 10);
    }
}
