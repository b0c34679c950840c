/*
 * ButterKnife binder that fills dropDownMenu on RecyclerConditionActivity from the layout and
 * clears it on unbind.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;
import com.telrebex.zkt.widget.MyDropDown;

public class RecyclerConditionActivity$$ViewBinder<T extends RecyclerConditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = (MyDropDown) finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
  }

  @Override
  public void unbind(T target) {
    target.dropDownMenu = null;
  }
}
