/*
 * Lists score sections for the chosen degree and reloads them when the title-bar radio group
 * changes. initViewAndData sets up a vertical RecyclerView backed by data, loads the first list,
 * then starts listening to degreeGroup. requestScore replaces the whole list with each response
 * and scrolls back to the top. The search button opens CollegeSearchActivity.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.score.ScoreViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.score.ScoreLinesResult;
import com.telrebex.zkt.http.model.score.ScoreModel;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分数段
 */
public class ScoreLineActivity extends BaseActivity {

    @Bind(R.id.activity_score_line_content)
    RecyclerView content;

    @Bind(R.id.title_bar_radio_group)
    public RadioGroup degreeGroup;

    private DefaultAdapter<ScoreModel> adapter;
    private List<ScoreModel> data;

    /**
     * Value sent with each request: "1" when title_bar_radio_1 is checked, "0" for any other
     * button, and "1" before any change.
     */
    public String degree = "1";

    /**
     * Wired through ScoreLineActivity$$ViewBinder, which wraps it in a debouncing listener.
     */
    @OnClick(R.id.activity_score_line_search)
    public void onClick(View view) {

        Bundle bundle = new Bundle();
        bundle.putInt("key.selected.index", 3);
        // Opens the search screen with selected index 3 and the label_home_module_3 string as its
        // title.
        bundle.putString("key.title", getString(R.string.label_home_module_3));
        readyGo(CollegeSearchActivity.class, bundle);
    }

    @Override
    protected void initViewAndData() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        content.setLayoutManager(linearLayoutManager);

        data = new ArrayList<>();
        adapter = new DefaultAdapter<>(this, data, R.layout.item_score_line, new ScoreViewListener());
        content.setAdapter(adapter);
        // The first load uses the default degree "1" and runs before the listener is attached.
        requestScore();

        degreeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.title_bar_radio_1) {

                    degree = "1";
                } else {

                    degree = "0";
                }

                requestScore();
            }
        });
    }

    private void requestScore() {

        HttpService.getScoreSectionList(this, this, degree, new BaseCallback<ScoreLinesResult>(this, this, ScoreLinesResult.class) {
            @Override
            protected void onResult(ScoreLinesResult scoreLinesResult) {

                // Each response replaces the list instead of appending to it, so switching degree
                // never mixes sections from both.
                data.clear();
                data.addAll(scoreLinesResult.data.resultList);
                adapter.notifyDataSetChanged();
                // Scrolls back to the first row so that a new degree's list starts at the top.
                content.smoothScrollToPosition(0);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_score_line;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return content;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
