/*
 * Supplies the body holder for SpecialtyModel lists: each getBodyHolder call returns a new
 * GKSpecialtyHolder built from the given arguments.
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;

import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class GKSpecialtyViewListener extends DefaultAdapterViewListener<SpecialtyModel> {
    @Override
    public CustomHolder getBodyHolder(Context context, List<SpecialtyModel> lists, int itemID) {
        return new GKSpecialtyHolder(context, lists, itemID);
    }
}
