/*
 * Loads the home data block into a banner and a SwipeRecyclerView whose header shows the first
 * scrollbar item and the news list. The first response with data starts the banner and builds the
 * adapter and header. Later responses copy image and scrollbar into the kept lists. onRefresh
 * requests the data again with this object as tag and callback, and onError ends the spinner when
 * a request fails. onItemClick opens a news item's detail screen.
 */
package com.telrebex.zkt.http.callback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.NewDetailActivity;
import com.telrebex.zkt.adapter.HomeAdapter;
import com.telrebex.zkt.holder.home.HomeHeaderHolder;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.model.data.DataMainBean;
import com.telrebex.zkt.http.model.data.DataMainResult;
import com.telrebex.zkt.http.model.home.NewModel;
import com.telrebex.zkt.util.GlideImageLoader;
import com.youth.banner.Banner;

import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import okhttp3.Call;

/**
 * @desc 首页数据获取
 */

public class NewHomeCallback extends BaseCallback<DataMainResult> implements SwipeRecyclerView.OnLoadListener, OnToolsItemClickListener<NewModel> {

    HomeAdapter adapter;
    DataMainResult result;
    SwipeRecyclerView list;
    Banner banner;
    private HomeHeaderHolder headerHolder;

    public NewHomeCallback(BaseActivity activity, Object tag, Class<DataMainResult> clazz, Banner banner, SwipeRecyclerView list) {
        super(activity, tag, clazz);
        this.list = list;
        this.banner = banner;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // The base handling runs first, then complete() stops the spinner, which would otherwise
        // happen only in onResult.
        super.onError(call, e, id);
        list.complete();
    }

    @Override
    protected void onResult(DataMainResult dataMainResult) {
        if (result == null || result.data == null) {
            result = dataMainResult;
            if (result.data != null) {
                banner.setImages(result.data.image).setImageLoader(new GlideImageLoader()).start();
            }
            initList();
        } else if (dataMainResult.data != null) {
            result.data.image.clear();
            result.data.image.addAll(dataMainResult.data.image);
            result.data.scrollbar.clear();
            result.data.scrollbar.addAll(dataMainResult.data.scrollbar);
        }
        list.complete();
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        initAdapter();
        // The home list has no paging: the bottom view and load-more are off, and only pull-down
        // refresh stays.
        list.setHasBottom(false);
        list.setLoadMoreEnable(false);
        list.setOnLoadListener(this);
    }

    private void initAdapter() {
        adapter = new HomeAdapter(activity,null,0);
        // The header is always added. It gets a model and the news list only when at least one
        // scrollbar item exists, and a refresh does not set them again.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.header_home, null);
        headerHolder = new HomeHeaderHolder(headerView, activity);
        if (result.data != null && result.data.scrollbar != null && result.data.scrollbar.size() > 0) {
            headerHolder.setModel(result.data.scrollbar.get(0));
            headerHolder.setNews(result.data.news);
        }
        adapter.addHead(headerHolder);
        list.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, NewModel newModel) {
        Bundle bundle = new Bundle();
        // Passes eaaZxdz as the web url, eaaZxbt as the web title and eaaMsid as the id.
        bundle.putString("key.web.url", newModel.eaaZxdz);
        bundle.putString("key.web.title", newModel.eaaZxbt);
        bundle.putString("key.id", newModel.eaaMsid);
        activity.readyGo(NewDetailActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        HttpService.getDataMain(activity, this, this);
    }

    @Override
    public void onLoadMore() {

    }
}
