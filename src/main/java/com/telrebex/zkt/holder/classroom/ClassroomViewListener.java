/*
 * Creates ClassroomHolder body holders with the item_class_room layout instead of the itemID
 * argument. Each holder gets the click listener stored at construction.
 */
package com.telrebex.zkt.holder.classroom;

import android.content.Context;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.home.VideoModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class ClassroomViewListener extends DefaultAdapterViewListener<VideoModel> {

    private OnToolsItemClickListener<VideoModel> listener;

    public ClassroomViewListener(OnToolsItemClickListener<VideoModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<VideoModel> lists, int itemID) {
        ClassroomHolder holder = new ClassroomHolder(context, lists, R.layout.item_class_room);
        // The listener may be null; the holder checks for null before calling it.
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
