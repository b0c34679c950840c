/*
 * Factory that builds an EvaluationHolder for each body row. Each holder gets the click listener
 * passed at construction, so it can report row clicks to that listener.
 */
package com.telrebex.zkt.holder.evaluation;

import android.content.Context;

import com.telrebex.zkt.http.model.evaluate.EvaluationModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class EvaluationViewListener extends DefaultAdapterViewListener<EvaluationModel> {

    /**
     * One listener shared by every holder this factory creates.
     */
    private OnToolsItemClickListener<EvaluationModel> listener;

    public EvaluationViewListener(OnToolsItemClickListener<EvaluationModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<EvaluationModel> lists, int itemID) {
        // The listener is set on each new holder; EvaluationHolder checks it for null when
        // clicked.
        EvaluationHolder holder = new EvaluationHolder(context, lists, itemID);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }

}
