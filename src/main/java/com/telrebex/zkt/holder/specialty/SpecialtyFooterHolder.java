/*
 * Fills a footer's WrapLayout with one tappable label per SpecialtyWrapModel, each showing that
 * model's mbcZymc. The list reference from the constructor is read again on every initView. A tap
 * reads the mbcMsid stored as the label's tag and starts SpecialtyActivity with it under
 * "key.specialty.id".
 */
package com.telrebex.zkt.holder.specialty;

import am.widget.wraplayout.WrapLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.SpecialtyActivity;
import com.telrebex.zkt.http.model.specialty.SpecialtyWrapModel;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

import java.util.List;

public class SpecialtyFooterHolder extends CustomPeakHolder {
    private List<SpecialtyWrapModel> data;

    public SpecialtyFooterHolder(View itemView, Context context, List<SpecialtyWrapModel> data) {
        super(itemView);
        this.context = context;
        this.data = data;
    }

    @Override
    public void initView(int position, final Context context) {
        WrapLayout wrapLayout = (WrapLayout) holderHelper.getView(R.id.footer_specialty_info_wrap);
        // A rebind lays the labels out afresh instead of adding them beside the old ones.
        wrapLayout.removeAllViews();
        for (SpecialtyWrapModel model : data) {
            View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_college_wrap, null);
            TextView textView = (TextView) layout.findViewById(R.id.item_college_wrap_label);
            textView.setText(model.mbcZymc);
            // The id rides on the view tag, so the shared-style listener reads it from v instead
            // of holding the model. A null mbcMsid becomes the string "null" through
            // String.valueOf.
            textView.setTag(model.mbcMsid);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = String.valueOf(v.getTag());
                    Bundle bundle = new Bundle();
                    bundle.putString("key.specialty.id", id);
                    // This holder starts the activity with a plain Intent, unlike the other
                    // holders, so the context here need not be a BaseActivity.
                    Intent intent = new Intent(context, SpecialtyActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            wrapLayout.addView(layout);
        }
    }
}
