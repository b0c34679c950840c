/*
 * Supplies a SearchAllHolder for each SpecialtySearchModel body row and attaches the constructor's
 * listener, so every row reports taps to that same listener.
 */
package com.telrebex.zkt.holder.search;

import android.content.Context;

import com.telrebex.zkt.http.model.search.SpecialtySearchModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class SearchAllViewListener extends DefaultAdapterViewListener<SpecialtySearchModel> {

    /**
     * Package-private field. A null value leaves the holders ignoring taps.
     */
    OnToolsItemClickListener<SpecialtySearchModel> listener;

    public SearchAllViewListener(OnToolsItemClickListener<SpecialtySearchModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<SpecialtySearchModel> lists, int itemID) {
        SearchAllHolder holder = new SearchAllHolder(context,lists,itemID);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
