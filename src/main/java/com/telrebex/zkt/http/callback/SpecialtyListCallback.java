/*
 * Shows one subject's specialties in a SwipeRecyclerView with a header and sticky section titles.
 * Each result replaces the contents of the caller's data list. The first result with items also
 * adds the header, built from the result's fields and item count, and a SuspensionDecoration over
 * the same list. The activity passed as tag shows an empty view when no items come back, and
 * restores the content otherwise.
 */
package com.telrebex.zkt.http.callback;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.holder.specialty.SpecialtyHeaderHolder;
import com.telrebex.zkt.http.model.specialty.SpecialtyListBean;
import com.telrebex.zkt.http.model.specialty.SpecialtyListResult;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;

import java.util.List;

/**
 * @desc 获取专业列表返回
 */

public class SpecialtyListCallback extends BaseCallback<SpecialtyListResult> {

    private SwipeRecyclerView content;

    private DefaultAdapter<SpecialtyModel> adapter;

    private List<SpecialtyModel> data;

    public SpecialtyListCallback(BaseActivity activity, Object tag, Class<SpecialtyListResult> clazz,
                                 SwipeRecyclerView content, DefaultAdapter<SpecialtyModel> adapter, List<SpecialtyModel> data) {
        super(activity, tag, clazz);
        this.content = content;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    protected void onResult(SpecialtyListResult specialtyListResult) {
        // The list is cleared before the checks, so a null or empty result leaves it empty and
        // leads to the empty view below.
        data.clear();
        if (specialtyListResult != null && specialtyListResult.data != null && specialtyListResult.data.mbcList != null
                && specialtyListResult.data.mbcList.size() > 0) {
            data.addAll(specialtyListResult.data.mbcList);
            if (data != null && data.size() > 0) {
                // Only the first item is flagged and given the count: with 12 items,
                // data.get(0).size becomes 12.
                data.get(0).showSuspension = true;
                data.get(0).size = data.size();
            }
            // An empty header list marks the first result with items. The header and decoration
            // are added together only once, so later results keep the first header's values.
            if (adapter.getHeards().size() == 0) {
                View headerView = LayoutInflater.from(activity).inflate(R.layout.header_specialty_list, content, false);
                SpecialtyHeaderHolder headerHolder = new SpecialtyHeaderHolder(activity, headerView
                        , specialtyListResult.data.meaInfo
                        , specialtyListResult.data.mbbXkmc
                        , specialtyListResult.data.mbbXkdm
                        , specialtyListResult.data.mbbMbai
                        , specialtyListResult.data.mbcList.size());
                adapter.addHead(headerHolder);

                // The decoration reads this same data list, and its header count of 1 matches the
                // single header added above.
                content.getRecyclerView().addItemDecoration(new SuspensionDecoration(activity, data)
                        .setHeaderViewCount(1)
                        .setColorTitleBg(ContextCompat.getColor(activity, R.color.bg_activity_default))
                        .setColorTitleFont(ContextCompat.getColor(activity, R.color.titleText))
                        .setTitleFontSize(activity.getResources().getDimensionPixelSize(R.dimen.qb_px_40)));
            }
        }
        if (data.size() == 0) {
            ((BaseActivity) tag).showEmptyView();
        } else {
            ((BaseActivity) tag).reStoreView();
        }
        // Ends refresh or loading after every result, whether empty or not.
        content.complete();
        adapter.notifyDataSetChanged();
    }
}
