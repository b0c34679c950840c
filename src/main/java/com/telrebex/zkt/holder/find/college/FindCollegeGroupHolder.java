/*
 * Binds one CollegeGroup row, inflated from item_find_college_group, by writing the group's label
 * into its text view.
 */
package com.telrebex.zkt.holder.find.college;

import android.content.Context;

import com.telrebex.zkt.R;
import com.telrebex.zkt.model.CollegeGroup;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

/**
 * 类别头部ViewHolder
 */

public class FindCollegeGroupHolder extends CustomHolder<CollegeGroup> {

    public FindCollegeGroupHolder(Context context, List<CollegeGroup> lists) {
        super(context, lists, R.layout.item_find_college_group);
    }

    /**
     * Reads the label at position straight from datas, so position must be a valid index into that
     * list.
     */
    @Override
    public void initView(int position, List<CollegeGroup> datas, Context context) {
        holderHelper.setText(R.id.activity_find_college_group_label, datas.get(position).label);
    }
}
