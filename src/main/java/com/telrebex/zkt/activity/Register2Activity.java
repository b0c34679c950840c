/*
 * Second registration screen: it collects gender, a province/city/area triple, a high school and
 * an exam year, then hands them on to Register3Activity. Gender and year come from dialogs built
 * here, while the area and school come back from ProvinceListActivity and HighSchoolActivity as
 * EventBus events handled in onEventComming, hence isRegisterEventBus returns true. Picking a new
 * area clears the school, and the school picker cannot open until an area exists. When
 * Register3Activity posts its success event, this screen finishes as well.
 */
package com.telrebex.zkt.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.model.area.AreaData;
import com.telrebex.zkt.http.model.school.SchoolModel;

import java.util.Calendar;
import java.util.List;

public class Register2Activity extends BaseActivity {


    @Bind(R.id.activity_register_2_gender)
    TextView gender;
    @Bind(R.id.activity_register_2_province)
    TextView provinceLabel;
    @Bind(R.id.activity_register_2_school)
    TextView school;
    @Bind(R.id.activity_register_2_year)
    TextView year;

    /**
     * Assigned together from one event and never individually, so city and area are non-null
     * whenever province is.
     */
    private AreaData province;
    private AreaData city;
    private AreaData area;
    /**
     * The selected school: its saaGanm is shown and its saaMsid is sent on. It is reset to null
     * whenever the area changes.
     */
    private SchoolModel schoolModel;
    private String[] yearList;
    /**
     * Index of the last chosen year, pre-checked when the year dialog reopens; it starts at 0
     * while the year label is still empty.
     */
    private int selectedYearPosition;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_2;
    }

    @Override
    protected void initViewAndData() {
        setTitleStr("注册");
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
        // 170: province/city/area chosen
        if (eventCenter.getEventCode() == ProvinceListActivity.EVENT_CODE_PROVINCE_LIST) {
            // The event carries the chosen province, city and area at indices 0, 1 and 2; a
            // shorter list would throw here.
            List<AreaData> addressList = (List<AreaData>) eventCenter.getData();
            // When province is null the || short-circuits, so city and area are not read;
            // otherwise any differing id counts as a change. Re-picking the same province and city
            // with another area still resets the school, since the school picker is opened with
            // all three ids.
            if (province == null || !province.getId().equals(addressList.get(0).getId())
                    || !city.getId().equals(addressList.get(1).getId()) || !area.getId().equals(addressList.get(2).getId())) {
                province = addressList.get(0);
                city = addressList.get(1);
                area = addressList.get(2);
                provinceLabel.setText(province.getLabel() + "/" + city.getLabel() + "/" + area.getLabel());
                schoolModel = null;
                school.setText("");
            }
        }
        // 171: high school chosen
        if (eventCenter.getEventCode() == HighSchoolActivity.EVENT_CODE_SCHOOL_LIST) {
            schoolModel = (SchoolModel) eventCenter.getData();
            school.setText(schoolModel.saaGanm);
        }
        if (eventCenter.getEventCode() == Register3Activity.EVENT_CODE_REGISTER_SCC) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.activity_register_2_submit, R.id.activity_register_2_year_layout, R.id.activity_register_2_school_layout,
            R.id.activity_register_2_province_layout, R.id.activity_register_2_gender_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_register_2_gender_layout:
                showGenderDialog();
                break;
            case R.id.activity_register_2_province_layout:
                readyGo(ProvinceListActivity.class);
                break;
            case R.id.activity_register_2_school_layout:
                // HighSchoolActivity is given the three area ids, so an area must be chosen first.
                if (province == null) {
                    showToastCenter("请选择省/市/区");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("province", province.getId());
                    bundle.putString("city", city.getId());
                    bundle.putString("area", area.getId());
                    readyGo(HighSchoolActivity.class, bundle);
                }
                break;
            case R.id.activity_register_2_year_layout:
                showYearDialog();
                break;
            case R.id.activity_register_2_submit:
                toNext();
                break;
        }
    }

    private void toNext() {
        // Checks run in form order and stop at the first empty field, so only one toast shows per
        // tap.
        if (TextUtils.isEmpty(gender.getText().toString())) {
            showToastCenter("请选择性别");
        } else if (province == null) {
            showToastCenter("请选择省/市/区");
        } else if (schoolModel == null) {
            showToastCenter("请选择学校");
        } else if (TextUtils.isEmpty(year.getText().toString())) {
            showToastCenter("请选择高考年份");
        } else {
            // Reuses the extras this screen was started with, so values from earlier steps travel
            // on to Register3Activity alongside the ones added below.
            Bundle bundle = this.getIntent().getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // Gender is sent as a code: the label_radio_gender_0 text gives 0, and any other text
            // (only label_radio_gender_1 can be set) gives 1.
            bundle.putString(Register3Activity.KEY_GENDER, getString(R.string.label_radio_gender_0).equals(gender.getText().toString()) ? "0" : "1");
            bundle.putString(Register3Activity.KEY_PROVINCE, province.getId());
            bundle.putString(Register3Activity.KEY_CITY, city.getId());
            bundle.putString(Register3Activity.KEY_AREA, area.getId());
            // The school is sent by saaMsid, not by the displayed saaGanm.
            bundle.putString(Register3Activity.KEY_HIGH_SCHOOL, schoolModel.saaMsid);
            bundle.putString(Register3Activity.KEY_YEAR, year.getText().toString());
            readyGo(Register3Activity.class, bundle);
        }

    }

    //性别选择对话框
    public void showGenderDialog() {
        final Dialog dialog = createDialog(R.layout.dialog_gender);
        dialog.findViewById(R.id.dialog_gender_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text itself holds the choice; toNext reads it back and compares it to
                // label_radio_gender_0.
                Register2Activity.this.gender.setText(R.string.label_radio_gender_0);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_gender_woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Register2Activity.this.gender.setText(R.string.label_radio_gender_1);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Inflates layoutRes into a themed dialog anchored to the bottom edge, full width and as tall
     * as its content. It shows the dialog and returns it so the caller can wire up views inside
     * the layout.
     */
    public Dialog createDialog(int layoutRes) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View inflate = View.inflate(this, layoutRes, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);        //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);     //此处可以设置dialog显示的大小
        dialog.show();
        return dialog;
    }

    //高考年份
    private void showYearDialog() {
        // Built once per activity: with current calendar year Y, the items are Y, Y+1 and Y+2.
        if (yearList == null) {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            yearList = new String[]{String.valueOf(currentYear), String.valueOf(currentYear + 1), String.valueOf(currentYear + 2)};
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("高考年份");
        builder1.setSingleChoiceItems(yearList, selectedYearPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remember the index so the next opening pre-checks it; the text is what toNext
                // sends as KEY_YEAR.
                selectedYearPosition = which;
                year.setText(yearList[which]);
                dialog.dismiss();
            }
        });
        AlertDialog dialog1 = builder1.create();
        dialog1.show();
    }
}
