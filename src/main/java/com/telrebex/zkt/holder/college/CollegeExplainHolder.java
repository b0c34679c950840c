/*
 * Binds one CollegeExplainModel row, showing its macZcmc text and macZcsj date. A tap reports the
 * row's position and item to the item click listener, if one is set.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.college.CollegeExplainModel;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class CollegeExplainHolder extends CustomHolder<CollegeExplainModel> {

    public CollegeExplainHolder(Context context, List<CollegeExplainModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<CollegeExplainModel> datas, final Context context) {

        // ClickProxy wraps the handler. The handler captures the bound position, so a tap refers
        // to the item bound in this call.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        }));

        holderHelper.setText(R.id.item_college_explain_text, datas.get(position).macZcmc);
        holderHelper.setText(R.id.item_college_explain_date, datas.get(position).macZcsj);

    }

}
