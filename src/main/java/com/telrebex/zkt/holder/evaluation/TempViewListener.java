/*
 * Returns a SpecialtyHolder for every body row of a String list. No click listener is given to it.
 */
package com.telrebex.zkt.holder.evaluation;

import android.content.Context;

import com.telrebex.zkt.holder.find.specialty.SpecialtyHolder;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class TempViewListener  extends DefaultAdapterViewListener<String> {
    @Override
    public CustomHolder getBodyHolder(Context context, List<String> lists, int itemID) {
        return new SpecialtyHolder(context, lists, itemID);
    }
}
