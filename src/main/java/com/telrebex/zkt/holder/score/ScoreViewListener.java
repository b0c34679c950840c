/*
 * Supplies a ScoreLineHolder for each ScoreModel body row. No listener is attached because the
 * holder opens the next screen itself.
 */
package com.telrebex.zkt.holder.score;

import android.content.Context;

import com.telrebex.zkt.http.model.score.ScoreModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class ScoreViewListener extends DefaultAdapterViewListener<ScoreModel> {
    @Override
    public CustomHolder getBodyHolder(Context context, List<ScoreModel> lists, int itemID) {
        return new ScoreLineHolder(context,lists,itemID);
    }
}
