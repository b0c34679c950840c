/*
 * Binds the pc, wl, nation and clauseCheck fields of a Register3Activity to their layout views.
 * Clicks on five views (the three picker rows, the clause link and submit) go to the activity's
 * onClick. Every lookup is required, so a layout lacking any id makes bind throw; unbind nulls the
 * four fields but leaves the listeners on the views.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class Register3Activity$$ViewBinder<T extends com.telrebex.zkt.activity.Register3Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_register_3_pc, "field 'pc'");
        target.pc = finder.castView(view, R.id.activity_register_3_pc, "field 'pc'");
        // The field named wl is bound to the view whose id says type; the activity fills it with
        // one of two subject labels.
        view = finder.findRequiredView(source, R.id.activity_register_3_type, "field 'wl'");
        target.wl = finder.castView(view, R.id.activity_register_3_type, "field 'wl'");
        view = finder.findRequiredView(source, R.id.activity_register_3_nation, "field 'nation'");
        target.nation = finder.castView(view, R.id.activity_register_3_nation, "field 'nation'");
        // clauseCheck is a CheckBox, and castView casts to the field's declared type, so the
        // layout view must be a CheckBox or bind fails.
        view = finder.findRequiredView(source, R.id.activity_register_3_clause_check, "field 'clauseCheck'");
        target.clauseCheck = finder.castView(view, R.id.activity_register_3_clause_check, "field 'clauseCheck'");
        view = finder.findRequiredView(source, R.id.activity_register_3_pc_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_register_3_type_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_register_3_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_register_3_nation_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Clicks on the clause view go to onClick, which opens the agreement screen; the checkbox
        // state is read separately at submit.
        view = finder.findRequiredView(source, R.id.activity_register_3_clause, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.pc = null;
        target.wl = null;
        target.nation = null;
        target.clauseCheck = null;
    }
}
