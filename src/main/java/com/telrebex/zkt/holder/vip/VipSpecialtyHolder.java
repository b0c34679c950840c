/*
 * Binds one VIP specialty row: it shows the item's mbcZymc text and sends taps on the whole row to
 * the listener inherited from CustomHolder, with the row position and item. VipSpecialtyListener
 * creates each holder and sets that listener on it.
 */
package com.telrebex.zkt.holder.vip;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.vip.VipSpecialtyModel;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class VipSpecialtyHolder extends CustomHolder<VipSpecialtyModel> {
    public VipSpecialtyHolder(Context context, List<VipSpecialtyModel> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void initView(final int position, final List<VipSpecialtyModel> datas, final Context context) {
        // Taps pass through ClickProxy first. When no listener is set, a tap does nothing.
        itemView.setOnClickListener(new ClickProxy((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        })));
        holderHelper.setText(R.id.item_vip_specialty_text, datas.get(position).mbcZymc);
    }
}
