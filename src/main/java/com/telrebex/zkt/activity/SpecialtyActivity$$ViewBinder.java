/*
 * Binds SpecialtyActivity's annotated view fields to views looked up in an inflated hierarchy and
 * wires the follow button's click to the activity's onClick. bind fills every field from source
 * through the Finder, and unbind clears the same eighteen fields. Each id passed here must exist
 * in the hierarchy being bound, including the header_ and item_class_room_vip views.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

public class SpecialtyActivity$$ViewBinder<T extends SpecialtyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field follows the same pattern. findRequiredView fails with the quoted description
        // if the id is absent, then castView converts the view to the field's declared type, so a
        // layout whose view type differs from the field fails here rather than later.
        target.name = finder.castView(finder.findRequiredView(source, R.id.activity_specialty_name, "field 'name'"), R.id.activity_specialty_name, "field 'name'");
        target.code = finder.castView(finder.findRequiredView(source, R.id.activity_specialty_code, "field 'code'"), R.id.activity_specialty_code, "field 'code'");
        target.level = finder.castView(finder.findRequiredView(source, R.id.activity_specialty_level, "field 'level'"), R.id.activity_specialty_level, "field 'level'");
        target.year = finder.castView(finder.findRequiredView(source, R.id.activity_specialty_year, "field 'year'"), R.id.activity_specialty_year, "field 'year'");
        target.follow = finder.castView(finder.findRequiredView(source, R.id.activity_specialty_follow, "field 'follow'"), R.id.activity_specialty_follow, "field 'follow'");
        target.followIcon = finder.castView(finder.findRequiredView(source, R.id.activity_specialty_follow_icon, "field 'followIcon'"), R.id.activity_specialty_follow_icon, "field 'followIcon'");
        // The follow layout is looked up once and reused because it is both a field and the click
        // source. The description names both uses, so a missing view reports both.
        View view = finder.findRequiredView(source, R.id.activity_specialty_follow_layout, "field 'followLayout' and method 'onClick'");
        target.followLayout = finder.castView(view, R.id.activity_specialty_follow_layout, "field 'followLayout'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap sends a single onClick to the activity rather than two follow requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.followCount = finder.castView(finder.findRequiredView(source, R.id.activity_specialty_follow_count, "field 'followCount'"), R.id.activity_specialty_follow_count, "field 'followCount'");
        // followLine is declared as a plain View, so no cast is needed.
        target.followLine = finder.findRequiredView(source, R.id.activity_specialty_follow_line, "field 'followLine'");
        target.tab = finder.castView(finder.findRequiredView(source, R.id.activity_specialty_tab, "field 'tab'"), R.id.activity_specialty_tab, "field 'tab'");
        target.pager = finder.castView(finder.findRequiredView(source, R.id.activity_specialty_pager, "field 'pager'"), R.id.activity_specialty_pager, "field 'pager'");
        target.videoLayout = finder.castView(finder.findRequiredView(source, R.id.header_specialty_list_center, "field 'videoLayout'"), R.id.header_specialty_list_center, "field 'videoLayout'");
        target.videoImage = finder.castView(finder.findRequiredView(source, R.id.header_specialty_list_image, "field 'videoImage'"), R.id.header_specialty_list_image, "field 'videoImage'");
        target.videoTitle = finder.castView(finder.findRequiredView(source, R.id.header_specialty_list_title, "field 'videoTitle'"), R.id.header_specialty_list_title, "field 'videoTitle'");
        target.videoDes = finder.castView(finder.findRequiredView(source, R.id.header_specialty_list_des, "field 'videoDes'"), R.id.header_specialty_list_des, "field 'videoDes'");
        target.videoCount = finder.castView(finder.findRequiredView(source, R.id.header_specialty_list_class_count, "field 'videoCount'"), R.id.header_specialty_list_class_count, "field 'videoCount'");
        target.videoTimes = finder.castView(finder.findRequiredView(source, R.id.header_specialty_list_view_times, "field 'videoTimes'"), R.id.header_specialty_list_view_times, "field 'videoTimes'");
        target.vipView = finder.castView(finder.findRequiredView(source, R.id.item_class_room_vip, "field 'vipView'"), R.id.item_class_room_vip, "field 'vipView'");
    }

    @Override
    public void unbind(T target) {
        // Sets every field filled in bind back to null, so code that touches these fields after
        // unbinding gets a NullPointerException instead of a stale view.
        target.name = null;
        target.code = null;
        target.level = null;
        target.year = null;
        target.follow = null;
        target.followIcon = null;
        target.followLayout = null;
        target.followCount = null;
        target.followLine = null;
        target.tab = null;
        target.pager = null;
        target.videoLayout = null;
        target.videoImage = null;
        target.videoTitle = null;
        target.videoDes = null;
        target.videoCount = null;
        target.videoTimes = null;
        target.vipView = null;
    }
}
