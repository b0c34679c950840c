/*
 * Binds one PCModel row: a type label built from iniDisp, one line holding both score fields, and
 * a choose button. A tap on that button, wrapped in ClickProxy, goes to the attached item click
 * listener.
 */
package com.telrebex.zkt.holder.pc;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.pc.PCModel;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class PCHolder extends CustomHolder<PCModel> {
    public PCHolder(Context context, List<PCModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<PCModel> datas, Context context) {
        // The type text is iniDisp followed by the 批 suffix, e.g. an iniDisp of "A" shows as "A批".
        holderHelper.setText(R.id.item_pc_type, datas.get(position).iniDisp+"批");
        // Both scores share one line, kaaWkfs after the 文科: prefix and kaaLkfs after 理科:, e.g. 500
        // and 520 give "文科:500 理科:520".
        holderHelper.setText(R.id.item_pc_score,"文科:" + datas.get(position).kaaWkfs +" 理科:"+datas.get(position).kaaLkfs);
        // Only the choose button reports clicks, not the whole row. Without a listener the tap
        // does nothing.
        holderHelper.getView(R.id.item_pc_choose).setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(position,datas.get(position));
                }
            }
        }));
    }
}
