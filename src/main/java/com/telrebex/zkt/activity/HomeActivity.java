package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.fragment.ClassRoomFragment;
import com.telrebex.zkt.fragment.EvaluationFragment;
import com.telrebex.zkt.fragment.HomeFragment;
import com.telrebex.zkt.fragment.MineFragment;
import com.telrebex.zkt.fragment.NewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: the tab host. Pages 首页, 课堂, 测评, 资讯 and 我的 sit in a pager that the bottom radio
 * tabs switch. MineFragment needs a signed-in user, so the 我的 page is only added once someone is
 * signed in; choosing it while signed out opens the login screen and keeps the current tab.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Index of 我的 in both fragments and tabIds. It must stay last, because getCount hides the
     * pager's last page.
     */
    private static final int TAB_MINE = 4;

    private final int[] tabIds = new int[]{R.id.activity_home_tab_0, R.id.activity_home_tab_1,
            R.id.activity_home_tab_2, R.id.activity_home_tab_3, R.id.activity_home_tab_4};

    private ViewPager viewPager;
    private RadioGroup tabs;
    private List<Fragment> fragments;
    private HomePagerAdapter adapter;
    /**
     * True once the 我的 page is in the pager; it stays in once added.
     */
    private boolean mineShown;
    /**
     * 我的 was chosen while signed out: it is opened when the user comes back signed in.
     */
    private boolean mineWanted;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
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
        viewPager = (ViewPager) findViewById(R.id.activity_home_content);
        tabs = (RadioGroup) findViewById(R.id.activity_home_tabs);

        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ClassRoomFragment());
        fragments.add(new EvaluationFragment());
        fragments.add(new NewFragment());
        fragments.add(new MineFragment());

        // If someone is signed in at start, 我的 is in the pager from the first layout.
        mineShown = getApp().isLogin();
        adapter = new HomePagerAdapter(getSupportFragmentManager());
        // With the limit at fragments.size() - 1, which is 4, every page stays alive and none is
        // rebuilt on switching.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe checks the matching tab, which calls selectTab. selectTab then skips
                // setCurrentItem because the page is already current, and that breaks the loop.
                tabs.check(tabIds[position]);
            }
        });

        // The first tab is checked before the listener is set, so this initial check does not call
        // selectTab.
        tabs.check(tabIds[0]);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        selectTab(i);
                        break;
                    }
                }
            }
        });
    }

    private void selectTab(int index) {
        if (index == TAB_MINE && !getApp().isLogin()) {
            // Signed out: keep the current tab and ask for a login first.
            mineWanted = true;
            // Re-checking the current tab calls selectTab with the current index, which moves
            // nothing.
            tabs.check(tabIds[viewPager.getCurrentItem()]);
            readyGo(LoginActivity.class);
            return;
        }
        if (index == TAB_MINE) {
            showMine();
        }
        // Skipping the current page keeps this call and onPageSelected from calling each other
        // forever.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    private void showMine() {
        if (!mineShown) {
            mineShown = true;
            // getCount grows by one, and notifyDataSetChanged makes the pager pick up the new
            // page.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on return from LoginActivity. Once signed in, 我的 is added and, if it was
        // asked for, selected.
        if (getApp().isLogin()) {
            showMine();
            if (mineWanted) {
                mineWanted = false;
                tabs.check(tabIds[TAB_MINE]);
            }
        } else {
            // If the user comes back still signed out, the request is dropped, so a later sign-in
            // does not jump to 我的.
            mineWanted = false;
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * The tab pages; the last one (我的) only counts once mineShown is set.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {

        HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // There are 4 pages until mineShown is set, then 5.
            return mineShown ? fragments.size() : fragments.size() - 1;
        }
    }
}
