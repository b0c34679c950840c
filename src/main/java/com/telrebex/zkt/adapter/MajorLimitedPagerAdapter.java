/*
 * Pages a ViewPager over LimitedModel entries, creating one MajorLimitedFragment per entry with
 * the entry's iniKey2 passed under the "id" argument; a null list gives zero pages.
 */
package com.telrebex.zkt.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telrebex.zkt.fragment.MajorLimitedFragment;
import com.telrebex.zkt.http.model.limited.LimitedModel;

import java.util.List;

public class MajorLimitedPagerAdapter extends FragmentPagerAdapter {
    private List<LimitedModel> types ;
    public MajorLimitedPagerAdapter(FragmentManager fm,List<LimitedModel> types) {
        super(fm);
        this.types=types;
    }

    @Override
    public Fragment getItem(int position) {

        MajorLimitedFragment fragment = new MajorLimitedFragment();
        Bundle bundle = new Bundle();

        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a page, so these
        // arguments are set once per page.
        bundle.putString("id", types.get(position).iniKey2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title joins iniName and iniKey2 with a tab character between them.
        return types.get(position).iniName+"\t"+types.get(position).iniKey2;
    }
}
