/*
 * Shows specialty categories in two vertical lists, left and right, filled by a
 * FindSpecialtyCallback. requestData creates that callback with both RecyclerViews, stores it in
 * callback, and sends queryMajorTypeList with it. When one of the two radio buttons becomes
 * checked, it calls setLeft on the same callback: true for radio1 and false for radio2.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.FindSpecialtyCallback;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyListResult;

public class FindSpecialtyActivity extends BaseActivity {

    @Bind(R.id.activity_find_specialty_left)
    RecyclerView left;
    @Bind(R.id.activity_find_specialty_right)
    RecyclerView right;
    @Bind(R.id.activity_find_specialty_radio_1)
    RadioButton radio1;
    @Bind(R.id.activity_find_specialty_radio_2)
    RadioButton radio2;
    /**
     * Assigned in requestData and null before that. Both radio listeners call methods on it.
     */
    private FindSpecialtyCallback callback;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_specialty;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewAndData() {
        setTitleStr(getString(R.string.title_activity_find_specialty));
        // Both lists use their own vertical LinearLayoutManager, and both are set up before the
        // request starts.
        LinearLayoutManager leftLayout = new LinearLayoutManager(this);
        leftLayout.setOrientation(LinearLayoutManager.VERTICAL);
        left.setLayoutManager(leftLayout);
        LinearLayoutManager rightLayout = new LinearLayoutManager(this);
        rightLayout.setOrientation(LinearLayoutManager.VERTICAL);
        right.setLayoutManager(rightLayout);
        // requestData runs before the listeners are attached because it assigns callback, which
        // both listeners use.
        requestData();
        radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The call with checked false, which fires when a button is unchecked, is ignored,
                // so only the newly selected button calls setLeft.
                if (checked) {
                    callback.setLeft(true);
                }
            }
        });
        radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    callback.setLeft(false);
                }
            }
        });
    }

    private void requestData() {
        // The assignment inside the argument keeps a reference to the very callback the request
        // reports to, so later radio changes reach the object holding the response.
        HttpService.queryMajorTypeList(this, this, callback = new FindSpecialtyCallback(this, this, FindSpecialtyListResult.class, left, right));
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Registered by the ViewBinder's debounced listener on activity_find_specialty_search. It
     * opens SpecialtySearchActivity whichever view was passed in.
     */
    @OnClick(R.id.activity_find_specialty_search)
    public void onClick(View view) {
        readyGo(SpecialtySearchActivity.class);
    }
}
