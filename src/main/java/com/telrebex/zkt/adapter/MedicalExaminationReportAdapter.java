/*
 * Pages a ViewPager over groups of ReportModle entries, handing each page's whole inner list to a
 * new MedicalExaminationReportFragment as a Serializable under "list"; a null outer list gives
 * zero pages.
 */
package com.telrebex.zkt.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telrebex.zkt.fragment.MedicalExaminationReportFragment;
import com.telrebex.zkt.http.model.report.ReportModle;

import java.util.ArrayList;

public class MedicalExaminationReportAdapter extends FragmentPagerAdapter {
    private ArrayList<ArrayList<ReportModle>> types ;
    public MedicalExaminationReportAdapter(FragmentManager fm,ArrayList<ArrayList<ReportModle>> types) {
        super(fm);
        this.types=types;
    }

    @Override
    public Fragment getItem(int position) {

        MedicalExaminationReportFragment fragment = new MedicalExaminationReportFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("list", types.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title uses hafKey1 of the first report, so every inner list that is shown must hold
        // at least one entry.
        String index=types.get(position).get(0).hafKey1;

        // One-character keys get a leading zero: "3" becomes 体检受限03, while "12" stays 体检受限12.
        return "体检受限"+(index.length()==1?"0":"")+index;
    }
}
