/*
 * Loads the home data block into a banner and a SwipeRecyclerView, and reloads it on pull-down.
 * The first response that carries data starts the banner with its image list and creates the
 * adapter. Later responses copy image, news and scrollbar into the kept lists. onRefresh requests
 * the same data with this object as tag and callback, so the answer comes back to onResult.
 */
package com.telrebex.zkt.http.callback;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.adapter.HomeAdapter;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.model.data.DataMainBean;
import com.telrebex.zkt.http.model.data.DataMainResult;
import com.telrebex.zkt.http.model.home.ImageModel;
import com.telrebex.zkt.util.GlideImageLoader;
import com.youth.banner.Banner;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

/**
 * @desc 首页数据获取
 */

public class DataMainCallback extends BaseCallback<DataMainResult> implements SwipeRecyclerView.OnLoadListener, OnToolsItemClickListener<ImageModel> {

    DefaultAdapter<ImageModel> adapter;
    DataMainResult result;
    SwipeRecyclerView list;
    Banner banner;

    public DataMainCallback(BaseActivity activity, Object tag, Class<DataMainResult> clazz, Banner banner, SwipeRecyclerView list) {
        super(activity, tag, clazz);
        this.list = list;
        this.banner = banner;
    }

    @Override
    protected void onResult(DataMainResult dataMainResult) {
        // The first response with a data block keeps its result object; later responses copy their
        // lists into it so the banner and adapter keep the same list references.
        if (result == null || result.data == null) {
            // A first response without data is kept as well, so the next response also takes this
            // branch and builds a new adapter.
            result = dataMainResult;
            if (result.data != null) {
                banner.setImages(result.data.image).setImageLoader(new GlideImageLoader()).start();
            }
            initList();
        } else if (dataMainResult.data != null) {
            result.data.image.clear();
            result.data.image.addAll(dataMainResult.data.image);
            result.data.news.clear();
            result.data.news.addAll(dataMainResult.data.news);
            result.data.scrollbar.clear();
            result.data.scrollbar.addAll(dataMainResult.data.scrollbar);
        }
        // Ends the refresh animation; the first result's initList has set the adapter.
        list.complete();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets up the list by creating its adapter, which is its only step here.
     */
    private void initList() {
        initAdapter();
    }

    private void initAdapter() {
        // Each call puts a new adapter on the list; onResult calls this whenever the kept result
        // still has no data.
        adapter = new HomeAdapter(activity,null,0);
        list.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, ImageModel imageModel) {
    }

    @Override
    public void onRefresh() {
        // The reply arrives in onResult through this same callback, which then ends the refresh
        // with list.complete().
        HttpService.getDataMain(activity, this, this);
    }

    @Override
    public void onLoadMore() {

    }
}
