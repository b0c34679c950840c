/*
 * Shows a single title string in a header row: the title is stored when the holder is built and
 * written to the label each time initView runs.
 */
package com.telrebex.zkt.holder;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

public class DividerTitleHeader extends CustomPeakHolder {
    private String title;

    public DividerTitleHeader(View itemView, Context context, String title) {
        super(itemView);
        this.context = context;
        this.title = title;
    }

    @Override
    public void initView(int position, Context context) {

        // Reads the current title field, so a setTitle call only shows up on the next bind.
        holderHelper.setText(R.id.header_divider_title_label, title);
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
