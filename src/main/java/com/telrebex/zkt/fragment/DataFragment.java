/*
 * Sets up the data tab: on creation it pads the title bar down below the system area at the top
 * and gives the list a vertical layout. Its two click targets route through onClick, and the
 * lifecycle and event hooks are left empty.
 */
package com.telrebex.zkt.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.SearchAllActivity;
import com.youth.banner.Banner;

public class DataFragment extends BaseFragment {
    @Bind(R.id.fragment_data_list)
    SwipeRecyclerView list;

    @Bind(R.id.fragment_data_search)
    TextView search;

    @Bind(R.id.fragment_data_mic)
    ImageView mic;

    @Bind(R.id.fragment_data_banner)
    Banner banner;

    @Bind(R.id.fragment_data_title_layout)
    LinearLayout titleLayout;

    @Override
    protected void initViewAndData() {
        initTitle();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.getRecyclerView().setLayoutManager(manager);
    }

    private void initTitle(){
        Rect rectangle= new Rect();
        // rectangle.top is the top of the window's visible frame, so the title content starts
        // below what the system draws above that frame.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
        titleLayout.setPadding(0,rectangle.top,0,0);
    }

    @OnClick({R.id.fragment_data_search, R.id.fragment_data_short_cut})
    public void onClick(View view) {
        // Both ids are bound to this method by the view binder, and any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.fragment_data_search:
                readyGo(SearchAllActivity.class, new Bundle());
                break;
            case R.id.fragment_data_short_cut:
                // Shows a fixed message as a centered toast; no screen opens for the shortcut.
                showToastCenter("一键填报");
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_data;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so this fragment names no view for loading states.
        return null;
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
}
