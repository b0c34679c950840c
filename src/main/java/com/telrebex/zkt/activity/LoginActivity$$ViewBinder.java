/*
 * Connects LoginActivity's view fields and its WeChat login button to the inflated layout. bind
 * looks up each required view by id and casts it into the matching field. It also gives the WeChat
 * button a debouncing click listener that calls requestLoginW. unbind sets the four fields back to
 * null.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the given field when the id is not in the
    // source, so every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.activity_login_register, "field 'register'");
    target.register = finder.castView(view, R.id.activity_login_register, "field 'register'");
    view = finder.findRequiredView(source, R.id.activity_login_forget, "field 'forget'");
    target.forget = finder.castView(view, R.id.activity_login_forget, "field 'forget'");
    view = finder.findRequiredView(source, R.id.activity_login_account, "field 'account'");
    target.account = finder.castView(view, R.id.activity_login_account, "field 'account'");
    view = finder.findRequiredView(source, R.id.activity_login_password, "field 'password'");
    target.password = finder.castView(view, R.id.activity_login_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.activity_login_w, "method 'requestLoginW'");
    // The WeChat button is not kept in a field, so unbind has nothing to clear for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.requestLoginW();
      }
    });
  }

  @Override public void unbind(T target) {
    target.register = null;
    target.forget = null;
    target.account = null;
    target.password = null;
  }
}
