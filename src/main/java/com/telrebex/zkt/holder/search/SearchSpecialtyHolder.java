/*
 * Binds one SpecialtyModel row and shows its mbcZymc field. On a tap it opens SpecialtyActivity
 * through the host activity's readyGo, passing mbcMsid and mbcZymc in a Bundle.
 */
package com.telrebex.zkt.holder.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.SpecialtyActivity;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class SearchSpecialtyHolder extends CustomHolder<SpecialtyModel> {
    public SearchSpecialtyHolder(Context context, List<SpecialtyModel> lists,  int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<SpecialtyModel> datas, Context context) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving screen has to look up these same key strings. The context must be
                // a BaseActivity, or the cast before readyGo throws ClassCastException.
                Bundle bundle = new Bundle();
                bundle.putString("key.specialty.id",datas.get(position).mbcMsid);
                bundle.putString("key.specialty.title",datas.get(position).mbcZymc);
                ((BaseActivity)context).readyGo(SpecialtyActivity.class,bundle);
            }
        });
        holderHelper.setText(R.id.item_normal_label_text,datas.get(position).mbcZymc);
    }
}
