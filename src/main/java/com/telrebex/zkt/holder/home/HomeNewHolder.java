/*
 * Binds one news entry. Each row fills its title, time and view-count texts from eaaZxbt, eaaUpdt
 * and eaaZxrd and loads eaaImgp with Glide. A tap on the row passes the position and entry to the
 * holder's click listener. Only the first row shows a top section, and tapping it opens
 * NewListActivity. HomeNewListener creates these holders.
 */
package com.telrebex.zkt.holder.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.NewListActivity;
import com.telrebex.zkt.http.model.home.NewModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class HomeNewHolder extends CustomHolder<NewModel> {


    public HomeNewHolder(Context context, List<NewModel> lists) {
        super(context, lists, R.layout.item_home_new);
    }

    @Override
    public void initView(final int position, final List<NewModel> datas, final Context context) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position, datas.get(position));
            }
        });
        // The top section is visible only at position 0 and gone for every other row. For example,
        // row 0 shows it and row 3 hides it.
        holderHelper.setVisibility(R.id.item_home_new_top_layout, position == 0 ? View.VISIBLE : View.GONE);
        holderHelper.getView(R.id.item_home_new_top_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler repeats the position test. The context cast requires a
                // BaseActivity, or the tap throws ClassCastException.
                if (position == 0)
                    ((BaseActivity) context).readyGo(NewListActivity.class);
            }
        });
        holderHelper.setText(R.id.item_home_new_title, datas.get(position).eaaZxbt);
        holderHelper.setText(R.id.item_home_new_time, datas.get(position).eaaUpdt);
        holderHelper.setText(R.id.item_home_new_view_times, datas.get(position).eaaZxrd);
        Glide.with(context).load(datas.get(position).eaaImgp).into((ImageView) holderHelper.getView(R.id.item_home_new_image));
    }
}
