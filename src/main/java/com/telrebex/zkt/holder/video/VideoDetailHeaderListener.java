/*
 * Supplies the adapter with a VideoDetailHeader for every body item and hands each holder the
 * click listener given to the constructor, so all items report taps to one place.
 */
package com.telrebex.zkt.holder.video;

import android.content.Context;

import com.telrebex.zkt.http.model.video.VideoClassModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class VideoDetailHeaderListener extends DefaultAdapterViewListener<VideoClassModel> {

    private OnToolsItemClickListener<VideoClassModel> listener;

    public VideoDetailHeaderListener(OnToolsItemClickListener<VideoClassModel> listener) {
        super();
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context ctx, List<VideoClassModel> datas, int viewType) {
        // viewType is ignored, so every body row uses the same header layout.
        CustomHolder holder = new VideoDetailHeader(ctx, datas);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
