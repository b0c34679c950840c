/*
 * Shows score data for one college, whose id comes from the fragment arguments. initViewAndData
 * sets up a vertical list, builds a CollegeScoreCallback that is given the list view and the
 * current subject type, applies the VIP gate and requests the scores. The callback's click proxy
 * opens a dialog whose two buttons set the type to 0 or 1 in both the callback and artSci, then
 * request again. The selected title and code are read back from the callback.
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
import com.telrebex.zkt.http.callback.CollegeScoreCallback;
import com.telrebex.zkt.http.model.college.CollegeScoreResult;
import com.telrebex.zkt.util.click.ClickProxy;
import com.telrebex.zkt.widget.DialogUtil;

public class CollegeScoreFragment extends BaseFragment {
    @Bind(R.id.fragment_college_score_content)
    RecyclerView content;
    /**
     * Seeded from the stored subject preference when the fragment is constructed; afterwards only
     * the dialog changes it, to "0" or "1".
     */
    private String artSci = PreferenceUtil.readString("key.art.sci");
    private CollegeScoreCallback callback;
    private String univId;


    @Bind(R.id.vip_view)
    LinearLayout vipView;

    /**
     * The id goes through arguments so it survives recreation of the fragment; onCreate reads it
     * back under the same key.
     */
    public static CollegeScoreFragment newInstance(String univId) {
        CollegeScoreFragment fragment = new CollegeScoreFragment();
        Bundle b = new Bundle();
        b.putString("key.college.id", univId);
        fragment.setArguments(b);
        return fragment;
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
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        content.setLayoutManager(manager);
        // The callback gets artSci as it is now; later dialog choices reach it through setType.
        callback = new CollegeScoreCallback((BaseActivity) getActivity(), this, CollegeScoreResult.class, content, artSci, new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWlDialog();
            }
        }));
        checkVip();
        requestData();
    }

    public void showWlDialog() {
        DialogUtil.showWlDialog(getContext(), new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback and artSci are both updated before the request, so the request and
                // the callback use the same type.
                callback.setType(0);
                artSci = "0";
                requestData();
            }
        }), new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.setType(1);
                artSci = "1";
                requestData();
            }
        }));
    }

    /**
     * univId and the current artSci are the only query values sent, apart from the callback.
     */
    private void requestData() {
        HttpService.getCollegeScore((BaseActivity) getActivity(), this, callback, univId, artSci);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_college_score;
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
     * Valid only after initViewAndData has created the callback; before that, callback is null.
     */
    public String getSelectedTitle() {
        return callback.getSelectedTitle();
    }

    public String getSelectedCode() {
        return callback.getSelectedCode();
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
