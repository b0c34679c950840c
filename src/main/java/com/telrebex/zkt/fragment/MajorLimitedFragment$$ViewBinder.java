/*
 * Binds MajorLimitedFragment's description text, wrap layout and scroll view by id from the
 * source, and clears them in unbind. Each id is required, so bind fails with the quoted field name
 * if one is missing.
 */
package com.telrebex.zkt.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class MajorLimitedFragment$$ViewBinder<T extends MajorLimitedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_major_limited_des, "field 'des'");
    target.des = finder.castView(view, R.id.fragment_major_limited_des, "field 'des'");
    view = finder.findRequiredView(source, R.id.fragment_major_limited_wrap, "field 'wrapLayout'");
    target.wrapLayout = finder.castView(view, R.id.fragment_major_limited_wrap, "field 'wrapLayout'");
    view = finder.findRequiredView(source, R.id.fragment_major_limited_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.fragment_major_limited_scroll, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the three fields releases the fragment's hold on its views.
    target.des = null;
    target.wrapLayout = null;
    target.scrollView = null;
  }
}
