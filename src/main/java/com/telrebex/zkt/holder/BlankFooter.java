/*
 * Provides a footer holder whose view is inflated from a blank layout with no parent view and no
 * data binding.
 */
package com.telrebex.zkt.holder;

import android.content.Context;
import android.view.LayoutInflater;

import com.telrebex.zkt.R;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

public class BlankFooter extends CustomPeakHolder {

    public BlankFooter(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.footer_blank_view, null));
    }

}
