/*
 * Factory that creates a FindCollegeBySpecialtyHolder for each String body row. It hands every
 * holder the click listener supplied at construction.
 */
package com.telrebex.zkt.holder.find;

import android.content.Context;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class FindCollegeBySpecialtyViewListener extends DefaultAdapterViewListener<String> {

    /**
     * Kept so that each holder created below receives the same listener.
     */
    private OnToolsItemClickListener<String> listener;

    public FindCollegeBySpecialtyViewListener(OnToolsItemClickListener<String> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<String> lists, int itemID) {
        // A new holder is built for each request, and the listener is attached before the holder
        // is returned.
        FindCollegeBySpecialtyHolder holder = new FindCollegeBySpecialtyHolder(context, lists, itemID);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
