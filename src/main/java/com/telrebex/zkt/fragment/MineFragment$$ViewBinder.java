/*
 * Connects a MineFragment to its inflated layout. bind finds each required view by id in source
 * and casts it into the matching fragment field. It also gives every clickable view a debounced
 * listener that forwards to the fragment's single onClick, which branches on the view id. unbind
 * clears only the fields, so the fragment stops referring to the views while the listeners stay on
 * them. The MineFragment fields read by initViewAndData, requestData and setUserData stay null
 * until bind has run for that fragment.
 */
package com.telrebex.zkt.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in a fixed order: 14 stored views first, then the remaining click targets, for 18 click
   * targets in all; the avatar is both a stored view and a click target. findRequiredView throws
   * an exception that quotes the description string when an id is absent. A layout missing any of
   * these ids therefore fails at bind time, not later on a null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures only target, not view, so
    // reassigning view after a listener is attached does not change what that listener calls.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_bar_title, "field 'title'");
    // castView converts to the declared field type. If the view at this id has another type, it
    // fails with the same field description in the message.
    target.title = (TextView) finder.castView(view, R.id.title_bar_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.title_bar_background, "field 'titleParent'");
    target.titleParent = (RelativeLayout) finder.castView(view, R.id.title_bar_background, "field 'titleParent'");
    view = (View) finder.findRequiredView(source, R.id.title_bar_parent, "field 'titleParentLayout'");
    target.titleParentLayout = (Toolbar) finder.castView(view, R.id.title_bar_parent, "field 'titleParentLayout'");
    view = (View) finder.findRequiredView(source, R.id.temp_status, "field 'tempStatus'");
    // No cast is needed because tempStatus is declared as a plain View, so any view type at
    // temp_status is accepted.
    target.tempStatus = view;
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_info_1, "field 'info1'");
    target.info1 = (TextView) finder.castView(view, R.id.fragment_mine_info_1, "field 'info1'");
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_info_1_1, "field 'info11'");
    target.info11 = (TextView) finder.castView(view, R.id.fragment_mine_info_1_1, "field 'info11'");
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_info_2, "field 'info2'");
    target.info2 = (TextView) finder.castView(view, R.id.fragment_mine_info_2, "field 'info2'");
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_info_2_2, "field 'info22'");
    target.info22 = (TextView) finder.castView(view, R.id.fragment_mine_info_2_2, "field 'info22'");
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_info_2_3, "field 'info23'");
    target.info23 = (TextView) finder.castView(view, R.id.fragment_mine_info_2_3, "field 'info23'");
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.fragment_mine_name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.fragment_mine_address, "field 'address'");
    // The description names both the field and the method because this one lookup serves the
    // avatar field and its click binding.
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_avatar, "field 'avatar' and method 'onClick'");
    target.avatar = (CircleImageView) finder.castView(view, R.id.fragment_mine_avatar, "field 'avatar'");
    // The debouncing base class ignores a click that arrives while an earlier debounced click is
    // still pending. A fast double tap therefore reaches onClick once instead of opening the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_vip_top, "field 'vipTop'");
    target.vipTop = (ImageView) finder.castView(view, R.id.fragment_mine_vip_top, "field 'vipTop'");
    view = (View) finder.findRequiredView(source, R.id.APKVersionCod, "field 'APKVersionCod'");
    target.APKVersionCod = (TextView) finder.castView(view, R.id.APKVersionCod, "field 'APKVersionCod'");
    // Click-only binding: the view is not stored in any field. unbind has nothing to clear for it,
    // and its listener stays attached.
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_module_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_module_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_module_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_item_6, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_item_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_item_7, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_change_pc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_item_8, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_item_4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_vip_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_item_12, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fragment_mine_all goes through the same onClick, but there it toggles info2's line count
    // instead of opening a screen.
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_Medical_Examination_Report, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.mine_my_profession, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_advice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_mine_college, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_mine_item_9, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 14 fields assigned in bind. Listeners set in bind are not removed and still
   * hold target, so a click after unbind would still call onClick with these fields null.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.titleParent = null;
    target.titleParentLayout = null;
    target.tempStatus = null;
    target.info1 = null;
    target.info11 = null;
    target.info2 = null;
    target.info22 = null;
    target.info23 = null;
    target.name = null;
    target.address = null;
    target.avatar = null;
    target.vipTop = null;
    target.APKVersionCod = null;
  }
}
