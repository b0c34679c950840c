/*
 * Binds one MessageModel row of a recycler list by showing its faaXxbt and faaXxsm fields. A tap
 * anywhere on the row is wrapped in ClickProxy and handed to the item click listener the holder
 * carries.
 */
package com.telrebex.zkt.holder.message;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.message.MessageModel;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class MessageHolder extends CustomHolder<MessageModel> {

    public MessageHolder(Context context, List<MessageModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<MessageModel> datas, Context context) {
        // The position and list are captured when the row is bound, so the click reports the item
        // bound here. A holder with no listener attached ignores the tap.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(position,datas.get(position));
                }
            }
        }));
        holderHelper.setText(R.id.item_message_label,datas.get(position).faaXxbt);
        holderHelper.setText(R.id.item_message_des,datas.get(position).faaXxsm);
    }
}
