/*
 * Adapter view listener that builds a CollegeScoreHolder for each body row and passes the
 * ViewGroup given at construction as the inflation parent.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;
import android.view.ViewGroup;

import com.telrebex.zkt.http.model.college.CollegeScoreInfo;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class CollegeScoreViewListener extends DefaultAdapterViewListener<CollegeScoreInfo> {

    /**
     * Used only as the parent for inflating rows, so they get its layout params.
     */
    private ViewGroup group;

    public CollegeScoreViewListener(ViewGroup group) {
        this.group = group;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<CollegeScoreInfo> dataList, int resID) {
        return new CollegeScoreHolder(context, dataList, resID, group);
    }
}
