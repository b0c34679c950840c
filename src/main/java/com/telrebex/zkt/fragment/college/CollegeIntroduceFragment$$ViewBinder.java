/*
 * Binds each view field of a CollegeIntroduceFragment to its view in the inflated layout, and
 * clears those fields again afterwards. bind looks up twenty-one resource IDs one after another
 * under source and assigns each found view to the matching field of the target. unbind sets the
 * same twenty-one fields back to null. bind has to run once the layout exists, since every lookup
 * searches source, and unbind undoes it field by field.
 */
package com.telrebex.zkt.fragment.college;

import android.view.View;

import butterknife.ButterKnife;

import com.telrebex.zkt.R;

/**
 * Generic over T, so one binder serves CollegeIntroduceFragment and any subclass of it. Because
 * fields are assigned directly, each bound field must be visible from this package.
 */
public class CollegeIntroduceFragment$$ViewBinder<T extends CollegeIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable reused for every lookup; only its value between one find and the
    // following cast matters.
    View view;
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_des, "field 'des'");
    target.des = finder.castView(view, R.id.fragment_college_introduce_des, "field 'des'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_label_1, "field 'year'");
    target.year = finder.castView(view, R.id.fragment_college_introduce_label_1, "field 'year'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_label_2, "field 'label2'");
    target.label2 = finder.castView(view, R.id.fragment_college_introduce_label_2, "field 'label2'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_label_3, "field 'area'");
    target.area = finder.castView(view, R.id.fragment_college_introduce_label_3, "field 'area'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_label_4, "field 'type'");
    target.type = finder.castView(view, R.id.fragment_college_introduce_label_4, "field 'type'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_label_5, "field 'level'");
    target.level = finder.castView(view, R.id.fragment_college_introduce_label_5, "field 'level'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_wrap, "field 'wrapLayout'");
    target.wrapLayout = finder.castView(view, R.id.fragment_college_introduce_wrap, "field 'wrapLayout'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_contact, "field 'contact'");
    target.contact = finder.castView(view, R.id.fragment_college_introduce_contact, "field 'contact'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_important_subjects, "field 'importantSubjects'");
    target.importantSubjects = finder.castView(view, R.id.fragment_college_introduce_important_subjects, "field 'importantSubjects'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_important_lab, "field 'importantLab'");
    target.importantLab = finder.castView(view, R.id.fragment_college_introduce_important_lab, "field 'importantLab'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_best_subjects, "field 'bestSubjects'");
    target.bestSubjects = finder.castView(view, R.id.fragment_college_introduce_best_subjects, "field 'bestSubjects'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_video_layout, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.fragment_college_introduce_video_layout, "field 'videoLayout'");
    // The five video fields and vipView use IDs with the header_specialty_list and item_class_room
    // prefixes rather than fragment_college_introduce. The fragment layout therefore has to
    // contain views carrying those IDs, or binding fails here.
    view = finder.findRequiredView(source, R.id.header_specialty_list_image, "field 'videoImage'");
    target.videoImage = finder.castView(view, R.id.header_specialty_list_image, "field 'videoImage'");
    view = finder.findRequiredView(source, R.id.header_specialty_list_title, "field 'videoTitle'");
    target.videoTitle = finder.castView(view, R.id.header_specialty_list_title, "field 'videoTitle'");
    view = finder.findRequiredView(source, R.id.header_specialty_list_des, "field 'videoDes'");
    target.videoDes = finder.castView(view, R.id.header_specialty_list_des, "field 'videoDes'");
    view = finder.findRequiredView(source, R.id.header_specialty_list_class_count, "field 'videoCount'");
    target.videoCount = finder.castView(view, R.id.header_specialty_list_class_count, "field 'videoCount'");
    view = finder.findRequiredView(source, R.id.header_specialty_list_view_times, "field 'videoTimes'");
    target.videoTimes = finder.castView(view, R.id.header_specialty_list_view_times, "field 'videoTimes'");
    view = finder.findRequiredView(source, R.id.item_class_room_vip, "field 'vipView'");
    target.vipView = finder.castView(view, R.id.item_class_room_vip, "field 'vipView'");
    // tel, net and school are bound last, so an error on any earlier ID leaves all three null.
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.fragment_college_introduce_tel, "field 'tel'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_net, "field 'net'");
    target.net = finder.castView(view, R.id.fragment_college_introduce_net, "field 'net'");
    view = finder.findRequiredView(source, R.id.fragment_college_introduce_school, "field 'school'");
    target.school = finder.castView(view, R.id.fragment_college_introduce_school, "field 'school'");
  }

  @Override
  public void unbind(T target) {
    target.des = null;
    target.year = null;
    target.label2 = null;
    target.area = null;
    target.type = null;
    target.level = null;
    target.wrapLayout = null;
    target.contact = null;
    target.importantSubjects = null;
    target.importantLab = null;
    target.bestSubjects = null;
    target.videoLayout = null;
    target.videoImage = null;
    target.videoTitle = null;
    target.videoDes = null;
    target.videoCount = null;
    target.videoTimes = null;
    target.vipView = null;
    target.tel = null;
    target.net = null;
    target.school = null;
  }
}
