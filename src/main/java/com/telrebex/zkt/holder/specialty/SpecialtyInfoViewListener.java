/*
 * Supplies the body holder for SpecialtyInfoModel lists: each getBodyHolder call returns a new
 * SpecialtyInfoHolder built from the given arguments.
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;

import com.telrebex.zkt.http.model.specialty.SpecialtyInfoModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class SpecialtyInfoViewListener extends DefaultAdapterViewListener<SpecialtyInfoModel> {
    @Override
    public CustomHolder getBodyHolder(Context context, List<SpecialtyInfoModel> lists, int itemID) {
        return new SpecialtyInfoHolder(context, lists, itemID);
    }
}
