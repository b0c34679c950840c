/*
 * Pages a ViewPager over news categories, creating a NewTabFragment from each NewTypeModel's id
 * and titling the tab with its name; a null list gives zero pages.
 */
package com.telrebex.zkt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telrebex.zkt.fragment.NewTabFragment;
import com.telrebex.zkt.http.model.news.NewTypeModel;

import java.util.List;

public class NewPagerAdapter extends FragmentPagerAdapter {
    private List<NewTypeModel> types ;
    public NewPagerAdapter(FragmentManager fm,List<NewTypeModel> types) {
        super(fm);
        this.types=types;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment is built from the id of the entry at this page position.
        return NewTabFragment.newInstance(types.get(position).id);
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).name;
    }
}
