/*
 * Builds the row holders for a VIP specialty list. Each body holder is a VipSpecialtyHolder given
 * the listener passed to the constructor, so every row reports its taps to that one callback.
 */
package com.telrebex.zkt.holder.vip;

import android.content.Context;

import com.telrebex.zkt.http.model.vip.VipSpecialtyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class VipSpecialtyListener extends DefaultAdapterViewListener<VipSpecialtyModel> {
    private OnToolsItemClickListener<VipSpecialtyModel> listener;

    public VipSpecialtyListener(OnToolsItemClickListener<VipSpecialtyModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<VipSpecialtyModel> list, int layoutId) {
        VipSpecialtyHolder holder = new VipSpecialtyHolder(context, list, layoutId);
        // The holder reads this listener when a row is tapped and does nothing if it is null.
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
