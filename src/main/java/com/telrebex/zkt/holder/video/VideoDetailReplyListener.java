/*
 * Builds one VideoReplyHolder per body item, passing viewType on as the holder's layout resource
 * id.
 */
package com.telrebex.zkt.holder.video;

import android.content.Context;

import com.telrebex.zkt.http.model.video.ReplyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class VideoDetailReplyListener extends DefaultAdapterViewListener<ReplyModel> {

    @Override
    public CustomHolder getBodyHolder(Context ctx, List<ReplyModel> datas, int viewType) {
        // The view type must therefore be a valid layout id.
        return new VideoReplyHolder(ctx, datas, viewType);
    }
}
