/*
 * Binds one FindSpecialtyType item to a list row: it shows the item's mbbXkmc as the row label. A
 * tap opens GKSpecialtyListActivity with the item's mbbMsid under "key.id" and mbbXkmc under
 * "key.title".
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.GKSpecialtyListActivity;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyType;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class FindCollegeByHolder extends CustomHolder<FindSpecialtyType> {
    public FindCollegeByHolder(Context context, List<FindSpecialtyType> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<FindSpecialtyType> datas, final Context context) {
        // The listener reads datas when the tap happens, using the position captured at bind time.
        // The context must be a BaseActivity, or the cast inside onClick throws
        // ClassCastException.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key.id", datas.get(position).mbbMsid);
                bundle.putString("key.title", datas.get(position).mbbXkmc);
                ((BaseActivity) context).readyGo(GKSpecialtyListActivity.class, bundle);
            }
        });
        holderHelper.setText(R.id.item_find_college_by_label, datas.get(position).mbbXkmc);
    }
}
