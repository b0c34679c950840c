/*
 * Creates FindSpecialtyHolder rows for the specialty list, inflating each from itemID and giving
 * every row the shared click listener and selection callback.
 */
package com.telrebex.zkt.holder.find.specialty;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.telrebex.zkt.http.callback.FindSpecialtyCallback;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyType;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

public class FindSpecialtyViewListener extends DefaultAdapterViewListener<FindSpecialtyType> {

    private OnToolsItemClickListener<FindSpecialtyType> listener;
    private FindSpecialtyCallback callback;
    /**
     * Serves only as the inflation parent, so rows get this RecyclerView's layout params.
     */
    private RecyclerView content;


    /**
     * All three values are kept and passed unchanged to every holder this factory makes.
     */
    public FindSpecialtyViewListener(OnToolsItemClickListener<FindSpecialtyType> listener, FindSpecialtyCallback callback, RecyclerView content) {
        this.listener = listener;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<FindSpecialtyType> lists, int itemID) {
        // With attachToRoot false the row stays unattached until the RecyclerView adds it.
        // Attaching here would leave it with a parent already.
        FindSpecialtyHolder holder = new FindSpecialtyHolder(
                context, lists, LayoutInflater.from(context).inflate(itemID, content, false), callback);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
