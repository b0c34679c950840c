/*
 * Holder that shows one specialty of an AdviceCollege. The list-based initView does nothing, so
 * callers must use the four-argument initView, which picks a college by position and a specialty
 * within its kbcList by index.
 */
package com.telrebex.zkt.holder.college.advice;

import android.content.Context;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.advice.AdviceCollege;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class AdviceCollegeSpecialtyHolder extends CustomHolder<AdviceCollege> {

    public AdviceCollegeSpecialtyHolder(Context context, List<AdviceCollege> dataList, int resID) {
        super(context, dataList, resID);
    }

    /**
     * Left empty; rows are filled only through the overload that also takes a specialty index.
     */
    @Override
    public void initView(int position, List<AdviceCollege> datas, Context context) {


    }

    /**
     * position selects the college and index selects the specialty within its kbcList; kbcList
     * must not be null.
     */
    public void initView(int position, final int index, final List<AdviceCollege> datas, Context context) {
        holderHelper.setText(R.id.item_advice_college_specialty_name, datas.get(position).kbcList.get(index).kbcMbcn);
        // Names containing the text 意向专业 are drawn in red and all others in dark gray; a null
        // kbcMbcn throws here.
        holderHelper.setTextColorRes(R.id.item_advice_college_specialty_name,
                datas.get(position).kbcList.get(index).kbcMbcn.contains("意向专业") ? R.color.red : R.color.label_gray_dark);
        holderHelper.setText(R.id.item_advice_college_specialty_year, datas.get(position).kbcList.get(index).kbcYear);
        holderHelper.setText(R.id.item_advice_college_specialty_cost, datas.get(position).kbcList.get(index).kbcMony);
        // The plan label text comes from the college-level kbbJhnf, while the plan count comes
        // from the specialty itself.
        holderHelper.setText(R.id.item_advice_college_plan_label, datas.get(position).kbbJhnf + "招生计划:");
        holderHelper.setText(R.id.item_advice_college_plan, datas.get(position).kbcList.get(index).kbcZsrs);
        holderHelper.setText(R.id.item_advice_college_score_label, datas.get(position).kbcList.get(index).kbcMafn + "最低分:");
        holderHelper.setText(R.id.item_advice_college_score, datas.get(position).kbcList.get(index).kbcZdfs);
    }
}
