/*
 * Binds RegisterActivity's five views by id. For each one, findRequiredView looks the id up in
 * source and castView assigns the result to the matching field of target; the quoted field name is
 * used in the lookup's error text. unbind sets the same five fields back to null.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks any of these ids fails during bind rather
    // than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.activity_register_phone_number, "field 'phone'");
    target.phone = finder.castView(view, R.id.activity_register_phone_number, "field 'phone'");
    view = finder.findRequiredView(source, R.id.activity_register_password, "field 'password'");
    target.password = finder.castView(view, R.id.activity_register_password, "field 'password'");
    view = finder.findRequiredView(source, R.id.activity_register_code, "field 'code'");
    target.code = finder.castView(view, R.id.activity_register_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.activity_register_get_code, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.activity_register_get_code, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.activity_register_submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.activity_register_submit, "field 'submit'");
  }

  @Override public void unbind(T target) {
    // unbind only clears the field references, and bind attaches no listeners here.
    target.phone = null;
    target.password = null;
    target.code = null;
    target.getCode = null;
    target.submit = null;
  }
}
