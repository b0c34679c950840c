/*
 * Supplies the four tabs of a college detail pager, each a fragment built for the same university
 * id, with titles from a fixed array whose length sets the page count. getItem records every
 * fragment it creates by page index so that refresh can later ask the plan and score pages to run
 * checkVip.
 */
package com.telrebex.zkt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.fragment.college.CollegeExplainFragment;
import com.telrebex.zkt.fragment.college.CollegeIntroduceFragment;
import com.telrebex.zkt.fragment.college.CollegePlanFragment;
import com.telrebex.zkt.fragment.college.CollegeScoreFragment;

import java.util.ArrayList;
import java.util.List;

public class CollegeDetailAdapter extends FragmentPagerAdapter {

    /**
     * Titles by index; indexes 0..3 line up with the fragment classes chosen in getItem.
     */
    private String[] mTitle = {"院校信息", "招生章程", "招生计划", "分数线"};

    protected List<Fragment> fragments = new ArrayList<>();

    private String univId;

    public CollegeDetailAdapter(FragmentManager fm, String univId) {
        super(fm);
        this.univId = univId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = CollegeIntroduceFragment.newInstance(univId);
        } else {
            if (position == 1) {
                fragment = CollegeExplainFragment.newInstance(univId);
                Trace.e("create Explain");
            } else {
                if (position == 2) {
                    fragment = CollegePlanFragment.newInstance(univId);
                } else {
                    if (position == 3) {
                        fragment = CollegeScoreFragment.newInstance(univId);
                    } else {
                        // Any index outside 0..3 falls back to the introduction page.
                        fragment = CollegeIntroduceFragment.newInstance(univId);
                    }
                }
            }
        }
        // Stores at the page index, so a page created out of order before its neighbours leaves
        // their slots null until they are created.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // Overwrites rather than appends, so a page the pager recreates replaces its older
        // fragment.
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie within 0..3 or the array lookup throws.
        return mTitle[position];
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public String[] getTitles() {
        return mTitle;
    }

    public void refresh() {
        // The size checks keep refresh away from indexes not yet created; the casts depend on
        // indexes 2 and 3 holding the plan and score fragments that getItem stores there.
        if (fragments.size() > 2) {
            ((CollegePlanFragment) fragments.get(2)).checkVip();
        }
        if (fragments.size() > 3) {
            ((CollegeScoreFragment) fragments.get(3)).checkVip();
        }
    }
}
