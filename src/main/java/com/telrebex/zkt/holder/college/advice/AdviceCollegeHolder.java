/*
 * Row holder for an AdviceCollege entry. It shows a letter tag, the name, tags, specialty count,
 * plan and minimum score, and sends taps on the specialty area to the item click listener.
 * initView rebinds the click handler on every call, so the handler always uses the current
 * position and data.
 */
package com.telrebex.zkt.holder.college.advice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.advice.AdviceCollege;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class AdviceCollegeHolder extends CustomHolder<AdviceCollege> {

    private int[] flagBg = new int[]{R.drawable.icon_advice_flag_orange, R.drawable.icon_advice_flag_green, R.drawable.icon_advice_flag_green};

    public AdviceCollegeHolder(Context context, List<AdviceCollege> dataList, int resID) {
        super(context, dataList, resID);
    }

    /**
     * position and datas are final because the click handler captures them.
     */
    @Override
    public void initView(final int position, final List<AdviceCollege> datas, Context context) {
        holderHelper.getView(R.id.item_advice_college_specialty_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are forwarded only when a listener is set and kbcList has at least one
                // entry, so a college with a null or empty list ignores taps.
                if (listener != null && datas.get(position).kbcList != null && datas.get(position).kbcList.size() > 0) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        });
        // Only the first row shows the top section; every other row hides it.
        holderHelper.setVisibility(R.id.item_advice_college_top,
                position == 0 ? View.VISIBLE : View.GONE);
        // Letter label by position: A, B, C...
        holderHelper.setText(R.id.item_advice_college_flag, new String(new char[]{(char) (position + 65)}));
        // Shows kbbMaan followed by kbbMaad in parentheses.
        holderHelper.setText(R.id.item_advice_college_name, datas.get(position).kbbMaan + "(" + datas.get(position).kbbMaad + ")");
        // Each comma in kbbYxbq becomes two spaces, so "a,b" shows as "a  b"; a null or empty
        // value shows an empty label.
        holderHelper.setText(R.id.item_advice_college_type, TextUtils.isEmpty(datas.get(position).kbbYxbq) ? "" : datas.get(position).kbbYxbq.replaceAll(",", "  "));
        // A null kbcList counts as zero specialties instead of throwing.
        holderHelper.setText(R.id.item_advice_college_specialty_count, "专业" + (datas.get(position).kbcList == null ? 0 : datas.get(position).kbcList.size()));
        holderHelper.setText(R.id.item_advice_college_plan_label, datas.get(position).kbbJhnf + "招生计划:");
        holderHelper.setText(R.id.item_advice_college_plan, datas.get(position).kbbZsrs);
        holderHelper.setText(R.id.item_advice_college_score_label, datas.get(position).kbbMadn + "最低分:");
        holderHelper.setText(R.id.item_advice_college_score, datas.get(position).kbbZdfs);
    }


    private byte[] intToByteArray(int value) {

        return new byte[]{(byte) (value >> 24 & 255), (byte) (value >> 16 & 255), (byte) (value >> 8 & 255), (byte) (value & 255)};
    }
}
