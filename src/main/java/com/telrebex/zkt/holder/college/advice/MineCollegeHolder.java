/*
 * Row holder for a CollegeModel. It loads the logo with Glide and builds a tab-separated tag line
 * from fields equal to "1". It also shows the name and a formatted info line that uses the enroll
 * year passed in at creation. Tapping anywhere on the row reports the position and item to the
 * click listener, if one is set.
 */
package com.telrebex.zkt.holder.college.advice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.CollegeModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class MineCollegeHolder extends CustomHolder<CollegeModel> {

    private String enrollYear;

    public MineCollegeHolder(Context context, List<CollegeModel> dataList, int resID, String enrollYear) {
        super(context, dataList, resID);
        this.enrollYear = enrollYear;
    }

    @Override
    public void initView(final int position, final List<CollegeModel> datas, Context context) {
        // The whole row is clickable. The handler is replaced on each bind, so it uses the current
        // position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        });
        // Glide loads maaLogo into the logo view tied to this context.
        Glide.with(context).load(datas.get(position).maaLogo).into((ImageView) holderHelper.getView(R.id.item_college_logo));
        StringBuilder flagStr = new StringBuilder();
        // At most one of the first group is added: 双一流院校A when maaTsyl is "1", else 双一流院校B when
        // maaTsyb is "1", else 双一流学科 when maaXkyl is "1". With maaTsyl and maaXkyl both "1", only
        // 双一流院校A appears.
        if ("1".equals(datas.get(position).maaTsyl) || "1".equals(datas.get(position).maaTsyb)) {
            if ("1".equals(datas.get(position).maaTsyl)) {
                flagStr.append("双一流院校A");
            } else if ("1".equals(datas.get(position).maaTsyb)) {
                flagStr.append("双一流院校B");
            }
            flagStr.append("\t");
        } else if ("1".equals(datas.get(position).maaXkyl)) {
            flagStr.append("双一流学科");
            flagStr.append("\t");
        }
        // The next four tags are independent, and each is added when its field is exactly "1". The
        // tags before 卓越 get a trailing tab, so maaTjbw and maaTeyy alone give "985\t211\t".
        if ("1".equals(datas.get(position).maaTjbw)) {
            flagStr.append("985").append("\t");
        }
        if ("1".equals(datas.get(position).maaTeyy)) {
            flagStr.append("211").append("\t");
        }
        if ("1".equals(datas.get(position).maaXtey)) {
            flagStr.append("小211").append("\t");
        }
        if ("1".equals(datas.get(position).maaSfzy)) {
            flagStr.append("卓越");
        }
        // The flag view is hidden when no tag applies.
        holderHelper.setVisibility(R.id.item_college_flag, flagStr.length() > 0 ? View.VISIBLE : View.GONE);
        holderHelper.setText(R.id.item_college_flag, flagStr.toString());
        holderHelper.setText(R.id.item_college_name, datas.get(position).maaName);
        // A null or empty enrollYear is passed as an empty string; madZdfs and madZdwc go to the
        // format string as they are.
        holderHelper.setText(R.id.item_college_info, context.getString(R.string.item_mine_college_info,
                TextUtils.isEmpty(enrollYear) ? "" : enrollYear, datas.get(position).madZdfs, datas.get(position).madZdwc));
    }
}
