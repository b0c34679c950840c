/*
 * Connects VipInfoActivity to its layout. bind looks up each view by id in source, casts it to the
 * declared field type and stores it on the target. It then attaches listeners that forward to the
 * target's own handlers: debounced clicks from the sixteen specialty boxes and the submit button
 * go to onClick, and checked-state changes of the four cost boxes go to onCostChecked. The
 * activity's initViewAndData reads these fields, so it depends on bind having run first. unbind
 * sets every field that bind assigned back to null and leaves the listeners on the views.
 */
package com.telrebex.zkt.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.telrebex.zkt.R;

/**
 * Assigns the activity's fields directly, so none of the bound fields may be private in
 * VipInfoActivity.
 */
public class VipInfoActivity$$ViewBinder<T extends VipInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup and cast stops binding with an exception that carries the quoted description if
     * the id is absent from the layout or the view has another type. A layout change that drops or
     * retypes one of these ids therefore fails here, not later when the field is used.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The listeners capture target rather than view, so
        // reassigning view does not change what an earlier listener calls.
        View view;
        // specialty1 is slot index 4 of specialtys and of specialtyResIds, so a tap on it opens
        // the picker for the first specialty list.
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_1, "field 'specialty1' and method 'onClick'");
        target.specialty1 = finder.castView(view, R.id.activity_vip_info_specialty_1, "field 'specialty1'");
        // Debounced so that a quick double tap does not start the picker twice. The clicked view
        // is passed through as p0, and onClick switches on its id.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        // specialty2 is slot index 5 of specialtys, the last of the first list's six slots.
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_2, "field 'specialty2' and method 'onClick'");
        target.specialty2 = finder.castView(view, R.id.activity_vip_info_specialty_2, "field 'specialty2'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        // specialty3 to specialty6 are slot indexes 0 to 3 of specialtys, the slots that the
        // loaded favourites fill first.
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_3, "field 'specialty3' and method 'onClick'");
        target.specialty3 = finder.castView(view, R.id.activity_vip_info_specialty_3, "field 'specialty3'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_4, "field 'specialty4' and method 'onClick'");
        target.specialty4 = finder.castView(view, R.id.activity_vip_info_specialty_4, "field 'specialty4'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_5, "field 'specialty5' and method 'onClick'");
        target.specialty5 = finder.castView(view, R.id.activity_vip_info_specialty_5, "field 'specialty5'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_6, "field 'specialty6' and method 'onClick'");
        target.specialty6 = finder.castView(view, R.id.activity_vip_info_specialty_6, "field 'specialty6'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        // specialty7 and specialty8 are slot indexes 4 and 5 of specialtys2, so their taps pick
        // from specialtyModels2.
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_7, "field 'specialty7' and method 'onClick'");
        target.specialty7 = finder.castView(view, R.id.activity_vip_info_specialty_7, "field 'specialty7'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_8, "field 'specialty8' and method 'onClick'");
        target.specialty8 = finder.castView(view, R.id.activity_vip_info_specialty_8, "field 'specialty8'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        // specialty9 to specialty12 are slot indexes 0 to 3 of specialtys2.
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_9, "field 'specialty9' and method 'onClick'");
        target.specialty9 = finder.castView(view, R.id.activity_vip_info_specialty_9, "field 'specialty9'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_10, "field 'specialty10' and method 'onClick'");
        target.specialty10 = finder.castView(view, R.id.activity_vip_info_specialty_10, "field 'specialty10'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_11, "field 'specialty11' and method 'onClick'");
        target.specialty11 = finder.castView(view, R.id.activity_vip_info_specialty_11, "field 'specialty11'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_12, "field 'specialty12' and method 'onClick'");
        target.specialty12 = finder.castView(view, R.id.activity_vip_info_specialty_12, "field 'specialty12'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        // specialty13 and specialty14 are the two slots of specialtys_. Their taps pick from
        // zModels instead of specialtyModels.
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_13, "field 'specialty13' and method 'onClick'");
        target.specialty13 = finder.castView(view, R.id.activity_vip_info_specialty_13, "field 'specialty13'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_14, "field 'specialty14' and method 'onClick'");
        target.specialty14 = finder.castView(view, R.id.activity_vip_info_specialty_14, "field 'specialty14'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        // specialty15 and specialty16 are the two slots of specialtys_2, backed by zModels2.
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_15, "field 'specialty15' and method 'onClick'");
        target.specialty15 = finder.castView(view, R.id.activity_vip_info_specialty_15, "field 'specialty15'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        view = finder.findRequiredView(source, R.id.activity_vip_info_specialty_16, "field 'specialty16' and method 'onClick'");
        target.specialty16 = finder.castView(view, R.id.activity_vip_info_specialty_16, "field 'specialty16'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
        // cost1 is index 1 of costArr, so checking it makes onCostChecked record 1.
        view = finder.findRequiredView(source, R.id.activity_vip_info_cost_1, "field 'cost1' and method 'onCostChecked'");
        target.cost1 = finder.castView(view, R.id.activity_vip_info_cost_1, "field 'cost1'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
            new android.widget.CompoundButton.OnCheckedChangeListener() {
                // Not debounced. onCheckedChanged also fires for setChecked calls made in code,
                // including the ones onCostChecked makes to uncheck the other boxes and the one
                // requestCurrentInfo makes from the saved value.
                @Override
                public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
                    target.onCostChecked(p0, p1);
                }
            }
        );
        // cost2 is index 2 of costArr.
        view = finder.findRequiredView(source, R.id.activity_vip_info_cost_2, "field 'cost2' and method 'onCostChecked'");
        target.cost2 = finder.castView(view, R.id.activity_vip_info_cost_2, "field 'cost2'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
            new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
                    target.onCostChecked(p0, p1);
                }
            }
        );
        // cost3 is index 3 of costArr.
        view = finder.findRequiredView(source, R.id.activity_vip_info_cost_3, "field 'cost3' and method 'onCostChecked'");
        target.cost3 = finder.castView(view, R.id.activity_vip_info_cost_3, "field 'cost3'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
            new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
                    target.onCostChecked(p0, p1);
                }
            }
        );
        // cost4 is index 0 of costArr, so it is the box that a saved tuition value of 0 checks.
        view = finder.findRequiredView(source, R.id.activity_vip_info_cost_4, "field 'cost4' and method 'onCostChecked'");
        target.cost4 = finder.castView(view, R.id.activity_vip_info_cost_4, "field 'cost4'");
        ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
            new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
                    target.onCostChecked(p0, p1);
                }
            }
        );
        // From here on, views only get fields and no listeners. addGroup receives one radio button
        // per bonus option in initAddOption.
        view = finder.findRequiredView(source, R.id.activity_vip_info_add_group, "field 'addGroup'");
        target.addGroup = finder.castView(view, R.id.activity_vip_info_add_group, "field 'addGroup'");
        // The checked button's position in speakIds or languageIds, not its id, is what gets saved
        // and loaded for these two groups.
        view = finder.findRequiredView(source, R.id.activity_vip_info_speak_group, "field 'speakGroup'");
        target.speakGroup = finder.castView(view, R.id.activity_vip_info_speak_group, "field 'speakGroup'");
        view = finder.findRequiredView(source, R.id.activity_vip_info_language_group, "field 'languageGroup'");
        target.languageGroup = finder.castView(view, R.id.activity_vip_info_language_group, "field 'languageGroup'");
        // Five score boxes. onSubmit requires scoreAll to equal the sum of score1 to score4 plus
        // the chosen bonus.
        view = finder.findRequiredView(source, R.id.activity_vip_info_score_all, "field 'scoreAll'");
        target.scoreAll = finder.castView(view, R.id.activity_vip_info_score_all, "field 'scoreAll'");
        view = finder.findRequiredView(source, R.id.activity_vip_info_score_1, "field 'score1'");
        target.score1 = finder.castView(view, R.id.activity_vip_info_score_1, "field 'score1'");
        view = finder.findRequiredView(source, R.id.activity_vip_info_score_2, "field 'score2'");
        target.score2 = finder.castView(view, R.id.activity_vip_info_score_2, "field 'score2'");
        view = finder.findRequiredView(source, R.id.activity_vip_info_score_3, "field 'score3'");
        target.score3 = finder.castView(view, R.id.activity_vip_info_score_3, "field 'score3'");
        view = finder.findRequiredView(source, R.id.activity_vip_info_score_4, "field 'score4'");
        target.score4 = finder.castView(view, R.id.activity_vip_info_score_4, "field 'score4'");
        // wrapLayout receives one province checkbox per option in initProvinceWrapLayout.
        view = finder.findRequiredView(source, R.id.vip_info_wrap, "field 'wrapLayout'");
        target.wrapLayout = finder.castView(view, R.id.vip_info_wrap, "field 'wrapLayout'");
        // check985, check211 and checkTogether are sent by onSubmit as "1" or "0".
        view = finder.findRequiredView(source, R.id.activity_vip_info_level_985, "field 'check985'");
        target.check985 = finder.castView(view, R.id.activity_vip_info_level_985, "field 'check985'");
        view = finder.findRequiredView(source, R.id.activity_vip_info_level_211, "field 'check211'");
        target.check211 = finder.castView(view, R.id.activity_vip_info_level_211, "field 'check211'");
        view = finder.findRequiredView(source, R.id.activity_vip_info_level_together, "field 'checkTogether'");
        target.checkTogether = finder.castView(view, R.id.activity_vip_info_level_together, "field 'checkTogether'");
        // The submit button needs only its click and no field, so it is the one id bound without
        // castView and is absent from unbind.
        view = finder.findRequiredView(source, R.id.activity_vip_info_submit, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(android.view.View p0) {
                    target.onClick(p0);
                }
            }
        );
    }

    /**
     * Nulls exactly the fields that bind assigned, which drops the target's references to those
     * views. The listeners stay attached and still call the target through the captured parameter.
     */
    @Override
    public void unbind(T target) {
        target.specialty1 = null;
        target.specialty2 = null;
        target.specialty3 = null;
        target.specialty4 = null;
        target.specialty5 = null;
        target.specialty6 = null;
        target.specialty7 = null;
        target.specialty8 = null;
        target.specialty9 = null;
        target.specialty10 = null;
        target.specialty11 = null;
        target.specialty12 = null;
        target.specialty13 = null;
        target.specialty14 = null;
        target.specialty15 = null;
        target.specialty16 = null;
        target.cost1 = null;
        target.cost2 = null;
        target.cost3 = null;
        target.cost4 = null;
        target.addGroup = null;
        target.speakGroup = null;
        target.languageGroup = null;
        target.scoreAll = null;
        target.score1 = null;
        target.score2 = null;
        target.score3 = null;
        target.score4 = null;
        target.wrapLayout = null;
        target.check985 = null;
        target.check211 = null;
        target.checkTogether = null;

    }
}
