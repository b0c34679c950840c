/*
 * Binds the five required views of the forgotten-password screen into the activity's fields, and
 * clears those fields again on unbind. For each field, bind first finds the view by id in source,
 * then casts it to the field's declared type and assigns it. The quoted string only names the
 * field in the error raised when a view is missing or has the wrong type.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout without this id fails here during binding instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.activity_find_password_phone, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.activity_find_password_phone, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.activity_find_password_code, "field 'code'");
    target.code = finder.castView(view, R.id.activity_find_password_code, "field 'code'");
    view = finder.findRequiredView(source, R.id.activity_find_password_1, "field 'password1'");
    target.password1 = finder.castView(view, R.id.activity_find_password_1, "field 'password1'");
    view = finder.findRequiredView(source, R.id.activity_find_password_2, "field 'password2'");
    target.password2 = finder.castView(view, R.id.activity_find_password_2, "field 'password2'");
    view = finder.findRequiredView(source, R.id.activity_find_password_get_code, "field 'getCode'");
    target.getCode = finder.castView(view, R.id.activity_find_password_get_code, "field 'getCode'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the target's references to the views once binding is
    // released.
    target.phoneNumber = null;
    target.code = null;
    target.password1 = null;
    target.password2 = null;
    target.getCode = null;
  }
}
