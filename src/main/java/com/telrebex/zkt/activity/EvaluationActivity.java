/*
 * Shows the introduction of one evaluation from the values passed in the Intent. On 开始测评 it passes
 * the id, the title and a summary index to EvaluateActivity, then finishes itself.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;

/**
 * 测评介绍: one evaluation's image and description (key.id, key.title, key.image, key.content
 * from EvaluationFragment); 开始测评 opens EvaluateActivity for it.
 */
public class EvaluationActivity extends BaseActivity {

    private String id;
    private String title;
    private String image;
    private String content;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("key.id");
        title = extras.getString("key.title");
        image = extras.getString("key.image");
        content = extras.getString("key.content");
    }

    @Override
    protected void initViewAndData() {
        setTitleStr(title);
        // If the image fails to load, the bundled drawable is shown instead.
        Glide.with(this).load(image).error(R.drawable.bg_evaluation_1).into((ImageView) findViewById(R.id.activity_evaluation_image));
        ((TextView) findViewById(R.id.activity_evaluation_content)).setText(content);
        findViewById(R.id.activity_evaluation_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(EvaluateActivity.KEY_ID, id);
                bundle.putString(EvaluateActivity.KEY_TITLE, title);
                bundle.putInt(EvaluateActivity.KEY_INDEX, getIndex());
                readyGo(EvaluateActivity.class, bundle);
                // Finishing here means that going back from the test returns to the screen before
                // this introduction.
                finish();
            }
        });
    }

    /**
     * EvaluateActivity's summary label (0..4) follows the evaluation id: "0000000001" is 0 up to
     * "0000000005" (意向专业) is 4; any other id gets 0.
     */
    private int getIndex() {
        try {
            // The id is parsed as a number, so leading zeros don't matter: "0000000003" gives 3 -
            // 1 = 2, and "0000000006" gives 5, which is outside 0..4 and so becomes 0.
            int index = Integer.parseInt(id) - 1;
            return index >= 0 && index <= 4 ? index : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
