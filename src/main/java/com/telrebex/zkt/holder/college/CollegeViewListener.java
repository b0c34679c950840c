/*
 * Adapter view listener that creates a CollegeHolder for each body row and passes it the stored
 * enroll year and the item click listener.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;

import com.telrebex.zkt.http.model.college.CollegeModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class CollegeViewListener extends DefaultAdapterViewListener<CollegeModel> {

    private OnToolsItemClickListener<CollegeModel> listener;
    /**
     * Read when each holder is created, so setMaeZsnf must be called before rows are built.
     * Holders made earlier keep the value they were given.
     */
    private String enrollYear;

    public CollegeViewListener(OnToolsItemClickListener<CollegeModel> listener) {
        this.listener = listener;
    }

    public void setMaeZsnf(String maeZsnf) {
        this.enrollYear = maeZsnf;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<CollegeModel> dataList, int resID) {
        CollegeHolder collegeHolder = new CollegeHolder(context, dataList, resID, enrollYear);
        collegeHolder.setOnTOnToolsItemClickListener(listener);
        return collegeHolder;
    }
}
