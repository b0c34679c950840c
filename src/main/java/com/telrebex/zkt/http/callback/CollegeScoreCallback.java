/*
 * Shows one college's score lines in a RecyclerView, under a header that lists every college name
 * from the same response. The first onResult builds the adapter, header and name list, and later
 * results refill them in place. The header reports a picked college through onClick, which swaps
 * the rows to that college's lineList. selectedPosition outlives later results, and the getters
 * use it with the latest result, falling back to college 0 when it is out of range.
 */
package com.telrebex.zkt.http.callback;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.util.StringUtils;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.holder.college.CollegeScoreHeader;
import com.telrebex.zkt.holder.college.CollegeScoreViewListener;
import com.telrebex.zkt.http.model.college.CollegeScoreInfo;
import com.telrebex.zkt.http.model.college.CollegeScoreModel;
import com.telrebex.zkt.http.model.college.CollegeScoreResult;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 获取院校招生点列表返回类
 */

public class CollegeScoreCallback extends BaseCallback<CollegeScoreResult> implements CollegeScoreHeader.WrapClickListener {

    /**
     * Created by the first onResult; once it is non-null, later results take the refill branch
     * instead.
     */
    private DefaultAdapter<CollegeScoreInfo> adapter;

    private CollegeScoreResult collegeScoreResult;

    private RecyclerView content;

    private int type;

    private int selectedPosition;

    /**
     * Rows shown by the adapter. This list is always cleared and refilled, never replaced, because
     * the adapter was built over this list object.
     */
    private List<CollegeScoreInfo> data;

    /**
     * College names, built in the first onResult and refilled in place after that.
     */
    private List<String> strings;

    private View.OnClickListener onTypeClick;

    private CollegeScoreHeader header;


    public CollegeScoreCallback(BaseActivity activity, Object tag, Class<CollegeScoreResult> clazz,
                                RecyclerView content, String type, View.OnClickListener onTypeClick) {
        super(activity, tag, clazz);
        this.content = content;
        // An empty type string gives 0.
        this.type = StringUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
        this.data = new ArrayList<>();
        this.onTypeClick = onTypeClick;
    }

    @Override
    protected void onResult(CollegeScoreResult result) {
        // The latest result is kept for onClick and the getters.
        collegeScoreResult = result;
        if (adapter == null) {
            if (collegeScoreResult.data != null && collegeScoreResult.data.size() > 0) {
                data.addAll(collegeScoreResult.data.get(0).lineList);
            }
            adapter = new DefaultAdapter<>(activity, data, R.layout.item_college_score
                    , new CollegeScoreViewListener(content));
            View headerView = LayoutInflater.from(activity).inflate(R.layout.header_college_score, content, false);
            strings = new ArrayList<>();
            // A result whose data is null gives no names, as the line above gives no rows.
            if (collegeScoreResult.data != null) {
                for (CollegeScoreModel collegeScoreModel : collegeScoreResult.data) {
                    strings.add(collegeScoreModel.univName);
                }
            }
            header = new CollegeScoreHeader(headerView, activity, this, strings, type, onTypeClick);
            adapter.addHead(header);
            content.setAdapter(adapter);
        } else {
            // Refill branch: the first adapter and header are reused. selectedPosition is not
            // reset, but the rows go back to college 0.
            data.clear();
            if (result.data != null && result.data.size() > 0) {
                data.addAll(result.data.get(0).lineList);
            }
            strings.clear();
            if (result.data != null) {
                for (CollegeScoreModel collegeScoreModel : result.data) {
                    strings.add(collegeScoreModel.univName);
                }
            }
            // Passes on any type stored by setType since the last result; the first header got its
            // type through its constructor.
            header.setType(type);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int position) {
        selectedPosition = position;
        data.clear();
        // Positions past the end fall back to college 0. With 3 colleges, position 5 shows college
        // 0's lines while selectedPosition still holds 5.
        data.addAll(collegeScoreResult.data.get(position >= collegeScoreResult.data.size() ? 0 : position).lineList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取选中的title
     *
     * @return title
     */
    public String getSelectedTitle() {
        // Returns "" when there are no colleges; an out-of-range selectedPosition falls back to
        // college 0, as onClick does.
        return collegeScoreResult.data == null || collegeScoreResult.data.size() == 0 ? "" : collegeScoreResult.data.get(selectedPosition >= collegeScoreResult.data.size() ? 0 : selectedPosition).univName;
    }

    /**
     * 获取选中的code
     *
     * @return code
     */
    public String getSelectedCode() {
        // Same bounds rule as getSelectedTitle, but it returns univCode; with 2 colleges and
        // selectedPosition 1 it gives college 1's code.
        return collegeScoreResult.data == null || collegeScoreResult.data.size() == 0 ? "" : collegeScoreResult.data.get(selectedPosition >= collegeScoreResult.data.size() ? 0 : selectedPosition).univCode;
    }

    /**
     * 设置type
     *
     * @param type type科类
     */
    public void setType(int type) {
        // Only stored here; it reaches the header when the next result runs onResult's refill
        // branch.
        this.type = type;
    }
}
