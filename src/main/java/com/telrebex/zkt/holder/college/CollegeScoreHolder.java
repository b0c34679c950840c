/*
 * Row holder that inflates its layout into the given parent without attaching it, then fills seven
 * text labels from the CollegeScoreInfo at each row position.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.CollegeScoreInfo;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class CollegeScoreHolder extends CustomHolder<CollegeScoreInfo> {

    public CollegeScoreHolder(Context context, List<CollegeScoreInfo> dataList, int resID, ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params while the adapter adds the
        // row view itself.
        super(dataList, LayoutInflater.from(context).inflate(resID, parent, false));
        this.context = context;
        this.itemID = resID;
    }

    @Override
    public void initView(int position, List<CollegeScoreInfo> datas, Context context) {
        // Labels 1 to 7 each read one field of the item at position, in a fixed order; position
        // must lie within datas.
        holderHelper.setText(R.id.item_college_score_label_1, datas.get(position).madZsnf);
        holderHelper.setText(R.id.item_college_score_label_2, datas.get(position).madZbqf);
        holderHelper.setText(R.id.item_college_score_label_3, datas.get(position).madZgfs);
        holderHelper.setText(R.id.item_college_score_label_4, datas.get(position).madZdfs);
        holderHelper.setText(R.id.item_college_score_label_5, datas.get(position).madPjfs);
        holderHelper.setText(R.id.item_college_score_label_6, datas.get(position).madLqrs);
        holderHelper.setText(R.id.item_college_score_label_7, datas.get(position).madZdwc);
    }
}
