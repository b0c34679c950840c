/*
 * Adapter view listener that creates an AdviceCollegeHolder for each body row and attaches the
 * click listener given at construction.
 */
package com.telrebex.zkt.holder.college.advice;

import android.content.Context;

import com.telrebex.zkt.http.model.college.advice.AdviceCollege;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class AdviceCollegeViewListener extends DefaultAdapterViewListener<AdviceCollege> {

    /**
     * Handed to every holder; AdviceCollegeHolder calls it only when a college has specialties.
     */
    private OnToolsItemClickListener<AdviceCollege> listener;

    public AdviceCollegeViewListener(OnToolsItemClickListener<AdviceCollege> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<AdviceCollege> dataList, int resID) {
        AdviceCollegeHolder adviceCollegeHolder = new AdviceCollegeHolder(context, dataList, resID);
        adviceCollegeHolder.setOnTOnToolsItemClickListener(listener);
        return adviceCollegeHolder;
    }
}
