/*
 * Supplies SearchAllHeader holders for CollegeSearchModel rows and attaches the constructor's
 * click listener to each one it builds.
 */
package com.telrebex.zkt.holder.search;

import android.content.Context;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.search.CollegeSearchModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class SearchAllHeaderListener extends DefaultAdapterViewListener<CollegeSearchModel> {

    /**
     * Passed to every holder built here. It may be null, in which case the holders ignore taps.
     */
    public OnToolsItemClickListener<CollegeSearchModel> listener;

    public SearchAllHeaderListener(OnToolsItemClickListener<CollegeSearchModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<CollegeSearchModel> lists, int itemID) {
        // The itemID argument is not used; every holder is built with the item_search_all_head
        // layout, whatever the adapter passes in.
        SearchAllHeader holder = new SearchAllHeader(context,lists, R.layout.item_search_all_head);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
