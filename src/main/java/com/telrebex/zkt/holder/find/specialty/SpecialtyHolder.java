/*
 * Binds a plain string row by putting the string into item_find_specialty_label, with the layout
 * chosen by the caller.
 */
package com.telrebex.zkt.holder.find.specialty;

import android.content.Context;

import com.telrebex.zkt.R;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class SpecialtyHolder extends CustomHolder<String> {

    public SpecialtyHolder(Context context, List<String> list, int layoutID) {
        super(context, list, layoutID);
    }

    /**
     * The string at position is shown as is, without formatting.
     */
    @Override
    public void initView(int position, List<String> datas, Context context) {
        holderHelper.setText(R.id.item_find_specialty_label, datas.get(position));
    }
}
