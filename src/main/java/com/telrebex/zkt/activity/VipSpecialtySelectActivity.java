/*
 * Lets the user pick one entry from a list of VipSpecialtyModel options passed in by the caller,
 * then returns the chosen index. initView reads the list from the intent extras under
 * KEY_OPTION_LIST. onItemClick puts the position under KEY_SELECTED_POSITION, sets RESULT_OK and
 * finishes.
 */
package com.telrebex.zkt.activity;

import android.content.Intent;
import android.os.Bundle;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.vip.VipSpecialtyListener;
import com.telrebex.zkt.http.model.vip.VipSpecialtyModel;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;

public class VipSpecialtySelectActivity extends RecyclerBaseActivity<VipSpecialtyModel> implements OnToolsItemClickListener<VipSpecialtyModel> {

    public static final String KEY_OPTION_LIST = "specialtyOption";
    public static final String KEY_SELECTED_POSITION = "selectedPosition";

    @Override
    protected String getTitleStr() {
        return "意向专业";
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    public DefaultAdapterViewListener<VipSpecialtyModel> getViewListener() {
        return new VipSpecialtyListener(this);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_vip_specialty;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initView() {
        // The caller must supply a Serializable ArrayList under KEY_OPTION_LIST; nothing is
        // fetched, which is why refresh and load more do nothing.
        data.addAll((ArrayList<VipSpecialtyModel>) getIntent().getExtras().getSerializable(KEY_OPTION_LIST));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(int position, VipSpecialtyModel item) {
        Intent intent = new Intent();
        // Only the index is returned, so the caller maps it back onto the list it sent.
        intent.putExtra(KEY_SELECTED_POSITION, position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
