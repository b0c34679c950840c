package com.telrebex.zkt.holder.pc;

import android.content.Context;
import android.view.View;

import com.telrebex.zkt.R;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

/**
 * Header of the batch list: the "YYYY批次控制线" line. The text may arrive before or after the
 * row is bound, so setYear keeps it and writes it straight to the view.
 */
public class PCHeaderHolder extends CustomPeakHolder {

    /**
     * Starts empty, so a row bound before setYear shows no text.
     */
    private String year = "";

    public PCHeaderHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    public void initView(int position, Context context) {
        // Rebinding writes back the kept text.
        holderHelper.setText(R.id.header_pc_year, year);
    }

    public void setYear(String text) {
        // Null becomes empty text.
        year = text == null ? "" : text;
        holderHelper.setText(R.id.header_pc_year, year);
    }
}
