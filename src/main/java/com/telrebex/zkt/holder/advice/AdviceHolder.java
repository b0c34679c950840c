/*
 * Binds one Advice record per list row. Each row shows the name, level, type and date text, shows
 * a top view only on the first row, and opens the advice's college list when tapped.
 */
package com.telrebex.zkt.holder.advice;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.AdviceCollegeListActivity;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.http.advice.Advice;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class AdviceHolder extends CustomHolder<Advice> {

    public AdviceHolder(Context context, List<Advice> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<Advice> datas, final Context context) {
        // Only position 0 shows the top view. Every other row hides it with GONE, so it takes no
        // space.
        holderHelper.setVisibility(R.id.item_advice_top, position == 0 ? View.VISIBLE : View.GONE);

        holderHelper.setText(R.id.item_advice_name, "志愿方案 " + datas.get(position).kbaZymc);
        holderHelper.setText(R.id.item_advice_level, datas.get(position).kbaZypcText);
        holderHelper.setText(R.id.item_advice_type, datas.get(position).kbaZyklText);
        holderHelper.setText(R.id.item_advice_date, datas.get(position).kbaIndt);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The advice id is sent to the next screen in the bundle under this key. The
                // context must be a BaseActivity, or the cast below throws.
                bundle.putString("key.adviceId", datas.get(position).kbaMsid);
                ((BaseActivity) context).readyGo(AdviceCollegeListActivity.class,bundle);
            }
        });
    }
}
