/*
 * Binds one row of the specialty list. The row gets the mbbXkmc text, a click that reports the
 * row, and a selected state that mirrors the callback's right-side selection.
 */
package com.telrebex.zkt.holder.find.specialty;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.callback.FindSpecialtyCallback;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyType;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class FindSpecialtyHolder extends CustomHolder<FindSpecialtyType> {

    /**
     * Queried on every bind for the selected index, so it must be non-null.
     */
    private FindSpecialtyCallback callback;

    /**
     * Takes an already inflated view and sets itemView, context and datas itself, since it uses
     * the view-only super constructor.
     */
    public FindSpecialtyHolder(Context context, List<FindSpecialtyType> list, View view, FindSpecialtyCallback callback) {
        super(view);
        itemView = view;
        this.context = context;
        this.datas = list;
        this.callback = callback;
    }

    @Override
    public void initView(final int position, final List<FindSpecialtyType> datas, Context context) {
        // The row's click handler is wrapped in a ClickProxy. The position and list captured are
        // those of the current bind.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        }));
        holderHelper.setText(R.id.item_find_specialty_left_label, datas.get(position).mbbXkmc);
        // The row is drawn selected only when its position equals getRightSelectedPosition. The
        // highlight changes only when rows are bound again.
        holderHelper.getView(R.id.item_find_specialty_left_label).setSelected(position == callback.getRightSelectedPosition());
    }
}
