/*
 * Edits the user's score, rank and subject type and saves them through one HTTP request. The score
 * starts from the "score" extra. Province, subject type and rank start from the user info held by
 * the app. The radio buttons only swap the score label text. Tapping kl opens a two-choice dialog
 * that sets its text. Submit requires a non-empty score; updateScore then maps kl's text to a code
 * and sends score, code and rank. Only after success does it write the same values back into the
 * shared user info and the "key.art.sci" preference, post event 10002 on EventBus, and close.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.util.click.ClickProxy;
import com.telrebex.zkt.widget.DialogUtil;

import org.greenrobot.eventbus.EventBus;

public class ChangeRecordActivity extends BaseActivity {
    @Bind(R.id.activity_change_record_radio_left)
    RadioButton left;
    @Bind(R.id.activity_change_record_radio_right)
    RadioButton right;
    @Bind(R.id.activity_change_record_label1)
    TextView scoreLabel;
    @Bind(R.id.activity_change_record_province)
    TextView province;
    @Bind(R.id.activity_change_record_kl)
    TextView kl;
    @Bind(R.id.activity_change_record_edit1)
    EditText score;
    @Bind(R.id.activity_change_record_edit2)
    EditText rank;
    private String scoreStr;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_record;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key yields "0", so initViewAndData gets a non-null scoreStr, as long as extras
        // were delivered and this ran first.
        scoreStr=extras.getString("score","0");
    }

    @Override
    protected void initViewAndData() {
        setTitleStr("修改成绩");
        score.setText(scoreStr);
        // Puts the cursor after the last character; for "560" the selection index is 3.
        score.setSelection(scoreStr.length());
        left.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    scoreLabel.setText(getString(R.string.label_change_record_3));
                }
            }
        });
        right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    scoreLabel.setText(getString(R.string.label_change_record_5));
                }
            }
        });
        ButterKnife.findById(this,R.id.activity_change_record_submit).setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the score is checked. An empty rank is still sent.
                if(TextUtils.isEmpty(score.getText().toString())){
                    showToastCenter("成绩不能为空");
                }else{
                    updateScore();
                }
            }
        }));
        ButterKnife.findById(this,R.id.activity_change_record_kl).setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWlDialog();
            }
        }));
        // These come from the app's user info, while the score comes from the extras, so the two
        // sources may differ.
        province.setText(getApp().getUserBean().userInfo.paaName);
        kl.setText(getApp().getUserBean().userInfo.haaHyklName);
        rank.setText(getApp().getUserBean().userInfo.haaBswc);
    }

    public void showWlDialog() {
        // Each choice writes one of the two labels into kl, which updateScore later turns into a
        // code.
        DialogUtil.showWlDialog(this,
                new ClickProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        kl.setText("文科");
                    }
                }),
                new ClickProxy(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        kl.setText("理科");
                    }
                })
        );
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private void updateScore(){
        // Only the exact first label maps to "0". Any other text, such as the second choice or a
        // name from user info that differs from both labels, maps to "1".
        final String haaHykl=("文科".equals(kl.getText().toString())?"0":"1");
        // haaHykl is final so the callback stores the same code that was sent.
        HttpService.updateScore(this, this, new BaseCallback<EmptyResult>(this,this,EmptyResult.class){
            @Override
            protected void onResult(EmptyResult emptyResult) {
                // Score, rank and the kl name are read from the fields again when the response
                // arrives.
                getApp().getUserBean().userInfo.haaYgfs=score.getText().toString();
                getApp().getUserBean().userInfo.haaHykl=haaHykl;
                PreferenceUtil.write("key.art.sci", haaHykl);
                getApp().getUserBean().userInfo.haaHyklName=kl.getText().toString();
                getApp().getUserBean().userInfo.haaBswc=rank.getText().toString();
                // Posted after the user info is updated, so subscribers reading it see the new
                // values.
                EventBus.getDefault().post(new EventCenter<>(10002));
                showToastCenter("更新成功");
                finish();
            }
        },score.getText().toString(),haaHykl,rank.getText().toString());
    }
}
