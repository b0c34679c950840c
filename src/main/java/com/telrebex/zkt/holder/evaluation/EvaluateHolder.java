/*
 * Binds one EvaluateRecord to a history row, showing daaCpmc as the name and daaIndt as the date.
 * Only the row's detail view is clickable. A click opens EvaluateRecordDetailActivity with the
 * record's daaMsid under "key.id". That step casts the context to BaseActivity, so it must be one.
 */
package com.telrebex.zkt.holder.evaluation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.EvaluateRecordDetailActivity;
import com.telrebex.zkt.http.model.evaluate.EvaluateRecord;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class EvaluateHolder extends CustomHolder<EvaluateRecord> {

    public EvaluateHolder(Context context, List<EvaluateRecord> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<EvaluateRecord> datas, final Context context) {
        //设置item
        holderHelper.setText(R.id.item_evaluate_history_name, datas.get(position).daaCpmc);
        holderHelper.setText(R.id.item_evaluate_history_date, datas.get(position).daaIndt);
        // The click is attached to the detail view, not the whole row. No external item listener
        // is involved.
        holderHelper.getView(R.id.item_evaluate_history_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录详情
                Bundle bundle = new Bundle();
                // The id is read from datas at click time using the captured position. It
                // therefore reflects the list's contents when the click happens.
                bundle.putString("key.id", datas.get(position).daaMsid);
                ((BaseActivity) context).readyGo(EvaluateRecordDetailActivity.class, bundle);
            }
        });
    }

}
