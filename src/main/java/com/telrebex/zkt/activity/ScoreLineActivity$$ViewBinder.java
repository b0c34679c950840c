/*
 * Binds ScoreLineActivity's content list and degreeGroup radio group by id. The search view gets a
 * DebouncingOnClickListener that forwards each click to target.onClick. unbind clears the two
 * fields only, because the search view is not kept in a field.
 */
package com.telrebex.zkt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class ScoreLineActivity$$ViewBinder<T extends ScoreLineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_score_line_content, "field 'content'");
    target.content = finder.castView(view, R.id.activity_score_line_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.title_bar_radio_group, "field 'degreeGroup'");
    target.degreeGroup = finder.castView(view, R.id.title_bar_radio_group, "field 'degreeGroup'");
    view = finder.findRequiredView(source, R.id.activity_score_line_search, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.content = null;
    target.degreeGroup = null;
  }
}
