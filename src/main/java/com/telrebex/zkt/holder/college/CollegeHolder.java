/*
 * Binds a CollegeModel row. It loads the logo with Glide, builds a tab-separated line of flag
 * labels from fields equal to "1", and shows the name. It also builds an info line from the
 * enrollment year given at construction plus the record's madZdfs and maeJhrs. Taps go straight to
 * the item click listener, without ClickProxy.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.CollegeModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class CollegeHolder extends CustomHolder<CollegeModel> {

    /**
     * The same value is used for every row this holder binds. A null or empty value becomes an
     * empty string in the info line.
     */
    private String maeZsnf;

    public CollegeHolder(Context context, List<CollegeModel> lists, int itemID, String maeZsnf) {
        super(context, lists, itemID);
        this.maeZsnf = maeZsnf;
    }

    @Override
    public void initView(final int position, final List<CollegeModel> datas, final Context context) {

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        });

        Glide.with(context).load(datas.get(position).maaLogo).into((ImageView) holderHelper.getView(R.id.item_college_logo));

        StringBuilder flagBuilder = new StringBuilder();
        // At most one of the three leading labels is added. The A label wins over B, and the
        // subject label is checked only when neither maaTsyl nor maaTsyb is "1".
        if ("1".equals(datas.get(position).maaTsyl) || "1".equals(datas.get(position).maaTsyb)) {

            if ("1".equals(datas.get(position).maaTsyl)) {
                flagBuilder.append("双一流院校A");
            } else if ("1".equals(datas.get(position).maaTsyb)) {
                flagBuilder.append("双一流院校B");
            }

            // Every label except 卓越 is followed by a tab, so the text can end with a tab. For
            // example, maaTsyl and maaTeyy both "1" gives "双一流院校A\t211\t".
            flagBuilder.append("\t");
        }
        else {
            if ("1".equals(datas.get(position).maaXkyl)) {
                flagBuilder.append("双一流学科");
                flagBuilder.append("\t");
            }
        }
        if ("1".equals(datas.get(position).maaTjbw)) {
            flagBuilder.append("985").append("\t");
        }
        if ("1".equals(datas.get(position).maaTeyy)) {
            flagBuilder.append("211").append("\t");
        }
        if ("1".equals(datas.get(position).maaXtey)) {
            flagBuilder.append("小211").append("\t");

        }
        if ("1".equals(datas.get(position).maaSfzy)) {
            flagBuilder.append("卓越");
        }

        // The flag label is hidden when no flag was added.
        holderHelper.setVisibility(R.id.item_college_flag, flagBuilder.length() > 0 ? View.VISIBLE : View.GONE);
        holderHelper.setText(R.id.item_college_flag, flagBuilder.toString());

        holderHelper.setText(R.id.item_college_name, datas.get(position).maaName);
        // maeZsnf and maeJhrs are replaced by "" when null or empty; madZdfs is passed in as is.
        holderHelper.setText(R.id.item_college_info, context.getString(R.string.item_college_info,
                TextUtils.isEmpty(maeZsnf) ? "" : maeZsnf,
                datas.get(position).madZdfs,
                TextUtils.isEmpty(datas.get(position).maeJhrs) ? "" : datas.get(position).maeJhrs));

    }


}
