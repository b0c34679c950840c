/*
 * Shows the text of one evaluation report, fetched by id. getBundleExtras stores the id passed
 * under KEY_ID. initViewAndData then sends that id with queryEvalResultById, and the callback
 * writes the result into the bound content view.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.evaluate.SaveEvaluateResult;

public class EvaluateRecordDetailActivity extends BaseActivity {
    public static final String KEY_ID = "key.id";
    @Bind(R.id.layout_evaluate_result_content)
    TextView content;
    private String id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate_result;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when KEY_ID is absent, and that null id is then sent with
        // the query unchanged.
        id = extras.getString(KEY_ID);
    }

    @Override
    protected void initViewAndData() {
        setTitleStr("报告详情");
        HttpService.queryEvalResultById(this, this, new BaseCallback<SaveEvaluateResult>(this, this, SaveEvaluateResult.class) {
            @Override
            protected void onResult(SaveEvaluateResult saveEvaluateResult) {
                // A non-empty mddCsck goes first on its own line, followed by mdaCpsm. For
                // example, "A" and "B" give "A\r\nB", while an empty mddCsck gives just "B".
                content.setText((TextUtils.isEmpty(saveEvaluateResult.data.mddCsck) ? "" : saveEvaluateResult.data.mddCsck + "\r\n") + saveEvaluateResult.data.mdaCpsm);
            }
        }, id);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


}
