/*
 * Binds one item of the video list in the detail screen: it shows the item's mebName as the title
 * and marks the item whose mebMsid equals the hosting activity's current video id.
 */
package com.telrebex.zkt.holder.video;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.VideoDetailActivity;
import com.telrebex.zkt.http.model.video.VideoClassModel;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class VideoDetailHeader extends CustomHolder<VideoClassModel> {

    public VideoDetailHeader(Context ctx, List<VideoClassModel> datas) {
        super(ctx, datas, R.layout.header_video_detail);
    }

    @Override
    public void initView(final int position, final List<VideoClassModel> datas, Context ctx) {
        // Taps go through ClickProxy to the inherited listener, which VideoDetailHeaderListener
        // sets on every holder it builds.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, datas.get(position));
            }
        }));
        // ctx must be a VideoDetailActivity or the cast throws, and a null mebMsid would throw on
        // equals; INVISIBLE keeps the marker's space so titles stay aligned.
        boolean isSelect = datas.get(position).mebMsid.equals(((VideoDetailActivity) ctx).getVideoId());
        holderHelper.setVisibility(R.id.header_video_detail_select, isSelect ? View.VISIBLE : View.INVISIBLE);
        holderHelper.setText(R.id.header_video_detail_title, datas.get(position).mebName);
        holderHelper.getView(R.id.header_video_detail_title).setSelected(isSelect);
    }
}
