/*
 * Fills one news-style list row from a NewModel: title, description and view-count text, plus an
 * image when the item has an image URL. A click on the row is passed through ClickProxy and then
 * to the inherited item listener, together with the position and item.
 */
package com.telrebex.zkt.holder.data;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.home.NewModel;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class DataNewHolder extends CustomHolder<NewModel> {

    public DataNewHolder(Context context, List<NewModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<NewModel> datas, Context context) {
        // The row click is wrapped in ClickProxy before it reaches the listener below. The
        // position and list captured by the closure are the ones from this bind.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener means the click is silently dropped.
                if (null != listener)
                    listener.onItemClick(position, datas.get(position));
            }
        }));
        /* 设置item */
        holderHelper.setText(R.id.item_data_new_title, datas.get(position).eaaZxbt);
        holderHelper.setText(R.id.item_data_new_des, datas.get(position).eaaNrgy);
        holderHelper.setText(R.id.item_data_new_view_times, datas.get(position).eaaZxrd);
        // Glide is asked to load only when eaaImgp is non-empty. The URL is also logged.
        if (!TextUtils.isEmpty(datas.get(position).eaaImgp)) {
            Trace.e("photo url : " + datas.get(position).eaaImgp);
            Glide.with(context).load(datas.get(position).eaaImgp).into((ImageView) holderHelper.getView(R.id.item_data_new_image));
        }
        // Visibility is set on every bind in both cases. A rebound view whose new item has no URL
        // is therefore hidden, even if it showed an image before.
        holderHelper.setVisibility(R.id.item_data_new_image, TextUtils.isEmpty(datas.get(position).eaaImgp) ? View.GONE : View.VISIBLE);
    }
}
