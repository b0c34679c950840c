/*
 * Binds the college detail screen's views to the fields of a CollegeDetailActivity. bind looks up
 * each view in the source, casts it to the field's type and stores it. It also attaches debounced
 * click handlers that call onFollow on the follow layout and toHistory on the history button. bind
 * must run before the activity touches any of these fields, and unbind later clears the same
 * twelve fields to null.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class CollegeDetailActivity$$ViewBinder<T extends CollegeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks this id,
    // so every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.activity_college_detail_logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.activity_college_detail_logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.activity_college_detail_name, "field 'name'");
    target.name = finder.castView(view, R.id.activity_college_detail_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.activity_college_detail_flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.activity_college_detail_flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.activity_college_detail_type, "field 'type'");
    target.type = finder.castView(view, R.id.activity_college_detail_type, "field 'type'");
    view = finder.findRequiredView(source, R.id.activity_college_detail_tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.activity_college_detail_tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.activity_college_detail_pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.activity_college_detail_pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.activity_college_detail_follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.activity_college_detail_follow, "field 'follow'");
    view = finder.findRequiredView(source, R.id.activity_college_detail_follow_icon, "field 'followIcon'");
    target.followIcon = finder.castView(view, R.id.activity_college_detail_follow_icon, "field 'followIcon'");
    // This description names both the field and the method because the same view is stored in
    // followLayout and receives the click handler below.
    view = finder.findRequiredView(source, R.id.activity_college_detail_follow_layout, "field 'followLayout' and method 'onFollow'");
    target.followLayout = finder.castView(view, R.id.activity_college_detail_follow_layout, "field 'followLayout'");
    // Setting the listener here relies on view still holding the follow layout; reassigning view
    // before this line would attach onFollow to a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollow();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_college_detail_follow_count, "field 'followCount'");
    target.followCount = finder.castView(view, R.id.activity_college_detail_follow_count, "field 'followCount'");
    view = finder.findRequiredView(source, R.id.activity_college_detail_follow_line, "field 'followLine'");
    // followLine is declared as a plain View, so it is stored directly without a cast.
    target.followLine = view;
    view = finder.findRequiredView(source, R.id.activity_college_detail_history, "field 'button' and method 'toHistory'");
    target.button = finder.castView(view, R.id.activity_college_detail_history, "field 'button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.logo = null;
    target.name = null;
    target.flag = null;
    target.type = null;
    target.tab = null;
    target.pager = null;
    target.follow = null;
    target.followIcon = null;
    target.followLayout = null;
    target.followCount = null;
    target.followLine = null;
    target.button = null;
  }
}
