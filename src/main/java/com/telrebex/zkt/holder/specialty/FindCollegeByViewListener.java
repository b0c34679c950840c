/*
 * Supplies the body holder for FindSpecialtyType lists: each getBodyHolder call builds a fresh
 * FindCollegeByHolder from the given context, list and itemID.
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;

import com.telrebex.zkt.http.model.specialty.FindSpecialtyType;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class FindCollegeByViewListener extends DefaultAdapterViewListener<FindSpecialtyType> {
    @Override
    public CustomHolder getBodyHolder(Context context, List<FindSpecialtyType> lists, int itemID) {
        return new FindCollegeByHolder(context, lists, itemID);
    }
}
