/*
 * Binds one CollegeSearchModel search result. It loads maaLogo into the logo view with Glide,
 * builds a tag line from several flag fields that count only when equal to "1", and shows maaName
 * and maeJhrs. A row tap goes to the attached item click listener, if there is one.
 */
package com.telrebex.zkt.holder.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.search.CollegeSearchModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class SearchAllHeader extends CustomHolder<CollegeSearchModel> {
    public SearchAllHeader(Context context, List<CollegeSearchModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<CollegeSearchModel> datas, Context context) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(position,datas.get(position));
                }
            }
        });
        Glide.with(context).load(datas.get(position).maaLogo).into((ImageView)holderHelper.getView(R.id.item_search_all_head_logo));
        // Tags are separated by tab characters. A flag is set only when it equals the string "1",
        // so null or any other value counts as unset.
        StringBuilder label = new StringBuilder();
        // When maaTsyl or maaTsyb is set, maaXkyl raises the tag to 双一流; otherwise maaTsyl takes
        // precedence over maaTsyb. For example, maaTsyl=1, maaTsyb=1 and maaXkyl=0 give 一流院校A.
        if("1".equals(datas.get(position).maaTsyl) || "1".equals(datas.get(position).maaTsyb)) {
            if ("1".equals(datas.get(position).maaXkyl)) {
                label.append("双一流");
            } else {
                if ("1".equals(datas.get(position).maaTsyl)) {
                    label.append("一流院校A");
                } else if ("1".equals(datas.get(position).maaTsyb)) {
                    label.append("一流院校B");
                }
            }
            label.append("\t");
        } else {
            // With neither maaTsyl nor maaTsyb set, maaXkyl alone yields the 一流学科 tag.
            if ("1".equals(datas.get(position).maaXkyl)) {
                label.append("一流学科").append("\t");
            }
        }
        // The 985 and 211 tags are added independently of the tags above. All four flags at "1"
        // give "双一流\t985\t211"; when 211 is absent the text ends in a tab.
        if ("1".equals(datas.get(position).maaTjbw)) {
            label.append("985").append("\t");
        }

        if ("1".equals(datas.get(position).maaTeyy)) {
            label.append("211");
        }

        //动态控制标签布局显示隐藏
        holderHelper.setVisibility(R.id.item_search_all_head_flag,label.length() > 0? View.VISIBLE:View.GONE);
        holderHelper.setText(R.id.item_search_all_head_flag,label.toString());


        holderHelper.setText(R.id.item_search_all_head_name,datas.get(position).maaName);
        holderHelper.setText(R.id.item_search_all_head_info,"计划人数："+datas.get(position).maeJhrs);
    }
}
