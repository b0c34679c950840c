/*
 * Drives each fragment through a fixed order: inflate, bind views, build the empty-view helper,
 * run initViewAndData, then register for events if the subclass asks. onDestroyView undoes the
 * registration and binding. Pager visibility is tracked with three flags. The first "visible"
 * report waits until both onActivityCreated and the first visible hint have reached initPrepare.
 * Events arrive on the main thread and are passed to onEventComming.
 */
package com.telrebex.zkt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.App;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.widget.EmptyViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of every fragment: inflates and binds getContentViewLayoutID, runs initViewAndData once
 * the view exists, and reports when a pager page first becomes visible or hidden and later
 * changes.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Flip to false after the first visible or hidden hint, so later hints go to onUserVisible or
     * onUserInvisible instead.
     */
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    /**
     * Set by whichever of onActivityCreated or the first visible hint comes first; the other one
     * then fires onFirstUserVisible.
     */
    private boolean isPrepared;
    private EmptyViewHelper emptyViewHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // getLoadingTargetView is asked only after binding, so a subclass may return a bound view;
        // a null view means the empty view has nothing to cover.
        emptyViewHelper = new EmptyViewHelper(getLoadingTargetView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadThe();
            }
        });
        // Registration comes after initViewAndData so no event reaches onEventComming before the
        // views exist. The isRegistered check stops a second register when the view is rebuilt.
        initViewAndData();
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For the page shown first, the visible hint can come before the view exists, so
        // initPrepare only sets isPrepared, and onActivityCreated then fires onFirstUserVisible. A
        // page not yet shown gets onFirstUserInVisible first, and fires onFirstUserVisible on its
        // first swipe-in. If setUserVisibleHint is never called, onFirstUserVisible never fires.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInVisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /** The first visibility is reported once both the view exists and the page is visible. */
    private synchronized void initPrepare() {
        if (isPrepared) {
            onFirstUserVisible();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Only non-null events reach subclasses.
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewAndData();

    /** The view that the empty view covers; null for none. */
    protected abstract View getLoadingTargetView();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract void onFirstUserInVisible();

    protected abstract void onFirstUserVisible();

    protected abstract void onEventComming(EventCenter eventCenter);

    /**
     * Off by default, so a subclass receives onEventComming only after overriding this to return
     * true.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /** The retry tap on the empty view. */
    protected void onReloadThe() {
    }

    public App getApp() {
        // Works only while attached; before attach or after detach getActivity() is null and this
        // throws.
        return (App) getActivity().getApplication();
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Opens the screen and finishes the host activity. */
    public void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        // The new screen is started before finish, so the host closes only after handing over.
        getActivity().finish();
    }

    public void showToastCenter(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showEmptyView() {
        if (emptyViewHelper != null) {
            emptyViewHelper.showEmpty("暂无数据");
        }
    }

    protected void showEmpty() {
        showEmptyView();
    }

    public void reStoreView() {
        if (emptyViewHelper != null) {
            emptyViewHelper.restore();
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    /** The status bar's height in pixels, for the spacer above a fragment's own title bar. */
    protected int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the dimension is missing, which yields a height of 0 instead
        // of an exception.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
