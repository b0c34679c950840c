/*
 * Sets up the launcher's ViewPager and fills it through GuidePagerAdapter. The page count and the
 * offscreen limit both come from the length of SplashFragment.imageResArr, so adding an image adds
 * a page with no change here.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.fragment.SplashFragment;

/**
 * 启动页: the launcher. Pages through the three guide pages (SplashFragment, argument "index"
 * 0..2); the last page opens HomeActivity.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Public: SplashFragment pages on through it.
     */
    public ViewPager viewPager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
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
        viewPager = (ViewPager) findViewById(R.id.activity_splash_pager);
        // Keeps every guide page alive: with 3 images the limit is 2, so from page 0 pages 1 and 2
        // stay created and swiping back never rebuilds one. With a single image the limit would be
        // 0, which ViewPager raises to its default of 1.
        viewPager.setOffscreenPageLimit(SplashFragment.imageResArr.length - 1);
        viewPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * One SplashFragment per guide image.
     */
    private static class GuidePagerAdapter extends FragmentPagerAdapter {

        GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment yet for the position.
            // The position goes in as an argument rather than a field so the fragment still knows
            // its page after the framework recreates it.
            SplashFragment fragment = new SplashFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return SplashFragment.imageResArr.length;
        }
    }
}
