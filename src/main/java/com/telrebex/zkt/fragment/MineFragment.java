/*
 * Builds the signed-in user's profile page. At start it shows the VIP badge from the app-wide user
 * bean, fetches page data through HttpService.getMyPage, and sizes a status-bar spacer. The fetch
 * callback writes the result back into the app-wide user bean and two preferences, then fills the
 * text views and avatar from that bean. Every click on the page reaches one onClick, which opens
 * an activity per view id or toggles how many lines info2 shows. Event-bus codes 10000, 10002 and
 * 10008 re-render or refetch. The shared state is the app-wide user bean, read and written
 * throughout, and maxLines, written by setWc and read by onClick.
 */
package com.telrebex.zkt.fragment;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.AboutUsActivity;
import com.telrebex.zkt.activity.AdviceListActivity;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.ClauseActivity;
import com.telrebex.zkt.activity.EvaluateRecordActivity;
import com.telrebex.zkt.activity.FeedbackActivity;
import com.telrebex.zkt.activity.MedicalExaminationReportActivity;
import com.telrebex.zkt.activity.MessageListActivity;
import com.telrebex.zkt.activity.MineCollegeActivity;
import com.telrebex.zkt.activity.MyCollegeActivity;
import com.telrebex.zkt.activity.MySpecialtyActivity;
import com.telrebex.zkt.activity.MySpecialtyListActivity;
import com.telrebex.zkt.activity.MyVideoActivity;
import com.telrebex.zkt.activity.NewChangePasswordActivity;
import com.telrebex.zkt.activity.PCActivity;
import com.telrebex.zkt.activity.UserInfoActivity;
import com.telrebex.zkt.activity.VIPPowerActivity;
import com.telrebex.zkt.activity.VipActivity;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.UserBean;
import com.telrebex.zkt.http.model.UserResult;
import com.telrebex.zkt.util.APKVersionCodeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

public class MineFragment extends BaseFragment {
    @Bind(R.id.fragment_mine_info_2_2)
    TextView info22;
    @Bind(R.id.fragment_mine_info_2_3)
    TextView info23;
    @Bind(R.id.title_bar_parent)
    Toolbar titleParentLayout;
    @Bind(R.id.title_bar_background)
    RelativeLayout titleParent;
    @Bind(R.id.title_bar_title)
    TextView title;
    @Bind(R.id.temp_status)
    View tempStatus;
    @Bind(R.id.fragment_mine_info_1)
    TextView info1;
    @Bind(R.id.fragment_mine_info_2)
    TextView info2;
    @Bind(R.id.fragment_mine_info_1_1)
    TextView info11;
    @Bind(R.id.fragment_mine_name)
    TextView name;
    @Bind(R.id.fragment_mine_address)
    TextView address;
    @Bind(R.id.fragment_mine_avatar)
    CircleImageView avatar;
    @Bind(R.id.fragment_mine_vip_top)
    ImageView vipTop;
    @Bind(R.id.APKVersionCod)
    TextView APKVersionCod;

    /**
     * Max line count that the fragment_mine_all toggle expands info2 to. It is set to 3 only when
     * the ranking list is empty; otherwise it keeps its default of 1, the one line the rank takes.
     */
    private int maxLines = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewAndData() {
        title.setText(getString(R.string.title_fragment_mine));
        // Requires the app-wide user bean and its userInfo to be set already. The badge shown here
        // comes from the cached bean; requestData's callback sets it again from fresh data.
        vipTop.setVisibility(getApp().getUserBean().userInfo.isEffect ? View.VISIBLE : View.GONE);
        // The profile text fields are not filled here but inside the callback's onResult, so
        // setTempStatus and the version text are set independently of the response.
        requestData();
        setTempStatus();
        //初始化版本号
        String versionName= APKVersionCodeUtils.getVerName(getActivity());
        APKVersionCod.setText(versionName);
    }

    /**
     * Sets the spacer tempStatus to the height returned by getStatusHeight. It then decides, after
     * layout, whether to show it.
     */
    private void setTempStatus() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tempStatus.getLayoutParams();
        params.height = getStatusHeight(getContext());
        tempStatus.setLayoutParams(params);
        // Posting to title defers the check until after the view has been laid out. Before that,
        // getHeight returns 0 for every view, and the comparison below would always match.
        title.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                title.getLocationOnScreen(location);
                Trace.e("title top : " + title.getTop());
                Trace.e("title height : " + title.getHeight());
                Trace.e("titleParent : " + titleParent.getHeight());
                Trace.e("titleParentLayout height : " + titleParentLayout.getHeight());
                // The spacer is made visible only when the title background is exactly as tall as
                // the toolbar. Otherwise it keeps the visibility set in the layout.
                if (titleParent.getHeight() == titleParentLayout.getHeight()) {
                    tempStatus.setVisibility(View.VISIBLE);
                }
                Trace.e("126 : " + getResources().getDimensionPixelSize(R.dimen.qb_px_126));
            }
        });
    }

    private void requestData() {
        HttpService.getMyPage((BaseActivity) getActivity(), this, new BaseCallback<UserResult>((BaseActivity) getActivity(), this, UserResult.class) {
            @Override
            protected void onResult(UserResult userResult) {
                // If a user bean is already cached, only its userInfo is replaced with haaInfo.
                // Otherwise the response data itself becomes the app-wide bean, with haaInfo
                // copied into userInfo first. Either way, userInfo ends up holding haaInfo.
                if(getApp().getUserBean() != null) {
                    getApp().getUserBean().userInfo = userResult.data.haaInfo;
                } else {
                    userResult.data.userInfo = userResult.data.haaInfo;
                    getApp().setUserBean(userResult.data);
                }
                // All later reads in this callback go through the app-wide bean, so they see the
                // userInfo set just above.
                vipTop.setVisibility(getApp().getUserBean().userInfo.isEffect ? View.VISIBLE : View.GONE);
                // Stores haaHykl and haaHypc under these preference keys each time the page loads.
                PreferenceUtil.write("key.art.sci", getApp().getUserBean().userInfo.haaHykl);
                PreferenceUtil.write("key.degree", getApp().getUserBean().userInfo.haaHypc);
                // Joins haaHyklName and haaYgfs with a tab and appends 分; for example, a name A
                // and a score of 600 become "A\t600分".
                info1.setText(getApp().getUserBean().userInfo.haaHyklName + "\t" + getApp().getUserBean().userInfo.haaYgfs + "分");
                setWc(userResult.data);
                info11.setText(getApp().getUserBean().userInfo.haaHypcName);
                name.setText(getApp().getUserBean().userInfo.haaName);
                // TextUtils.isEmpty is true for both null and "", so in either case haaGznm is
                // shown instead of saaGanm.
                address.setText(TextUtils.isEmpty(getApp().getUserBean().userInfo.saaGanm) ? getApp().getUserBean().userInfo.haaGznm : getApp().getUserBean().userInfo.saaGanm);
                // The avatar is loaded only when a head URL is present; if it is empty, the avatar
                // keeps whatever it already shows. A failed load shows icon_default_avatar.
                if (!TextUtils.isEmpty(getApp().getUserBean().userInfo.haaHead)) {
                    Glide.with(getContext()).load(getApp().getUserBean().userInfo.haaHead).error(R.drawable.icon_default_avatar).into(avatar);
                }
            }
        });
    }

    /**
     * Writes the rank line into info2 and, when there is no rank data, raises maxLines so the
     * fragment_mine_all toggle has an effect.
     */
    private void setWc(UserBean data) {
        StringBuilder wcText = new StringBuilder();
        // A null or empty wcxx shows the previous calendar year followed by 年：--. If the current
        // year is Y, the text is (Y−1)年：--, and maxLines becomes 3.
        if (data.wcxx == null || data.wcxx.size() <= 0) {
            maxLines = 3;
            wcText.append(Calendar.getInstance().get(Calendar.YEAR) - 1).append("年：").append("--");
        } else {
            // Only the first entry is used: its mfdZsnf, then 年位次：, then its mfdPawe.
            wcText.append(data.wcxx.get(0).mfdZsnf).append("年位次：").append(data.wcxx.get(0).mfdPawe);
        }
        info2.setText(wcText.toString());
    }

    @OnClick({R.id.fragment_mine_module_1, R.id.fragment_mine_module_2, R.id.fragment_mine_module_3, R.id.fragment_mine_item_6, R.id.fragment_mine_item_2, R.id.fragment_mine_item_7, R.id.fragment_mine_avatar, R.id.fragment_mine_change_pc, R.id.fragment_mine_item_8, R.id.fragment_mine_item_4, R.id.fragment_mine_vip_layout, R.id.fragment_mine_item_12,R.id.fragment_mine_all,R.id.mine_Medical_Examination_Report,R.id.mine_my_profession,R.id.fragment_mine_advice,R.id.fragment_mine_mine_college,R.id.fragment_mine_item_9})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_mine_module_1:
                readyGo(MyCollegeActivity.class);
                break;
            case R.id.fragment_mine_module_2:
                readyGo(MySpecialtyActivity.class);
                break;
            case R.id.fragment_mine_module_3:
                readyGo(MyVideoActivity.class);
                break;
            case R.id.fragment_mine_item_6:
                readyGo(FeedbackActivity.class);
                break;
            case R.id.fragment_mine_item_2:
                readyGo(EvaluateRecordActivity.class);
                break;
            case R.id.fragment_mine_item_7:
                readyGo(NewChangePasswordActivity.class);
                break;
            case R.id.fragment_mine_change_pc:
                readyGo(PCActivity.class);
                break;
            case R.id.fragment_mine_item_8:
                readyGo(AboutUsActivity.class);
				break;
            case R.id.fragment_mine_item_4:
                readyGo(MessageListActivity.class);
                break;
            case R.id.fragment_mine_vip_layout:
                readyGo(VipActivity.class);
                break;
            case R.id.fragment_mine_item_12:
                readyGo(VIPPowerActivity.class);
                 break;
            case R.id.mine_Medical_Examination_Report:
                readyGo(MedicalExaminationReportActivity.class);
                break;
            case R.id.mine_my_profession:
                readyGo(MySpecialtyListActivity.class);
                break;
            case R.id.fragment_mine_advice:
                readyGo(AdviceListActivity.class);
                break;
            case R.id.fragment_mine_mine_college:
                readyGo(MineCollegeActivity.class);
                break;
            case R.id.fragment_mine_all:
                // The toggle works only when maxLines is not 1. With maxLines 3, a max-line count
                // of 1 becomes 3, and 3 (or any other value) becomes 1, so each click switches
                // between the collapsed and expanded line counts.
                if (1 != maxLines)
                    info2.setMaxLines(info2.getMaxLines() == 1 ? maxLines : 1);
                break;
            case R.id.fragment_mine_item_9:
                readyGo(ClauseActivity.class);
                break;
            case R.id.fragment_mine_avatar:
                readyGo(UserInfoActivity.class);
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserInVisible() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // For code 10000, the views are first refreshed from the cached bean, then the same cached
        // fields are sent to updateUserInfo.
        if (eventCenter.getEventCode() == 10000) {
            setUserData();
            // The response is ignored because onResult is empty. The nine userInfo fields are
            // passed in the order updateUserInfo declares them.
            HttpService.updateUserInfo((BaseActivity) getActivity(), this,
                    new BaseCallback<EmptyResult>((BaseActivity) getActivity(), this, EmptyResult.class) {
                        @Override
                        protected void onResult(EmptyResult result) {

                        }
                    }, getApp().getUserBean().userInfo.haaName, getApp().getUserBean().userInfo.haaUsex,
                    getApp().getUserBean().userInfo.haaUsexName, getApp().getUserBean().userInfo.haaHead,
                    getApp().getUserBean().userInfo.haaSaai, getApp().getUserBean().userInfo.haaGznm,
                    getApp().getUserBean().userInfo.haaPaai, getApp().getUserBean().userInfo.haaPabi,
                    getApp().getUserBean().userInfo.haaPaci
                    );
        }
        // This is a separate check, not an else: codes 10002 and 10008 run the full requestData,
        // which refreshes every field, the badge and both preferences.
        if (eventCenter.getEventCode() == 10002 || eventCenter.getEventCode() == 10008) {
            Trace.e("-------------------------------------------------------------");
            requestData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Refreshes only name, avatar and address from the cached bean; info1, info2, info11 and the
     * VIP badge are left as they were. The avatar and address follow the same empty-value rules as
     * in requestData.
     */
    public void setUserData() {
        name.setText(getApp().getUserBean().userInfo.haaName);
        if (!TextUtils.isEmpty(getApp().getUserBean().userInfo.haaHead)) {
            Glide.with(getContext()).load(getApp().getUserBean().userInfo.haaHead).error(R.drawable.icon_default_avatar).into(avatar);
        }
        address.setText(TextUtils.isEmpty(getApp().getUserBean().userInfo.saaGanm) ? getApp().getUserBean().userInfo.haaGznm : getApp().getUserBean().userInfo.saaGanm);
    }
}
