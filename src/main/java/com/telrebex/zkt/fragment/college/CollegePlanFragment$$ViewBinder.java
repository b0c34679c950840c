/*
 * Looks up the two required views of a CollegePlanFragment layout by id, casts them into its
 * content and vipView fields, and clears both fields on unbind so the fragment holds no view
 * references afterwards.
 */
package com.telrebex.zkt.fragment.college;

import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class CollegePlanFragment$$ViewBinder<T extends com.telrebex.zkt.fragment.college.CollegePlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this field description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.fragment_college_plan_content, "field 'content'");
    target.content = finder.castView(view, R.id.fragment_college_plan_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.vip_view, "field 'vipView'");
    target.vipView = finder.castView(view, R.id.vip_view, "field 'vipView'");
  }

  @Override
  public void unbind(T target) {
    target.content = null;
    target.vipView = null;
  }
}
