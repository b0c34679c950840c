/*
 * Fills the college finder header with two icon-and-label entries and makes each one open
 * CollegeListActivity. The first entry passes key.college.cost as "999" and the second passes no
 * extras, so the list screen can tell them apart by that key. The context must be a BaseActivity,
 * since both click handlers cast it.
 */
package com.telrebex.zkt.holder.find.college;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.CollegeListActivity;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

/**
 * 大学头部ViewHolder
 */

public class FindCollegeHeaderHolder extends CustomPeakHolder {

    public FindCollegeHeaderHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * context is final so that the anonymous listeners below can capture it. position is unused.
     */
    @Override
    public void initView(int position, final Context context) {
        holderHelper.setImageResource(R.id.header_find_college_image_1, R.drawable.icon_all_college);
        holderHelper.setText(R.id.header_find_college_label_1, context.getString(R.string.label_all_college));
        holderHelper.setImageResource(R.id.header_find_college_image_2, R.drawable.icon_sort_college);
        holderHelper.setText(R.id.header_find_college_label_2, context.getString(R.string.label_sort_college));
        holderHelper.getView(R.id.header_find_college_layout_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // "999" is the only extra this entry sets, and no type or range values go with it.
                bundle.putString("key.college.cost", "999");
                ((BaseActivity) context).readyGo(CollegeListActivity.class, bundle);
            }
        });
        // This entry calls the readyGo overload without a Bundle, so the list opens with no filter
        // extras at all.
        holderHelper.getView(R.id.header_find_college_layout_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).readyGo(CollegeListActivity.class);
            }
        });

    }
}
