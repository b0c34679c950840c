/*
 * Shows a list of evaluation entries: initViewAndData sets the title, builds the recycler adapter
 * over a shared data list, fetches entries from the server and sizes a status-bar spacer. The
 * network callback appends into the same list the adapter holds, so initList must have run before
 * the response arrives or the callback would hit a null list. Tapping an item opens
 * EvaluationActivity with that item's fields in a Bundle. The visibility callbacks and the event
 * hook do nothing.
 */
package com.telrebex.zkt.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.Trace;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.EvaluationActivity;
import com.telrebex.zkt.holder.evaluation.EvaluationViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.evaluate.EvaluationModel;
import com.telrebex.zkt.http.model.evaluate.EvaluationsResult;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EvaluationFragment extends BaseFragment implements OnToolsItemClickListener<EvaluationModel> {
    @Bind(R.id.title_bar_title)
    TextView title;
    @Bind(R.id.title_bar_background)
    RelativeLayout titleParent;
    @Bind(R.id.title_bar_parent)
    Toolbar titleParentLayout;
    @Bind(R.id.temp_status)
    View tempStatus;
    @Bind(R.id.fragment_evaluation_content)
    SwipeRecyclerView content;

    /**
     * Shared by reference with the adapter; change it in place and then call notifyDataSetChanged.
     */
    private List<EvaluationModel> data;
    private DefaultAdapter<EvaluationModel> adapter;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_evaluation;
    }

    @Override
    protected void initViewAndData() {
        title.setText(R.string.label_home_tab_2);
        initList();
        requestData();
        setTempStatus();
    }

    /**
     * Sizes the spacer to the status bar height, then, after layout, reveals it only when the
     * toolbar and its background report equal heights.
     */
    private void setTempStatus() {
        // The cast requires tempStatus's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tempStatus.getLayoutParams();
        layoutParams.height = getStatusHeight(getContext());
        tempStatus.setLayoutParams(layoutParams);
        // Posting defers the height checks until the views have been laid out, because getHeight
        // returns 0 before layout.
        title.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                title.getLocationOnScreen(location);
                Trace.e("title top : " + title.getTop());
                Trace.e("title height : " + title.getHeight());
                Trace.e("titleParent : " + titleParent.getHeight());
                Trace.e("titleParentLayout height : " + titleParentLayout.getHeight());
                // Equal heights are the only case that shows the spacer; otherwise it keeps the
                // visibility set in the layout.
                if (titleParent.getHeight() == titleParentLayout.getHeight()) {
                    tempStatus.setVisibility(View.VISIBLE);
                }

                Trace.e("126 : " + getResources().getDimensionPixelSize(R.dimen.qb_px_126));
            }
        });
    }

    @Override
    protected View getLoadingTargetView() {
        return content;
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

    private void requestData(){
        HttpService.getEvalList((BaseActivity) getActivity(), this, new BaseCallback<EvaluationsResult>((BaseActivity) getActivity(), this, EvaluationsResult.class) {
            @Override
            protected void onResult(EvaluationsResult evaluationsResult) {
                // Appends rather than replaces, so each call adds to what is already in the list.
                data.addAll(evaluationsResult.data.resultList);
                // An empty list switches to the empty view; otherwise the normal view is restored,
                // and the adapter is refreshed in both cases.
                if(data.size() == 0) {
                    showEmptyView();
                }else{
                    reStoreView();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(int position, EvaluationModel item) {
        // Passes four fields of the tapped item under string keys as the extras for
        // EvaluationActivity.
        Bundle bundle = new Bundle();
        bundle.putString("key.id", item.mdaMsid);
        bundle.putString("key.title", item.mdaName);
        bundle.putString("key.image", item.mdaImg2);
        bundle.putString("key.content", item.mdaCpjs);
        readyGo(EvaluationActivity.class, bundle);
    }

    private void initList(){
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        content.getRecyclerView().setLayoutManager(manager);
        // Hands this fragment, which implements OnToolsItemClickListener, to the item view
        // listener.
        adapter = new DefaultAdapter<>(getContext(), data, R.layout.item_evaluation, new EvaluationViewListener(this));
        content.setAdapter(adapter);
        // The footer, load-more and pull-to-refresh are all turned off, so the list is filled only
        // by the fetch in initViewAndData.
        content.setHasBottom(false);
        content.setLoadMoreEnable(false);
        content.setRefreshEnable(false);
    }
}
