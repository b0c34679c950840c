/*
 * Shows each String item as the text of a label view and forces that label's background to
 * transparent.
 */
package com.telrebex.zkt.holder.find;

import android.content.Context;

import com.telrebex.zkt.R;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class FindCollegeBySpecialtyHolder extends CustomHolder<String> {

    public FindCollegeBySpecialtyHolder(Context context, List<String> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(int position, List<String> datas, Context context) {
        holderHelper.setText(R.id.item_find_specialty_label, datas.get(position));
        // The background is reset on every bind, so the label is always transparent whatever the
        // layout or an earlier bind set.
        holderHelper.setBackgroundColorRes(R.id.item_find_specialty_label, android.R.color.transparent);
    }
}
