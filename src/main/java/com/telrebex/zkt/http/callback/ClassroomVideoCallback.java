/*
 * Appends each successful page of classroom videos to the caller's list and refreshes the caller's
 * adapter.
 */
package com.telrebex.zkt.http.callback;

import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.http.model.home.VideoModel;
import com.telrebex.zkt.http.model.room.ClassVideoResult;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;

import java.util.List;

public class ClassroomVideoCallback extends BaseCallback<ClassVideoResult> {
    private List<VideoModel> data;
    private DefaultAdapter<VideoModel> adapter;

    public ClassroomVideoCallback(BaseActivity activity, Object tag, Class<ClassVideoResult> classVideoResultClass, List<VideoModel> data, DefaultAdapter<VideoModel> adapter) {
        super(activity, tag, classVideoResultClass);
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    protected void onResult(ClassVideoResult classVideoResult) {
        // Nothing is cleared first, so every reply adds rows to those already in the list.
        data.addAll(classVideoResult.data.resultList);
        adapter.notifyDataSetChanged();
    }
}
