/*
 * Shows the plan list for one college, whose id comes from the fragment arguments. onCreate reads
 * that id. initViewAndData then sets up a vertical list, builds a CollegePlanCallback that
 * receives each response along with the list view, applies the VIP gate and sends the first
 * request. The callback's click proxy opens a dialog whose two buttons set the level to 0 or 1 in
 * both the callback and the degree field, then request again. Each request reads the subject
 * preference afresh, so between requests only the level changes.
 */
package com.telrebex.zkt.fragment.college;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.fragment.BaseFragment;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.CollegePlanCallback;
import com.telrebex.zkt.http.model.college.CollegePlanResult;
import com.telrebex.zkt.util.click.ClickProxy;
import com.telrebex.zkt.widget.DialogUtil;

public class CollegePlanFragment extends BaseFragment {
    @Bind(R.id.fragment_college_plan_content)
    RecyclerView content;
    private CollegePlanCallback callback;
    private String univId;
    /**
     * Read once when the fragment is constructed; after that only the dialog changes it, to "0" or
     * "1", and requestData sends it as the level.
     */
    private String degree = PreferenceUtil.readString("key.degree");

    @Bind(R.id.vip_view)
    LinearLayout vipView;

    /**
     * Passing the id through arguments keeps it when the system recreates the fragment; onCreate
     * reads it back under the same key.
     */
    public static CollegePlanFragment newInstance(String univId) {
        CollegePlanFragment f = new CollegePlanFragment();
        Bundle b = new Bundle();
        b.putString("key.college.id", univId);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, univId stays null and is sent to the request as null.
        if(getArguments() != null) {
            univId = getArguments().getString("key.college.id");
        }
    }

    @Override
    protected void initViewAndData() {
        Trace.e("-----------------------------");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        content.setLayoutManager(manager);
        // The callback takes its degree from the same preference key that seeded the degree field,
        // so the two agree until the dialog changes them.
        callback = new CollegePlanCallback((BaseActivity) getActivity(), this, CollegePlanResult.class, content, PreferenceUtil.readString("key.art.sci"), PreferenceUtil.readString
                ("key.degree"), new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showZBDialog();
            }
        }));
        // The VIP gate is applied before the first request is sent.
        checkVip();
        requestData();
    }

    public void showZBDialog() {
        DialogUtil.showPcDialog(getContext(), new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.setLevel(0);
                // Kept as a string because requestData sends degree as a string; parseInt converts
                // it back for the callback.
                degree = "0";
                callback.setLevel(Integer.parseInt(degree));
                requestData();
            }
        }), new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.setLevel(1);
                degree = "1";
                callback.setLevel(Integer.parseInt(degree));
                requestData();
            }
        }));
    }

    private void requestData() {
        HttpService.getCollegePlan((BaseActivity) getActivity(), this, callback, univId, PreferenceUtil.readString("key.art.sci"), degree);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_college_plan;
    }

    @Override
    protected View getLoadingTargetView() {
        return content;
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

    }

    /**
     * VIP users get reStoreView with vipView hidden; everyone else gets showEmpty with vipView
     * shown.
     */
    public void checkVip() {
        Trace.e("checkVip");
        if (getApp().isVip()) {
            reStoreView();
        } else {
            showEmpty();
        }
        vipView.setVisibility(getApp().isVip() ? View.GONE : View.VISIBLE);
    }
}
