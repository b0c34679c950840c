/*
 * Wires AdviceListActivity's five view fields to the views in its layout and detaches them again.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * target. ButterKnife's findRequiredView fails, naming the quoted field, when a view is missing.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class AdviceListActivity$$ViewBinder<T extends AdviceListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_advice_content, "field 'content'");
        target.content = finder.castView(view, R.id.activity_advice_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.top_advice_college_radio_1, "field 'left'");
        target.left = finder.castView(view, R.id.top_advice_college_radio_1, "field 'left'");
        view = finder.findRequiredView(source, R.id.top_advice_college_radio_2, "field 'right'");
        target.right = finder.castView(view, R.id.top_advice_college_radio_2, "field 'right'");
        view = finder.findRequiredView(source, R.id.top_advice_college_radio_line_1, "field 'line1'");
        // line1 and line2 are plain View fields, so the found view is stored without castView.
        target.line1 = view;
        view = finder.findRequiredView(source, R.id.top_advice_college_radio_line_2, "field 'line2'");
        target.line2 = view;
    }

    /**
     * Nulls every field that bind set, so the activity no longer holds its views.
     */
    @Override public void unbind(T target) {
        target.content = null;
        target.left = null;
        target.right = null;
        target.line1 = null;
        target.line2 = null;
    }
}
