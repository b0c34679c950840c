/*
 * Supplies the body holders for a PCModel list. It builds a PCHolder for each row and hands it the
 * listener given to the constructor, so every row's choose button reports to that one listener.
 */
package com.telrebex.zkt.holder.pc;

import android.content.Context;

import com.telrebex.zkt.http.model.pc.PCModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class PCViewListener extends DefaultAdapterViewListener<PCModel> {
    /**
     * Shared by every holder this factory creates. It may be null, in which case the holders
     * ignore taps.
     */
    private OnToolsItemClickListener<PCModel> listener;
    public PCViewListener(OnToolsItemClickListener<PCModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<PCModel> lists, int itemID) {
        PCHolder holder = new PCHolder(context,lists,itemID);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
