/*
 * Lets the user drill down from a province to a city to a district in one list, and hands the
 * chosen three back through EventBus. initView requests the province data and shows it as the only
 * top-level row. A tap on a province or a city stores it and replaces the rows with its children.
 * A tap on a district posts the province, city and district in that order under
 * EVENT_CODE_PROVINCE_LIST and closes the screen. provinceData and cityData hold the last province
 * and city tapped, and both are read when a district is chosen.
 */
package com.telrebex.zkt.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.area.Area;
import com.telrebex.zkt.http.model.area.AreaData;
import com.telrebex.zkt.http.model.area.City;
import com.telrebex.zkt.http.model.area.LiaoningResult;
import com.telrebex.zkt.http.model.area.Province;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择省市列表页
 */

public class ProvinceListActivity extends RecyclerBaseActivity<AreaData> {
    private int currentState;
    private List<Province> provinceList;

    private Province provinceData;
    private City cityData;

    /**
     * Event code that subscribers match on to receive the chosen province, city and district.
     */
    public static final int EVENT_CODE_PROVINCE_LIST = 0xAA;

    @Override
    protected String getTitleStr() {
        return getResources().getString(R.string.tip_register_province);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initView() {
        HttpService.queryLiaoning(this, this, new BaseCallback<LiaoningResult>(this, this, LiaoningResult.class) {
            @Override
            protected void onResult(LiaoningResult obj) {

                // The response holds a single province, which becomes the only entry in the list.
                if(provinceList ==null){
                    provinceList = new ArrayList<>();
                }
                provinceList.add(obj.data);
                data.addAll(provinceList);

                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Dispatches on the runtime type of the tapped row: a province or city drills down, and a
     * district finishes the pick.
     */
    private void onItemClick(AreaData o) {
        if (o instanceof Province) {
            provinceData = (Province) o;
            currentState++;
            // Rows are replaced in place, so the same adapter now shows the cities. An empty city
            // list shows the empty view.
            data.clear();
            data.addAll(provinceData.cityList);
            if (data.size() == 0) {
                showEmptyView();
            } else {
                reStoreView();
            }
            adapter.notifyDataSetChanged();
        }

        if (o instanceof City) {
            cityData = (City) o;

            currentState++;
            data.clear();
            data.addAll(cityData.distList);
            if (data.size() == 0) {
                showEmptyView();
            } else {
                reStoreView();
            }
            adapter.notifyDataSetChanged();
        }

        if (o instanceof Area) {
            List<AreaData> areas = new ArrayList<>();
            // The posted list holds province, city and district at indexes 0, 1 and 2. Districts
            // appear only after a city tap, so both stored values have been set by earlier taps.
            areas.add(provinceData);
            areas.add(cityData);
            areas.add(o);
            EventBus.getDefault().post(new EventCenter<>(EVENT_CODE_PROVINCE_LIST, areas));
            // Closes right after posting, so the result reaches callers only through the event.
            finish();
        }
    }

    @Override
    public DefaultAdapterViewListener<AreaData> getViewListener() {
        return new DefaultAdapterViewListener<AreaData>() {
            @Override
            public CustomHolder getBodyHolder(final Context context, final List<AreaData> datas, final int itemid) {
                return new CustomHolder<AreaData>(context, datas, itemid) {
                    @Override
                    public void initView(final int position, final List<AreaData> datas, Context context) {
                        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read from datas when the tap happens, using the bound
                                // position, so the tap acts on whichever level the list holds at
                                // that moment.
                                onItemClick(datas.get(position));
                            }
                        }));
                        // getLabel gives the display text at any level, so one row layout serves
                        // provinces, cities and districts.
                        holderHelper.setText(R.id.item_normal_label_left_text, datas.get(position).getLabel());
                    }
                };
            }
        };
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_normal_label_left;
    }

    /**
     * Refresh and load more stay disabled by RecyclerBaseActivity, so these callbacks do nothing.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
