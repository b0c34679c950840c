/*
 * Builds the home screen: it pads the title below the status bar, gives the list a vertical layout
 * manager, then requests the main data and hands the banner and list to NewHomeCallback to fill.
 * Tapping the search area opens SearchAllActivity. The empty-view override and the visibility
 * hooks do nothing.
 */
package com.telrebex.zkt.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.SearchAllActivity;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.NewHomeCallback;
import com.telrebex.zkt.http.model.data.DataMainResult;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment extends BaseFragment{
    @Bind(R.id.fragment_home_list)
    SwipeRecyclerView list;
    @Bind(R.id.fragment_home_mic)
    ImageView mic;
    @Bind(R.id.fragment_home_avatar)
    CircleImageView avatar;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.fragment_home_title_layout)
    LinearLayout titleLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewAndData() {

        initTitle();
        // Setup runs before the request is issued, so the views passed to NewHomeCallback are
        // already configured.
        initRecyclerView();
        HttpService.getDataMain((BaseActivity) getActivity(), this, new NewHomeCallback((BaseActivity) getActivity(), this, DataMainResult.class, banner, list));

    }

    private void initTitle() {
        // Push the title below the status bar
        Rect rectangle = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // rectangle.top is the first pixel row below the system decor. With top = 63 the title
        // gets 63 px of top padding and zero on the other sides.
        titleLayout.setPadding(0, rectangle.top, 0, 0);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.getRecyclerView().setLayoutManager(manager);
    }

    @Override
    protected View getLoadingTargetView() {
        return list;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserInVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.fragment_home_search_layout})
    public void onClick(View v) {
        // Only the search layout is handled; any other id falls through the switch with no effect.
        switch (v.getId()) {
            case R.id.fragment_home_search_layout:
                // An empty Bundle is passed, so the search screen starts without extras.
                readyGo(SearchAllActivity.class, new Bundle());
                break;
        }

    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
