/*
 * Supplies CollegePlanHolder body holders, passing along the parent ViewGroup given at
 * construction so that each row is inflated with that parent's layout params.
 */
package com.telrebex.zkt.holder.college;

import android.content.Context;
import android.view.ViewGroup;

import com.telrebex.zkt.http.model.college.CollegePlanInfo;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class CollegePlanViewListener extends DefaultAdapterViewListener<CollegePlanInfo> {

    private ViewGroup group;

    public CollegePlanViewListener(ViewGroup group) {
        this.group = group;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<CollegePlanInfo> lists, int itemID) {
        return new CollegePlanHolder(context, lists, itemID, group);
    }

}
