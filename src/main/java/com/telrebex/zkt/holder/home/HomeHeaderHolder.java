/*
 * Drives the home screen's header: a headline strip, eight module entries, an advice entry and
 * four bottom entries. setModel and setNews store the headline and banner data. initView shows the
 * headline text and routes all fourteen clickable views to onClick. onClick opens screens through
 * the BaseActivity the holder was built with, and gates many entries on login or VIP state. The
 * advice and bottom entries first request the user page in checkLogin, and only its onResult goes
 * on to checkTime or bottomClick. setModel should run before initView, because the strip text is
 * read only there.
 */
package com.telrebex.zkt.holder.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.libin.mylibrary.base.util.Trace;
import com.libin.mylibrary.util.ToastUtils;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.AdviceEnterActivity;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.CollegeSearchActivity;
import com.telrebex.zkt.activity.FindCollegeActivity;
import com.telrebex.zkt.activity.FindCollegeBySpecialtyActivity;
import com.telrebex.zkt.activity.FindSpecialtyActivity;
import com.telrebex.zkt.activity.MajorLimitedActivity;
import com.telrebex.zkt.activity.MyWebActivity;
import com.telrebex.zkt.activity.NewDetailActivity;
import com.telrebex.zkt.activity.ScoreLineActivity;
import com.telrebex.zkt.activity.VideoDetailActivity;
import com.telrebex.zkt.activity.VideoListActivity;
import com.telrebex.zkt.activity.VipActivity;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.UserResult;
import com.telrebex.zkt.http.model.advice.CheckTimeResult;
import com.telrebex.zkt.http.model.home.ImageModel;
import com.telrebex.zkt.http.model.home.NewModel;
import com.telrebex.zkt.util.UserUtil;

import em.sang.com.allrecycleview.holder.CustomPeakHolder;

import java.util.List;

public class HomeHeaderHolder extends CustomPeakHolder implements View.OnClickListener {

    /**
     * Headline for the top strip. When it is null, initView shows a placeholder and a tap on the
     * strip shows a toast.
     */
    private NewModel model;
    /**
     * Banner entries searched by bottomClick. Each bottom button picks the entries whose eabGgfl
     * matches its own code.
     */
    private List<ImageModel> news;

    /**
     * The context must be a BaseActivity: every navigation call in this class casts it, so any
     * other Context throws ClassCastException on the first click.
     */
    public HomeHeaderHolder(View headerView, Context context) {
        super(headerView);
        this.context = context;
    }

    @Override
    public void initView(int position, Context context) {
        // With no model, the strip shows a fixed placeholder instead of eaaZxbt. The text is set
        // only here, so a later setModel changes it only when initView runs again.
        holderHelper.setText(R.id.header_home_top_new_label, model != null ? model.eaaZxbt : "暂无头条信息");
        // All fourteen views share this one listener, and onClick tells them apart by view id.
        holderHelper.getView(R.id.header_home_module_1).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_module_2).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_module_3).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_module_4).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_module_5).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_module_6).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_module_7).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_module_8).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_top_new_layout).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_advice).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_bottom_1).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_bottom_2).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_bottom_3).setOnClickListener(this);
        holderHelper.getView(R.id.header_home_bottom_4).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case that opens a screen with extras creates a fresh Bundle, so no extras carry
        // over between clicks.
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.header_home_module_1:
                // When the user is not logged in, the tap is ignored and no prompt is shown.
                if (((BaseActivity) context).getApp().isLogin())
                    ((BaseActivity) context).readyGo(FindCollegeActivity.class);
                break;
            case R.id.header_home_module_2:
                ((BaseActivity) context).readyGo(FindSpecialtyActivity.class);
                break;
            case R.id.header_home_module_3:
                if (((BaseActivity) context).getApp().isLogin()) {
                    // A logged-in user without VIP gets the VIP dialog and returns here. A
                    // logged-out user reaches break with nothing shown.
                    if (!((BaseActivity) context).getApp().isVip()) {
                        UserUtil.showVipDialog(getContext());
                        return;
                    }
                    ((BaseActivity) context).readyGo(ScoreLineActivity.class);
                }
                break;
            case R.id.header_home_module_4:
                if (((BaseActivity) context).getApp().isLogin()) {
                    if (!((BaseActivity) context).getApp().isVip()) {
                        UserUtil.showVipDialog(getContext());
                        return;
                    }
                    // Opens the shared search screen with index 2 and key.request.first set.
                    // Module 5 opens the same screen with index 1 and its own title.
                    bundle = new Bundle();
                    bundle.putInt("key.selected.index", 2);
                    bundle.putBoolean("key.request.first", true);
                    bundle.putString("key.title", context.getString(R.string.label_home_module_4));
                    ((BaseActivity) context).readyGo(CollegeSearchActivity.class, bundle);
                }
                break;
            case R.id.header_home_module_5:
                if (((BaseActivity) context).getApp().isLogin()) {
                    bundle = new Bundle();
                    bundle.putInt("key.selected.index", 1);
                    bundle.putBoolean("key.request.first", true);
                    bundle.putString("key.title", context.getString(R.string.label_fragment_data_5));
                    ((BaseActivity) context).readyGo(CollegeSearchActivity.class, bundle);
                }
                break;
            case R.id.header_home_module_6:   //按专业找大学
                // Only VIP status gates this entry, with no login check. A user without VIP sees
                // the VIP dialog.
                if (!((BaseActivity) context).getApp().isVip()) {
                    UserUtil.showVipDialog(getContext());
                    return;
                }
                ((BaseActivity) context).readyGo(FindCollegeBySpecialtyActivity.class);
                break;
            case R.id.header_home_module_7:   //使用指南
                if (((BaseActivity) context).getApp().isLogin()) {
                    bundle = new Bundle();
                    bundle.putString("id", "06");   //使用指南ID
                    bundle.putString("title", "使用指南");
                    ((BaseActivity) context).readyGo(VideoListActivity.class, bundle);
                }
                break;
            case R.id.header_home_module_8:
                ((BaseActivity) context).readyGo(MajorLimitedActivity.class);
                break;
            case R.id.header_home_top_new_layout:
                // The headline opens its detail screen only when a model was set. eaaZxdz is
                // passed as the URL and also logged, eaaZxbt as the title and eaaMsid as the id.
                if (model != null) {
                    bundle = new Bundle();
                    bundle.putString("key.web.url", model.eaaZxdz);
                    bundle.putString("key.web.title", model.eaaZxbt);
                    bundle.putString("key.id", model.eaaMsid);
                    Trace.e("url : " + model.eaaZxdz);
                    ((BaseActivity) context).readyGo(NewDetailActivity.class, bundle);
                } else {
                    showToastCenter("暂无头条信息");
                }
                break;
            case R.id.header_home_advice:
                // A VIP user goes to checkLogin(0), which, once the user is logged in and the user
                // page comes back, runs checkTime. Anyone else gets a confirm dialog: the positive
                // button opens VipActivity and the negative button only closes it.
                if (((BaseActivity) context).getApp().isVip()) {   //检查是否是VIP
                    checkLogin(0);
                    return;
                }
                new AlertDialog.Builder(context).setMessage("您还不是VIP，是否开通？")
                        .setPositiveButton("开通", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((BaseActivity) context).readyGo(VipActivity.class);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.header_home_bottom_1:
                // Each bottom button passes its type, 1 to 4, to checkLogin, which maps it to
                // banner code "4" to "7". For example, bottom_2 passes 2 and ends in
                // bottomClick(news, "5").
                checkLogin(1);
                break;
            case R.id.header_home_bottom_2:
                checkLogin(2);
                break;
            case R.id.header_home_bottom_3:
                checkLogin(3);
                break;
            case R.id.header_home_bottom_4:
                checkLogin(4);
                break;
        }
    }

    /**
     * Runs only for a logged-in user; otherwise the tap does nothing. It requests the user page
     * first and acts on type only inside onResult, so navigation waits for that request. Type 0
     * leads to checkTime, and types 1 to 4 lead to bottomClick with codes "4" to "7". Any other
     * type fetches the page and then does nothing.
     */
    private void checkLogin(final int type) {
        if (((BaseActivity) context).getApp().isLogin()) {   //检查是否登录
            HttpService.getMyPage((BaseActivity) context, context, new BaseCallback<UserResult>((BaseActivity) context, this, UserResult.class) {
                @Override
                protected void onResult(UserResult userResult) {
                    switch (type) {
                        case 0:
                            checkTime();
                            break;
                        case 1:
                            bottomClick(news, "4");
                            break;
                        case 2:
                            bottomClick(news, "5");
                            break;
                        case 3:
                            bottomClick(news, "6");
                            break;
                        case 4:
                            bottomClick(news, "7");
                            break;
                    }
                }
            });
        }
    }

    /**
     * 检查开通时间
     */
    private void checkTime() {
        HttpService.checkTime((BaseActivity) context, context, new BaseCallback<CheckTimeResult>((BaseActivity) context, context,
                CheckTimeResult.class, true) {
            @Override
            protected void onResult(CheckTimeResult checkTimeResult) {
                // Opens AdviceEnterActivity only when data.flag is exactly "1". Any other
                // non-empty flag, for example "0", shows data.msg as a centred toast. A null data
                // or an empty flag shows the fixed fallback text instead.
                if (checkTimeResult.data != null && !TextUtils.isEmpty(checkTimeResult.data.flag) && "1".equals(checkTimeResult.data.flag)) {
                    ((BaseActivity) context).readyGo(AdviceEnterActivity.class);
                } else {
                    showToastCenter(checkTimeResult.data != null && !TextUtils.isEmpty(checkTimeResult.data.flag) ? checkTimeResult.data.msg : "未知错误");
                }
            }
        });
    }

    /**
     * For each banner whose eabGgfl equals type: an eabEaai that starts with "http" opens eabHlph
     * in MyWebActivity. Otherwise eabTzlb chooses the screen. "1" opens NewDetailActivity with
     * eabEaai as the id and eabHlph as the URL. "2" opens VideoDetailActivity with eabEaai as the
     * video id. Any other value opens nothing. A null list does nothing.
     */
    private void bottomClick(List<ImageModel> models, String type) {
        if (models != null) {
            for (ImageModel model : models) {
                if (type.equals(model.eabGgfl)) {
                    if (model.eabEaai.startsWith("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key.web.url", model.eabHlph);
                        bundle.putString("key.web.title", "详情");
                        ((BaseActivity) context).readyGo(MyWebActivity.class, bundle);
                    } else {
                        if ("1".equals(model.eabTzlb)) {  //资讯
                            Bundle bundle = new Bundle();
                            bundle.putString("key.id", model.eabEaai);
                            bundle.putString("key.web.url", model.eabHlph);
                            bundle.putString("key.web.title", "资讯");
                            ((BaseActivity) context).readyGo(NewDetailActivity.class, bundle);
                        } else if ("2".equals(model.eabTzlb)) {  //视频
                            Bundle bundle = new Bundle();
                            bundle.putString("key.video.id", model.eabEaai);
                            ((BaseActivity) context).readyGo(VideoDetailActivity.class, bundle);
                        }
                    }
                }
            }
        }
    }

    /**
     * Used for the missing-headline case and for the messages from checkTime.
     */
    public void showToastCenter(String text) {
        ToastUtils.showToastGravityCenter(text);
    }

    /**
     * The strip text takes this value only on the next initView, but the headline click reads the
     * field at tap time.
     */
    public void setModel(NewModel model) {
        this.model = model;
    }

    /**
     * bottomClick reads this at tap time, so banners set after initView are still used.
     */
    public void setNews(List<ImageModel> news) {
        this.news = news;
    }
}
