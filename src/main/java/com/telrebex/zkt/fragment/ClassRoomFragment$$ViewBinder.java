/*
 * Binds the class-room screen's views into its target fragment. bind looks up each of twelve views
 * by resource id and stores it in the matching package-visible field, and unbind clears those same
 * twelve fields to null. bind must run after the layout holding these ids is inflated, since every
 * lookup is required. unbind releases the view references so the fragment holds none once its
 * views are gone.
 */
package com.telrebex.zkt.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.R;

public class ClassRoomFragment$$ViewBinder<T extends com.telrebex.zkt.fragment.ClassRoomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, using the quoted field description
    // in its message. castView then casts to the field's declared type, so a layout whose view
    // type differs from the field fails here.
    view = finder.findRequiredView(source, R.id.title_bar_title, "field 'title'");
    target.title = finder.castView(view, R.id.title_bar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.title_bar_background, "field 'titleParent'");
    target.titleParent = finder.castView(view, R.id.title_bar_background, "field 'titleParent'");
    view = finder.findRequiredView(source, R.id.title_bar_parent, "field 'titleParentLayout'");
    target.titleParentLayout = finder.castView(view, R.id.title_bar_parent, "field 'titleParentLayout'");
    view = finder.findRequiredView(source, R.id.title_bar_background_view, "field 'titleBg'");
    target.titleBg = finder.castView(view, R.id.title_bar_background_view, "field 'titleBg'");
    view = finder.findRequiredView(source, R.id.fragment_class_room_content, "field 'content'");
    target.content = finder.castView(view, R.id.fragment_class_room_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.title_bar_left, "field 'left'");
    target.left = finder.castView(view, R.id.title_bar_left, "field 'left'");
    view = finder.findRequiredView(source, R.id.title_bar_left_image, "field 'leftImage'");
    target.leftImage = finder.castView(view, R.id.title_bar_left_image, "field 'leftImage'");
    view = finder.findRequiredView(source, R.id.title_bar_right_image, "field 'rightImage'");
    target.rightImage = finder.castView(view, R.id.title_bar_right_image, "field 'rightImage'");
    view = finder.findRequiredView(source, R.id.title_bar_left_text, "field 'leftText'");
    target.leftText = finder.castView(view, R.id.title_bar_left_text, "field 'leftText'");
    view = finder.findRequiredView(source, R.id.title_bar_right, "field 'right'");
    target.right = finder.castView(view, R.id.title_bar_right, "field 'right'");
    view = finder.findRequiredView(source, R.id.title_bar_right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.title_bar_right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.temp_status, "field 'tempStatus'");
    // No cast is needed because tempStatus is declared as a plain View.
    target.tempStatus = view;
  }

  @Override
  public void unbind(T target) {
    // Nulls the same fields bind set, in the same order, so the fragment must not use them again
    // until bind runs.
    target.title = null;
    target.titleParent = null;
    target.titleParentLayout = null;
    target.titleBg = null;
    target.content = null;
    target.left = null;
    target.leftImage = null;
    target.rightImage = null;
    target.leftText = null;
    target.right = null;
    target.rightText = null;
    target.tempStatus = null;
  }
}
