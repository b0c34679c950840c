/*
 * Adapter view listener that returns a HistoryScoreHolder for every body row, using the layout
 * resource the adapter passes in.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;

import com.telrebex.zkt.http.model.college.HistoryScore;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class HistoryScoreViewListener extends DefaultAdapterViewListener<HistoryScore> {


    @Override
    public CustomHolder getBodyHolder(Context context, List<HistoryScore> dataList, int resID) {
        return new HistoryScoreHolder(context, dataList, resID);
    }
}
