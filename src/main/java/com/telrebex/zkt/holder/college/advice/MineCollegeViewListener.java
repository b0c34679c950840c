/*
 * Adapter view listener that creates a MineCollegeHolder for each body row and passes it the
 * stored enroll year and the item click listener.
 */
package com.telrebex.zkt.holder.college.advice;

import android.content.Context;

import com.telrebex.zkt.http.model.college.CollegeModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class MineCollegeViewListener extends DefaultAdapterViewListener<CollegeModel> {

    private OnToolsItemClickListener<CollegeModel> listener;
    /**
     * Read when each holder is created, so setMaeZsnf must come before rows are built; holders
     * created earlier keep the value they received.
     */
    private String enrollYear;

    public MineCollegeViewListener(OnToolsItemClickListener<CollegeModel> listener) {
        this.listener = listener;
    }

    public void setMaeZsnf(String maeZsnf) {
        this.enrollYear = maeZsnf;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<CollegeModel> dataList, int resID) {
        // Each holder gets the enroll year current at creation plus the shared click listener.
        MineCollegeHolder collegeHolder = new MineCollegeHolder(context, dataList, resID, enrollYear);
        collegeHolder.setOnTOnToolsItemClickListener(listener);
        return collegeHolder;
    }
}
