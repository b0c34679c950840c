/*
 * Binds FeedbackActivity's EditText for ButterKnife. bind requires activity_feedback_content in
 * the layout and casts it into the content field. unbind sets the field back to null.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_feedback_content, "field 'content'");
        target.content = finder.castView(view, R.id.activity_feedback_content, "field 'content'");
    }

    @Override
    public void unbind(T target) {
        target.content = null;
    }
}
