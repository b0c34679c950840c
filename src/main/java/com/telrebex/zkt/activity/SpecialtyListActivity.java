/*
 * Shows a list of specialties for one id passed in the launching extras, loaded through
 * SpecialtyListCallback into the base class's adapter and data list. initView sends the first
 * request and enables pull-to-refresh, which repeats the same request with the same callback; load
 * more does nothing. Tapping a row opens SpecialtyActivity for that item.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.specialty.SpecialtyViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.SpecialtyListCallback;
import com.telrebex.zkt.http.model.specialty.SpecialtyListResult;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

public class SpecialtyListActivity extends RecyclerBaseActivity<SpecialtyModel> implements OnToolsItemClickListener<SpecialtyModel> {
    public static final String KEY_TITLE = "key.specialty.list.title";
    public static final String KEY_ID = "key.specialty.list.id";

    private String titleStr;
    private String specialtyId;

    private SpecialtyListCallback callback;

    @Override
    public void initView() {
        content.getRecyclerView().addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

        // The callback is created once and kept because onRefresh reuses it, so onRefresh relies
        // on initView having run first.
        if (callback == null) {
            callback = new SpecialtyListCallback(this, this, SpecialtyListResult.class, content, adapter, data);
        }
        // specialtyId comes from getBundleExtras, and the callback fills content, adapter and data
        // with the result.
        HttpService.queryMajorListById(this, this, callback, specialtyId);
        content.setRefreshEnable(true);
    }

    @Override
    public void onItemClick(int itemPosition, SpecialtyModel item) {
        Bundle bundle = new Bundle();
        // mbcMsid becomes the detail screen's specialty id and mbcZymc its title, under the keys
        // SpecialtyActivity reads in its getBundleExtras.
        bundle.putString(SpecialtyActivity.KEY_SPECIALTY_ID, item.mbcMsid);
        bundle.putString(SpecialtyActivity.KEY_SPECIALTY_TITLE, item.mbcZymc);
        readyGo(SpecialtyActivity.class, bundle);
    }

    @Override
    protected String getTitleStr() {
        return titleStr;
    }

    @Override
    public DefaultAdapterViewListener<SpecialtyModel> getViewListener() {
        return new SpecialtyViewListener(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_specialty;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        titleStr = extras.getString(KEY_TITLE);
        specialtyId = extras.getString(KEY_ID);
        // Logs the received id, which may be null if the extra was missing.
        Trace.e(getClass().getSimpleName(), "specialtyId : "+specialtyId);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onRefresh() {
        HttpService.queryMajorListById(this, this, callback, specialtyId);
    }

    @Override
    public void onLoadMore() {

    }

}
