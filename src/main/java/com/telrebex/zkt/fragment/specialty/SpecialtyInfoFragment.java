/*
 * Loads one specialty's details by id and spreads them over three places: five rows in this
 * fragment's list, the header and video area of the host SpecialtyActivity, and a footer list of
 * related items. newInstance stores the id in the arguments, and onCreate reads it back. initView
 * attaches the footer before it starts the request, so the footer's list already exists when the
 * response fills it. The callback also stores the two employment texts in preferences and posts
 * them on the EventBus joined by "&fgf", where SpecialtyJobFragment picks them up. The hosting
 * activity must be a SpecialtyActivity, because the callback casts it to one.
 */
package com.telrebex.zkt.fragment.specialty;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.SpecialtyActivity;
import com.telrebex.zkt.activity.VideoDetailActivity;
import com.telrebex.zkt.fragment.BaseRecyclerFragment;
import com.telrebex.zkt.holder.specialty.SpecialtyFooterHolder;
import com.telrebex.zkt.holder.specialty.SpecialtyInfoViewListener;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.specialty.SpecialtyInfoBean;
import com.telrebex.zkt.http.model.specialty.SpecialtyInfoModel;
import com.telrebex.zkt.http.model.specialty.SpecialtyInfoResult;
import com.telrebex.zkt.http.model.specialty.SpecialtyWrapModel;
import com.telrebex.zkt.util.UserUtil;
import com.telrebex.zkt.util.click.ClickProxy;
import com.telrebex.zkt.util.decoration.SpecialtyDecoration;

import em.sang.com.allrecycleview.inter.DefaultAdapterViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专业介绍
 */

public class SpecialtyInfoFragment extends BaseRecyclerFragment<SpecialtyInfoModel> {

    /**
     * Read from the arguments in onCreate and passed as the last argument of the request; it stays
     * null when no arguments were set.
     */
    private String specialtyId;

    /**
     * Shared with the footer holder by reference, so the response fills it in place with clear and
     * addAll instead of replacing it.
     */
    private List<SpecialtyWrapModel> footerData;

    /**
     * Use this rather than the constructor, so the id survives in the arguments when the system
     * recreates the fragment.
     */
    public static SpecialtyInfoFragment newInstance(String specialtyId) {

        SpecialtyInfoFragment fragment = new SpecialtyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key.specialty.id", specialtyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            specialtyId = getArguments().getString("key.specialty.id");
        }
    }

    @Override
    public DefaultAdapterViewListener<SpecialtyInfoModel> getViewListener() {
        return new SpecialtyInfoViewListener();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_specialty_info;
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
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    public void initView() {

        // Inflated against content without attaching, so the adapter places it as a footer below
        // the rows.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_specialty_info, content, false);
        footerData = new ArrayList<>();
        SpecialtyFooterHolder holder = new SpecialtyFooterHolder(footerView, getContext(), footerData);
        adapter.addFoots(holder);

        // Runs after the footer is added, so both the list rows and the footer are ready for the
        // response.
        requestData();
    }

    private void requestData() {

        // Both the activity and this fragment go to the service and the callback, so the activity
        // must also be a BaseActivity.
        HttpService.queryMajorInfoById((BaseActivity) getActivity(), this, new BaseCallback<SpecialtyInfoResult>((BaseActivity) getActivity(), this, SpecialtyInfoResult.class, true) {
            @Override
            protected void onResult(SpecialtyInfoResult specialtyInfoResult) {
                // A null data shows a toast and changes nothing. Otherwise the header fields go to
                // the host activity. An empty followCount counts as 0, and "12" becomes 12. The
                // VIP badge shows when there is no video or when meaVips is "1".
                if (specialtyInfoResult.data == null) showToastCenter("获取数据失败");
                else {

                    // Three rows are grouped under "专业介绍" and two under "课程要求". The decoration
                    // below gets this same list.
                    data.add(new SpecialtyInfoModel(0, "专业简介", specialtyInfoResult.data.mbcZyjs, "专业介绍"));
                    data.add(new SpecialtyInfoModel(0, "培养目标", specialtyInfoResult.data.mbcPymb, "专业介绍"));
                    data.add(new SpecialtyInfoModel(0, "培养要求", specialtyInfoResult.data.mbcPyyq, "专业介绍"));
                    data.add(new SpecialtyInfoModel(1, "主干课程", specialtyInfoResult.data.mbcZgkc, "课程要求"));
                    data.add(new SpecialtyInfoModel(1, "知识能力", specialtyInfoResult.data.mbcZsnl, "课程要求"));

                    ((SpecialtyActivity) getActivity()).setNameStr(specialtyInfoResult.data.mbcZymc);
                    ((SpecialtyActivity) getActivity()).setCodeStr(specialtyInfoResult.data.mbcZydm);
                    ((SpecialtyActivity) getActivity()).setLevelStr(specialtyInfoResult.data.mbcZyxw);
                    ((SpecialtyActivity) getActivity()).setYearStr(specialtyInfoResult.data.mbcZyxz);
                    ((SpecialtyActivity) getActivity()).setFollowStatus(specialtyInfoResult.data.isFollow);
                    ((SpecialtyActivity) getActivity()).setFollowNumber(TextUtils.isEmpty(specialtyInfoResult.data.followCount) ? 0 : Integer.parseInt(specialtyInfoResult.data.followCount));
                    ((SpecialtyActivity) getActivity()).setVideoLayout(specialtyInfoResult.data.meaInfo == null ? View.GONE : View.VISIBLE);
                    ((SpecialtyActivity) getActivity()).setVipView(specialtyInfoResult.data.meaInfo==null || "1".equals(specialtyInfoResult.data.meaInfo.meaVips) ? View.VISIBLE : View.GONE);
                    ((SpecialtyActivity) getActivity()).setVideoClick(new ClickProxy(new View.OnClickListener() {
                        // Wrapped in ClickProxy and given to the activity; it does nothing when
                        // the response had no video.
                        @Override
                        public void onClick(View v) {
                            if (specialtyInfoResult.data.meaInfo != null) {
                                // A "1" in meaVips locks the video for users who are not VIP. They
                                // get the VIP dialog instead of the detail screen.
                                if (!getApp().isVip() && "1".equals(specialtyInfoResult.data.meaInfo.meaVips)) {
                                    UserUtil.showVipDialog(getContext());
                                } else {
                                    // The detail screen gets the video's meaMsid under
                                    // "key.video.id".
                                    Bundle bundle = new Bundle();
                                    bundle.putString("key.video.id", specialtyInfoResult.data.meaInfo.meaMsid);
                                    readyGo(VideoDetailActivity.class, bundle);
                                }
                            }
                        }
                    }));
                    // Video fields are filled only when meaInfo exists. Otherwise the layout was
                    // hidden above and keeps its old contents.
                    if (specialtyInfoResult.data.meaInfo != null) {
                        ((SpecialtyActivity) getActivity()).setVideoImage(specialtyInfoResult.data.meaInfo.meaSlph);
                        ((SpecialtyActivity) getActivity()).setVideoTimes(specialtyInfoResult.data.meaInfo.meaLlsl);
                        ((SpecialtyActivity) getActivity()).setVideoTitle(specialtyInfoResult.data.meaInfo.meaName);
                        ((SpecialtyActivity) getActivity()).setVideoDes(specialtyInfoResult.data.meaInfo.meaSpjs);
                        ((SpecialtyActivity) getActivity()).setVideoCount(getContext().getString(R.string.class_count, specialtyInfoResult.data.meaInfo.period));
                    }

                    // Cleared first, so a repeated response replaces the footer items instead of
                    // appending to them.
                    footerData.clear();
                    footerData.addAll(specialtyInfoResult.data.otherList);

                    // The decoration is built over data with title background, font colour and a
                    // font size of qb_px_40.
                    content.getRecyclerView().addItemDecoration(new SpecialtyDecoration(activity, data, getResources().getDimensionPixelSize(R.dimen.qb_px_40))
                            .setColorTitleBg(ContextCompat.getColor(activity, R.color.bg_activity_default))
                            .setColorTitleFont(ContextCompat.getColor(activity, R.color.titleText))
                            .setTitleFontSize(activity.getResources().getDimensionPixelSize(R.dimen.qb_px_40)));
                    // A single notify redraws both the five new rows and the footer list.
                    adapter.notifyDataSetChanged();

                    // Both texts are kept in preferences under keys declared by
                    // SpecialtyJobFragment.
                    PreferenceUtil.write(SpecialtyJobFragment.KEY_SPECIALTY_JOB1, specialtyInfoResult.data.mbcJyfx);
                    PreferenceUtil.write(SpecialtyJobFragment.KEY_SPECIALTY_JOB2, specialtyInfoResult.data.mbcCshy);
                    // A null field concatenates as the text "null". For example, a null mbcJyfx
                    // with "B" gives "null&fgfB", which the receiver treats as empty.
                    String dataStr = specialtyInfoResult.data.mbcJyfx + "&fgf" + specialtyInfoResult.data.mbcCshy;
                    // SpecialtyJobFragment receives this through its EventBus registration and
                    // splits the text back on "&fgf".
                    EventBus.getDefault().post(new EventCenter<>(10086, dataStr));
                }
            }
        }, specialtyId);
    }
}
