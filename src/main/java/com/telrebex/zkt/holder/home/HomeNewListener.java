/*
 * Supplies the body rows of the home news list. For each requested row it builds a HomeNewHolder
 * over the given list and hands it the listener passed to the constructor, so every news row
 * reports taps to that one listener.
 */
package com.telrebex.zkt.holder.home;

import android.content.Context;

import com.telrebex.zkt.http.model.home.NewModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class HomeNewListener extends DefaultAdapterViewListener<NewModel> {

    private OnToolsItemClickListener<NewModel> listener;

    public HomeNewListener(OnToolsItemClickListener<NewModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<NewModel> lists, int itemID) {
        HomeNewHolder holder = new HomeNewHolder(context, lists);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
