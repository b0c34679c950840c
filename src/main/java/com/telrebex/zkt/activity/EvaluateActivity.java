/*
 * Runs an evaluation as a pager of questions and requires the user to be logged in. It fetches the
 * question list by id and hands it to the adapter. A bar and an "n/total" label track the current
 * page. Leaving before the last page asks the user to confirm giving up, and event code 10005
 * closes the screen.
 */
package com.telrebex.zkt.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.adapter.EvaluateAdapter;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.evaluate.EvaluateBean;
import com.telrebex.zkt.http.model.evaluate.EvaluateModel;
import com.telrebex.zkt.http.model.evaluate.EvaluateResult;
import com.telrebex.zkt.widget.NoScrollViewPager;
import com.sang.viewfractory.view.HorizontalProgress;

import java.util.List;

public class EvaluateActivity extends BaseActivity {
    public static final String KEY_ID = "key.id";
    public static final String KEY_TITLE = "key.title";
    public static final String KEY_INDEX = "key.index";
    @Bind(R.id.activity_evaluate_content)
    NoScrollViewPager pager;
    @Bind(R.id.activity_evaluate_progress_label)
    TextView progressLabel;
    @Bind(R.id.activity_evaluate_progress)
    HorizontalProgress progress;

    /**
     * Stays null until a response arrives; onLeftClick treats null as unfinished.
     */
    private List<EvaluateModel> data;
    private String id;
    private String titleStr;
    /**
     * Read from the extras and passed to the adapter unchanged.
     */
    private int index = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString(KEY_ID);
        titleStr = extras.getString(KEY_TITLE);
        index = extras.getInt(KEY_INDEX);
    }

    @Override
    protected void initViewAndData() {
        // Without a login, the screen closes before any request is made.
        if (!getApp().isLogin()) {
            finish();
        } else {
            setTitleStr(titleStr);
            requestData();
            // The "完成" text is set now, but the right view stays hidden until onPageSelected shows
            // it.
            setRightTextStr("完成");
            right.setVisibility(View.GONE);
            rightText.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        }
    }

    @Override
    public void onRightClick(View view) {
        // The right button takes the same exit path as back, so it asks for confirmation only
        // before the end.
        onLeftClick(view);
    }

    private void requestData() {
        HttpService.getEvalTitleList(this, this, new BaseCallback<EvaluateResult>(this, this, EvaluateResult.class) {

            @Override
            protected void onResult(EvaluateResult result) {
                // A response without data counts as an empty list.
                data = result.data == null ? null : result.data.resultList;
                // No questions shows the "即将上线" message instead of the pager.
                if (data == null || data.size() == 0) {
                    showEmptyView("即将上线");
                } else {
                    pager.setAdapter(new EvaluateAdapter(data, EvaluateActivity.this, pager, id, rightText, index));
                    // Starts at page 0. For example, with 12 questions the bar shows 1 of 12 and
                    // the label reads "1/12".
                    pager.setCurrentItem(0);
                    progress.setMax(data.size());
                    progress.setProgress(pager.getCurrentItem() + 1);
                    progressLabel.setText((pager.getCurrentItem() + 1) + "/" + data.size());
                    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            progress.setProgress(pager.getCurrentItem() + 1);
                            progressLabel.setText((pager.getCurrentItem() + 1) + "/" + data.size());
                            // The right view is shown only when position is at least the question
                            // count.
                            right.setVisibility(position >= data.size() ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }
        }, id);
    }

    @Override
    public void onLeftClick(final View view) {
        // Confirmation is asked while the questions haven't loaded or the current page is before
        // position data.size(); otherwise the screen leaves at once.
        if (data == null || pager.getCurrentItem() < data.size()) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("是否放弃测试？")
                    .setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            EvaluateActivity.super.onLeftClick(view);
                        }
                    })
                    .setNegativeButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            super.onLeftClick(view);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return pager;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event code 10005 closes this screen.
        if (eventCenter.getEventCode() == 10005) {
            finish();
        }
    }
}
