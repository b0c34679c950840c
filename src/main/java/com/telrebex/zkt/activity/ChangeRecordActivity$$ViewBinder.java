/*
 * Connects seven ChangeRecordActivity fields to their layout views: the two radio buttons, three
 * TextViews and the score and rank EditTexts. Each view is found by id and cast to its field's
 * type. findRequiredView fails, naming the quoted field, when a view is missing. unbind nulls the
 * same seven fields.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class ChangeRecordActivity$$ViewBinder<T extends ChangeRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_change_record_radio_left, "field 'left'");
        target.left = finder.castView(view, R.id.activity_change_record_radio_left, "field 'left'");
        view = finder.findRequiredView(source, R.id.activity_change_record_radio_right, "field 'right'");
        target.right = finder.castView(view, R.id.activity_change_record_radio_right, "field 'right'");
        view = finder.findRequiredView(source, R.id.activity_change_record_label1, "field 'scoreLabel'");
        target.scoreLabel = finder.castView(view, R.id.activity_change_record_label1, "field 'scoreLabel'");
        view = finder.findRequiredView(source, R.id.activity_change_record_province, "field 'province'");
        target.province = finder.castView(view, R.id.activity_change_record_province, "field 'province'");
        view = finder.findRequiredView(source, R.id.activity_change_record_kl, "field 'kl'");
        target.kl = finder.castView(view, R.id.activity_change_record_kl, "field 'kl'");
        view = finder.findRequiredView(source, R.id.activity_change_record_edit1, "field 'score'");
        target.score = finder.castView(view, R.id.activity_change_record_edit1, "field 'score'");
        view = finder.findRequiredView(source, R.id.activity_change_record_edit2, "field 'rank'");
        target.rank = finder.castView(view, R.id.activity_change_record_edit2, "field 'rank'");
    }

    @Override public void unbind(T target) {
        target.left = null;
        target.right = null;
        target.scoreLabel = null;
        target.province = null;
        target.kl = null;
        target.score = null;
        target.rank = null;
    }
}
