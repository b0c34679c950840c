/*
 * Shows a paged, filterable list of colleges with four drop-down filters: region, type, batch and
 * rank. initView first fetches the region list, then builds the four menus and loads page 1. Each
 * menu choice updates one filter field and calls onRefresh, which resets to page 1 and calls
 * requestData. requestData sends every filter field, the page number and a page size of 10 through
 * one callback that is created on first use and reused. Tapping a row opens the detail screen, and
 * the search icon opens the search screen.
 */
package com.telrebex.zkt.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.holder.college.CollegeViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.callback.CollegeListCallback;
import com.telrebex.zkt.http.model.college.CollegeListResult;
import com.telrebex.zkt.http.model.college.CollegeModel;
import com.telrebex.zkt.http.model.college.condition.ProvinceBean;
import com.telrebex.zkt.http.model.college.condition.ProvinceModel;
import com.telrebex.zkt.http.model.college.condition.ProvinceResult;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.Arrays;

public class CollegeListActivity extends RecyclerConditionActivity<CollegeModel> implements OnToolsItemClickListener<CollegeModel>{
    /**
     * Filter values sent with every list request; an empty string means no filter on that field.
     */
    private String currentFlag = "";
    private String currentProvince = "";
    /**
     * Type menu entries; a chosen index i other than 0 is sent as the string of i, so "理工" at
     * index 2 becomes "2".
     */
    private String[] types = new String[]{"全部", "综合", "理工", "师范", "农林", "军事", "民族", "语言", "政法", "医药", "林业", "财经", "艺术", "体育"};
    private String currentType = "";
    /**
     * Batch menu entries; index 0 clears the filter, and "本科批" at index 1 is sent as "1".
     */
    private String[] levels = new String[]{"全部", "本科批", "专科批"};
    private String currentLevel = "";
    /**
     * Rank menu entries; index 0 clears the filter, index 1 opens the custom range dialog, and the
     * rest map to index minus one.
     */
    private String[] costs = new String[]{"全部", "自定义", "5000以内", "5000-1万", "1万-2万", "2万-4万", "4万-6万", "6万-8万", "8万以后"};
    private String currentCost = "";
    /**
     * Rank bounds are set only by a confirmed custom dialog, and any other rank choice clears
     * them.
     */
    private String rankStart = "";
    private String rankEnd = "";

    /**
     * Built on the first requestData call and reused for every later page and refresh.
     */
    private CollegeListCallback callback;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Extras can preset the filters, and a missing key means no filter; currentProvince also
        // picks the region tab's label.
        currentProvince = extras.getString(KEY_COLLEGE_PROVINCE, "");
        currentFlag = extras.getString(KEY_COLLEGE_FLAG, "");
        currentLevel = extras.getString(KEY_COLLEGE_LEVEL, "");
        currentCost = extras.getString(KEY_COLLEGE_COST, "");
        currentType = extras.getString(KEY_COLLEGE_TYPE, "");
        rankStart = extras.getString(KEY_COLLEGE_COST_START, "");
        rankEnd = extras.getString(KEY_COLLEGE_COST_END, "");
    }

    public static final String KEY_COLLEGE_PROVINCE = "key.college.province";
    public static final String KEY_COLLEGE_FLAG = "key.college.flag";
    public static final String KEY_COLLEGE_LEVEL = "key.college.level";
    public static final String KEY_COLLEGE_COST = "key.college.cost";
    public static final String KEY_COLLEGE_TYPE = "key.college.type";
    public static final String KEY_COLLEGE_COST_START = "key.college.cost.start";
    public static final String KEY_COLLEGE_COST_END = "key.college.cost.end";

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected String getTitleStr() {
        return getString(R.string.title_activity_college_list);
    }

    @Override
    protected void createMenuViews() {

    }

    @Override
    public void onTabClick(int position) {

    }

    @Override
    public DefaultAdapterViewListener<CollegeModel> getViewListener() {
        return new CollegeViewListener(this);
    }

    @Override
    public void onRefresh() {
        // Load more is switched back on before page 1 is requested, so a changed filter can page
        // again from the start.
        content.setHasBottom(true);
        content.setLoadMoreEnable(true);
        currentPage = 1;
        requestData();
    }

    @Override
    protected void onReloadThe() {
        // A reload is the same as a full refresh from page 1.
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and the failure callback lowers it again.
        currentPage++;
        requestData();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_college;
    }

    @Override
    public void initView() {
        setRightImageRes(R.drawable.icon_search_white);
        // The menus and the first page load are set up only in this success callback.
        HttpService.getUnivConditionList(this, this, new BaseCallback<ProvinceResult>(this, this, ProvinceResult.class) {

            @Override
            protected void onResult(ProvinceResult result) {
                String provinceStr;
                // The region tab label follows the preset value: "1" shows "周边", "2" shows "北上广",
                // and anything else shows "地区".
                if ("1".equals(currentProvince)) {
                    provinceStr = "周边";
                } else if ("2".equals(currentProvince)) {
                    provinceStr = "北上广";
                } else {
                    provinceStr = "地区";
                }
                // A "不限" entry with an empty id is put at the head of the list, so choosing it
                // sends an empty province and clears that filter.
                ProvinceModel model = new ProvinceModel();
                model.paaMsid = "";
                model.paaName = "不限";
                result.data.province.add(0, model);
                createListMenuView(provinceStr, result.data.province, new ConditionListener<ProvinceModel>() {
                    @Override
                    public void onItemClick(int index, ProvinceModel model) {
                        dropDownMenu.setTabText(model.paaName);
                        dropDownMenu.closeMenu();
                        currentProvince = model.paaMsid;
                        onRefresh();
                    }

                    @Override
                    public String getLabel(ProvinceModel model) {
                        return model.paaName;
                    }
                }, -1);
                createListMenuView("类型", Arrays.asList(types), new ConditionListener<String>() {

                    @Override
                    public void onItemClick(int index, String model) {
                        dropDownMenu.setTabText(model);
                        dropDownMenu.closeMenu();
                        currentType = index == 0 ? "" : index + "";
                        onRefresh();
                    }

                    @Override
                    public String getLabel(String model) {
                        return model;
                    }
                }, -1);
                createListMenuView("批次", Arrays.asList(levels), new ConditionListener<String>() {

                    @Override
                    public void onItemClick(int index, String model) {
                        dropDownMenu.setTabText(model);
                        dropDownMenu.closeMenu();
                        currentLevel = index == 0 ? "" : index + "";
                        onRefresh();
                    }

                    @Override
                    public String getLabel(String model) {
                        return model;
                    }
                }, -1);
                createListMenuView("位次", Arrays.asList(costs), new ConditionListener<String>() {

                    @Override
                    public void onItemClick(int index, String model) {
                        // The custom entry sets currentCost only when its dialog is confirmed, so
                        // a cancelled dialog leaves the filter, the tab text and the rank bounds
                        // as they were.
                        // Entry 1 asks the user for a custom rank range
                        if (index == 1) {
                            showCustomDialog();
                        } else {
                            // The code is shifted by one because the custom entry at index 1 has
                            // no code of its own; for example, "5000-1万" at index 3 is sent as
                            // "2".
                            currentCost = index == 0 ? "" : (index - 1) + "";
                            rankStart = "";
                            rankEnd = "";
                            dropDownMenu.setTabText(model);
                            dropDownMenu.closeMenu();
                            onRefresh();
                        }
                    }

                    @Override
                    public String getLabel(String model) {
                        return model;
                    }
                }, -1);
                // initMenu runs once all four menus exist, then the first page is requested.
                initMenu();
                requestData();
            }
        });
    }

    private void showCustomDialog() {
        // The view is inflated again on each call, so both fields start empty.
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_cost_input, null);
        final EditText low = (EditText) dialogView.findViewById(R.id.dialog_cost_input_low);
        final EditText high = (EditText) dialogView.findViewById(R.id.dialog_cost_input_high);
        new AlertDialog.Builder(this)
                .setTitle("位次区间")
                .setView(dialogView)
                .setPositiveButton("查询", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only emptiness is checked; both texts are sent exactly as typed.
                        if (TextUtils.isEmpty(low.getText().toString())) {
                            showToastCenter("请输入最低位次");
                        } else if (TextUtils.isEmpty(high.getText().toString())) {
                            showToastCenter("请输入最高位次");
                        } else {
                            // A custom range sends cost "0" with both bounds, and the tab shows
                            // the "自定义" label.
                            currentCost = "0";
                            rankStart = low.getText().toString();
                            rankEnd = high.getText().toString();
                            dropDownMenu.setTabText(costs[1]);
                            dropDownMenu.closeMenu();
                            onRefresh();
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void requestData() {

        // The first call turns on the bottom, load more and refresh, and binds the callback to
        // content, data and adapter.
        if (callback == null) {
            content.setHasBottom(true);
            content.setLoadMoreEnable(true);
            content.setRefreshEnable(true);
            callback = new CollegeListCallback(CollegeListActivity.this, this, CollegeListResult.class, content, data, adapter) {
                @Override
                public void onFailed(String code, String msg) {
                    // A failed later page is given back, so the next load more asks for it again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    content.complete();
                }
            };
        }
        // Because the callback is reused, it is given the current page before each request.
        callback.setCurrentPage(currentPage);
        // Sends the two stored preference values, all filters, the page, a page size of 10 and the
        // rank bounds.
        HttpService.getCollegeList(this, this, callback, PreferenceUtil.readString("key.art.sci"),
                PreferenceUtil.readString("key.degree"), currentProvince, currentLevel, currentFlag,
                currentCost, currentType, currentPage, 10, rankStart, rankEnd);
    }

    @Override
    public void onItemClick(int index, CollegeModel model) {
        Bundle bundle = new Bundle();
        // The detail screen gets the college's id and name.
        bundle.putString("key.college.id", model.maaMsid);
        bundle.putString("key.college.title", model.maaName);
        readyGo(CollegeDetailActivity.class, bundle);
    }

    @Override
    public void onRightClick(View view) {
        // The search icon opens the college search screen.
        super.onRightClick(view);
        readyGo(CollegeSearchActivity.class);
    }
}
