/*
 * Shows the list returned by getTjsxMap as swipeable tabs. initViewAndData sends the request. When
 * the reply arrives, initData builds MajorLimitedPagerAdapter from tjsxList, sets it on the pager
 * and links the TabLayout to that pager. Until the reply comes, the pager has no adapter and shows
 * nothing.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.adapter.MajorLimitedPagerAdapter;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.limited.LimitedModel;
import com.telrebex.zkt.http.model.limited.LimitedResult;

import java.util.List;

public class MajorLimitedActivity extends BaseActivity {

    @Bind(R.id.activity_major_limited_tab)
    TabLayout tab;
    @Bind(R.id.fragment_major_limited_pager)
    ViewPager pager;
    MajorLimitedPagerAdapter adapter;
    List<LimitedModel> tabValue;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_major_limited;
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
        setTitleStr("体检受限");
        HttpService.getTjsxMap(this, this, new BaseCallback<LimitedResult>(this, this, LimitedResult.class) {
            @Override
            protected void onResult(LimitedResult result) {
                initData(result);
            }
        });
    }

    private void initData(LimitedResult result) {
        // result.data must be non-null here; a reply without data throws NullPointerException
        // before the pager is set up.
        adapter = new MajorLimitedPagerAdapter(getSupportFragmentManager(), result.data.tjsxList);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(0);
        // Called after setAdapter, so the tabs are filled from this adapter's pages.
        tab.setupWithViewPager(pager);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
