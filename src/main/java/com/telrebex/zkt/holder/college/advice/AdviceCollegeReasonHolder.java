/*
 * Row holder that fills one label from an AdviceCollege's kbbTjly and kbbTjts text.
 */
package com.telrebex.zkt.holder.college.advice;

import android.content.Context;
import android.text.TextUtils;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.advice.AdviceCollege;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class AdviceCollegeReasonHolder extends CustomHolder<AdviceCollege> {

    public AdviceCollegeReasonHolder(Context context, List<AdviceCollege> dataList, int resID) {
        super(context, dataList, resID);
    }

    @Override
    public void initView(int position, List<AdviceCollege> datas, Context context) {
        // Each part is skipped when empty. kbbTjly gets a trailing newline and kbbTjts a "提示："
        // prefix, so with only kbbTjts set the label starts with that prefix.
        holderHelper.setText(R.id.item_advice_college_reason_label,
                (TextUtils.isEmpty(datas.get(position).kbbTjly) ? "" : datas.get(position).kbbTjly + "\n") +
                        (TextUtils.isEmpty(datas.get(position).kbbTjts) ? "" : "提示：" + datas.get(position).kbbTjts));
    }
}
