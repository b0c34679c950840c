/*
 * Binds one ScoreModel row as a score-band label. On a tap it opens ScoreCollegeActivity with the
 * row's model, a title built from the band start, and the host activity's degree as extras.
 */
package com.telrebex.zkt.holder.score;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.ScoreCollegeActivity;
import com.telrebex.zkt.activity.ScoreLineActivity;
import com.telrebex.zkt.http.model.score.ScoreModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class ScoreLineHolder extends CustomHolder<ScoreModel> {
    public ScoreLineHolder(Context context, List<ScoreModel> lists, int itemID) {
        super(context, lists, itemID);
    }

    @Override
    public void initView(final int position, final List<ScoreModel> datas, Context context) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a ScoreLineActivity, because its degree field is read
                // through a cast that throws ClassCastException under any other host. ScoreModel
                // has to be Parcelable or Serializable for the key.bean extra to be accepted.
                Intent intent = new Intent(context, ScoreCollegeActivity.class);
                intent.putExtra("key.bean",datas.get(position));
                // The title is the band start followed by 分数段, e.g. a start of 600 gives "600分数段".
                intent.putExtra("key.title",datas.get(position).start+"分数段");
                intent.putExtra("key.degree",((ScoreLineActivity)context).degree);
                context.startActivity(intent);
            }
        });
        // The row label uses the same start value followed by a space and 分段, e.g. "600 分段".
        holderHelper.setText(R.id.item_score_line_content,datas.get(position).start+" 分段");
    }
}
