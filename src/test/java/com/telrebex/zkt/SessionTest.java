/*
 * Tests the request rules every screen shares, run under Robolectric with a FeedbackActivity as
 * the host passed to each request and callback. TestSupport.backend() prepares Backend before each
 * test. recording builds a BaseCallback that appends each parsed result, or "failed:" plus the
 * code, to seen. Tests wait on seen with await and then check the loading dialog, toasts, the
 * started screen, EventBus events and preferences. The last test checks RegisterActivity's extras.
 */
package com.telrebex.zkt;

import android.content.Intent;
import android.os.Bundle;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.activity.FeedbackActivity;
import com.telrebex.zkt.activity.LoginActivity;
import com.telrebex.zkt.activity.RegisterActivity;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.UserBean;
import com.telrebex.zkt.http.model.UserResult;
import com.telrebex.zkt.http.model.pc.PCResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Backend;

import static com.telrebex.zkt.TestSupport.await;
import static com.telrebex.zkt.TestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules every request rests on: HttpService's delivery, BaseCallback's envelope and BaseActivity's extras. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private FeedbackActivity screen;
    /**
     * Filled by the recording callback in arrival order. JUnit makes a new instance for each test,
     * so the list starts empty every time.
     */
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.backend();
        screen = TestSupport.start(FeedbackActivity.class);
    }

    /** A callback that records what reaches it. */
    private <T> BaseCallback<T> recording(Class<T> type) {
        // The class argument is the type the body is parsed into. Answers delivered through
        // onResult arrive as that type, as the cast in answerReachesOnResultParsedAndDialogCloses
        // relies on.
        return new BaseCallback<T>(screen, screen, type) {
            @Override
            protected void onResult(T result) {
                seen.add(result);
            }

            @Override
            public void onFailed(String code, String msg) {
                // Only the code is kept, so a failure with an empty code records just "failed:".
                seen.add("failed:" + code);
            }
        };
    }

    @Test
    public void answerReachesOnResultParsedAndDialogCloses() {
        HttpService.getPC(screen, screen, recording(PCResult.class));
        // getPC opens the loading dialog before it returns, so it is already showing while the
        // answer is still pending.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !seen.isEmpty());
        PCResult result = (PCResult) seen.get(0);
        assertEquals("2025", result.data.kaaYear);
        assertEquals("本科", result.data.list.get(0).iniDisp);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void stoppedServerReachesOnError() {
        // Backend is restarted in finally, so a timed-out await cannot leave it stopped for later
        // tests.
        Backend.stop();
        try {
            HttpService.getPC(screen, screen, recording(PCResult.class));
            await(() -> !seen.isEmpty());
        } finally {
            Backend.start();
        }
        // A connection failure still reaches onFailed, with an empty code, and the dialog is
        // closed.
        assertEquals("failed:", seen.get(0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventCenter event) {
            codes.add(event.getEventCode());
        }
    }

    @Test
    public void missingTokenEndsTheSession() {
        // A user bean and two filled preferences are set first, so the test can check that ending
        // the session clears them.
        screen.getApp().setUserBean(new UserBean());
        PreferenceUtil.write("key.art.sci", "1");
        PreferenceUtil.write("key.degree", "1");
        PreferenceUtil.remove("accessToken");
        Events events = new Events();
        // The default bus is process-wide, so the subscriber is unregistered in finally to keep it
        // out of other tests.
        EventBus.getDefault().register(events);
        try {
            HttpService.getMyPage(screen, screen, recording(UserResult.class));
            await(() -> !seen.isEmpty());
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("failed:0062", seen.get(0));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Ending the session posts event code 10005, which is seen because the subscriber was
        // registered before the request.
        assertTrue(events.codes.contains(10005));
        assertNull(screen.getApp().getUserBean());
        assertEquals("", PreferenceUtil.readString("key.art.sci"));
        assertEquals("", PreferenceUtil.readString("key.degree"));
    }

    @Test
    public void replacedTokenEndsTheSessionWithItsToast() {
        TestSupport.signIn("13800000001", "123456");
        String first = PreferenceUtil.readString("accessToken");
        TestSupport.signIn("13800000001", "123456");
        // The second sign-in replaces the token, and writing the first one back makes getMyPage
        // send the stale token.
        PreferenceUtil.write("accessToken", first);
        HttpService.getMyPage(screen, screen, recording(UserResult.class));
        await(() -> !seen.isEmpty());
        assertEquals("failed:1010", seen.get(0));
        assertEquals("账号已在其他设备上登录", lastToast());
        assertEquals("", PreferenceUtil.readString("accessToken"));
    }

    @Test
    public void failureCodesToastOnlyWhenTheyShould() {
        BaseCallback<EmptyResult> callback = recording(EmptyResult.class);
        // Each of these codes reaches onFailed without a toast.
        for (String silent : new String[]{"4006", "0006", "0012"}) {
            callback.onResponse("{\"code\":\"" + silent + "\",\"msg\":\"不显示\"}", 0);
        }
        callback.onResponse("{\"code\":\"0100\",\"msg\":\"程序异常\"}", 0);
        // The 0100 answer whose message is "程序异常" is silenced too, so after four failures there is
        // still no toast.
        assertNull(ShadowToast.getLatestToast());
        callback.onResponse("{\"code\":\"0100\",\"msg\":\"\"}", 0);
        // An empty message falls back to "未知错误".
        assertEquals("未知错误", lastToast());
        callback.onResponse("{\"code\":\"0100\",\"msg\":\"出错了\"}", 0);
        assertEquals("出错了", lastToast());
        // Six equals three silent codes plus three 0100 answers: every failure reaches onFailed,
        // whether or not it toasts.
        assertEquals(6, seen.size());
    }

    @Test
    public void malformedAnswerOnlyClosesTheDialog() {
        screen.showLoadingDialog();
        // A body that is not JSON calls neither onResult nor onFailed and shows no toast, but
        // still closes the dialog opened just before.
        recording(EmptyResult.class).onResponse("<html>", 0);
        assertTrue(seen.isEmpty());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void extrasAreReadOnlyWhenTheIntentHasThem() {
        // Without extras hasOpenId is false; the second activity gets key.wx.openId through its
        // intent and reports true.
        RegisterActivity plain = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertFalse(plain.hasOpenId());
        Bundle extras = new Bundle();
        extras.putString("key.wx.openId", "wx-open-id");
        Intent intent = new Intent(screen, RegisterActivity.class).putExtras(extras);
        assertTrue(Robolectric.buildActivity(RegisterActivity.class, intent).setup().get().hasOpenId());
    }
}
