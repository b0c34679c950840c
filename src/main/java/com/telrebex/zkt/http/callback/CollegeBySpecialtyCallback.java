/*
 * Loads pages of colleges for a specialty into a shared list shown in a SwipeRecyclerView, and
 * turns paging off once a page is short or missing. The caller sets currentPage before each
 * request: page 1 replaces the list and later pages append to it. replace is passed as true, so
 * empty-string JSON values are read as null.
 */
package com.telrebex.zkt.http.callback;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.fragment.BaseFragment;
import com.telrebex.zkt.http.model.college.CollegeModel;
import com.telrebex.zkt.http.model.specialty.CollegeBySpecialtyListResult;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;

import java.util.List;

public class CollegeBySpecialtyCallback extends BaseCallback<CollegeBySpecialtyListResult> {
    private SwipeRecyclerView content;
    private List<CollegeModel> data;
    private DefaultAdapter<CollegeModel> adapter;
    /**
     * Page the next reply belongs to. Only the value 1 is checked, to clear the list.
     */
    private int currentPage = 1;
    public CollegeBySpecialtyCallback(BaseActivity activity, Object tag, Class<CollegeBySpecialtyListResult> collegeBySpecialtyListResultClass, SwipeRecyclerView content, List<CollegeModel> data, DefaultAdapter<CollegeModel> adapter) {
        super(activity, tag, collegeBySpecialtyListResultClass,true);
        this.content = content;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    protected void onResult(CollegeBySpecialtyListResult collegeBySpecialtyListResult) {
        if (currentPage==1){
            data.clear();
        }
        if (collegeBySpecialtyListResult!=null&&collegeBySpecialtyListResult.data!=null&&collegeBySpecialtyListResult.data.resultList!=null){
            // A page with fewer than 10 items is treated as the last one. For example, 7 results
            // hide the footer and stop load-more, and those 7 are still added.
            if (collegeBySpecialtyListResult.data.resultList.size()<10){
                content.setHasBottom(false);
                content.setLoadMoreEnable(false);
            }
            data.addAll(collegeBySpecialtyListResult.data.resultList);
            content.complete();
            adapter.notifyDataSetChanged();
            // The tag is cast to BaseFragment, so it must be a fragment here. The empty view is
            // chosen from the whole accumulated list.
            if (data.size()==0){
                ((BaseFragment)tag).showEmptyView();
            }else {
                ((BaseFragment)tag).reStoreView();
            }
        }else {
            // A missing list ends paging but does not touch the empty or restored view.
            content.setHasBottom(false);
            content.setLoadMoreEnable(false);
            content.complete();
        }
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
