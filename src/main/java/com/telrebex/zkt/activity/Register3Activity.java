/*
 * Final registration screen: it reads the bundle built by Register2Activity and asks the server
 * for registration options when created. The user then picks a nation, a pc option and a wl option
 * and accepts the service agreement. Submit checks the picks, turns the labels into codes and
 * passes them, with the carried-over values, to HttpService.register. On success it posts
 * EVENT_CODE_REGISTER_SCC with the user name, which makes Register2Activity finish too, and then
 * finishes itself.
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
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.RegisterOptionResult;
import com.telrebex.zkt.http.model.vip.SingleOption;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Register3Activity extends BaseActivity {

    /**
     * Posted with the user name as data after registration succeeds; Register2Activity finishes
     * when it sees this code.
     */
    public static final int EVENT_CODE_REGISTER_SCC = 172;
    /**
     * Bundle keys shared with Register2Activity, which writes the gender to year entries under
     * these names; toRegister reads each from mData.
     */
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_PROVINCE = "province";
    public static final String KEY_CITY = "city";
    public static final String KEY_AREA = "area";
    public static final String KEY_HIGH_SCHOOL = "highSchool";
    public static final String KEY_COLLEGE = "college";
    public static final String KEY_YEAR = "year";
    public static final String KEY_SCORE = "score";
    public static final String KEY_PC = "pc";
    public static final String KEY_WL = "wl";

    @Bind(R.id.activity_register_3_pc)
    TextView pc;

    @Bind(R.id.activity_register_3_type)
    TextView wl;

    @Bind(R.id.activity_register_3_nation)
    TextView nation;

    @Bind(R.id.activity_register_3_clause_check)
    CheckBox clauseCheck;


    /**
     * Stays null until getRegisterOption returns; the nation dialog is not opened before then,
     * and submitting needs a chosen nation.
     */
    List<SingleOption> nationList;


    private String openId;
    /**
     * Index into nationList of the chosen nation; toRegister uses it to pick iniKey2, and the
     * nation dialog pre-checks it.
     */
    private int selectedNationPosition;
    /**
     * The incoming extras; every value sent to the server except nation, pc and wl comes from
     * here.
     */
    Bundle mData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_3;
    }

    @Override
    protected void initViewAndData() {
        setTitleStr("注册");
        // Without extras there is nothing to register, so the screen shows a toast and finishes.
        mData = getIntent().getExtras();
        if (mData == null) {
            showToastCenter("数据传递失败");
            finish();
        }
        // Only the nation part of the options response is kept.
        HttpService.getRegisterOption(this, this, new BaseCallback<RegisterOptionResult>(this, this, RegisterOptionResult.class) {
            @Override
            protected void onResult(RegisterOptionResult registerOptionResult) {
                nationList = registerOptionResult.data.nation;
            }
        });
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

    @OnClick({R.id.activity_register_3_pc_layout, R.id.activity_register_3_type_layout, R.id.activity_register_3_submit,
            R.id.activity_register_3_nation_layout, R.id.activity_register_3_clause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_register_3_nation_layout:
                showNationDialog();
                break;
            case R.id.activity_register_3_pc_layout:
                showPcDialog();
                break;
            case R.id.activity_register_3_type_layout:
                showWlDialog();
                break;
            // Opens the agreement text; the checkbox is what toRegister checks.
            case R.id.activity_register_3_clause:
                readyGo(ClauseActivity.class);
                break;
            case R.id.activity_register_3_submit:
                toRegister();
                break;
        }
    }

    private void toRegister() {
        // The pc choice is not validated here; without one, 本科 ("1") is registered.
        if (TextUtils.isEmpty(nation.getText().toString())) {
            showToastCenter("请选择民族");
        } else if (TextUtils.isEmpty(wl.getText().toString())) {
            showToastCenter("请选择科类");
        } else if (!clauseCheck.isChecked()) {
            showToastCenter("注册需要勾选用户服务协议");
        } else {
            // Arguments follow the call's order: user name, password, gender, province, city,
            // area, high school, college and year from mData, then the nation's iniKey2, the pc
            // and wl codes, and the openId stored under key.wx.openId. pc maps the label_radio_2
            // text to 0 and anything else to 1; wl maps the literal 文科 to 0 and anything else, in
            // practice 理科, to 1.
            HttpService.register(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                @Override
                protected void onResult(EmptyResult emptyResult) {
                    Register3Activity.this.showToastCenter("注册成功");
                    // Register2Activity finishes on this code, so both registration screens close
                    // on success.
                    EventBus.getDefault().post(new EventCenter(EVENT_CODE_REGISTER_SCC, mData.getString(KEY_USER_NAME)));
                    Register3Activity.this.finish();
                }
            }, mData.getString(KEY_USER_NAME), mData.getString(KEY_PASSWORD), mData.getString(KEY_GENDER), mData.getString(KEY_PROVINCE),
                    mData.getString(KEY_CITY), mData.getString(KEY_AREA), mData.getString(KEY_HIGH_SCHOOL), mData.getString(KEY_COLLEGE),
                    mData.getString(KEY_YEAR), nationList.get(selectedNationPosition).iniKey2,
                    getString(R.string.label_radio_2).equals(pc.getText().toString()) ? "0" : "1", "文科".equals(wl.getText().toString()) ? "0" : "1", mData.getString("key.wx.openId"));
        }
    }

    //pc选择对话框
    public void showPcDialog() {
        // The two options set pc to label_radio_1 or label_radio_2; only label_radio_2 becomes
        // code 0 at submit.
        final Dialog dialog = createDialog(R.layout.dialog_pc);
        dialog.findViewById(R.id.dialog_pc_b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Register3Activity.this.pc.setText(R.string.label_radio_1);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_pc_z).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Register3Activity.this.pc.setText(R.string.label_radio_2);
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

    //文理科选择对话框
    public void showWlDialog() {
        final Dialog dialog = createDialog(R.layout.dialog_wl);
        dialog.findViewById(R.id.dialog_wl_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These literals are compared in toRegister, so a change here must be matched
                // there.
                Register3Activity.this.wl.setText("文科");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_wl_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Register3Activity.this.wl.setText("理科");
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
     * Same bottom-anchored, full-width dialog helper as Register2Activity: the dialog is shown
     * before it is returned, and callers bind their buttons afterwards.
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

    //民族
    private void showNationDialog() {
        if (nationList == null) {
            showToastCenter("民族选项尚未加载");
            return;
        }
        // Display names come from iniDisp in list order, so the dialog's which index is also the
        // nationList index.
        String[] nations = new String[nationList.size()];
        for (int i = 0; i < nationList.size(); i++) {
            nations[i] = nationList.get(i).iniDisp;
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("民族");
        builder1.setSingleChoiceItems(nations, selectedNationPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedNationPosition = which;
                // Both the index and the label are kept: the label drives the empty check in
                // toRegister, and the index picks the iniKey2 to send.
                nation.setText(nationList.get(which).iniDisp);
                dialog.dismiss();
            }
        });
        AlertDialog dialog1 = builder1.create();
        dialog1.show();
    }
}
