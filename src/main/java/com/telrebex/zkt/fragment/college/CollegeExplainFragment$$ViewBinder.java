/*
 * Binding for CollegeExplainFragment: bind finds the list view by its id, casts it to
 * SwipeRecyclerView and stores it in the fragment's content field. unbind clears that field so the
 * fragment no longer holds the view.
 */
package com.telrebex.zkt.fragment.college;

import android.view.View;

import butterknife.ButterKnife;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;

public class CollegeExplainFragment$$ViewBinder<T extends CollegeExplainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and it is used in the error raised when the layout
    // has no view with this id.
    view = finder.findRequiredView(source, R.id.fragment_college_explain_content, "field 'content'");
    target.content = finder.castView(view, R.id.fragment_college_explain_content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.content = null;
  }
}
