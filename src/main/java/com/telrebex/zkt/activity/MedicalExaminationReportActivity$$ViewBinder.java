/*
 * Finds MedicalExaminationReportActivity's tab strip and view pager by id and stores them in its
 * fields; unbind sets both back to null. Each lookup fails with the field's name if that view is
 * missing from the layout.
 */
package com.telrebex.zkt.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class MedicalExaminationReportActivity$$ViewBinder<T extends MedicalExaminationReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_report_tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.activity_report_tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.fragment_report_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.fragment_report_pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    target.tab = null;
    target.pager = null;
  }
}
