/*
 * Creates CollegeExplainHolder body holders for the caller's list and layout id. Each holder gets
 * the click listener supplied at construction.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;

import com.telrebex.zkt.http.model.college.CollegeExplainModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class CollegeExplainViewListener extends DefaultAdapterViewListener<CollegeExplainModel> {

    private OnToolsItemClickListener<CollegeExplainModel> listener;

    public CollegeExplainViewListener(OnToolsItemClickListener<CollegeExplainModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<CollegeExplainModel> lists, int itemID) {
        CollegeExplainHolder holder = new CollegeExplainHolder(context, lists, itemID);
        // The listener is attached before the holder is returned so that taps can reach it. A null
        // listener leaves taps with no effect.
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
