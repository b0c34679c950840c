/*
 * Supplies a SearchSpecialtyHolder for each SpecialtyModel body row. No click listener is
 * attached, since the holder starts SpecialtyActivity on its own.
 */
package com.telrebex.zkt.holder.search;

import android.content.Context;

import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class SearchSpecialtyViewListener extends DefaultAdapterViewListener<SpecialtyModel> {
    @Override
    public CustomHolder getBodyHolder(Context context, List<SpecialtyModel> lists,  int itemID) {
        return new SearchSpecialtyHolder(context,lists,itemID);
    }
}
