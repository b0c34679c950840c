/*
 * Builds the fixed header at the top of a data list: a scrolling marquee line fed from one
 * NewModel, and six entry tiles that each open a different screen. The constructor stores the
 * model and the context, and initView reads them when binding. initView also installs this holder
 * as the click listener of all six tiles, so onClick can tell the tiles apart only by view id.
 * Every navigation casts the context to BaseActivity, so the holder must be created with a
 * BaseActivity as its context.
 */
package com.telrebex.zkt.holder.data;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.CollegeSearchActivity;
import com.telrebex.zkt.activity.FindCollegeActivity;
import com.telrebex.zkt.activity.FindSpecialtyActivity;
import com.telrebex.zkt.activity.MajorLimitedActivity;
import com.telrebex.zkt.activity.ScoreLineActivity;
import com.telrebex.zkt.http.model.home.NewModel;
import com.telrebex.zkt.widget.MarqueeTextView;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

public class DataHeadHolder extends CustomPeakHolder implements View.OnClickListener {

    /**
     * Source of the marquee text. It may be null, in which case the marquee is hidden rather than
     * left empty.
     */
    private NewModel model;

    public DataHeadHolder(View itemView, Context context, NewModel model) {
        super(itemView);
        // Assigns the inherited context field, which onClick later casts to BaseActivity to start
        // screens.
        this.context = context;
        this.model = model;
    }

    @Override
    public void initView(int position, Context context) {
        MarqueeTextView marquee = (MarqueeTextView) holderHelper.getView(R.id.header_data_marquee);
        // Visibility is set in both branches, so the marquee shows only while a model is present,
        // even when the header is bound again.
        if (null != model){
            // Lets the text run on one line past the view width, so a long eaaNrgy string scrolls
            // instead of wrapping.
            marquee.setHorizontallyScrolling(true);
            marquee.setText(model.eaaNrgy);
            marquee.setVisibility(View.VISIBLE);
        } else {
            marquee.setVisibility(View.GONE);
        }

        // 设置点击事件
        holderHelper.getView(R.id.header_data_item_1).setOnClickListener(this);
        holderHelper.getView(R.id.header_data_item_2).setOnClickListener(this);
        holderHelper.getView(R.id.header_data_item_3).setOnClickListener(this);
        holderHelper.getView(R.id.header_data_item_4).setOnClickListener(this);
        holderHelper.getView(R.id.header_data_item_5).setOnClickListener(this);
        holderHelper.getView(R.id.header_data_item_6).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids matched here are exactly the six tiles registered in initView; any other id
        // falls through the switch and does nothing.
        int viewId = v.getId();
        switch (viewId){
            case R.id.header_data_item_1:
                ((BaseActivity) context).readyGo(FindCollegeActivity.class);
                break;
            case R.id.header_data_item_2:
                ((BaseActivity) context).readyGo(FindSpecialtyActivity.class);
                break;
            case R.id.header_data_item_3:
                ((BaseActivity) context).readyGo(ScoreLineActivity.class);
                break;
            case R.id.header_data_item_4:
                // 初始化大学搜索出来的页面
                Bundle bundle4 = new Bundle();
                // Tiles 4 and 5 both open CollegeSearchActivity and differ only in these extras:
                // "key.selected.index" is 2 here and 1 for tile 5, and each passes its own title
                // string.
                bundle4.putInt("key.selected.index", 2);
                bundle4.putBoolean("key.request.first", true);
                bundle4.putString("key.title", context.getString(R.string.label_home_module_4));
                ((BaseActivity) context).readyGo(CollegeSearchActivity.class, bundle4);
                break;
            case R.id.header_data_item_5:
                // Same three keys as tile 4, with index 1 and a different title resource.
                Bundle bundle5 = new Bundle();
                bundle5.putInt("key.selected.index", 1);
                bundle5.putBoolean("key.request.first", true);
                bundle5.putString("key.title", context.getString(R.string.label_fragment_data_5));
                ((BaseActivity) context).readyGo(CollegeSearchActivity.class, bundle5);
                break;
            case R.id.header_data_item_6:
                ((BaseActivity) context).readyGo(MajorLimitedActivity.class);
                break;
        }
    }
}
