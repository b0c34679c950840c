/*
 * Creates FindCollegeHolder instances for the college type list and gives each one the click
 * listener passed in at construction.
 */
package com.telrebex.zkt.holder.find.college;

import android.content.Context;

import com.telrebex.zkt.model.CollegeType;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

/**
 * 大学ViewListener
 */

public class FindCollegeViewListener extends DefaultAdapterViewListener<CollegeType> {

    /**
     * Shared by every holder this factory creates. It may be null, and the holders then ignore
     * taps.
     */
    private OnToolsItemClickListener<CollegeType> listener;

    public FindCollegeViewListener(OnToolsItemClickListener<CollegeType> listener) {
        this.listener = listener;
    }

    /**
     * itemID is not used, because FindCollegeHolder picks its own layout.
     */
    @Override
    public CustomHolder getBodyHolder(Context context, List<CollegeType> lists, int itemID) {
        FindCollegeHolder holder = new FindCollegeHolder(context, lists);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
