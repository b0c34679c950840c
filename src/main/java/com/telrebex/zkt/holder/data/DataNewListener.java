/*
 * Acts as the adapter's factory for list body rows: every body-holder request gets a new
 * DataNewHolder. The click listener received at construction is handed to each holder, and
 * DataNewHolder forwards row clicks to it.
 */
package com.telrebex.zkt.holder.data;

import android.content.Context;

import com.telrebex.zkt.http.model.home.NewModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class DataNewListener extends DefaultAdapterViewListener<NewModel> {

    /**
     * Shared by every holder this factory creates. It may be null, and DataNewHolder then ignores
     * clicks.
     */
    private OnToolsItemClickListener<NewModel> listener;

    public DataNewListener(OnToolsItemClickListener<NewModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<NewModel> lists, int itemID) {
        DataNewHolder holder = new DataNewHolder(context, lists, itemID);
        // Must be set before the holder is returned, so the holder can reach the listener when
        // clicked.
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }

}
