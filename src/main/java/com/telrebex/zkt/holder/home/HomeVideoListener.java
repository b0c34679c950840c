/*
 * Supplies the body rows of the home video list. For each requested row it builds a
 * HomeVideoHolder over the given list and hands it the listener passed to the constructor, so
 * every video row reports taps to that one listener.
 */
package com.telrebex.zkt.holder.home;

import android.content.Context;

import com.telrebex.zkt.http.model.home.VideoModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class HomeVideoListener extends DefaultAdapterViewListener<VideoModel> {

    private OnToolsItemClickListener<VideoModel> listener;

    public HomeVideoListener(OnToolsItemClickListener<VideoModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<VideoModel> lists, int itemID) {
        HomeVideoHolder holder = new HomeVideoHolder(context, lists);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
