/*
 * Supplies SpecialtyHolder body holders and hands each one the OnToolsItemClickListener given to
 * the constructor. Taps on every row therefore reach that one callback.
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;

import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class SpecialtyViewListener extends DefaultAdapterViewListener<SpecialtyModel> {

    public OnToolsItemClickListener<SpecialtyModel> listener;

    public SpecialtyViewListener(OnToolsItemClickListener<SpecialtyModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<SpecialtyModel> lists, int itemID) {
        SpecialtyHolder holder = new SpecialtyHolder(context, lists, itemID);
        // This is the listener SpecialtyHolder calls on tap; every holder this class builds shares
        // the same instance.
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
