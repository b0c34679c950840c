/*
 * Fills one reply row from a ReplyModel: avatar, haaName, a shortened meeUpdt and meePlnr, using
 * the layout id given by the caller.
 */
package com.telrebex.zkt.holder.video;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.video.ReplyModel;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class VideoReplyHolder extends CustomHolder<ReplyModel> {

    public VideoReplyHolder(Context ctx, List<ReplyModel> datas, int layoutID) {
        super(ctx, datas, layoutID);
    }

    @Override
    public void initView(int position, List<ReplyModel> datas, Context ctx) {
        // A null or empty haaHead shows the default avatar directly; otherwise Glide loads it and
        // falls back to the same image on error.
        if (!TextUtils.isEmpty(datas.get(position).haaHead)) {
            Glide.with(ctx).load(datas.get(position).haaHead).error(R.drawable.icon_default_avatar)
                    .into((ImageView) holderHelper.getView(R.id.item_video_detail_reply_avatar));
        } else {
            holderHelper.setImageResource(R.id.item_video_detail_reply_avatar, R.drawable.icon_default_avatar);
        }
        holderHelper.setText(R.id.item_video_detail_reply_name, datas.get(position).haaName);
        // Keeps the first ten characters of meeUpdt; it must be non-null and at least ten long or
        // substring throws.
        holderHelper.setText(R.id.item_video_detail_reply_date, datas.get(position).meeUpdt.substring(0, 10));
        holderHelper.setText(R.id.item_video_detail_reply_content, datas.get(position).meePlnr);
    }
}
