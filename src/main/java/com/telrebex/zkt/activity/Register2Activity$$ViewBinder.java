/*
 * Binds four TextView fields of a Register2Activity to their layout views and routes clicks on
 * five layout views to the activity's single onClick, which switches on the view id. bind must run
 * after the activity's content view is set, because every lookup is required and ButterKnife
 * throws when a view is missing. unbind clears only the four fields and leaves the click listeners
 * attached.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class Register2Activity$$ViewBinder<T extends com.telrebex.zkt.activity.Register2Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the target field and appears in ButterKnife's error message
        // if the id is absent or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.activity_register_2_gender, "field 'gender'");
        target.gender = finder.castView(view, R.id.activity_register_2_gender, "field 'gender'");
        view = finder.findRequiredView(source, R.id.activity_register_2_province, "field 'provinceLabel'");
        target.provinceLabel = finder.castView(view, R.id.activity_register_2_province, "field 'provinceLabel'");
        view = finder.findRequiredView(source, R.id.activity_register_2_school, "field 'school'");
        target.school = finder.castView(view, R.id.activity_register_2_school, "field 'school'");
        view = finder.findRequiredView(source, R.id.activity_register_2_year, "field 'year'");
        target.year = finder.castView(view, R.id.activity_register_2_year, "field 'year'");
        view = finder.findRequiredView(source, R.id.activity_register_2_year_layout, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has
        // re-enabled it after the previous click, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_register_2_school_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_register_2_province_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_register_2_gender_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button shares the same handler, and the activity tells it apart by view id.
        view = finder.findRequiredView(source, R.id.activity_register_2_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.gender = null;
        target.provinceLabel = null;
        target.school = null;
        target.year = null;
    }
}
