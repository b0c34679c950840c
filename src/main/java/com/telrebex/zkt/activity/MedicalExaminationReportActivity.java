/*
 * Shows the report items from getTjbgMap grouped into tabs. When the reply is empty, initData only
 * reveals a tip view. Otherwise a background thread has sortData group the items by hafKey1 into
 * the data field. Back on the UI thread, that field feeds MedicalExaminationReportAdapter, the
 * pager and the tabs. A loading dialog covers the grouping and is dismissed once the pager is
 * bound.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.adapter.MedicalExaminationReportAdapter;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.report.ReportModle;
import com.telrebex.zkt.http.model.report.ReportResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalExaminationReportActivity extends BaseActivity {
    @Bind(R.id.activity_report_tab)
    TabLayout tab;
    @Bind(R.id.fragment_report_pager)
    ViewPager pager;
    MedicalExaminationReportAdapter adapter;
    /**
     * One inner list per distinct hafKey1, ordered by the key's numeric value. It is written on
     * the worker thread and read only in the runOnUiThread block that follows.
     */
    private ArrayList<ArrayList<ReportModle>> data;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_medical_examination_report;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr(getResources().getString(R.string.label_mine_10));
        HttpService.getTjbgMap(this, this, new BaseCallback<ReportResult>(this, this, ReportResult.class) {
            @Override
            protected void onResult(ReportResult result) {
                initData(result);
            }
        });
    }

    private void initData(final ReportResult result) {
        // An empty reply only makes the tip visible; pager and tabs are left without an adapter.
        if (result.data.size() == 0) {
            ButterKnife.findById(this, R.id.fragment_report_tip).setVisibility(View.VISIBLE);
        } else {
            showLoadingDialog();
            // Grouping runs off the main thread. The adapter and view work is posted back with
            // runOnUiThread because views may only be changed on the main thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    sortData(result.data);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter = new MedicalExaminationReportAdapter(getSupportFragmentManager(), data);
                            pager.setAdapter(adapter);
                            pager.setOffscreenPageLimit(0);
                            tab.setupWithViewPager(pager);
                            dismissLoadingDialog();
                        }
                    });
                }
            }.start();
        }
    }

    private void sortData(List<ReportModle> models) {
        data = new ArrayList<>();
        Map<String, ArrayList<ReportModle>> tempMap = new HashMap<>();
        // Example: items with keys "2", "1", "2" give {"2": [first, third], "1": [second]}; each
        // group keeps the order in which its items arrived.
        for (ReportModle item : models) {
            if (tempMap.containsKey(item.hafKey1)) {
                tempMap.get(item.hafKey1).add(item);
            } else {
                ArrayList<ReportModle> temp = new ArrayList<>();
                temp.add(item);
                tempMap.put(item.hafKey1, temp);
            }
        }
        // A HashMap returns its values in no defined order, which is why the groups are sorted
        // afterwards.
        data.addAll(tempMap.values());
        Collections.sort(data, new Comparator<ArrayList<ReportModle>>() {
            @Override
            public int compare(ArrayList<ReportModle> lhs, ArrayList<ReportModle> rhs) {
                // Every group has at least one item, so get(0) always exists, and all items in a
                // group share its key. The key must parse as an int: "10" sorts after "9" here,
                // while a non-numeric or null key throws NumberFormatException on the worker
                // thread.
                int key1 = Integer.parseInt(lhs.get(0).hafKey1);
                int key2 = Integer.parseInt(rhs.get(0).hafKey1);
                if (key1 > key2) {
                    return 1;
                } else if (key1 < key2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
