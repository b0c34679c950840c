/*
 * Creates FindSpecialtyParentHolder rows for the parent specialty list. It inflates each row from
 * itemID itself and gives every row the same click listener and selection callback.
 */
package com.telrebex.zkt.holder.find.specialty;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.telrebex.zkt.http.callback.FindSpecialtyCallback;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyTypeParent;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class FindSpecialtyParentViewListener extends DefaultAdapterViewListener<FindSpecialtyTypeParent> {

    private OnToolsItemClickListener<FindSpecialtyTypeParent> listener;
    private FindSpecialtyCallback callback;
    /**
     * Used only as the parent during inflation, so each row gets layout params that suit this
     * RecyclerView.
     */
    private RecyclerView content;

    /**
     * The listener, callback and list are stored once and reused for every holder created.
     */
    public FindSpecialtyParentViewListener(OnToolsItemClickListener<FindSpecialtyTypeParent> listener, FindSpecialtyCallback callback, RecyclerView content) {
        this.listener = listener;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<FindSpecialtyTypeParent> lists, int itemID) {
        // Passing false to inflate keeps the row detached. The RecyclerView adds it itself and
        // would throw if the view already had a parent.
        FindSpecialtyParentHolder holder = new FindSpecialtyParentHolder(
                context, lists, LayoutInflater.from(context).inflate(itemID, content, false), callback);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
