/*
 * Binds the search screen's views to its fields and wires the delete-history view's click to the
 * target's delete method. Each lookup uses findRequiredView, so bind fails if any id is missing
 * from the inflated layout. The quoted strings name the field or method in that failure message.
 * Unbind clears the fields again.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class SearchActivity$$ViewBinder<T extends com.telrebex.zkt.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_search_scroll, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.activity_search_scroll, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.activity_search_edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.activity_search_edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.activity_search_wrap_2, "field 'history'");
    target.history = finder.castView(view, R.id.activity_search_wrap_2, "field 'history'");
    view = finder.findRequiredView(source, R.id.activity_search_list, "field 'list'");
    target.list = finder.castView(view, R.id.activity_search_list, "field 'list'");
    view = finder.findRequiredView(source, R.id.activity_search_delete_history, "method 'delete'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap runs delete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.scrollView = null;
    target.editText = null;
    target.history = null;
    target.list = null;
  }
}
