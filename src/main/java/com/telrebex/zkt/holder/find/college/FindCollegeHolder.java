/*
 * Binds one CollegeType cell: an optional icon, the label text, and a click that reports the row
 * to the listener set by FindCollegeViewListener.
 */
package com.telrebex.zkt.holder.find.college;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.model.CollegeType;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

/**
 * 类别列表ViewHolder
 */

public class FindCollegeHolder extends CustomHolder<CollegeType> {

    public FindCollegeHolder(Context context, final List<CollegeType> list) {
        super(context, list, R.layout.item_find_college);
    }

    @Override
    public void initView(final int position, final List<CollegeType> datas, Context context) {
        // A fresh listener is set on each bind and captures the position and list of that bind. If
        // no listener has been set, taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        });
        // An imageRes of 0 means no icon. GONE, unlike INVISIBLE, also frees the icon's space.
        if (datas.get(position).imageRes != 0) {
            holderHelper.setImageResource(R.id.item_find_college_image, datas.get(position).imageRes);
            holderHelper.setVisibility(R.id.item_find_college_image, View.VISIBLE);
        } else {
            holderHelper.setVisibility(R.id.item_find_college_image, View.GONE);
        }
        holderHelper.setText(R.id.item_find_college_label, datas.get(position).label);
    }
}
