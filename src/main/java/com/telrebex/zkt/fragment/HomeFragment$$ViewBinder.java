/*
 * Binds HomeFragment's five view fields by id from the source and attaches a click handler on the
 * search layout that forwards to HomeFragment.onClick; unbind clears the fields. A missing id
 * fails at bind time with the quoted field or method description.
 */
package com.telrebex.zkt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_home_list, "field 'list'");
    target.list = finder.castView(view, R.id.fragment_home_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.fragment_home_mic, "field 'mic'");
    target.mic = finder.castView(view, R.id.fragment_home_mic, "field 'mic'");
    view = finder.findRequiredView(source, R.id.fragment_home_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.fragment_home_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.fragment_home_title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.fragment_home_title_layout, "field 'titleLayout'");
    // The search layout is not kept in a field. Its listener holds the target, and unbind leaves
    // that listener in place.
    view = finder.findRequiredView(source, R.id.fragment_home_search_layout, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.list = null;
    target.mic = null;
    target.avatar = null;
    target.banner = null;
    target.titleLayout = null;
  }
}
