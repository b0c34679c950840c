/*
 * Loads the home screen into a banner and a SwipeRecyclerView that has pull-to-refresh and no
 * load-more. The first response with data starts the banner and builds the adapter. That adapter
 * gets a headline header only if this response had headlines. Later responses refill headline and
 * image in place and notify the adapter. onRefresh asks for the data again with this object as
 * callback, so the reply comes back to onResult, and onFailed ends the spinner if the request
 * fails.
 */
package com.telrebex.zkt.http.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.adapter.HomeAdapter;
import com.telrebex.zkt.holder.home.HomeHeaderHolder;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.model.home.HomeInfoBean;
import com.telrebex.zkt.http.model.home.HomeResult;
import com.telrebex.zkt.util.GlideImageLoader;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import em.sang.com.allrecycleview.cutline.RecycleViewDivider;

/**
 * @desc 首页数据获取
 */

public class HomeCallback extends BaseCallback<HomeResult> implements SwipeRecyclerView.OnLoadListener {

    private HomeAdapter adapter;

    private HomeResult result;

    private CircleImageView avatar;

    private SwipeRecyclerView list;

    private Banner banner;

    private HomeHeaderHolder headerHolder;

    public HomeCallback(BaseActivity activity, Object tag, Class<HomeResult> clazz,
                        Banner banner, CircleImageView avatar, SwipeRecyclerView list) {
        super(activity, tag, clazz);
        this.banner = banner;
        this.avatar = avatar;
        this.list = list;
    }

    /**
     * A failed load or refresh ends the spinner too, otherwise it would keep spinning.
     */
    @Override
    public void onFailed(String code, String msg) {
        list.complete();
    }

    @Override
    protected void onResult(HomeResult homeResult) {
        // The first response with a data block is kept and its lists are refilled in place on
        // refresh, so the banner and HomeAdapter keep their references.
        if (result == null || result.data == null) {
            // A first response with no data is kept as well, so the next one takes this branch
            // again and runs initList once more.
            result = homeResult;
            if (result.data != null) {
                banner.setImages(result.data.image).setImageLoader(new GlideImageLoader()).start();
            }
            initList();
        } else if (homeResult.data != null) {
            result.data.headline.clear();
            result.data.headline.addAll(homeResult.data.headline);
            result.data.image.clear();
            result.data.image.addAll(homeResult.data.image);
            // Only the refill branch notifies the adapter; the first branch has just created the
            // adapter and set it.
            adapter.notifyDataSetChanged();
        }
        list.complete();
    }

    private void initList() {
        initAdapter();
        // The home list has no pages, so the bottom view and load-more are off and only pull-down
        // refresh is left.
        list.setHasBottom(false);
        list.setLoadMoreEnable(false);
        list.setOnLoadListener(this);
        list.getRecyclerView().addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL));
    }

    private void initAdapter() {
        adapter = new HomeAdapter(activity,null,0);
        // The header is added only if the kept response had headlines; a later refresh with
        // headlines does not add it.
        if (result.data != null && result.data.headline != null && result.data.headline.size() > 0) {
            View headerView = LayoutInflater.from(activity).inflate(R.layout.header_home, null);
            headerHolder = new HomeHeaderHolder(headerView, activity);
            adapter.addHead(headerHolder);
        }
        list.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Uses the activity's tag, and the reply comes back to onResult or onFailed of this
        // callback.
        HttpService.getHomeInfo(activity, tag, this);
    }

    @Override
    public void onLoadMore() {

    }
}
