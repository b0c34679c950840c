/*
 * Binds one SpecialtyModel row showing mbcZymc, mbcZyxz and mbcZyxw. A tap is reported to the
 * inherited listener as onItemClick(position, item) rather than opening a screen here.
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class SpecialtyHolder extends CustomHolder<SpecialtyModel> {
    public SpecialtyHolder(Context context, List<SpecialtyModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<SpecialtyModel> datas, Context context) {
        // position is captured at bind time, while datas is read at tap time.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With listener null the tap is ignored. SpecialtyViewListener passes one in
                // through setOnTOnToolsItemClickListener.
                if (listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        }));
        holderHelper.setText(R.id.item_specialty_name, datas.get(position).mbcZymc);
        holderHelper.setText(R.id.item_specialty_year, datas.get(position).mbcZyxz);
        holderHelper.setText(R.id.item_specialty_level, datas.get(position).mbcZyxw);
    }
}
