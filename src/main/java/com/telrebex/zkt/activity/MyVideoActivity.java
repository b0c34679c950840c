/*
 * Shows the user's followed courses as a paged list of ten per request, with refresh and load
 * more, filtered by the stored key.art.sci and key.degree values. Each request creates a new
 * callback that reads currentPage when the response arrives. Page 1 replaces the list, later pages
 * are appended, and a short or missing page stops load more. Tapping a course either asks a
 * non-VIP user to become VIP, for a VIP-only course, or opens its detail screen.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.classroom.ClassroomViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.follow.FollowVideoResult;
import com.telrebex.zkt.http.model.home.VideoModel;
import com.telrebex.zkt.util.UserUtil;

import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class MyVideoActivity extends RecyclerBaseActivity<VideoModel> implements OnToolsItemClickListener<VideoModel> {

    /**
     * 1-based page index, reset by onRefresh and raised by onLoadMore.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        content.getRecyclerView().setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        content.setRefreshEnable(true);
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        requestData();
    }

    private void requestData() {
        HttpService.queryFollowVideo(this, this, new BaseCallback<FollowVideoResult>(this, this, FollowVideoResult.class) {
            @Override
            protected void onResult(FollowVideoResult result) {
                // Page 1 replaces the list, so a refresh drops earlier pages.
                if (currentPage == 1) {
                    data.clear();
                }
                if (result.data != null && result.data.resultList != null) {
                    data.addAll(result.data.resultList);
                    // Fewer than 10 rows marks the last page; e.g. 7 rows end load more. This 10
                    // has to stay in step with the "10" page size sent below.
                    if (result.data.resultList.size() < 10) {
                        content.setHasBottom(false);
                        content.setLoadMoreEnable(false);
                    }
                } else {
                    // A missing result list also ends paging.
                    content.setHasBottom(false);
                    content.setLoadMoreEnable(false);
                }
                // Decided on the whole list, so an empty later page keeps earlier rows on screen.
                if (data.size() == 0) {
                    showEmptyView("您还没有收藏相关信息");
                } else {
                    reStoreView();
                }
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
        }, PreferenceUtil.readString("key.art.sci"), PreferenceUtil.readString("key.degree"), currentPage, "10");
    }

    @Override
    protected String getTitleStr() {
        return "我的课程";
    }

    @Override
    public DefaultAdapterViewListener<VideoModel> getViewListener() {
        return new ClassroomViewListener(this);
    }

    @Override
    public void onItemClick(int position, VideoModel bean) {
        // Blocked only when the user has no VIP and the course's meaVips is "1"; any other value,
        // null included, opens the course.
        if (!getApp().isVip() && "1".equals(bean.meaVips)) {
            UserUtil.showVipDialog(this);
        } else {
            Bundle bundle = new Bundle();
            // The detail screen gets five of the course's fields under these keys.
            bundle.putString("key.video.id", bean.meaMsid);
            bundle.putString("key.video.title", bean.meaName);
            bundle.putString("key.video.name", bean.meaSpth);
            bundle.putString("key.video.des", bean.meaSpjs);
            bundle.putString("key.video.avatar", bean.meaSlph);
            readyGo(VideoDetailActivity.class, bundle);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh() {
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        currentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Raised first; onFailed lowers it if this page fails.
        currentPage++;
        requestData();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_specialty;
    }
}
