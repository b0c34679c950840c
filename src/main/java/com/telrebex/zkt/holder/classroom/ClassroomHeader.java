/*
 * Binds video-type category cells laid out in two alternating columns. Each cell loads its image
 * with Glide and shows its name. Taps go to the item click listener. Each cell also gets padding,
 * image alignment and a badge icon chosen by its position.
 */
package com.telrebex.zkt.holder.classroom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.room.VideoType;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;

import java.util.List;

public class ClassroomHeader extends CustomHolder<VideoType> {

    /**
     * Holds six badge icons, indexed by position modulo 6, so the badges repeat every six cells;
     * for example, position 7 uses the second icon.
     */
    private int[] typeImageResArr = {R.drawable.icon_class_type_1,
            R.drawable.icon_class_type_2,
            R.drawable.icon_class_type_3,
            R.drawable.icon_class_type_4,
            R.drawable.icon_class_type_5,
            R.drawable.icon_class_type_6};

    public ClassroomHeader(Context context, List<VideoType> lists, int itemID) {
        super(context, lists, itemID);
    }


    @Override
    public void initView(final int position, final List<VideoType> datas, final Context context) {

        Glide.with(context).load(datas.get(position).medSlph).into((ImageView) holderHelper.getView(R.id.item_class_header_image));

        holderHelper.setText(R.id.item_class_header_title, datas.get(position).medName);

        // ClickProxy wraps the handler. If the listener is null, taps do nothing.
        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, datas.get(position));
                }
            }
        }));

        int size = context.getResources().getDimensionPixelSize(R.dimen.qb_px_40);
        // Even positions get full padding on the left and half on the right; odd positions get the
        // reverse. For example, if size is 40, position 3 gets left 20 and right 40. The image
        // alignment rule for the other side is removed before the new one is added, because
        // recycled cells may keep the rule from an earlier binding.
        itemView.setPadding(position % 2 == 0 ? size : size / 2, 0, position % 2 == 1 ? size : size / 2, 0);

        ((RelativeLayout.LayoutParams) holderHelper.getView(R.id.item_class_header_image).getLayoutParams()).removeRule(position % 2 == 1 ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_END);
        ((RelativeLayout.LayoutParams) holderHelper.getView(R.id.item_class_header_image).getLayoutParams()).addRule(position % 2 == 0 ? RelativeLayout.ALIGN_PARENT_START : RelativeLayout.ALIGN_PARENT_END);

        holderHelper.setImageResource(R.id.item_class_header_type_image, typeImageResArr[position % 6]);
    }
}
