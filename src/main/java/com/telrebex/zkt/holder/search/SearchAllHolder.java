/*
 * Binds one SpecialtySearchModel row by showing its mbcZymc field. A tap on the row reports the
 * position and list captured at bind time to the attached item click listener.
 */
package com.telrebex.zkt.holder.search;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.search.SpecialtySearchModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class SearchAllHolder extends CustomHolder<SpecialtySearchModel> {
    public SearchAllHolder(Context context, List<SpecialtySearchModel> lists,  int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<SpecialtySearchModel> datas, Context context) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A holder with no listener attached ignores the tap.
                if(listener != null){
                    listener.onItemClick(position,datas.get(position));
                }
            }
        });
        holderHelper.setText(R.id.item_search_all_name,datas.get(position).mbcZymc);
    }
}
