/*
 * Serves as the factory that the list adapter asks for each body row. Every call builds a new
 * MessageHolder over the shared list and item layout, and hands it the one listener kept at
 * construction, so a single click handler serves all rows.
 */
package com.telrebex.zkt.holder.message;

import android.content.Context;

import com.telrebex.zkt.http.model.message.MessageModel;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.List;

/**
 * Builds MessageHolder rows and hands each the listener passed to the constructor.
 */
public class MessageViewListener extends DefaultAdapterViewListener<MessageModel> {
    /**
     * May be null; it is passed on to each holder unchecked.
     */
    private OnToolsItemClickListener<MessageModel> listener;

    public MessageViewListener(OnToolsItemClickListener<MessageModel> listener) {
        this.listener = listener;
    }

    @Override
    public CustomHolder getBodyHolder(Context context, List<MessageModel> lists, int itemID) {
        MessageHolder holder = new MessageHolder(context, lists, itemID);
        holder.setOnTOnToolsItemClickListener(listener);
        return holder;
    }
}
