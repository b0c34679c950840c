/*
 * Wires the views of a NewFragment's layout into its fields and clears them again. bind looks each
 * view up by id through the Finder, whose findRequiredView fails when the layout lacks that id,
 * and casts it to the field's declared type. unbind nulls the same six fields so the fragment
 * stops holding the views. bind has to run before any of these fields is read, and unbind once the
 * views are gone.
 */
package com.telrebex.zkt.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class NewFragment$$ViewBinder<T extends NewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_title, "field 'title'");
        target.title = finder.castView(view, R.id.title_bar_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_bar_background, "field 'titleParent'");
        target.titleParent = finder.castView(view, R.id.title_bar_background, "field 'titleParent'");
        view = finder.findRequiredView(source, R.id.title_bar_parent, "field 'titleParentLayout'");
        target.titleParentLayout = finder.castView(view, R.id.title_bar_parent, "field 'titleParentLayout'");
        view = finder.findRequiredView(source, R.id.temp_status, "field 'tempStatus'");
        // No cast is needed here because tempStatus is declared as a plain View.
        target.tempStatus = view;

        view = finder.findRequiredView(source, R.id.fragment_new_tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.fragment_new_tab, "field 'tab'");

        view = finder.findRequiredView(source, R.id.fragment_new_pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.fragment_new_pager, "field 'pager'");
    }

    /**
     * Nulls exactly the fields that bind sets, so a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.titleParent = null;
        target.titleParentLayout = null;
        target.tempStatus = null;
        target.tab = null;
        target.pager = null;

    }

}
