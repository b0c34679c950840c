/*
 * Binds one EvaluationModel to a card. The image comes from mdaImg1 through Glide, with mdaName as
 * the title and mdaTxt1 as the content. A click anywhere on the row goes directly to the inherited
 * item listener, together with the position and item.
 */
package com.telrebex.zkt.holder.evaluation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.evaluate.EvaluationModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class EvaluationHolder extends CustomHolder<EvaluationModel> {

    private int[] imageResArray = {R.drawable.bg_evaluation_1, R.drawable.bg_evaluation_2, R.drawable.bg_evaluation_3};

    public EvaluationHolder(Context context, List<EvaluationModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<EvaluationModel> datas, Context context) {
        // A plain listener with no proxy; nothing happens when no item listener has been set.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onItemClick(position, datas.get(position));
            }
        });

        // The load runs on every bind, with no check for an empty mdaImg1.
        Glide.with(context).load(datas.get(position).mdaImg1).into((ImageView) holderHelper.getView(R.id.item_evaluation_image));

        /* 设置item */
        holderHelper.setText(R.id.item_evaluation_title, datas.get(position).mdaName);
        holderHelper.setText(R.id.item_evaluation_content, datas.get(position).mdaTxt1);
    }
}
