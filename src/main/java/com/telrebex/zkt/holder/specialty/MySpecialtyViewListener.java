/*
 * Supplies the body holder for MySpecialtyModel lists: each getBodyHolder call returns a new
 * MySpecialtyHolder built from the given arguments.
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;

import com.telrebex.zkt.http.model.specialty.MySpecialtyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

public class MySpecialtyViewListener extends DefaultAdapterViewListener<MySpecialtyModel> {
    @Override
    public CustomHolder getBodyHolder(Context context, List<MySpecialtyModel> lists, int itemID) {
        return new MySpecialtyHolder(context, lists, itemID);
    }
}
