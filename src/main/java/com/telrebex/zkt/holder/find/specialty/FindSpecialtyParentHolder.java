/*
 * Binds one row of the parent specialty list. The row gets the mbaMlmc text, a click that reports
 * the row, and a selected state that follows the callback's getSelectedPosition.
 */
package com.telrebex.zkt.holder.find.specialty;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.callback.FindSpecialtyCallback;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyTypeParent;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class FindSpecialtyParentHolder extends CustomHolder<FindSpecialtyTypeParent> {

    /**
     * Read on every bind to decide the highlight, so it must be non-null.
     */
    private FindSpecialtyCallback callback;

    /**
     * Sets itemView, context and datas by hand, because the view-only super constructor receives
     * just the inflated row.
     */
    public FindSpecialtyParentHolder(Context context, List<FindSpecialtyTypeParent> list, View view, FindSpecialtyCallback callback) {
        super(view);
        itemView = view;
        this.context = context;
        this.datas = list;
        this.callback = callback;
    }

    @Override
    public void initView(final int position, final List<FindSpecialtyTypeParent> datas, Context context) {
        // The click handler is wrapped in a ClickProxy and reports the position and item captured
        // at this bind.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        }));
        holderHelper.setText(R.id.item_find_specialty_left_label, datas.get(position).mbaMlmc);
        // Only the row whose position equals getSelectedPosition is selected. Changing that index
        // shows up only after the rows are rebound.
        holderHelper.getView(R.id.item_find_specialty_left_label).setSelected(position == callback.getSelectedPosition());
    }
}
