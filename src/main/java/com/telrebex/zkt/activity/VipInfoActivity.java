/*
 * Screen that completes a user profile: scores, foreign language and speaking grade, a bonus
 * option, provinces, three school flags, a tuition range and two groups of specialty choices.
 * initViewAndData calls queryOptions, whose result builds the bonus buttons and then calls
 * requestCurrentInfo to fill the form and province boxes from the saved profile. That order
 * matters because the fill reads addOptions and the buttons. The front positions of four model
 * lists mirror the specialty slots, and picker results reorder them by swapping. Submit confirms,
 * then onSubmit validates, diffs specialty ids against the loaded ones and saves.
 */
package com.telrebex.zkt.activity;

import am.widget.wraplayout.WrapLayout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.vip.ProvinceOption;
import com.telrebex.zkt.http.model.vip.SingleOption;
import com.telrebex.zkt.http.model.vip.VipInfoBean;
import com.telrebex.zkt.http.model.vip.VipInfoResult;
import com.telrebex.zkt.http.model.vip.VipOptions;
import com.telrebex.zkt.http.model.vip.VipOptionsResult;
import com.telrebex.zkt.http.model.vip.VipSpecialtyModel;
import com.telrebex.zkt.widget.FlowRadioGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipInfoActivity extends BaseActivity {
    /**
     * Read-only displays: initViewAndData sets TYPE_NULL on them, so they take no typed input, and
     * a tap opens the picker instead.
     */
    @Bind(R.id.activity_vip_info_specialty_1)
    public EditText specialty1;
    @Bind(R.id.activity_vip_info_specialty_2)
    public EditText specialty2;
    @Bind(R.id.activity_vip_info_specialty_3)
    public EditText specialty3;
    @Bind(R.id.activity_vip_info_specialty_4)
    public EditText specialty4;
    @Bind(R.id.activity_vip_info_specialty_5)
    public EditText specialty5;
    @Bind(R.id.activity_vip_info_specialty_6)
    public EditText specialty6;
    @Bind(R.id.activity_vip_info_specialty_7)
    public EditText specialty7;
    @Bind(R.id.activity_vip_info_specialty_8)
    public EditText specialty8;
    @Bind(R.id.activity_vip_info_specialty_9)
    public EditText specialty9;
    @Bind(R.id.activity_vip_info_specialty_10)
    public EditText specialty10;
    @Bind(R.id.activity_vip_info_specialty_11)
    public EditText specialty11;
    @Bind(R.id.activity_vip_info_specialty_12)
    public EditText specialty12;
    @Bind(R.id.activity_vip_info_specialty_13)
    public EditText specialty13;
    @Bind(R.id.activity_vip_info_specialty_14)
    public EditText specialty14;
    @Bind(R.id.activity_vip_info_specialty_15)
    public EditText specialty15;
    @Bind(R.id.activity_vip_info_specialty_16)
    public EditText specialty16;

    /**
     * The four tuition boxes act as one single choice through onCostChecked.
     */
    @Bind(R.id.activity_vip_info_cost_1)
    public CheckBox cost1;
    @Bind(R.id.activity_vip_info_cost_2)
    public CheckBox cost2;
    @Bind(R.id.activity_vip_info_cost_3)
    public CheckBox cost3;
    @Bind(R.id.activity_vip_info_cost_4)
    public CheckBox cost4;

    /**
     * Filled at runtime by initAddOption, so child i is the button for addOptions[i].
     */
    @Bind(R.id.activity_vip_info_add_group)
    FlowRadioGroup addGroup;
    @Bind(R.id.activity_vip_info_speak_group)
    public RadioGroup speakGroup;//外语口语
    @Bind(R.id.activity_vip_info_language_group)
    public RadioGroup languageGroup;//外语语种

    /**
     * Total score. onSubmit checks it against the four subject scores plus the bonus.
     */
    @Bind(R.id.activity_vip_info_score_all)
    public EditText scoreAll;
    @Bind(R.id.activity_vip_info_score_1)
    public EditText score1;//语文成绩
    @Bind(R.id.activity_vip_info_score_2)
    public EditText score2;//数学成绩
    @Bind(R.id.activity_vip_info_score_3)
    public EditText score3;//外语成绩
    @Bind(R.id.activity_vip_info_score_4)
    public EditText score4;//综合成绩

    /**
     * Holds one checkbox per province option, added by initProvinceWrapLayout.
     */
    @Bind(R.id.vip_info_wrap)
    WrapLayout wrapLayout;

    /**
     * Sent as haaTjbw "1" or "0" and loaded back the same way.
     */
    @Bind(R.id.activity_vip_info_level_985)
    CheckBox check985;

    @Bind(R.id.activity_vip_info_level_211)
    CheckBox check211;

    @Bind(R.id.activity_vip_info_level_together)
    CheckBox checkTogether;

    /**
     * Slot arrays follow the order of the model lists. Position k of specialtys shows
     * specialtyModels[k], and likewise specialtys2 pairs with specialtyModels2, specialtys_ with
     * zModels and specialtys_2 with zModels2.
     */
    EditText[] specialtys;
    EditText[] specialtys2;
    EditText[] specialtys_;
    EditText[] specialtys_2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vip_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * costArr and provinceIds must exist before queryOptions runs, because its callbacks check a
     * cost box and add to provinceIds.
     */
    @Override
    protected void initViewAndData() {
        setTitleStr("VIP信息完善");
        // TYPE_NULL blocks typing, so these boxes change only through picker results and the
        // loaded profile.
        specialty1.setInputType(InputType.TYPE_NULL);
        specialty2.setInputType(InputType.TYPE_NULL);
        specialty3.setInputType(InputType.TYPE_NULL);
        specialty4.setInputType(InputType.TYPE_NULL);
        specialty5.setInputType(InputType.TYPE_NULL);
        specialty6.setInputType(InputType.TYPE_NULL);
        specialty7.setInputType(InputType.TYPE_NULL);
        specialty8.setInputType(InputType.TYPE_NULL);
        specialty9.setInputType(InputType.TYPE_NULL);
        specialty10.setInputType(InputType.TYPE_NULL);
        specialty11.setInputType(InputType.TYPE_NULL);
        specialty12.setInputType(InputType.TYPE_NULL);
        specialty13.setInputType(InputType.TYPE_NULL);
        specialty14.setInputType(InputType.TYPE_NULL);
        specialty15.setInputType(InputType.TYPE_NULL);
        specialty16.setInputType(InputType.TYPE_NULL);
        // The index order here matches specialtyResIds and specialtyRequestCodes, so a slot has
        // the same index in all three arrays. For example, specialty3 is index 0 and specialty1 is
        // index 4.
        specialtys = new EditText[]{specialty3, specialty4, specialty5, specialty6, specialty1, specialty2};
        specialtys2 = new EditText[]{specialty9, specialty10, specialty11, specialty12, specialty7, specialty8};
        specialtys_ = new EditText[]{specialty13, specialty14};
        specialtys_2 = new EditText[]{specialty15, specialty16};
        // The index in costArr is the tuition code that is saved and loaded: cost4 is code 0 and
        // cost1 is code 1.
        costArr = new CheckBox[]{cost4, cost1, cost2, cost3};

        provinceIds = new ArrayList<>();
        queryOptions();
    }

    /**
     * Receives the province list with the "ALL" entry already at its front. Scores and radio
     * groups that have a saved value are filled and locked against change. Provinces, flags,
     * tuition and specialties are filled but stay changeable.
     */
    private void requestCurrentInfo(final List<ProvinceOption> ssgl) {
        HttpService.getUserSuperInfo(this, this, new BaseCallback<VipInfoResult>(this, this, VipInfoResult.class) {
            @Override
            protected void onResult(VipInfoResult data) {
                // Kept in bean. The rest of this callback reads bean.haaSupInfo and the two
                // specialty lists.
                bean = data.data;
                if (!TextUtils.isEmpty(bean.haaSupInfo.haaYgfs)) {
                    // A saved score becomes read-only; an empty one stays editable.
                    scoreAll.setInputType(InputType.TYPE_NULL);
                    scoreAll.setText(bean.haaSupInfo.haaYgfs);
                }
                if (!TextUtils.isEmpty(bean.haaSupInfo.haaYuwn)) {
                    score1.setInputType(InputType.TYPE_NULL);
                    score1.setText(bean.haaSupInfo.haaYuwn);
                }
                if (!TextUtils.isEmpty(bean.haaSupInfo.haaSuxe)) {
                    score2.setInputType(InputType.TYPE_NULL);
                    score2.setText(bean.haaSupInfo.haaSuxe);
                }
                if (!TextUtils.isEmpty(bean.haaSupInfo.haaWaiy)) {
                    score3.setInputType(InputType.TYPE_NULL);
                    score3.setText(bean.haaSupInfo.haaWaiy);
                }
                if (!TextUtils.isEmpty(bean.haaSupInfo.haaZohe)) {
                    score4.setInputType(InputType.TYPE_NULL);
                    score4.setText(bean.haaSupInfo.haaZohe);
                }
                if (!TextUtils.isEmpty(bean.haaSupInfo.haaWyyz)) {
                    // The saved value is an index into languageIds, the same index that
                    // getCheckPosition returns on submit. For example, "2" checks
                    // activity_vip_info_language_2.
                    languageGroup.check(languageIds[Integer.parseInt(bean.haaSupInfo.haaWyyz)]);
                    setGroupEnable(languageGroup, false);
                }
                if (!TextUtils.isEmpty(bean.haaSupInfo.haaWyks)) {
                    // Same index scheme, using speakIds.
                    speakGroup.check(speakIds[Integer.parseInt(bean.haaSupInfo.haaWyks)]);
                    setGroupEnable(speakGroup, false);
                }
                // Finds the bonus option whose iniKey2 matches the saved value and checks the
                // radio button at the same position in addGroup.
                if (!TextUtils.isEmpty(bean.haaSupInfo.haaXsjf)) {
                    for (int i = 0; i < addOptions.size(); i++) {
                        if (bean.haaSupInfo.haaXsjf.equals(addOptions.get(i).iniKey2)) {
                            ((RadioButton) addGroup.getChildAt(i)).setChecked(true);
                            break;
                        }
                    }
                }
                if (bean.haaSupInfo.haaYxdyArray != null && bean.haaSupInfo.haaYxdyArray.size() > 0) {
                    provinceIds.addAll(bean.haaSupInfo.haaYxdyArray);
                }
                // With no saved provinces, "ALL" is selected, so the 不限 box starts checked.
                if (provinceIds.size() == 0) {
                    provinceIds.add("ALL");
                }
                // Must come after provinceIds is filled, because it checks the boxes whose ids are
                // already in that list.
                initProvinceWrapLayout(ssgl);

                // Only "1" checks a flag box; any other value, or null, leaves it unchecked.
                check985.setChecked("1".equals(bean.haaSupInfo.haaTjbw));
                check211.setChecked("1".equals(bean.haaSupInfo.haaTeyy));
                checkTogether.setChecked("1".equals(bean.haaSupInfo.haaZwhz));
                if (!TextUtils.isEmpty(bean.haaSupInfo.haaXffw)) {
                    // The saved tuition code indexes costArr. Checking that box triggers
                    // onCostChecked, which sets costIds to the same code.
                    costArr[Integer.parseInt(bean.haaSupInfo.haaXffw)].setChecked(true);
                }
                // Afterwards, specialtyModels starts with the models flagged hafYhxz, in server
                // order and at most six, shown in specialtys. zModels starts with at most two
                // models flagged hafZyyx, shown in specialtys_. Their ids go to old_b_y_Ids and
                // old_b_z_Ids, the baseline that onSubmit compares against.
                if (bean.bkzy != null) {
                    specialtyModels.addAll(bean.bkzy);
                    int y_count = 0;
                    int z_count = 0;
                    // zModels receives every loaded model, each appended exactly once by one of
                    // the two branches below.
                    zModels.clear();
                    for (int i = 0; i < specialtyModels.size(); i++) {
                        // The z branch reads model i before the y branch below may swap it away,
                        // so both branches see the same model for a given i.
                        if ("1".equals(specialtyModels.get(i).hafZyyx) && z_count < 2) {
                            specialtys_[z_count].setText(specialtyModels.get(i).mbcZymc);
                            old_b_z_Ids.add(specialtyModels.get(i).hafMbci);
                            zModels.add(specialtyModels.get(i));
                            // Moves the newly appended flagged model to position z_count and sends
                            // the model that was there to the end. Example: [A,B] plus flagged C
                            // at z_count 0 gives [A,B,C], then [C,B,A].
                            if (z_count != zModels.size() - 1) {
                                Collections.swap(zModels, z_count, zModels.size() - 1);
                            }
                            z_count += 1;
                        } else {
                            zModels.add(specialtyModels.get(i));
                        }
                        if ("1".equals(specialtyModels.get(i).hafYhxz) && y_count < 6) {
                            specialtys[y_count].setText(specialtyModels.get(i).mbcZymc);
                            old_b_y_Ids.add(specialtyModels.get(i).hafMbci);
                            // Swaps the flagged model forward to position y_count. The model moved
                            // back to i was already visited and is unflagged, since positions
                            // below y_count hold only flagged models. Example: a flag only at i 2
                            // turns [A,B,C] into [C,B,A].
                            if (i > y_count) {
                                Collections.swap(specialtyModels, y_count, i);
                            }
                            y_count += 1;
                        }
                    }
                    // With no flagged model, slot 0 of specialtys_ falls back to position 0 of
                    // specialtyModels. That model is found in zModels by id and swapped to the
                    // front. This needs at least one model.
                    if (z_count < 1) {
                        int index = 0;
                        while (index < zModels.size() && !specialtyModels.get(0).hafMbci.equals(zModels.get(index).hafMbci)) {
                            index++;
                        }
                        if (index != 0) {
                            Collections.swap(zModels, 0, index);
                        }
                        // hafZyyx is set on the shared model object, the same one that
                        // specialtyModels holds. This fallback is not added to old_b_z_Ids, so
                        // onSubmit sends it as a new choice.
                        zModels.get(0).hafZyyx = "1";
                        specialtys_[0].setText(specialtyModels.get(0).mbcZymc);
                    }
                    // The same fill for slot 1 from position 1 of specialtyModels, which needs at
                    // least two models. If that model already sits at position 0 of zModels (the
                    // one flagged item), slot 1 takes position 0 of specialtyModels instead.
                    if (z_count < 2) {
                        int p = specialtyModels.get(1).hafMbci.equals(zModels.get(0).hafMbci) ? 0 : 1;
                        int index = 1;
                        while (index < zModels.size() && !specialtyModels.get(p).hafMbci.equals(zModels.get(index).hafMbci)) {
                            index++;
                        }
                        if (index != 1) {
                            Collections.swap(zModels, 1, index);
                        }
                        // As with slot 0, this fallback is missing from old_b_z_Ids, so onSubmit
                        // treats it as new.
                        zModels.get(1).hafZyyx = "1";
                        specialtys_[1].setText(specialtyModels.get(p).mbcZymc);
                    }
                }
                // Same steps for the second list: specialtyModels2 and zModels2 fill specialtys2
                // and specialtys_2 and record old_z_y_Ids and old_z_z_Ids.
                if (bean.zkzy != null) {
                    specialtyModels2.addAll(bean.zkzy);
                    int y_count = 0;
                    int z_count = 0;
                    zModels2.clear();
                    for (int i = 0; i < specialtyModels2.size(); i++) {
                        if ("1".equals(specialtyModels2.get(i).hafZyyx) && z_count < 2) {
                            specialtys_2[z_count].setText(specialtyModels2.get(i).mbcZymc);
                            old_z_z_Ids.add(specialtyModels2.get(i).hafMbci);
                            zModels2.add(specialtyModels2.get(i));
                            if (z_count != zModels2.size() - 1) {
                                Collections.swap(zModels2, z_count, zModels2.size() - 1);
                            }
                            z_count += 1;
                        } else {
                            zModels2.add(specialtyModels2.get(i));
                        }
                        if ("1".equals(specialtyModels2.get(i).hafYhxz) && y_count < 6) {
                            specialtys2[y_count].setText(specialtyModels2.get(i).mbcZymc);
                            old_z_y_Ids.add(specialtyModels2.get(i).hafMbci);
                            if (i > y_count) {
                                Collections.swap(specialtyModels2, y_count, i);
                            }
                            y_count += 1;
                        }
                    }
                    if (z_count < 1) {
                        int index = 0;
                        while (index < zModels2.size() && !specialtyModels2.get(0).hafMbci.equals(zModels2.get(index).hafMbci)) {
                            index++;
                        }
                        if (index != 0) {
                            Collections.swap(zModels2, 0, index);
                        }
                        zModels2.get(0).hafZyyx = "1";
                        specialtys_2[0].setText(specialtyModels2.get(0).mbcZymc);
                    }
                    // Same slot-1 fallback as for the first list, which needs at least two models
                    // in specialtyModels2.
                    if (z_count < 2) {
                        int p = specialtyModels2.get(1).hafMbci.equals(zModels2.get(0).hafMbci) ? 0 : 1;
                        int index = 1;
                        while (index < zModels2.size() && !specialtyModels2.get(p).hafMbci.equals(zModels2.get(index).hafMbci)) {
                            index++;
                        }
                        if (index != 1) {
                            Collections.swap(zModels2, 1, index);
                        }
                        zModels2.get(1).hafZyyx = "1";
                        specialtys_2[1].setText(specialtyModels2.get(p).mbcZymc);
                    }
                }
            }
        });
    }

    /**
     * Code of the checked tuition box, -1 until one is checked. onSubmit refuses to save while it
     * is -1.
     */
    int costIds = -1;

    @OnCheckedChanged({R.id.activity_vip_info_cost_1, R.id.activity_vip_info_cost_2, R.id.activity_vip_info_cost_3, R.id.activity_vip_info_cost_4})
    public void onCostChecked(CompoundButton checkbox, boolean isChecked) {
        if (isChecked) {
            for (int i = 0; i < costArr.length; i++) {
                if (costArr[i].getId() != checkbox.getId()) {
                    costArr[i].setChecked(false);
                } else {
                    costIds = i;
                }
            }
        }
    }

    CheckBox[] costArr;

    /**
     * Position 0 is a 0 filler, so the buttons take positions 1 to 4, and a saved "1" checks
     * activity_vip_info_speak_1.
     */
    int[] speakIds = new int[]{0, R.id.activity_vip_info_speak_1, R.id.activity_vip_info_speak_2, R.id.activity_vip_info_speak_3, R.id.activity_vip_info_speak_4};

    int[] languageIds = new int[]{0, R.id.activity_vip_info_language_1, R.id.activity_vip_info_language_2, R.id.activity_vip_info_language_3};

    /**
     * Returns the position of the group's checked id in ids, or -1 when nothing matches. That
     * includes the case where nothing is checked, since getCheckedRadioButtonId then returns -1
     * and ids holds no -1.
     */
    private int getCheckPosition(RadioGroup group, int[] ids) {
        int index = -1;
        for (int i = 0; i < ids.length; i++) {
            if (group.getCheckedRadioButtonId() == ids[i]) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Changes only the direct children, so the buttons stop taking taps while the group itself is
     * left as it is.
     */
    private void setGroupEnable(RadioGroup group, boolean isEnable) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(isEnable);
        }
    }

    /**
     * Positions 0 to 5 back the six slots of specialtys, and later positions form the pool that
     * the picker offers.
     */
    private ArrayList<VipSpecialtyModel> specialtyModels = new ArrayList<>();
    private ArrayList<VipSpecialtyModel> specialtyModels2 = new ArrayList<>();
    /**
     * Holds the same model objects as specialtyModels in another order. Positions 0 and 1 back the
     * slots of specialtys_, and the rest are its picker pool.
     */
    private ArrayList<VipSpecialtyModel> zModels = new ArrayList<>();
    private ArrayList<VipSpecialtyModel> zModels2 = new ArrayList<>();

    @OnClick({R.id.activity_vip_info_specialty_1, R.id.activity_vip_info_specialty_2, R.id.activity_vip_info_specialty_3,
            R.id.activity_vip_info_specialty_4, R.id.activity_vip_info_specialty_5, R.id.activity_vip_info_specialty_6,
            R.id.activity_vip_info_specialty_7, R.id.activity_vip_info_specialty_8, R.id.activity_vip_info_specialty_9,
            R.id.activity_vip_info_specialty_10, R.id.activity_vip_info_specialty_11, R.id.activity_vip_info_specialty_12,
            R.id.activity_vip_info_specialty_13, R.id.activity_vip_info_specialty_14, R.id.activity_vip_info_specialty_15,
            R.id.activity_vip_info_specialty_16, R.id.activity_vip_info_submit})
    public void onClick(View v) {
        // Slots 1 to 12 open the picker with the pool of their specialty list, slots 13 to 16 with
        // the pool of their zModels list, and submit shows a confirmation.
        switch (v.getId()) {
            case R.id.activity_vip_info_specialty_1:
            case R.id.activity_vip_info_specialty_2:
            case R.id.activity_vip_info_specialty_3:
            case R.id.activity_vip_info_specialty_4:
            case R.id.activity_vip_info_specialty_5:
            case R.id.activity_vip_info_specialty_6:
            case R.id.activity_vip_info_specialty_7:
            case R.id.activity_vip_info_specialty_8:
            case R.id.activity_vip_info_specialty_9:
            case R.id.activity_vip_info_specialty_10:
            case R.id.activity_vip_info_specialty_11:
            case R.id.activity_vip_info_specialty_12:
                int j = 0;
                // Finds the slot's index in specialtyResIds. Indexes 0 to 5 belong to the first
                // list and 6 to 11 to the second.
                for (; j < specialtyResIds.length && v.getId() != specialtyResIds[j]; j++) ;
                Bundle b = new Bundle();
                ArrayList<VipSpecialtyModel> temp = new ArrayList<>();
                // The picker gets only models past position 5, the ones not shown in a slot,
                // copied into an ArrayList that putSerializable accepts. This needs at least six
                // models in the list.
                if (j < 6) {
                    temp.addAll(specialtyModels.subList(6, specialtyModels.size()));
                } else {
                    temp.addAll(specialtyModels2.subList(6, specialtyModels2.size()));
                }
                b.putSerializable("specialtyOption", temp);
                // The request code at the same index lets onActivityResult find this slot again.
                readyGoForResult(VipSpecialtySelectActivity.class, specialtyRequestCodes[j], b);
                break;
            case R.id.activity_vip_info_specialty_13:
            case R.id.activity_vip_info_specialty_14:
            case R.id.activity_vip_info_specialty_15:
            case R.id.activity_vip_info_specialty_16:
                int k = 0;
                for (; k < zyResIds.length && v.getId() != zyResIds[k]; k++) ;
                Bundle d = new Bundle();
                ArrayList<VipSpecialtyModel> temp2 = new ArrayList<>();
                if (k < 2) {
                    // The pool starts at 2 because positions 0 and 1 are shown in specialtys_ or
                    // specialtys_2.
                    temp2.addAll(zModels.subList(2, zModels.size()));
                } else {
                    temp2.addAll(zModels2.subList(2, zModels2.size()));
                }
                d.putSerializable("specialtyOption", temp2);
                readyGoForResult(VipSpecialtySelectActivity.class, zyRequestCodes[k], d);
                break;
            case R.id.activity_vip_info_submit:
                // The save runs only through the positive button, and onSubmit can still stop on a
                // validation toast.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确认信息输入无误？").setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        onSubmit();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one with a toast, so at
     * most one message shows per tap. Only after every check passes does it add the specialty
     * changes and call saveUserSuperInfo.
     */
    private void onSubmit() {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(scoreAll.getText().toString())) {
            showToastCenter("请填写高考成绩");
            return;
        } else {
            params.put("haaYgfs", scoreAll.getText().toString());
        }
        if (TextUtils.isEmpty(score1.getText().toString())) {
            showToastCenter("请填写语文成绩");
            return;
        } else {
            params.put("haaYuwn", score1.getText().toString());
        }
        if (TextUtils.isEmpty(score2.getText().toString())) {
            showToastCenter("请填写数学成绩");
            return;
        } else {
            params.put("haaSuxe", score2.getText().toString());
        }
        if (TextUtils.isEmpty(score3.getText().toString())) {
            showToastCenter("请填写外语成绩");
            return;
        } else {
            params.put("haaWaiy", score3.getText().toString());
        }
        if (TextUtils.isEmpty(score4.getText().toString())) {
            showToastCenter("请填写综合成绩");
            return;
        } else {
            params.put("haaZohe", score4.getText().toString());
        }
        // Sends the index of the checked language in languageIds, the same value that
        // requestCurrentInfo reads back.
        int checkedPosition = getCheckPosition(languageGroup, languageIds);
        if (checkedPosition < 0) {
            showToastCenter("请选择外语语种");
            return;
        } else {
            params.put("haaWyyz", String.valueOf(checkedPosition));
        }
        checkedPosition = getCheckPosition(speakGroup, speakIds);
        if (checkedPosition < 0) {
            showToastCenter("请选择外语口语成绩");
            return;
        } else {
            params.put("haaWyks", String.valueOf(checkedPosition));
        }
        // addCode stays null until a bonus button's listener sets it.
        if (TextUtils.isEmpty(addCode)) {
            showToastCenter("请选择是否享受加分");
            return;
        } else {
            // The bonus is read from the matching option's display text, between the first 加 and
            // the first 分. A text ending in 加10分 gives 10, while a text containing 不加分 leaves 0.
            int plus = 0;
            for (SingleOption option : addOptions) {
                if (option.iniKey2.equals(addCode)) {
                    if (!option.iniDisp.contains("不加分")) {
                        plus = Integer.parseInt(option.iniDisp.substring(option.iniDisp.indexOf("加") + 1, option.iniDisp.indexOf("分")));
                        break;
                    }
                }
            }
            // Example: 110, 120, 115 and 250 sum to 595, so with a bonus of 10 the total must be
            // 605.
            int all = Integer.parseInt(scoreAll.getText().toString());
            int sum = Integer.parseInt(score1.getText().toString()) + Integer.parseInt(score2.getText().toString()) + Integer.parseInt(score3.getText().toString()) + Integer.parseInt(score4.getText().toString());
            if (all != sum + plus) {
                showToastCenter("请确认高考成绩等于单科成绩与加分的总和");
                return;
            }
            params.put("haaXsjf", addCode);
        }
        if (provinceIds == null || provinceIds.size() == 0) {
            showToastCenter("请选择省份");
            return;
        }
        // Provinces go out as one comma-joined string. For example, ids a and b give "a,b", and a
        // lone ALL gives "ALL".
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j < provinceIds.size(); j++) {
            if (j > 0) {
                builder.append(",");
            }
            builder.append(provinceIds.get(j));
        }
        params.put("haaYxdy", builder.toString());
        params.put("haaTjbw", check985.isChecked() ? "1" : "0");
        params.put("haaTeyy", check211.isChecked() ? "1" : "0");
        params.put("haaZwhz", checkTogether.isChecked() ? "1" : "0");

        if (costIds == -1) {
            showToastCenter("请选择学费");
            return;
        } else {
            params.put("haaXffw", String.valueOf(costIds));
        }
        // Only changed slots are sent. A current id that was among the loaded ids is removed from
        // a copy of the old list (a failed save leaves the loaded ids for the next try); any other
        // id is new. What remains of the old list pairs with the new ids by position. For example,
        // old a,b,c,d,e,f against current a,x,c,d,e,f gives newBkzy5 "x" and oldBkzy5 "b".
        List<String> old_b_y_Ids = new ArrayList<>(this.old_b_y_Ids);
        List<String> old_z_y_Ids = new ArrayList<>(this.old_z_y_Ids);
        List<String> old_b_z_Ids = new ArrayList<>(this.old_b_z_Ids);
        List<String> old_z_z_Ids = new ArrayList<>(this.old_z_z_Ids);
        List<String> by = new ArrayList<>();
        List<String> bz = new ArrayList<>();
        List<String> zy = new ArrayList<>();
        List<String> zz = new ArrayList<>();
        // Needs at least six models in each specialty list and two in each zModels list; positions
        // past those are not compared.
        for (int j = 0; j < 6; j++) {
            if (!old_b_y_Ids.contains(specialtyModels.get(j).hafMbci)) {
                by.add(specialtyModels.get(j).hafMbci);
            } else {
                old_b_y_Ids.remove(specialtyModels.get(j).hafMbci);
            }
            if (!old_z_y_Ids.contains(specialtyModels2.get(j).hafMbci)) {
                zy.add(specialtyModels2.get(j).hafMbci);
            } else {
                old_z_y_Ids.remove(specialtyModels2.get(j).hafMbci);
            }
            if (j < 2) {
                if (!old_b_z_Ids.contains(zModels.get(j).hafMbci)) {
                    bz.add(zModels.get(j).hafMbci);
                } else {
                    old_b_z_Ids.remove(zModels.get(j).hafMbci);
                }
                if (!old_z_z_Ids.contains(zModels2.get(j).hafMbci)) {
                    zz.add(zModels2.get(j).hafMbci);
                } else {
                    old_z_z_Ids.remove(zModels2.get(j).hafMbci);
                }
            }
        }
        // Each new id pairs with the leftover old id at the same position, and where leftovers run
        // out the new id stands in for the old one. Example: no leftovers and new x,y give
        // oldBkzy5 "x,y" and newBkzy5 "x,y". The substring cuts the trailing comma.
        if (by.size() > 0) {
            StringBuilder oldIds = new StringBuilder();
            StringBuilder newIds = new StringBuilder();

            for (int j = 0; j < by.size(); j++) {
                if (j < old_b_y_Ids.size()) {
                    oldIds.append(old_b_y_Ids.get(j)).append(",");
                } else {
                    oldIds.append(by.get(j)).append(",");
                }
                newIds.append(by.get(j)).append(",");
            }
            params.put("oldBkzy5", oldIds.substring(0, oldIds.length() - 1));
            params.put("newBkzy5", newIds.substring(0, newIds.length() - 1));
        }
        // Same pairing for the second list's six slots.
        if (zy.size() > 0) {
            StringBuilder oldIds = new StringBuilder();
            StringBuilder newIds = new StringBuilder();
            for (int j = 0; j < zy.size(); j++) {
                if (j < old_z_y_Ids.size()) {
                    oldIds.append(old_z_y_Ids.get(j)).append(",");
                } else {
                    oldIds.append(zy.get(j)).append(",");
                }
                newIds.append(zy.get(j)).append(",");
            }
            params.put("oldZkzy5", oldIds.substring(0, oldIds.length() - 1));
            params.put("newZkzy5", newIds.substring(0, newIds.length() - 1));
        }
        // Same pairing for the two slots backed by zModels.
        if (bz.size() > 0) {
            StringBuilder oldIds = new StringBuilder();
            StringBuilder newIds = new StringBuilder();
            for (int j = 0; j < bz.size(); j++) {
                if (j < old_b_z_Ids.size()) {
                    oldIds.append(old_b_z_Ids.get(j)).append(",");
                } else {
                    oldIds.append(bz.get(j)).append(",");
                }
                newIds.append(bz.get(j)).append(",");
            }
            params.put("oldBkzy6", oldIds.substring(0, oldIds.length() - 1));
            params.put("newBkzy6", newIds.substring(0, newIds.length() - 1));
        }
        // Same pairing for the two slots backed by zModels2.
        if (zz.size() > 0) {
            StringBuilder oldIds = new StringBuilder();
            StringBuilder newIds = new StringBuilder();
            for (int j = 0; j < zz.size(); j++) {
                if (j < old_z_z_Ids.size()) {
                    oldIds.append(old_z_z_Ids.get(j)).append(",");
                } else {
                    oldIds.append(zz.get(j)).append(",");
                }
                newIds.append(zz.get(j)).append(",");
            }
            params.put("oldZkzy6", oldIds.substring(0, oldIds.length() - 1));
            params.put("newZkzy6", newIds.substring(0, newIds.length() - 1));
        }
        // Once the save returns a result, shows a toast and closes the screen.
        HttpService.saveUserSuperInfo(this, this, params, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
            @Override
            protected void onResult(EmptyResult data) {
                showToastCenter("保存成功");
                finish();
            }
        });
    }

    public VipInfoActivity() {
    }

    private String addCode;
    private List<SingleOption> addOptions;

    /**
     * Adds one radio button per bonus option to addGroup in list order, which requestCurrentInfo
     * relies on when it checks child i for addOptions[i]. The listener set here stores the
     * option's iniKey2 in addCode when checked and leaves it unchanged on uncheck.
     */
    private void initAddOption() {
        for (final SingleOption option : addOptions) {
            RadioButton button = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radio_jf, null);
            button.setText(option.iniDisp);
            // Uses COMPLEX_UNIT_PX because getDimensionPixelSize has already converted the
            // dimension to pixels.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_40));
            button.setTextColor(ContextCompat.getColor(this, R.color.titleText));
            button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            button.setButtonDrawable(R.drawable.bg_radio_vip_info);
            button.setPadding(getResources().getDimensionPixelSize(R.dimen.qb_px_10), 0, 0, 0);
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        addCode = option.iniKey2;
                    }
                }
            });
            addGroup.addView(button);
        }
    }

    // 前6项与specialtys的下标对应，后6项与specialtys2的下标对应
    private int[] specialtyResIds = new int[]{
            R.id.activity_vip_info_specialty_3, R.id.activity_vip_info_specialty_4, R.id.activity_vip_info_specialty_5,
            R.id.activity_vip_info_specialty_6, R.id.activity_vip_info_specialty_1, R.id.activity_vip_info_specialty_2,
            R.id.activity_vip_info_specialty_9, R.id.activity_vip_info_specialty_10, R.id.activity_vip_info_specialty_11,
            R.id.activity_vip_info_specialty_12, R.id.activity_vip_info_specialty_7, R.id.activity_vip_info_specialty_8};
    /**
     * All sixteen request codes differ, across both code arrays, so onActivityResult can tell a
     * zModels slot from a specialtyModels slot by the code alone.
     */
    private final int KEY_SPECIALTY_1 = 0x11;
    private final int KEY_SPECIALTY_2 = 0x22;
    private final int KEY_SPECIALTY_3 = 0x33;
    private final int KEY_SPECIALTY_4 = 0x44;
    private final int KEY_SPECIALTY_5 = 0x55;
    private final int KEY_SPECIALTY_6 = 0x66;
    private final int KEY_SPECIALTY_7 = 0x77;
    private final int KEY_SPECIALTY_8 = 0x88;
    private final int KEY_SPECIALTY_9 = 0x99;
    private final int KEY_SPECIALTY_10 = 0x00;
    private final int KEY_SPECIALTY_11 = 0xaa;
    private final int KEY_SPECIALTY_12 = 0xbb;
    /**
     * Listed in specialtyResIds order, so index k pairs a view id with its request code.
     */
    private int[] specialtyRequestCodes = new int[]{
            KEY_SPECIALTY_3, KEY_SPECIALTY_4, KEY_SPECIALTY_5, KEY_SPECIALTY_6, KEY_SPECIALTY_1, KEY_SPECIALTY_2,
            KEY_SPECIALTY_9, KEY_SPECIALTY_10, KEY_SPECIALTY_11, KEY_SPECIALTY_12, KEY_SPECIALTY_7, KEY_SPECIALTY_8};
    // 前2项与specialtys_的下标对应，后2项与specialtys_2的下标对应
    private int[] zyResIds = new int[]{R.id.activity_vip_info_specialty_13, R.id.activity_vip_info_specialty_14,
            R.id.activity_vip_info_specialty_15, R.id.activity_vip_info_specialty_16};
    private final int KEY_SPECIALTY_13 = 0xcc;
    private final int KEY_SPECIALTY_14 = 0xdd;
    private final int KEY_SPECIALTY_15 = 0xee;
    private final int KEY_SPECIALTY_16 = 0xff;
    /**
     * Listed in zyResIds order; indexes 0 and 1 go to zModels, and 2 and 3 to zModels2.
     */
    private int[] zyRequestCodes = new int[]{KEY_SPECIALTY_13, KEY_SPECIALTY_14, KEY_SPECIALTY_15, KEY_SPECIALTY_16};
    /**
     * Checked province ids, where "ALL" stands for the 不限 box. After the initial fill in
     * requestCurrentInfo, only addProvince and removeProvince change it.
     */
    private List<String> provinceIds;
    /**
     * Specialty ids that were shown when the profile loaded, one list per slot group. onSubmit
     * diffs the current slots against copies of these lists.
     */
    private List<String> old_b_y_Ids = new ArrayList<>();//6个专业志愿
    private List<String> old_z_y_Ids = new ArrayList<>();
    private List<String> old_b_z_Ids = new ArrayList<>();//2个专业志愿
    private List<String> old_z_z_Ids = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            int index = -1;
            for (int i = 0; i < zyRequestCodes.length; i++) {
                if (requestCode == zyRequestCodes[i]) {
                    index = i;
                    break;
                }
            }
            // zyRequestCodes are checked first, and any other code is looked up in
            // specialtyRequestCodes.
            if (index != -1) {
                // selectedPosition is relative to the pool the picker got, so 2 shifts it back to
                // a zModels position.
                int selectPosition = data.getIntExtra("selectedPosition", -1) + 2;
                if (index < 2) {
                    specialtys_[index].setText(zModels.get(selectPosition).mbcZymc);
                    Collections.swap(zModels, index, selectPosition);
                } else {
                    specialtys_2[index - 2].setText(zModels2.get(selectPosition).mbcZymc);
                    Collections.swap(zModels2, index - 2, selectPosition);
                }
            } else {
                index = 0;
                for (; index < specialtyRequestCodes.length && requestCode != specialtyRequestCodes[index]; index++) ;
                // Shifted by 6 for the same reason. Example: a pick of 2 for specialty3 (index 0)
                // shows model 8 and swaps positions 0 and 8.
                int selectPosition = data.getIntExtra("selectedPosition", -1) + 6;
                if (index < 6) {
                    specialtys[index].setText(specialtyModels.get(selectPosition).mbcZymc);
                    Collections.swap(specialtyModels, index, selectPosition);
                } else {
                    specialtys2[index - 6].setText(specialtyModels2.get(selectPosition).mbcZymc);
                    Collections.swap(specialtyModels2, index - 6, selectPosition);
                }
            }
        }
    }

    /**
     * Last loaded profile; only requestCurrentInfo sets and reads it.
     */
    private VipInfoBean bean;

    /**
     * Rebuilds the province boxes from scratch, one per option, each tagged with its PAAMSID. A
     * box whose id is already in provinceIds is checked, and that setChecked runs the listener, so
     * addProvince records the box in selectedCheckBox without adding its id twice.
     */
    private void initProvinceWrapLayout(List<ProvinceOption> options) {
        wrapLayout.removeAllViews();
        for (ProvinceOption model : options) {
            View layout = LayoutInflater.from(this).inflate(R.layout.item_vip_wrap_province, null);
            CheckBox checkBox = (CheckBox) layout.findViewById(R.id.item_vip_wrap_province_label);
            checkBox.setText(model.PAANAME);
            checkBox.setTag(model.PAAMSID);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The id comes from the tag, so the one listener body serves every box
                    // whatever its position.
                    String id = String.valueOf(buttonView.getTag());
                    if (isChecked) {
                        addProvince(id, (CheckBox) buttonView);
                    } else {
                        removeProvince(id, (CheckBox) buttonView);
                    }
                }
            });
            if (provinceIds != null && provinceIds.contains(model.PAAMSID)) {
                checkBox.setChecked(true);
            }
            wrapLayout.addView(layout);
        }
    }

    /**
     * Province boxes currently checked, in the order they were checked. While "ALL" is in
     * provinceIds, its box is the only entry, which addProvince relies on when it unchecks entry
     * 0.
     */
    private List<CheckBox> selectedCheckBox;

    /**
     * Runs from a box's uncheck event, including those that addProvince triggers. The monitor is
     * reentrant, so being called inside addProvince's synchronized block does not block.
     */
    private void removeProvince(String id, CheckBox buttonView) {
        synchronized (this) {
            Trace.e("removeProvince id : " + id);
            if (provinceIds == null) {
                provinceIds = new ArrayList<>();
            }
            if (selectedCheckBox == null) {
                selectedCheckBox = new ArrayList<>();
            }
            if (provinceIds.contains(id)) {
                provinceIds.remove(id);
            }
            if (selectedCheckBox.contains(buttonView)) {
                Trace.e("removeProvince remove");
                selectedCheckBox.remove(buttonView);
            }
        }
    }

    /**
     * Checking "ALL" first unchecks every other box, and checking any other box while "ALL" is
     * selected unchecks the "ALL" box. Each uncheck runs removeProvince, which edits both lists,
     * before the new id is added.
     */
    private void addProvince(String id, CheckBox buttonView) {
        synchronized (this) {
            Trace.e("addProvince id : " + id);
            if (provinceIds == null) {
                provinceIds = new ArrayList<>();
            }
            if (selectedCheckBox == null) {
                selectedCheckBox = new ArrayList<>();
            }
            if (!provinceIds.contains(id)) {
                if ("ALL".equals(id)) {
                    // Iterates from the end because each setChecked(false) removes that entry from
                    // selectedCheckBox through removeProvince, which would shift later indexes in
                    // a forward loop.
                    for (int i = selectedCheckBox.size() - 1; i >= 0; i--) {
                        selectedCheckBox.get(i).setChecked(false);
                    }
                } else if (provinceIds.contains("ALL")) {
                    // Example: with provinceIds [ALL], checking box b unchecks the ALL box,
                    // removeProvince drops ALL, and then b is added, leaving [b].
                    selectedCheckBox.get(0).setChecked(false);
                }
                provinceIds.add(id);
            }
            if (!selectedCheckBox.contains(buttonView)) {
                Trace.e("addProvince add");
                selectedCheckBox.add(buttonView);
            }
        }
    }

    /**
     * The rest of the screen is set up only when the province list is non-empty. The added ALL
     * option, labelled 不限, goes to the front so it becomes the first province box.
     */
    private void queryOptions() {
        HttpService.queryVipOptions(this, this, new BaseCallback<VipOptionsResult>(this, this, VipOptionsResult.class, true) {
            @Override
            protected void onResult(VipOptionsResult data) {
                if (data.data != null && data.data.ssgl != null && data.data.ssgl.size() > 0) {
                    ProvinceOption option = new ProvinceOption();
                    option.PAAMSID = "ALL";
                    option.PAANAME = "不限";
                    data.data.ssgl.add(0, option);
                    // addOptions must be set and the bonus buttons built before
                    // requestCurrentInfo, which matches the saved bonus against both.
                    addOptions = data.data.xxjf;
                    initAddOption();
                    requestCurrentInfo(data.data.ssgl);
                }
            }
        });
    }

}
