/*
 * Binds one ad entry of a recycler list: each row loads the entry's eabPath image with Glide into
 * its image view, and a tap on the row passes the row position and entry to the holder's click
 * listener. HomeAdListener builds these holders.
 */
package com.telrebex.zkt.holder.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.home.AdModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class HomeAdHolder extends CustomHolder<AdModel> {


    public HomeAdHolder(Context context, List<AdModel> lists) {
        super(context, lists, R.layout.item_home_ad);
    }

    @Override
    public void initView(final int position, final List<AdModel> datas, Context context) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so a row tapped while no listener is set
                // simply does nothing.
                if (listener != null)
                    listener.onItemClick(position, datas.get(position));
            }
        });
        Glide.with(context).load(datas.get(position).eabPath).into((ImageView) holderHelper.getView(R.id.item_home_ad_image));
    }
}
