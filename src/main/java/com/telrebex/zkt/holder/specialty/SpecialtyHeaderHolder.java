/*
 * Binds a header from constructor values (title, code, type, count) plus an optional MeaInfo
 * block. With info present, the block's text views, VIP badge and Glide image are filled and the
 * block is shown; with info null, the block is hidden. Tapping the block opens VideoDetailActivity
 * for info.meaMsid, or shows UserUtil's VIP dialog instead.
 */
package com.telrebex.zkt.holder.specialty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.VideoDetailActivity;
import com.telrebex.zkt.http.model.specialty.MeaInfo;
import com.telrebex.zkt.util.UserUtil;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

public class SpecialtyHeaderHolder extends CustomPeakHolder {
    private String title;
    private String code;
    private String type;
    private String count;
    private MeaInfo info;

    public SpecialtyHeaderHolder(Context context, View itemView, MeaInfo info, String title, String code, String type, int count) {
        super(itemView);
        this.context = context;
        this.info = info;
        this.title = title;
        this.code = code;
        this.type = type;
        // count is converted to a string once here and is later passed as the format argument of
        // header_specialty_list_count.
        this.count = String.valueOf(count);
    }

    @Override
    public void initView(int position, final Context context) {
        holderHelper.setText(R.id.header_specialty_list_name, title);
        holderHelper.setText(R.id.header_specialty_list_code, code);
        holderHelper.setText(R.id.header_specialty_list_type, type);
        holderHelper.setText(R.id.header_specialty_list_count, context.getString(R.string.header_specialty_list_count, count));
        if (info != null) {
            holderHelper.setText(R.id.header_specialty_list_title, info.meaName);
            holderHelper.setText(R.id.header_specialty_list_des, info.meaSpjs);
            holderHelper.setText(R.id.header_specialty_list_class_count, context.getString(R.string.class_count, info.period));
            holderHelper.setText(R.id.header_specialty_list_view_times, info.meaLlsl);
            holderHelper.setVisibility(R.id.header_specialty_list_center, View.VISIBLE);
            // The badge shows only when meaVips is exactly "1"; null or any other value hides it.
            // Writing "1".equals avoids a null check.
            holderHelper.setVisibility(R.id.item_class_room_vip, "1".equals(info.meaVips) ? View.VISIBLE : View.GONE);
            // If the image fails to load, Glide shows ic_launcher in its place.
            Glide.with(context).load(info.meaSlph).error(R.mipmap.ic_launcher).into((ImageView) holderHelper.getView(R.id.header_specialty_list_image));
        } else {
            holderHelper.setVisibility(R.id.header_specialty_list_center, View.GONE);
        }
        // The listener is set whether or not info exists. With info null the block is GONE and
        // onClick does nothing.
        holderHelper.getView(R.id.header_specialty_list_center).setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info != null) {
                    // The VIP dialog appears only when the item's meaVips is "1" and the app's
                    // isVip() is false. VIP users and items not marked "1" go straight to the
                    // video. The cast requires a BaseActivity context.
                    if (!((BaseActivity) context).getApp().isVip() && "1".equals(info.meaVips)) {
                        UserUtil.showVipDialog(context);
                    } else {
                        toVideo(info.meaMsid);
                    }
                }
            }
        }));
    }

    /**
     * Uses the inherited context field set in the constructor, not the initView parameter, so that
     * field must also be a BaseActivity.
     */
    private void toVideo(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("key.video.id", id);
        ((BaseActivity) context).readyGo(VideoDetailActivity.class, bundle);
    }

}
