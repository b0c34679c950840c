/*
 * Lists the high schools for the province, city and area ids taken from the extras. Tapping a row
 * posts EVENT_CODE_SCHOOL_LIST with the chosen SchoolModel on the default EventBus and finishes,
 * so the choice returns to the caller through EventBus instead of an activity result. The list
 * loads once in initView; refresh and load-more do nothing.
 */
package com.telrebex.zkt.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.school.SchoolModel;
import com.telrebex.zkt.http.model.school.SchoolResult;
import com.telrebex.zkt.util.click.ClickProxy;

import em.sang.com.allrecycleview.holder.CustomHolder;
import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//选择省市县选择学校,返回数据
public class HighSchoolActivity extends RecyclerBaseActivity<SchoolModel> {
    /**
     * Subscribers tell this selection apart from other EventCenter events by this code.
     */
    public static final int EVENT_CODE_SCHOOL_LIST = 171;
    private String provinceId;
    private String cityId;
    private String areaId;

    @Override
    protected String getTitleStr() {
        return "学校";
    }

    /**
     * Reads the three ids under the keys "province", "city" and "area". Each id is passed
     * unchanged to queryHighSchool.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        provinceId = extras.getString("province");
        cityId = extras.getString("city");
        areaId = extras.getString("area");
    }

    @Override
    public DefaultAdapterViewListener<SchoolModel> getViewListener() {
        return new DefaultAdapterViewListener<SchoolModel>() {
            @Override
            public CustomHolder getBodyHolder(Context context, List<SchoolModel> datas, int itemID) {
                // Each row shows the school's saaGanm text. The row's click listener keeps its
                // position and looks the model up from datas when tapped.
                return new CustomHolder<SchoolModel>(context, datas, itemID) {
                    @Override
                    public void initView(final int position, final List<SchoolModel> datas, Context context) {
                        itemView.setOnClickListener(new ClickProxy(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onItemClick(datas.get(position));
                            }
                        }));
                        holderHelper.setText(R.id.item_normal_label_left_text, datas.get(position).saaGanm);
                    }
                };
            }
        };
    }

    /**
     * Posting comes before finish so the selected school is delivered before the screen closes.
     */
    private void onItemClick(SchoolModel schoolModel) {
        EventBus.getDefault().post(new EventCenter(EVENT_CODE_SCHOOL_LIST, schoolModel));
        finish();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_normal_label_left;
    }

    /**
     * Makes a single request. The results are appended without clearing data, so running it again
     * would duplicate rows. An empty response shows the empty view; otherwise the list is restored
     * and the adapter refreshed.
     */
    @Override
    public void initView() {
        HttpService.queryHighSchool(this, this, new BaseCallback<SchoolResult>(this, this, SchoolResult.class) {
            @Override
            protected void onResult(SchoolResult schoolResult) {
                data.addAll(schoolResult.data);
                if (data.size() == 0) {
                    showEmptyView();
                } else {
                    reStoreView();
                }
                adapter.notifyDataSetChanged();
            }
        }, provinceId, cityId, areaId);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Left empty, so pulling to refresh does not reload the schools.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
