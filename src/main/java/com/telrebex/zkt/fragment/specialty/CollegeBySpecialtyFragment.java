/*
 * Shows a paged list of colleges for one specialty, whose id comes from the fragment arguments.
 * currentPage is shared by onRefresh, onLoadMore and the failure override in the callback: refresh
 * resets it to 1, load-more increments it, and a failure steps it back. Every request passes the
 * page, the specialty id and the stored subject and degree preferences to HttpService, and the
 * callback is given the list, data and adapter from the base class. Tapping a row opens
 * CollegeDetailActivity with that college's id and title.
 */
package com.telrebex.zkt.fragment.specialty;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.CollegeDetailActivity;
import com.telrebex.zkt.fragment.BaseRecyclerFragment;
import com.telrebex.zkt.holder.college.CollegeViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.CollegeBySpecialtyCallback;
import com.telrebex.zkt.http.model.college.CollegeModel;
import com.telrebex.zkt.http.model.specialty.CollegeBySpecialtyListResult;

import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class CollegeBySpecialtyFragment extends BaseRecyclerFragment<CollegeModel> implements OnToolsItemClickListener<CollegeModel> {
    /**
     * One-based page counter; it is never decremented below 1.
     */
    private int currentPage = 1;
    private String specialtyId;
    private CollegeBySpecialtyCallback callback;

    public static CollegeBySpecialtyFragment newInstance(String specialtyId) {
        CollegeBySpecialtyFragment f = new CollegeBySpecialtyFragment();
        Bundle b = new Bundle();
        b.putString("key.specialty.id", specialtyId);
        f.setArguments(b);
        return f;
    }

    @Override
    public void initView() {
        // Adds a divider between rows of the vertical list.
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        content.setRefreshEnable(true);
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);
        // This is an anonymous subclass so that the failure handler can reach currentPage.
        callback = new CollegeBySpecialtyCallback((BaseActivity) getActivity(), this,
                CollegeBySpecialtyListResult.class, content, data, adapter) {
            @Override
            public void onFailed(String code, String msg) {
                // A failed page is asked for again by the next load-more.
                if (currentPage > 1) {
                    // For example, if page 3 fails, the counter drops to 2 and the next load-more
                    // asks for 3 again; a failed page 1 stays at 1.
                    currentPage--;
                }
            }
        };
        requestData();
    }

    private void requestData() {
        // The callback receives the same page number that is sent, so both stay in step.
        callback.setCurrentPage(currentPage);
        HttpService.queryOpenCollegeById((BaseActivity) getActivity(), this, callback, specialtyId, currentPage, PreferenceUtil.readString("key.art.sci"),
                PreferenceUtil.readString("key.degree"));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, specialtyId stays null and is sent to the request as null.
        if (getArguments() != null) {
            specialtyId = getArguments().getString("key.specialty.id");
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_college;
    }

    @Override
    public DefaultAdapterViewListener<CollegeModel> getViewListener() {
        return new CollegeViewListener(this);
    }

    @Override
    public void onItemClick(int position, CollegeModel item) {
        Bundle b = new Bundle();
        // The same key names the college fragments use to read their id, so the detail screen gets
        // the id and title of the tapped row.
        b.putString("key.college.id", item.maaMsid);
        b.putString("key.college.title", item.maaName);
        readyGo(CollegeDetailActivity.class, b);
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

    /**
     * A reload restarts from page 1 through onRefresh.
     */
    @Override
    protected void onReloadThe() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Sets the same flags initView sets, then starts over from page 1.
        content.setRefreshEnable(true);
        content.setLoadMoreEnable(true);
        content.setHasBottom(true);
        currentPage = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; the callback's onFailed rolls it back if the
        // request fails, so a retry asks for the same page.
        currentPage++;
        requestData();
    }

}
