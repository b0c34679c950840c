/*
 * Binds MedicalExaminationReportFragment's wrap layout, description text and scroll view by id
 * from the source, failing with the quoted field name when an id is absent; unbind nulls all
 * three.
 */
package com.telrebex.zkt.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class MedicalExaminationReportFragment$$ViewBinder<T extends MedicalExaminationReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_report_wrap, "field 'wrapLayout'");
    target.wrapLayout = finder.castView(view, R.id.fragment_report_wrap, "field 'wrapLayout'");
    view = finder.findRequiredView(source, R.id.fragment_report_des, "field 'des'");
    target.des = finder.castView(view, R.id.fragment_report_des, "field 'des'");
    view = finder.findRequiredView(source, R.id.fragment_report_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.fragment_report_scroll, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so they must not be touched until bind runs again.
    target.wrapLayout = null;
    target.des = null;
    target.scrollView = null;
  }
}
