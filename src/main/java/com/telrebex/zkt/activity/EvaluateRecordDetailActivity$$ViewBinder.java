/*
 * Binds EvaluateRecordDetailActivity's content TextView for ButterKnife. bind looks up
 * layout_evaluate_result_content as a required view and casts it into the field. unbind clears
 * that field so the activity stops holding the view.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class EvaluateRecordDetailActivity$$ViewBinder<T extends EvaluateRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_evaluate_result_content, "field 'content'");
        target.content = finder.castView(view, R.id.layout_evaluate_result_content, "field 'content'");
    }

    @Override
    public void unbind(T target) {
        target.content = null;
    }
}
