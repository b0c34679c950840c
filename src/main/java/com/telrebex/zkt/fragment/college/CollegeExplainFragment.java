/*
 * Shows a paged, refreshable list of explanation entries for one college, whose id comes from the
 * fragment arguments. initViewAndData builds the list and adapter, then loads page 1 through
 * requestData. onRefresh and onLoadMore both go through requestData, and the shared currentPage
 * decides which page is fetched. The callback replaces or extends the shared data list, decides
 * whether more pages may follow, and toggles between the empty view and the list. Tapping an item
 * opens ExplainDetailActivity with that item's fields.
 */
package com.telrebex.zkt.fragment.college;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.Trace;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.CollegeDetailActivity;
import com.telrebex.zkt.activity.ExplainDetailActivity;
import com.telrebex.zkt.fragment.BaseFragment;
import com.telrebex.zkt.holder.college.CollegeExplainViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.college.CollegeExplainModel;
import com.telrebex.zkt.http.model.college.CollegeExplainResult;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CollegeExplainFragment extends BaseFragment implements SwipeRecyclerView.OnLoadListener,
        OnToolsItemClickListener<CollegeExplainModel> {

    private static final String KEY_COLLEGE_ID = "key.college.id";

    @Bind(R.id.fragment_college_explain_content)
    SwipeRecyclerView content;

    /**
     * The 1-based page sent with each request. It advances only after a full page arrives and is
     * reset to 1 on refresh.
     */
    private int currentPage = 1;
    /**
     * The adapter holds this same list, so the callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<CollegeExplainModel> data;
    private DefaultAdapter<CollegeExplainModel> adapter;

    /**
     * Stays null when the fragment was created without arguments.
     */
    private String univId;

    /**
     * The id goes into the arguments rather than a field, so onCreate can read it back when the
     * fragment is recreated.
     */
    public static CollegeExplainFragment newInstance(String id) {
        CollegeExplainFragment fragment = new CollegeExplainFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COLLEGE_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            univId = getArguments().getString(KEY_COLLEGE_ID);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_college_explain;
    }

    @Override
    protected void onFirstUserInVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewAndData() {
        Trace.e("init Explain");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        content.getRecyclerView().setLayoutManager(manager);
        data = new ArrayList<>();
        // The adapter is given the same list reference as data, and this fragment is handed to the
        // view listener.
        adapter = new DefaultAdapter<>(getContext(), data, R.layout.item_college_explain, new CollegeExplainViewListener(this));
        content.setAdapter(adapter);
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(
                getContext(), LinearLayoutManager.VERTICAL));

        content.setRefreshEnable(true);
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);
        // Pull-to-refresh and load-more gestures from the list call back into onRefresh and
        // onLoadMore.
        content.setOnLoadListener(this);

        requestData();
    }

    private void requestData() {
        Trace.e("request Explain : " + data.size());
        // The host activity is cast to BaseActivity, so the fragment must live in one. The last
        // arguments ask for page currentPage with 10 rows.
        HttpService.queryCollegeExplain((BaseActivity) getActivity(), this, new BaseCallback<CollegeExplainResult>((BaseActivity) getActivity(), this, CollegeExplainResult.class) {
            @Override
            protected void onResult(CollegeExplainResult collegeExplainResult) {
                // Only a page-1 result clears the list. A refresh therefore replaces the rows,
                // while load-more appends to them.
                if (currentPage == 1) {
                    data.clear();
                }

                Trace.e("onResult Explain : " + data.size());

                if (collegeExplainResult.data.resultList != null)
                    data.addAll(collegeExplainResult.data.resultList);

                Trace.e("onResult-Explain : " + data.size());

                // A full page of 10 suggests more may follow. For example, 10 rows on page 1 move
                // currentPage to 2 and keep load-more on, while 7 rows leave it at 1 and remove
                // the footer.
                if (collegeExplainResult.data.resultList != null && collegeExplainResult.data.resultList.size() >= 10) {
                    currentPage += 1;
                    content.setLoadMoreEnable(true);
                    content.setHasBottom(true);
                } else {
                    content.setLoadMoreEnable(false);
                    content.setHasBottom(false);
                }
                // This checks the whole accumulated list, so an empty later page keeps the rows
                // already loaded.
                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                content.complete();
                adapter.notifyDataSetChanged();
            }
        }, univId, currentPage, 10);
    }

    @Override
    public void onItemClick(int position, CollegeExplainModel item) {
        Bundle bundle = new Bundle();
        bundle.putString("key.web.url", item.macZcdz);
        bundle.putString("key.web.title", item.macZcmc);
        // The host activity must be a CollegeDetailActivity, or this cast fails.
        bundle.putString("title", ((CollegeDetailActivity) getActivity()).getName());
        readyGo(ExplainDetailActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Resetting the page to 1 makes the callback clear the old rows before adding new ones.
        currentPage = 1;
        Trace.e("onRefresh Explain");
        requestData();
    }

    @Override
    public void onLoadMore() {
        // This fetches whatever page currentPage already points to, as advanced by the last full
        // page.
        requestData();
    }

}
