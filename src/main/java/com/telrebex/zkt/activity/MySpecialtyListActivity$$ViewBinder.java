/*
 * Connects MySpecialtyListActivity's two radio buttons and its list view to the views with the
 * matching ids. Clicks on the search view go to the activity's onClick through a debouncing
 * listener. unbind clears the three view fields, while the click listener stays on the search
 * view.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;

public class MySpecialtyListActivity$$ViewBinder<T extends MySpecialtyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.activity_specialty_my_radio_1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.activity_specialty_my_radio_1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.activity_specialty_my_radio_2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.activity_specialty_my_radio_2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.layout_recycler_content_my, "field 'content'");
    target.content = finder.castView(view, R.id.layout_recycler_content_my, "field 'content'");
    view = finder.findRequiredView(source, R.id.activity_specialty_my_search, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.radio1 = null;
    target.radio2 = null;
    target.content = null;
  }
}
