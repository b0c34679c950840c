/*
 * Creates ClassroomHeader body holders with the item_class_header layout, ignoring the itemID
 * argument. Each holder gets the click listener passed in at construction.
 */
package com.telrebex.zkt.holder.classroom;

import android.content.Context;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.room.VideoType;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class ClassroomHeaderListener extends DefaultAdapterViewListener<VideoType> {

    /**
     * Public and set in the constructor. Each new holder receives whatever value this field holds
     * when the holder is created.
     */
    public OnToolsItemClickListener<VideoType> listener;

    public ClassroomHeaderListener(OnToolsItemClickListener<VideoType> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<VideoType> lists, int itemID) {
        ClassroomHeader header = new ClassroomHeader(context, lists, R.layout.item_class_header);
        header.setOnTOnToolsItemClickListener(listener);
        return header;
    }


}
