/*
 * Shows plan data from replies. A header lists every maeList entry by name and zero-padded code,
 * and the body lists the majorList of the selected entry. The first reply builds the adapter and
 * header and attaches them to the RecyclerView. Later replies reuse them, keep the selection when
 * it is still in range, and push the current type and level to the header. Header taps come back
 * through onClick, which switches the body to another entry of the last stored reply without a new
 * request.
 */
package com.telrebex.zkt.http.callback;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.util.StringUtils;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.holder.college.CollegePlanHeader;
import com.telrebex.zkt.holder.college.CollegePlanViewListener;
import com.telrebex.zkt.http.model.college.CollegePlanInfo;
import com.telrebex.zkt.http.model.college.CollegePlanModel;
import com.telrebex.zkt.http.model.college.CollegePlanResult;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollegePlanCallback extends BaseCallback<CollegePlanResult> implements CollegePlanHeader.WrapClickListener {
    /**
     * Index into maeList of the entry whose majors are shown. It falls back to 0 when a reply has
     * fewer entries.
     */
    private int checkPosition = 0;
    private RecyclerView content;
    private DefaultAdapter<CollegePlanInfo> adapter;
    private List<CollegePlanInfo> data;
    private CollegePlanHeader header;
    private List<String> strings;
    /**
     * Latest reply, kept so onClick can switch entries.
     */
    private CollegePlanResult collegePlanResult;
    private View.OnClickListener onTypeClick;
    private int type;
    private int level;

    public CollegePlanCallback(BaseActivity activity, Object tag, Class<CollegePlanResult> collegePlanResultClass, RecyclerView content, String type, String level, View.OnClickListener onTypeClick) {
        super(activity, tag, collegePlanResultClass);
        this.content = content;
        // An empty string counts as 0. A non-numeric type or level throws NumberFormatException
        // here.
        this.type = StringUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
        this.level = StringUtils.isEmpty(level) ? 0 : Integer.parseInt(level);
        // This list is created once and handed to the adapter, so it is cleared and refilled in
        // place, never replaced.
        data = new ArrayList<>();
        this.onTypeClick = onTypeClick;
    }

    @Override
    protected void onResult(CollegePlanResult result) {
        // A null adapter marks the first reply, the one that builds the view.
        if (adapter == null) {
            collegePlanResult = result;
            if (collegePlanResult.data != null && collegePlanResult.data.maeList != null && collegePlanResult.data.maeList.size() > 0) {
                // Uses checkPosition only when maeList is long enough, otherwise entry 0. For
                // example, checkPosition 3 with 2 entries shows entry 0.
                data.addAll(collegePlanResult.data.maeList.get(collegePlanResult.data.maeList.size() > checkPosition ? checkPosition : 0).majorList);
            }
            adapter = new DefaultAdapter<>(activity, data, R.layout.item_college_plan, new CollegePlanViewListener(content));
            View headerView = LayoutInflater.from(activity).inflate(R.layout.header_college_plan, content, false);
            strings = new ArrayList<>();
            // Codes shorter than 4 digits are left-padded with zeros, e.g. "12" becomes "0012"
            // because zeroPads[2] is "00".
            String[] zeroPads = new String[]{"0000", "000", "00", "0"};
            // Null data or maeList gives no names, as the check above gives no rows.
            if (collegePlanResult.data != null && collegePlanResult.data.maeList != null) {
                for (CollegePlanModel model : collegePlanResult.data.maeList) {
                    // Each name reads univName(代号:code). A code of 4 or more characters is
                    // appended unchanged.
                    strings.add(new StringBuilder().append(model.univName).append("(代号:").append(model.univCode.length() < 4 ? zeroPads[model.univCode.length()] : "").append(model.univCode).append(")").toString());
                }
            }
            // The header receives the names, the current type and level, and maeZsnf, or null when
            // data is missing.
            header = new CollegePlanHeader(headerView, activity, this, strings, type, level, collegePlanResult.data == null ? null : collegePlanResult.data.maeZsnf, onTypeClick);
            adapter.addHead(header);
            content.setAdapter(adapter);
        } else {
            collegePlanResult = result;
            // Clearing first makes the body show only the selected entry's majors from this reply.
            data.clear();
            if (result.data != null && result.data.maeList != null && result.data.maeList.size() > 0) {
                // The clamped index is stored back so later taps and the header agree. setIndex is
                // skipped when the reply has no entries.
                checkPosition = result.data.maeList.size() > checkPosition ? checkPosition : 0;
                data.addAll(result.data.maeList.get(checkPosition).majorList);
                header.setIndex(checkPosition);
            }
            // strings is the list passed to the header on the first reply, and it is refilled in
            // place.
            strings.clear();
            String[] zeroPads = new String[]{"0000", "000", "00", "0"};
            if (result.data != null && result.data.maeList != null) {
                for (CollegePlanModel model : result.data.maeList) {
                    strings.add(new StringBuilder().append(model.univName).append("(代号:").append(model.univCode.length() < 4 ? zeroPads[model.univCode.length()] : "").append(model.univCode).append(")").toString());
                }
            }
            // Pushes type, and level as last set through setLevel, into the header.
            header.setType(type);
            header.setLevel(level);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int position) {
        // Out-of-range positions fall back to entry 0. This reads the stored reply, so it needs a
        // reply whose data and maeList are non-null.
        checkPosition = position >= collegePlanResult.data.maeList.size() ? 0 : position;
        data.clear();
        data.addAll(collegePlanResult.data.maeList.get(checkPosition).majorList);
        adapter.notifyDataSetChanged();
    }

    /**
     * The header sees the new level only on the next reply, through setLevel in onResult.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
