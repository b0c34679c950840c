/*
 * Binds the two gender radio buttons into the activity's fields and routes clicks on the submit
 * button to onSubmit. Unbind clears only the two fields.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class GenderEditActivity$$ViewBinder<T extends GenderEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_gender_edit_radio_0, "field 'man'");
    target.man = finder.castView(view, R.id.activity_gender_edit_radio_0, "field 'man'");
    view = finder.findRequiredView(source, R.id.activity_gender_edit_radio_1, "field 'woman'");
    target.woman = finder.castView(view, R.id.activity_gender_edit_radio_1, "field 'woman'");
    // The submit button has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.activity_gender_edit_submit, "method 'onSubmit'");
    // The debouncing listener drops rapid repeated clicks, so onSubmit is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.man = null;
    target.woman = null;
  }
}
