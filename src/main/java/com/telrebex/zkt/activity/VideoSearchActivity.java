/*
 * Runs a keyword search over VideoModel items through HttpService.queryVideoListByCond and shows
 * the results in the list inherited from SearchActivity, ten per request. Refresh and load more
 * both re-run searchRequest with the stored conditionStr and read the inherited currentPage. The
 * callback clears data on page 1, appends otherwise, and turns paging off once a page comes back
 * short. Item taps follow the same VIP check and detail Bundle as VideoRecordActivity.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.classroom.ClassroomViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.home.VideoModel;
import com.telrebex.zkt.http.model.room.ClassVideoBean;
import com.telrebex.zkt.http.model.room.ClassVideoResult;
import com.telrebex.zkt.util.UserUtil;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class VideoSearchActivity extends SearchActivity<VideoModel> implements OnToolsItemClickListener<VideoModel> {

    @Override
    protected void initViewAndData() {
        // Set before super.initViewAndData, so the value is already in place during the base
        // setup.
        searchType = 2;
        super.initViewAndData();
        editText.setHint("请输入讲堂名称");
    }

    @Override
    protected void searchRequest(String keyword) {
        HttpService.queryVideoListByCond(this, this, new BaseCallback<ClassVideoResult>(this, this, ClassVideoResult.class) {
            @Override
            protected void onResult(ClassVideoResult classVideoResult) {
                if(currentPage == 1){
                    data.clear();
                }
                // Unlike the record screen, an empty resultList is still appended; adding nothing
                // leaves data unchanged.
                if(classVideoResult.data != null && classVideoResult.data.resultList != null){
                    data.addAll(classVideoResult.data.resultList);
                }
                // A page of fewer than 10 results, for example 7, turns off the bottom view and
                // load more, so no further page is requested.
                list.setHasBottom(!(classVideoResult.data == null || classVideoResult.data.resultList == null || classVideoResult.data.resultList.size() < 10));
                list.setLoadMoreEnable(!(classVideoResult.data == null || classVideoResult.data.resultList == null || classVideoResult.data.resultList.size() < 10));
                if(data.size() == 0){
                    showEmptyView();
                }else{
                    reStoreView();
                }
                searchComplete();
            }
            @Override
            public void onFailed(String code, String msg) {
                // A failed later page is given back, so the next load more asks for it again.
                if (currentPage > 1) {
                    currentPage--;
                }
                list.complete();
            }
        }, null, keyword, currentPage, 10, null);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_normal_label;
    }

    @Override
    protected DefaultAdapterViewListener<VideoModel> createViewListener() {
        return new ClassroomViewListener(this);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onItemClick(int position, VideoModel item) {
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
    protected void onMyRefresh() {
        // Neither hook changes currentPage here; the page sent is whatever the inherited state
        // holds when the request goes out.
        searchRequest(conditionStr);
    }

    @Override
    protected void onMyLoadMore() {
        searchRequest(conditionStr);
    }
}
