/*
 * Supplies the adapter with a FindCollegeGroupHolder for each body row of a CollegeGroup list,
 * with no click listener attached.
 */
package com.telrebex.zkt.holder.find.college;

import android.content.Context;

import com.telrebex.zkt.model.CollegeGroup;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

/**
 * 类别头部ViewListener
 */

public class FindCollegeGroupViewListener extends DefaultAdapterViewListener<CollegeGroup> {


    /**
     * itemID is ignored, because the holder fixes its own layout.
     */
    @Override
    public CustomHolder getBodyHolder(Context context, List<CollegeGroup> lists, int itemID) {
        return new FindCollegeGroupHolder(context, lists);
    }
}
