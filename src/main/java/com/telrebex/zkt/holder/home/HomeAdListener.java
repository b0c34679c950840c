/*
 * Supplies the body rows of the home ad list. For each requested row it builds a HomeAdHolder over
 * the given list and hands it the listener passed to the constructor, so every ad row reports taps
 * to that one listener.
 */
package com.telrebex.zkt.holder.home;

import android.content.Context;

import com.telrebex.zkt.http.model.home.AdModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class HomeAdListener extends DefaultAdapterViewListener<AdModel> {

    private OnToolsItemClickListener<AdModel> listener;

    public HomeAdListener(OnToolsItemClickListener<AdModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<AdModel> lists, int itemID) {
        HomeAdHolder holder = new HomeAdHolder(context, lists);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
