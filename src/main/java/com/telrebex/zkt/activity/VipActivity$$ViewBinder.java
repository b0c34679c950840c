/*
 * Connects VipActivity's @Bind fields and its onClick handler to views found in source. bind looks
 * up each required id, casts it into the matching field, and wraps the two pay buttons in a
 * DebouncingOnClickListener that forwards to target.onClick. unbind clears the view fields again.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class VipActivity$$ViewBinder<T extends VipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView needs the id to exist in source; the string names the field in the error it
    // reports otherwise.
    View labelView = (View) finder.findRequiredView(source, R.id.activity_vip_label, "field 'label'");
    target.label = (TextView) finder.castView(labelView, R.id.activity_vip_label, "field 'label'");
    View stateView = (View) finder.findRequiredView(source, R.id.activity_vip_state, "field 'vipState'");
    target.vipState = (TextView) finder.castView(stateView, R.id.activity_vip_state, "field 'vipState'");
    View passwordView = (View) finder.findRequiredView(source, R.id.activity_vip_card_password, "field 'cardPassword'");
    target.cardPassword = (EditText) finder.castView(passwordView, R.id.activity_vip_card_password, "field 'cardPassword'");
    View numView = (View) finder.findRequiredView(source, R.id.activity_vip_card_num, "field 'cardNum'");
    target.cardNum = (EditText) finder.castView(numView, R.id.activity_vip_card_num, "field 'cardNum'");
    View priceView = (View) finder.findRequiredView(source, R.id.activity_vip_price, "field 'priceView'");
    target.priceView = (TextView) finder.castView(priceView, R.id.activity_vip_price, "field 'priceView'");
    View wechatPayView = (View) finder.findRequiredView(source, R.id.activity_vip_w_pay, "method 'onClick'");
    // The debouncing wrapper ignores a second tap that arrives in quick succession, so one press
    // leads to one order or activation request.
    wechatPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View cardPayView = (View) finder.findRequiredView(source, R.id.activity_vip_card_pay, "method 'onClick'");
    cardPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.label = null;
    target.vipState = null;
    target.cardPassword = null;
    target.cardNum = null;
    target.priceView = null;
  }
}
