/*
 * Binds one SpecialtyInfoModel row by copying getTitle() and getDes() into two text views. It sets
 * no click handling, so these rows only display text.
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.specialty.SpecialtyInfoModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class SpecialtyInfoHolder extends CustomHolder<SpecialtyInfoModel> {
    public SpecialtyInfoHolder(Context context, List<SpecialtyInfoModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<SpecialtyInfoModel> datas, final Context context) {
        holderHelper.setText(R.id.item_specialty_info_title, datas.get(position).getTitle());
        holderHelper.setText(R.id.item_specialty_info_des, datas.get(position).getDes());
    }
}
