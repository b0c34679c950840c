/*
 * Shared base for the app's screens. It drives each subclass through a fixed set-up sequence,
 * wires the common title bar, tints the status bar and builds the empty/retry view around the
 * subclass's loading target. Subclasses supply the layout, extras, set-up and event handling
 * through the abstract hooks and use the navigation, toast, loading-dialog and keyboard helpers.
 * onDestroy undoes each registration that onCreate made.
 */
package com.telrebex.zkt.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.util.BaseAppManager;
import com.telrebex.zkt.App;
import com.telrebex.zkt.R;
import com.telrebex.zkt.widget.EmptyViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of every screen. onCreate runs, in order: getBundleExtras (only when the Intent has
 * extras), setContentView(getContentViewLayoutID()), view binding, the title bar,
 * getLoadingTargetView, initViewAndData, and the EventBus registration when isRegisterEventBus.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The title bar's right-hand button and its text; null on screens without a title bar. */
    protected View right;
    protected TextView rightText;

    private TextView titleView;
    private ImageView rightImage;
    private EmptyViewHelper emptyViewHelper;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to the app-wide activity manager before anything else; onDestroy removes it again.
        BaseAppManager.getInstance().addActivity(this);
        Bundle extras = getIntent().getExtras();
        // Extras are read before setContentView, so getBundleExtras must not touch views. It is
        // skipped entirely when the Intent has no extras, leaving subclass fields at their
        // defaults.
        if (extras != null) {
            getBundleExtras(extras);
        }
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        initTitleBar();
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        }
        // getLoadingTargetView runs after the layout is set, so subclasses can look the view up
        // there. It also runs before initViewAndData, so a subclass that caches its list in this
        // hook already has it during set-up.
        emptyViewHelper = new EmptyViewHelper(getLoadingTargetView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadThe();
            }
        });
        initViewAndData();
        // Registration comes last, so events arrive only after initViewAndData has set the screen
        // up.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    private void initTitleBar() {
        titleView = (TextView) findViewById(R.id.title_bar_title);
        View left = findViewById(R.id.title_bar_left);
        // Each title bar lookup is null-checked because layouts without a title bar are allowed.
        if (left != null) {
            left.setVisibility(View.VISIBLE);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick(v);
                }
            });
        }
        right = findViewById(R.id.title_bar_right);
        rightText = (TextView) findViewById(R.id.title_bar_right_text);
        rightImage = (ImageView) findViewById(R.id.title_bar_right_image);
        if (right != null) {
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick(v);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away. The isRegistered check lets screens
        // that never registered go through the same teardown.
        dismissLoadingDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        BaseAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Null events are dropped here, so onEventComming never receives null.
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected abstract int getContentViewLayoutID();

    /** The view that the empty view covers; null for none. */
    protected abstract View getLoadingTargetView();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initViewAndData();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected boolean isRegisterEventBus() {
        return false;
    }

    /** The retry tap on the empty view. */
    protected void onReloadThe() {
    }

    /** The title bar's back button. */
    public void onLeftClick(View view) {
        finish();
    }

    /** The phone's back key goes the way of the title bar's back button. */
    @Override
    public void onBackPressed() {
        // Passes null as the view, so overrides of onLeftClick must accept a null argument.
        onLeftClick(null);
    }

    public void onRightClick(View view) {
    }

    /** A colour resource that tints the status bar. */
    protected int getStatusBarColor() {
        // Red unless a subclass overrides it; it is applied only on API 21 and up.
        return R.color.red;
    }

    public App getApp() {
        return (App) getApplication();
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        finish();
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToastCenter(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showEmptyView() {
        showEmptyView("暂无数据");
    }

    public void showEmptyView(String msg) {
        emptyViewHelper.showEmpty(msg);
    }

    public void reStoreView() {
        emptyViewHelper.restore();
    }

    public void showLoadingDialog() {
        // A dialog can't be shown for a finishing activity, so the call is ignored.
        if (isFinishing()) {
            return;
        }
        // One dialog is created on first use and reused; a call while it is already showing does
        // nothing.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void setTitleStr(String title) {
        // Does nothing on screens without a title bar.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    protected void setRightImageRes(int drawableRes) {
        // Setting the image also makes it visible; nothing in this class hides it again.
        if (rightImage != null) {
            rightImage.setImageResource(drawableRes);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightTextStr(String text) {
        if (rightText != null) {
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
        }
    }

    protected void hideSoftKeyBoard(IBinder windowToken) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Either may be null, for example when no view has focus; in that case nothing happens.
        if (manager != null && windowToken != null) {
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    protected void hideKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token, so the call does nothing.
        hideSoftKeyBoard(focus == null ? null : focus.getWindowToken());
    }
}
