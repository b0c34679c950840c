/*
 * Binds one MySpecialtyModel row using the same view ids as GKSpecialtyHolder: mbcZymc as the text
 * and the left view hidden. A tap opens SpecialtyActivity.
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.SpecialtyActivity;
import com.telrebex.zkt.http.model.specialty.MySpecialtyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class MySpecialtyHolder extends CustomHolder<MySpecialtyModel> {
    public MySpecialtyHolder(Context context, List<MySpecialtyModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<MySpecialtyModel> datas, final Context context) {
        holderHelper.setText(R.id.item_gk_specialty_text, datas.get(position).mbcZymc);
        // INVISIBLE keeps the hidden view's space, so the text lines up the same way as in the
        // shared layout.
        holderHelper.setVisibility(R.id.item_gk_specialty_left, View.INVISIBLE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Unlike GKSpecialtyHolder, the id sent under "key.specialty.id" is hafMbci, not
                // mbcMsid.
                bundle.putString("key.specialty.id", datas.get(position).hafMbci);
                ((BaseActivity) context).readyGo(SpecialtyActivity.class, bundle);
            }
        });
    }
}
