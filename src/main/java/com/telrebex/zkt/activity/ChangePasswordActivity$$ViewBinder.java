/*
 * Connects the three password EditText fields of ChangePasswordActivity to their layout views by
 * id, casting each found view to EditText. findRequiredView fails, naming the quoted field, when
 * an id is missing. unbind nulls all three fields.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_change_password_1, "field 'password1'");
        target.password1 = finder.castView(view, R.id.activity_change_password_1, "field 'password1'");
        view = finder.findRequiredView(source, R.id.activity_change_password_2, "field 'password2'");
        target.password2 = finder.castView(view, R.id.activity_change_password_2, "field 'password2'");
        view = finder.findRequiredView(source, R.id.activity_change_password_3, "field 'password3'");
        target.password3 = finder.castView(view, R.id.activity_change_password_3, "field 'password3'");
    }

    @Override public void unbind(T target) {
        target.password1 = null;
        target.password2 = null;
        target.password3 = null;
    }
}
