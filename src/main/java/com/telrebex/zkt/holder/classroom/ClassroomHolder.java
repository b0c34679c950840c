/*
 * Binds a VideoModel course row: an optional cover image, the title, description, lesson count,
 * view count and a VIP badge. Taps on the row go to the item click listener.
 */
package com.telrebex.zkt.holder.classroom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.home.VideoModel;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class ClassroomHolder extends CustomHolder<VideoModel> {

    public ClassroomHolder(Context context, List<VideoModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<VideoModel> datas, final Context context) {

        // The handler captures position and datas, so it reports the item that was bound here. A
        // null listener makes taps do nothing.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        }));

        // The whole image container is hidden when meaSlph is null or empty. The Glide load below
        // runs either way.
        holderHelper.setVisibility(R.id.item_class_room_image_layout, TextUtils.isEmpty(datas.get(position).meaSlph) ? View.GONE : View.VISIBLE);
        Glide.with(context).load(datas.get(position).meaSlph).into((ImageView) holderHelper.getView(R.id.item_class_room_image));
        holderHelper.setText(R.id.item_class_room_title, datas.get(position).meaName);

        holderHelper.setText(R.id.item_class_room_des, datas.get(position).meaSpjs);
        // period fills the placeholder of the class_count format string.
        holderHelper.setText(R.id.item_class_room_class_count, context.getString(R.string.class_count, datas.get(position).period));
        holderHelper.setText(R.id.item_class_room_view_times, datas.get(position).meaLlsl);
        // The VIP badge shows only when meaVips equals "1"; a null or any other value hides it.
        holderHelper.setVisibility(R.id.item_class_room_vip, "1".equals(datas.get(position).meaVips) ? View.VISIBLE : View.GONE);
        holderHelper.setVisibility(R.id.item_class_room_vip, "1".equals(datas.get(position).meaVips) ? View.VISIBLE : View.GONE);

    }

}
