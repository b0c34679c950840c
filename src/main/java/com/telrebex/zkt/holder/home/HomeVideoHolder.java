/*
 * Binds one video entry. Each row loads meaSlph with Glide and fills its item text views from
 * meaName, meaSpjs and meaLlsl. It also formats period into the class_count string. A row tap
 * reaches the holder's click listener through ClickProxy. HomeVideoListener creates these holders.
 */
package com.telrebex.zkt.holder.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.home.VideoModel;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class HomeVideoHolder extends CustomHolder<VideoModel> {


    public HomeVideoHolder(Context context, List<VideoModel> lists) {
        super(context, lists, R.layout.item_home_video);
    }

    @Override
    public void initView(final int position, final List<VideoModel> datas, Context context) {
        // Unlike the ad and news rows, the click handler is wrapped in ClickProxy instead of being
        // set directly. The listener is still checked for null at click time.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position, datas.get(position));
            }
        }));
        Glide.with(context).load(datas.get(position).meaSlph).into((ImageView) holderHelper.getView(R.id.item_home_video_image));
        holderHelper.setText(R.id.item_home_video_title, datas.get(position).meaName);
        holderHelper.setText(R.id.item_home_video_des, datas.get(position).meaSpjs);
        // period is passed as the format argument of R.string.class_count, so the text shown
        // depends on that resource's placeholder.
        holderHelper.setText(R.id.item_home_video_class_count, context.getString(R.string.class_count, datas.get(position).period));
        holderHelper.setText(R.id.item_home_video_view_times, datas.get(position).meaLlsl);
    }
}
