/*
 * Shows the detail screen for one college, using the id, starting tab and title passed in the
 * intent extras. When the user is logged in and the id is present, it builds a tabbed pager from
 * CollegeDetailAdapter and wires the VR, follow and history buttons. Tabs 2 and 3 show a VIP
 * dialog to users without VIP status. The header is filled through public setters. Follow state is
 * read back from the follow label's text and the followNumber counter, and both are updated after
 * a follow or unfollow request succeeds. Event code 10005 closes the screen.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.util.StringUtils;
import com.telrebex.zkt.R;
import com.telrebex.zkt.adapter.CollegeDetailAdapter;
import com.telrebex.zkt.fragment.college.CollegeScoreFragment;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.util.UserUtil;
import com.telrebex.zkt.util.click.ClickProxy;

public class CollegeDetailActivity extends BaseActivity {

    /**
     * Extra keys read in getBundleExtras; callers must put the values under these exact strings.
     */
    public static final String KEY_COLLEGE_ID = "key.college.id";
    public static final String KEY_SELECTED_INDEX = "key.selected.index";
    public static final String KEY_COLLEGE_TITLE = "key.college.title";

    @Bind(R.id.activity_college_detail_logo)
    ImageView logo;
    @Bind(R.id.activity_college_detail_name)
    TextView name;
    @Bind(R.id.activity_college_detail_flag)
    TextView flag;
    @Bind(R.id.activity_college_detail_type)
    TextView type;
    @Bind(R.id.activity_college_detail_tab)
    TabLayout tab;
    @Bind(R.id.activity_college_detail_pager)
    ViewPager pager;
    @Bind(R.id.activity_college_detail_follow)
    TextView follow;
    @Bind(R.id.activity_college_detail_follow_icon)
    ImageView followIcon;
    @Bind(R.id.activity_college_detail_follow_layout)
    LinearLayout followLayout;
    @Bind(R.id.activity_college_detail_follow_count)
    TextView followCount;
    @Bind(R.id.activity_college_detail_follow_line)
    View followLine;
    @Bind(R.id.activity_college_detail_history)
    Button button;

    private String univId;
    /**
     * Starting tab from the extras, later overwritten with each tab the user is allowed to open.
     */
    private int selectedIndex;

    private CollegeDetailAdapter adapter;
    /**
     * Stays null until setVrUrl runs; the VR button shows a toast while it is empty.
     */
    private String vrUrl;
    private String collegeTitle;
    /**
     * Count shown in followCount, kept in step by setFollowNumber and moved by one after each
     * successful follow or unfollow.
     */
    int followNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_college_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        univId = extras.getString(KEY_COLLEGE_ID);
        // getInt yields 0 when the key is absent, so the pager then opens on the first tab.
        selectedIndex = extras.getInt(KEY_SELECTED_INDEX);
        collegeTitle=extras.getString(KEY_COLLEGE_TITLE);
    }

    @Override
    protected void initViewAndData() {
        // With an empty id the screen stays open but initPager never runs, so adapter stays null
        // and onResume skips its refresh.
        if(!getApp().isLogin()){
            finish();
        }else if (StringUtils.isEmpty(univId)){
            showToastCenter("获取院校ID失败");
        }else {
            setTitleStr(collegeTitle);
            initPager();

            ButterKnife.findById(this, R.id.activity_college_detail_vr).setOnClickListener(new ClickProxy(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, before setVrUrl runs, vrUrl is null and the tap only shows the
                    // "not provided" toast.
                    if(!TextUtils.isEmpty(vrUrl)){
                        Bundle mBundle = new Bundle();
                        mBundle.putString("key.web.url", vrUrl);
                        mBundle.putString("key.web.title", collegeTitle);
                        readyGo(VRDetailActivity.class, mBundle);
                    }else {
                        showToastCenter("此院校暂未提供");
                    }
                }
            }));
        }
    }

    protected void initPager() {
        adapter = new CollegeDetailAdapter(getSupportFragmentManager(), univId);
        pager.setAdapter(adapter);
        // Pages up to three positions away from the current one are kept alive rather than
        // destroyed.
        pager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(pager);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabi) {
                // For a non-VIP user, tabs 2 and 3 show the dialog and leave selectedIndex and the
                // history button unchanged.
                if(!getApp().isVip()&&(tabi.getPosition()==2||tabi.getPosition()==3)){
                    UserUtil.showVipDialog(CollegeDetailActivity.this);
                }else {
                    selectedIndex = tabi.getPosition();
                    // The history button appears only on tab 3, the tab whose fragment toHistory
                    // reads.
                    if(tabi.getPosition()==3){
                        button.setVisibility(View.VISIBLE);
                    }else {
                        button.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Posting defers the jump until the UI thread runs this, after the pager setup above. The
        // switch also fires onTabSelected, so the VIP check and button visibility apply to the
        // starting tab too; for example, a starting index of 3 opens the score tab and shows the
        // button.
        pager.post(new Runnable() {
            @Override
            public void run() {
                pager.setCurrentItem(selectedIndex);
            }
        });
    }

    @Override
    protected void onResume() {
        // the adapter is only created once the pager has been set up
        if (adapter != null) {
            adapter.refresh();
        }
        super.onResume();
    }

    /**
     * Replaces each tab's view with an inflated title view whose click runs the same VIP check.
     * adapter must already be set by initPager.
     */
    protected void initTabLayout() {
        for (int i=0; i<adapter.getTitles().length; i++){
            // Copied into a final local so the click listener below keeps this tab's index.
            final int position = i;
            final TabLayout.Tab tab = this.tab.getTabAt(i);
            if(tab != null){
                View view = LayoutInflater.from(this).inflate(R.layout.tab_title_layout, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                tv_title.setText(adapter.getTitles()[i]);
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!getApp().isVip()&&(position==3||position==2)){
                            UserUtil.showVipDialog(CollegeDetailActivity.this);
                        }else {
                            selectedIndex = position;
                            pager.setCurrentItem(position);
                            // tab.getPosition() here equals position, since tab was fetched with
                            // getTabAt(i).
                            if(tab.getPosition()==3){
                                button.setVisibility(View.VISIBLE);
                            }else {
                                button.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                tab.setCustomView(view);
                if(i == 0){
                    ((RelativeLayout)tv_title.getParent()).setSelected(true);
                }
            }
        }
    }
    @OnClick(R.id.activity_college_detail_follow_layout)
    public void onFollow() {
        // The action is chosen from the label text set by setFollow; any other text makes the tap
        // do nothing.
        if("已关注".equals(follow.getText().toString())){
            HttpService.removeCollege(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                @Override
                protected void onResult(EmptyResult result) {
                    // The counter is changed locally instead of being fetched again, for example
                    // 12 becomes 11 after an unfollow succeeds.
                    followNumber -= 1;
                    setFollowNumber(followNumber);
                    setFollow(false);
                }
            }, univId);
        }else if("未关注".equals(follow.getText().toString())){
            HttpService.followCollege(this, this, new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
                @Override
                protected void onResult(EmptyResult result) {
                    followNumber += 1;
                    setFollowNumber(followNumber);
                    setFollow(true);
                }
            }, univId);
        }
    }
    @OnClick(R.id.activity_college_detail_history)
    public void toHistory() {
        // Reads the fragment at index 3 as a CollegeScoreFragment; an empty selected title means
        // there is nothing to open, so a toast is shown.
        if(TextUtils.isEmpty(((CollegeScoreFragment)(adapter.getFragments().get(3))).getSelectedTitle())){
            showToastCenter("暂无数据");
        }else {
            Bundle mBundle = new Bundle();
            mBundle.putString("key.id", univId);
            mBundle.putString("key.name", ((CollegeScoreFragment)(adapter.getFragments().get(3))).getSelectedTitle());
            mBundle.putString("key.code", ((CollegeScoreFragment)(adapter.getFragments().get(3))).getSelectedCode());
            readyGo(HistoryScoreActivity.class, mBundle);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()){
            // Only event code 10005 closes the screen; other codes are ignored.
            case 10005:
                finish();
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    public void setLogo(String data) {
        // Glide loads the image at this address into the logo view, bound to this activity's
        // lifecycle.
        Glide.with(this).load(data).into(logo);
    }

    public void setName(String data) {
        name.setText(data);
    }

    public String getName(){
        return name.getText().toString();
    }

    public void setType(String data) {
        // The type is placed into the label_college_type format string.
        type.setText(getString(R.string.label_college_type, data));
    }

    public void setFlag(String data) {
        flag.setText(data);
        // The flag view is shown only once a value has been set.
        flag.setVisibility(View.VISIBLE);
    }

    public void setFollowNumber(int number){
        followNumber = number;
        followCount.setText(String.valueOf(number));
    }

    public void setFollow(boolean isFollow){
        // This label text is what onFollow compares against, so it must match the strings checked
        // there.
        follow.setText(isFollow ? "已关注" : "未关注");
        // Followed uses white text, the icon_not_follow icon and the bg_btn_follow background; not
        // followed uses red and gray text on bg_btn_not_follow.
        followIcon.setImageResource(isFollow ? R.drawable.icon_not_follow : R.drawable.icon_follow);
        follow.setTextColor(ContextCompat.getColor(this, isFollow ? android.R.color.white : R.color.red));
        followLayout.setBackgroundResource(isFollow ? R.drawable.bg_btn_follow : R.drawable.bg_btn_not_follow);
        followCount.setTextColor(ContextCompat.getColor(this, isFollow ? android.R.color.white : R.color.label_gray));
        // The condition is negated but gives the same result as above: followed uses white and not
        // followed uses label_gray.
        followLine.setBackgroundColor(ContextCompat.getColor(this, !isFollow ? R.color.label_gray : android.R.color.white));
    }

    public void setVrUrl(String vrUrl){
        this.vrUrl=vrUrl;
    }
}
