/*
 * Supplies the three fixed pages of a specialty screen in order: info, job prospects and the
 * colleges that offer it, with titles taken from mTitle. getItem builds each page and records it
 * in fragments at its page index, so getFragments exposes the pages created so far.
 */
package com.telrebex.zkt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telrebex.zkt.fragment.specialty.CollegeBySpecialtyFragment;
import com.telrebex.zkt.fragment.specialty.SpecialtyInfoFragment;
import com.telrebex.zkt.fragment.specialty.SpecialtyJobFragment;

import java.util.ArrayList;
import java.util.List;

public class SpecialtyAdapter extends FragmentPagerAdapter {
    private String[] mTitle = new String[]{"专业信息", "就业前景", "开设院校"};
    protected List<Fragment> fragments=new ArrayList<>();
    private String specialtyId;

    public SpecialtyAdapter(FragmentManager fm, String specialtyId) {
        super(fm);
        this.specialtyId = specialtyId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment=null;
        if( position==0){

            fragment=SpecialtyInfoFragment.newInstance(specialtyId);
        }else if(position==1){
            // The job page is built without the specialty id, unlike the other two pages.
            fragment=new SpecialtyJobFragment();
        }else if(position==2){
            fragment=CollegeBySpecialtyFragment.newInstance(specialtyId);
        }else{
            // Any position past the three titled pages falls back to the info page.
            fragment=SpecialtyInfoFragment.newInstance(specialtyId);

        }
        // Stores at the page index: slots of pages not created yet stay null, and a second call
        // for the same position replaces the entry.
        while (fragments.size() <= position) {
            // E.g. a first call for position 2 grows the list to [null, null, page].
            fragments.add(null);
        }
        fragments.set(position,fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    /**
     * Returns the field itself, not a copy, so callers see fragments added later.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public String[] getTitles(){
        return mTitle;
    }
}
