/*
 * Binds the evaluation screen's pager, progress label and progress bar to their layout views by
 * id, and clears those fields on unbind.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;
import com.telrebex.zkt.widget.NoScrollViewPager;
import com.sang.viewfractory.view.HorizontalProgress;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if a view id is missing from the layout, and castView gives the view
   * the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_evaluate_content, "field 'pager'");
    target.pager = finder.castView(view, R.id.activity_evaluate_content, "field 'pager'");
    view = finder.findRequiredView(source, R.id.activity_evaluate_progress_label, "field 'progressLabel'");
    target.progressLabel = finder.castView(view, R.id.activity_evaluate_progress_label, "field 'progressLabel'");
    view = finder.findRequiredView(source, R.id.activity_evaluate_progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.activity_evaluate_progress, "field 'progress'");
  }

  /**
   * Nulls the fields so the screen no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.progressLabel = null;
    target.progress = null;
  }
}
