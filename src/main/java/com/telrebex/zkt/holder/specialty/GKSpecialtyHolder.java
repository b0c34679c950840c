/*
 * Binds one SpecialtyModel row: it shows mbcZymc as the row text and hides the
 * item_gk_specialty_left view. A tap opens SpecialtyActivity with the row's mbcMsid under
 * "key.specialty.id".
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.SpecialtyActivity;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class GKSpecialtyHolder extends CustomHolder<SpecialtyModel> {
    public GKSpecialtyHolder(Context context, List<SpecialtyModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<SpecialtyModel> datas, final Context context) {
        holderHelper.setText(R.id.item_gk_specialty_text, datas.get(position).mbcZymc);
        // INVISIBLE rather than GONE keeps the view's space in the layout, so the text stays where
        // it would sit with that view shown.
        holderHelper.setVisibility(R.id.item_gk_specialty_left, View.INVISIBLE);
        // The context must be a BaseActivity for the cast in onClick to succeed.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key.specialty.id", datas.get(position).mbcMsid);
                ((BaseActivity) context).readyGo(SpecialtyActivity.class, bundle);
            }
        });
    }
}
