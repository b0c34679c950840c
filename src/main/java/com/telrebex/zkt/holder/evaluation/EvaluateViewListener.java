/*
 * Supplies EvaluateHolder for each body row. No click listener is passed in, because
 * EvaluateHolder handles its own detail clicks.
 */
package com.telrebex.zkt.holder.evaluation;

import android.content.Context;

import com.telrebex.zkt.http.model.evaluate.EvaluateRecord;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class EvaluateViewListener  extends DefaultAdapterViewListener<EvaluateRecord> {


    @Override
    public CustomHolder getBodyHolder(Context context, List<EvaluateRecord> lists, int itemID) {
        return new EvaluateHolder(context, lists, itemID);
    }

}
