/*
 * Shows one specialty: header labels, a follow toggle with a follower count, an optional video
 * card, and a tab strip over a pager whose pages come from SpecialtyAdapter. getBundleExtras takes
 * the specialty id and title from the launching extras, and initViewAndData builds the pager from
 * that id after a login check. The header and video views are filled only through the public
 * setters, which nothing in this class calls itself. Tapping the follow button reads the current
 * label and calls the matching follow or unfollow service. On success it updates followNumber and
 * restyles the button through setFollowStatus.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.libin.mylibrary.base.eventbus.EventCenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telrebex.zkt.R;
import com.telrebex.zkt.adapter.SpecialtyAdapter;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.util.click.ClickProxy;

public class SpecialtyActivity extends BaseActivity {
    public static final String KEY_SPECIALTY_ID = "key.specialty.id";
    public static final String KEY_SPECIALTY_TITLE = "key.specialty.title";

    @Bind(R.id.activity_specialty_name)
    TextView name;
    @Bind(R.id.activity_specialty_code)
    TextView code;
    @Bind(R.id.activity_specialty_level)
    TextView level;
    @Bind(R.id.activity_specialty_year)
    TextView year;
    @Bind(R.id.activity_specialty_follow)
    TextView follow;
    @Bind(R.id.activity_specialty_follow_icon)
    ImageView followIcon;
    @Bind(R.id.activity_specialty_follow_layout)
    LinearLayout followLayout;
    @Bind(R.id.activity_specialty_follow_count)
    TextView followCount;
    @Bind(R.id.activity_specialty_follow_line)
    View followLine;
    @Bind(R.id.activity_specialty_tab)
    TabLayout tab;
    @Bind(R.id.activity_specialty_pager)
    ViewPager pager;
    @Bind(R.id.header_specialty_list_center)
    RelativeLayout videoLayout;
    @Bind(R.id.header_specialty_list_image)
    RoundedImageView videoImage;
    @Bind(R.id.header_specialty_list_title)
    TextView videoTitle;
    @Bind(R.id.header_specialty_list_des)
    TextView videoDes;
    @Bind(R.id.header_specialty_list_class_count)
    TextView videoCount;
    @Bind(R.id.header_specialty_list_view_times)
    TextView videoTimes;
    @Bind(R.id.item_class_room_vip)
    ImageView vipView;

    private String des1;
    private String des2;

    private String specialtyId;
    private String title;

    private SpecialtyAdapter adapter;

    /**
     * Local copy of the follower count shown in followCount. setFollowNumber writes both, and the
     * follow callbacks change it by one before redrawing.
     */
    int followNumber;

    @Override
    protected void initViewAndData() {
        // A user who is not logged in is sent back at once, and no pager or adapter is created.
        if (!getApp().isLogin()) {
            finish();
            return;
        }
        initPager();
    }

    protected void initPager() {
        // specialtyId must already be set here, because the adapter receives its value once at
        // construction and does not see later reassignments of the field.
        adapter = new SpecialtyAdapter(getSupportFragmentManager(), specialtyId);
        pager.setAdapter(adapter);
        // Two pages on each side of the current one are kept alive, so switching among nearby tabs
        // does not destroy and recreate their pages.
        pager.setOffscreenPageLimit(2);
        // setupWithViewPager builds one tab per adapter page from the adapter's titles.
        // initTabLayout must run after it, because it replaces the views of those tabs.
        tab.setupWithViewPager(pager);
        initTabLayout();
    }

    protected void initTabLayout() {
        for (int i = 0; i < adapter.getTitles().length; i++) {
            // The local name shadows the field, hence this.tab. A null tab, which occurs when the
            // strip has fewer tabs than titles, is skipped.
            TabLayout.Tab tab = this.tab.getTabAt(i);
            if (tab == null) {
                continue;
            }
            // Inflated without a parent, so the root's own layout params are ignored and the tab
            // decides the size.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_title_layout, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText(adapter.getTitles()[i]);
            tab.setCustomView(view);
            // Only the first tab is marked selected at start, matching the pager's initial page 0.
            // The cast requires tv_title's parent in tab_title_layout to be a RelativeLayout.
            if (i == 0) {
                ((RelativeLayout) tv_title.getParent()).setSelected(true);
            }
        }
    }

    @OnClick({
            R.id.activity_specialty_follow_layout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_specialty_follow_layout:
                // Follow state is read from the label's current text, not from a flag. If the text
                // equals neither literal, the tap sends no request.
                if ("已关注".equals(follow.getText().toString())) {
                    HttpService.removeSpecialty(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                        @Override
                        protected void onResult(EmptyResult emptyResult) {
                            // The count and style change only after the server call succeeds. For
                            // example, a count of 12 becomes 11 and the button switches to the
                            // not-followed look.
                            --followNumber;
                            setFollowNumber(followNumber);
                            setFollowStatus(false);
                        }
                    }, specialtyId);
                } else if ("未关注".equals(follow.getText().toString())) {
                    HttpService.followSpecialty(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                        @Override
                        protected void onResult(EmptyResult emptyResult) {
                            // Mirrors the unfollow branch: a count of 12 becomes 13 and the button
                            // shows the followed look.
                            ++followNumber;
                            setFollowNumber(followNumber);
                            setFollowStatus(true);
                        }
                    }, specialtyId);
                }
                break;
        }
    }

    public void setNameStr(String name) {
        this.name.setText(name);
        // The specialty name also becomes the screen title.
        setTitleStr(name);
    }

    public void setCodeStr(String code) {
        this.code.setText(code);
    }

    public void setLevelStr(String level) {
        this.level.setText(level);
    }

    public void setYearStr(String year) {
        this.year.setText(year);
    }

    public void setFollowNumber(int number) {
        this.followNumber = number;
        this.followCount.setText(String.valueOf(number));
    }

    /**
     * Takes a View visibility constant such as View.GONE to show or hide the whole video card;
     * setVipView works the same way for the VIP badge.
     */
    public void setVideoLayout(int visibility) {
        videoLayout.setVisibility(visibility);
    }

    public void setVideoClick(ClickProxy click) {
        videoLayout.setOnClickListener(click);
    }

    /**
     * Glide loads the image asynchronously into the rounded image view and shows the launcher icon
     * if loading fails.
     */
    public void setVideoImage(String path) {
        Glide.with(this)
                .load(path)
                .error(R.mipmap.ic_launcher)
                .into(videoImage);
    }

    public void setVipView(int visibility) {
        vipView.setVisibility(visibility);
    }

    public void setVideoTitle(String title) {
        videoTitle.setText(title);
    }

    public void setVideoDes(String des) {
        videoDes.setText(des);
    }

    public void setVideoCount(String count) {
        videoCount.setText(count);
    }

    public void setVideoTimes(String times) {
        videoTimes.setText(times);
    }

    public void setFollowStatus(boolean isFollow) {
        // Each property flips between two looks. true gives the followed label, white text, count
        // and line, icon_not_follow and bg_btn_follow. false gives red text, a gray count and
        // line, icon_follow and bg_btn_not_follow. The followLine test is negated but chooses the
        // same way as the others.
        follow.setText(getString(isFollow ? R.string.label_followed : R.string.label_follow));
        follow.setTextColor(ContextCompat.getColor(this, isFollow ? android.R.color.white : R.color.red));
        followIcon.setImageResource(isFollow ? R.drawable.icon_not_follow : R.drawable.icon_follow);
        followLayout.setBackgroundResource(isFollow ? R.drawable.bg_btn_follow : R.drawable.bg_btn_not_follow);
        followCount.setTextColor(ContextCompat.getColor(this, isFollow ? android.R.color.white : R.color.label_gray));
        followLine.setBackgroundColor(ContextCompat.getColor(this, !isFollow ? R.color.label_gray : android.R.color.white));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // specialtyId feeds the pager adapter in initPager, and a missing extra leaves it null.
        specialtyId = extras.getString(KEY_SPECIALTY_ID);
        title = extras.getString(KEY_SPECIALTY_TITLE);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registering lets onEventComming receive broadcast events.
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_specialty;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // An event with code 10005 closes this screen, and every other code is ignored.
        if (eventCenter.getEventCode() == 10005) {
            finish();
        }
    }
}
