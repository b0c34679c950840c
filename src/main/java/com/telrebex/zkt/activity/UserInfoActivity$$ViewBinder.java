/*
 * Connects a UserInfoActivity to its layout. bind finds each required view by id in the source and
 * casts it into the matching field of the target. It then gives each clickable row a debounced
 * listener that forwards the clicked view to the target's onClick, which tells the rows apart by
 * id. unbind nulls the six view fields, but the click listeners stay on the views. bind must run
 * before any of these fields are read.
 */
package com.telrebex.zkt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the six profile views and routes six layout clicks to onClick.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The target is final because the anonymous listeners below capture it, and each listener
     * keeps that reference for as long as its view holds the listener.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds each view only until the view is cast
        // into a field or given a listener.
        View view;
        // findRequiredView fails rather than returning null when the id is absent from the source,
        // and the quoted text names the field in that failure.
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_avatar, "field 'avatar'");
        // castView checks the found view against the field's type, so a layout that puts a
        // different view class under this id fails here at bind time.
        target.avatar = (CircleImageView) finder.castView(view, R.id.activity_user_info_avatar, "field 'avatar'");
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_nickname, "field 'nickname'");
        target.nickname = (TextView) finder.castView(view, R.id.activity_user_info_nickname, "field 'nickname'");
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_gender, "field 'gender'");
        target.gender = (TextView) finder.castView(view, R.id.activity_user_info_gender, "field 'gender'");
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_nation, "field 'nation'");
        target.nation = (TextView) finder.castView(view, R.id.activity_user_info_nation, "field 'nation'");
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_province, "field 'province'");
        target.province = (TextView) finder.castView(view, R.id.activity_user_info_province, "field 'province'");
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_school, "field 'school'");
        target.school = (TextView) finder.castView(view, R.id.activity_user_info_school, "field 'school'");
        // Clicks are bound to the row layouts, not to the text views inside them, so a touch
        // anywhere on a row reaches onClick.
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_avatar_layout, "method 'onClick'");
        // The debouncing listener drops further clicks on any debounced view until the current
        // click has been handled, so a quick double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_nickname_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_gender_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The logout button is bound the same way as the rows and goes through the same single
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_logout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_school_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_user_info_province_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the view fields are cleared; onClick can still be reached through the listeners left on
     * the views.
     */
    @Override public void unbind(T target) {
        target.avatar = null;
        target.nickname = null;
        target.gender = null;
        target.nation = null;
        target.province = null;
        target.school = null;
    }
}
