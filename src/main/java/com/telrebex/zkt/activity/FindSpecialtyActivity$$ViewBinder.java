/*
 * Binds FindSpecialtyActivity's two RecyclerViews and two RadioButtons into its fields, and sends
 * taps on the search view to its onClick(View). Every lookup uses findRequiredView, so a layout
 * missing any of the five ids fails during bind. unbind nulls the four view fields.
 */
package com.telrebex.zkt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class FindSpecialtyActivity$$ViewBinder<T extends FindSpecialtyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_find_specialty_left, "field 'left'");
        target.left = finder.<RecyclerView>castView(view, R.id.activity_find_specialty_left, "field 'left'");
        view = finder.findRequiredView(source, R.id.activity_find_specialty_right, "field 'right'");
        target.right = finder.<RecyclerView>castView(view, R.id.activity_find_specialty_right, "field 'right'");
        view = finder.findRequiredView(source, R.id.activity_find_specialty_radio_1, "field 'radio1'");
        target.radio1 = finder.<RadioButton>castView(view, R.id.activity_find_specialty_radio_1, "field 'radio1'");
        view = finder.findRequiredView(source, R.id.activity_find_specialty_radio_2, "field 'radio2'");
        target.radio2 = finder.<RadioButton>castView(view, R.id.activity_find_specialty_radio_2, "field 'radio2'");
        // The search view is looked up only to attach the listener and is stored in no field,
        // which is why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.activity_find_specialty_search, "method 'onClick'");
        // The debouncing listener lets one tap through and drops further taps until it re-enables
        // itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Here view is the listener's own parameter, the tapped view, and it shadows the
                // local of the same name in bind.
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the four fields set in bind. The click listener stays attached to the
        // search view.
        target.left = null;
        target.right = null;
        target.radio1 = null;
        target.radio2 = null;
    }
}
