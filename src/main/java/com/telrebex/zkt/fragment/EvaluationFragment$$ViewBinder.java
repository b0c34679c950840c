/*
 * Wires EvaluationFragment's view fields to views found by id in the source passed to bind, and
 * clears them again in unbind. Each lookup is required and fails with the quoted field description
 * if its id is absent, so the layout must contain all five ids.
 */
package com.telrebex.zkt.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class EvaluationFragment$$ViewBinder<T extends EvaluationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_title, "field 'title'");
    target.title = finder.castView(view, R.id.title_bar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_bar_background, "field 'titleParent'");
    target.titleParent = finder.castView(view, R.id.title_bar_background, "field 'titleParent'");
    view = finder.findRequiredView(source, R.id.title_bar_parent, "field 'titleParentLayout'");
    target.titleParentLayout = finder.castView(view, R.id.title_bar_parent, "field 'titleParentLayout'");
    view = finder.findRequiredView(source, R.id.temp_status, "field 'tempStatus'");
    // tempStatus is declared as a plain View, so it is assigned without a cast.
    target.tempStatus = view;
    view = finder.findRequiredView(source, R.id.fragment_evaluation_content, "field 'content'");
    target.content = finder.castView(view, R.id.fragment_evaluation_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the fragment drop its views after unbind.
    target.title = null;
    target.titleParent = null;
    target.titleParentLayout = null;
    target.tempStatus = null;
    target.content = null;
  }
}
