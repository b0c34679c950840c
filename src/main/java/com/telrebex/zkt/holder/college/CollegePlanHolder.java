/*
 * Binds a CollegePlanInfo row, showing maeMbcd, maeMbcn, maeJhrs, maeYear and maeMony in five text
 * labels.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.CollegePlanInfo;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class CollegePlanHolder extends CustomHolder<CollegePlanInfo> {


    public CollegePlanHolder(Context context, List<CollegePlanInfo> lists, int itemID, ViewGroup group) {
        // Inflates the item layout against the given parent with attachToRoot set to false, so the
        // parent's layout params apply but the view is not added to it. context and itemID are
        // assigned afterwards because this super constructor takes neither.
        super(lists, LayoutInflater.from(context).inflate(itemID, group, false));

        this.context = context;
        this.itemID = itemID;
    }

    @Override
    public void initView(int position, List<CollegePlanInfo> datas, Context context) {

        holderHelper.setText(R.id.item_college_plan_label_id, datas.get(position).maeMbcd);
        holderHelper.setText(R.id.item_college_plan_label_1, datas.get(position).maeMbcn);
        holderHelper.setText(R.id.item_college_plan_label_2, datas.get(position).maeJhrs);
        holderHelper.setText(R.id.item_college_plan_label_3, datas.get(position).maeYear);
        holderHelper.setText(R.id.item_college_plan_label_4, datas.get(position).maeMony);
    }

}
