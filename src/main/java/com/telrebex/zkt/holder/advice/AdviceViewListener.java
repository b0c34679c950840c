/*
 * Supplies AdviceHolder as the body holder for Advice lists, passing through the caller's list and
 * item layout id unchanged.
 */
package com.telrebex.zkt.holder.advice;

import android.content.Context;

import com.telrebex.zkt.http.advice.Advice;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class AdviceViewListener extends DefaultAdapterViewListener<Advice> {
    @Override
    public CustomHolder getBodyHolder(Context context, List<Advice> lists, int itemID) {
        return new AdviceHolder(context, lists, itemID);
    }
}
