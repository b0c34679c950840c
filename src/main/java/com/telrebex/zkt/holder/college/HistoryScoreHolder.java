/*
 * Row holder for a HistoryScore item. It shows a name, a plan line and a cost line, then three
 * columns, each with a year, a score and a level entry.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.HistoryScore;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class HistoryScoreHolder extends CustomHolder<HistoryScore> {

    public HistoryScoreHolder(Context context, List<HistoryScore> dataList, int resID) {
        super(context, dataList, resID);
    }

    @Override
    public void initView(int position, List<HistoryScore> datas, Context context) {
        holderHelper.setText(R.id.item_history_score_name, datas.get(position).maeMbcn);
        // Joins two fields around fixed text; through Java string concatenation, a null field
        // prints as the text "null".
        holderHelper.setText(R.id.item_history_score_plan, datas.get(position).maeZsnf + "年计划:" + datas.get(position).maeJhrs);
        holderHelper.setText(R.id.item_history_score_cost, datas.get(position).maeYear + "年 ￥" + datas.get(position).maeMony);
        // The one, two and three prefixes feed columns 1, 2 and 3, filled in turn for year, score
        // and level.
        holderHelper.setText(R.id.item_history_score_year_1, datas.get(position).oneMafZsnf);
        holderHelper.setText(R.id.item_history_score_year_2, datas.get(position).twoMafZsnf);
        holderHelper.setText(R.id.item_history_score_year_3, datas.get(position).threeMafZsnf);
        holderHelper.setText(R.id.item_history_score_score_1, datas.get(position).oneMafZdfs);
        holderHelper.setText(R.id.item_history_score_score_2, datas.get(position).twoMafZdfs);
        holderHelper.setText(R.id.item_history_score_score_3, datas.get(position).threeMafZdfs);
        holderHelper.setText(R.id.item_history_score_level_1, datas.get(position).oneMafZdwc);
        holderHelper.setText(R.id.item_history_score_level_2, datas.get(position).twoMafZdwc);
        holderHelper.setText(R.id.item_history_score_level_3, datas.get(position).threeMafZdwc);
    }
}
