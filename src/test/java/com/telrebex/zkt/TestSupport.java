package com.telrebex.zkt;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.libin.mylibrary.util.BaseAppManager;
import com.telrebex.zkt.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in, waiting for answers, and signing in through the login screen. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in (once per JVM) and forgets the screens of earlier tests, with a fresh
     * event bus as a new app start has: screens that earlier tests left open must not answer
     * this test's events.
     */
    public static Backend backend() {
        // Clears the remembered screens on every call. The bus is renewed only once per
        // application, so repeated calls within one test keep the same bus.
        BaseAppManager.getInstance().clear();
        if (RuntimeEnvironment.getApplication() != busOwner) {
            busOwner = RuntimeEnvironment.getApplication();
            try {
                // Nulls EventBus's static default instance so that the next getDefault() builds a
                // new bus.
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return Backend.start();
    }

    /** The app of the test that last got a fresh event bus. */
    private static Object busOwner;

    /** Runs the main looper until the condition holds, while the stand-in answers on its own threads. */
    public static void await(Callable<Boolean> condition) {
        // Gives up after 10 seconds. The 10 ms sleep leaves time for the backend threads to answer
        // between looper runs.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // An AssertionError is an Error, not an Exception, so the timeout passes through
                // the catch below unchanged.
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // One more idle, so work posted when the condition became true also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the login screen as a person would; returns the finished login screen. */
    public static LoginActivity signIn(String phone, String password) {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_password)).setText(password);
        // An earlier screen's toast must not pass for the login's answer.
        ShadowToast.reset();
        login.findViewById(R.id.activity_login_submit).performClick();
        // Success finishes the login screen and failure shows a toast. Either one ends the wait,
        // and the caller tells which it was.
        await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        return login;
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The shown TextView whose text is exactly this, anywhere under root; null when none. */
    public static TextView find(View root, String text) {
        // The root is checked before its children, and only views that are shown count. The first
        // match in depth-first child order wins.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the shown views with this id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            // Any view with this id is taken for a TextView. A view of another kind throws
            // ClassCastException.
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return texts;
    }
}
