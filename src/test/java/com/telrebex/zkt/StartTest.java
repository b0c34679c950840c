package com.telrebex.zkt;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.telrebex.zkt.activity.HomeActivity;
import com.telrebex.zkt.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher's guide pages lead to Home and the splash screen finishes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void guidePagesOpenHome() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SplashActivity splash = controller.get();
        for (int page = 0; page < 3; page++) {
            assertEquals(page, splash.viewPager.getCurrentItem());
            Button button = currentButton(splash);
            assertEquals(page < 2 ? "下一步" : "开启", button.getText().toString());
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private static Button currentButton(SplashActivity splash) {
        int current = splash.viewPager.getCurrentItem();
        for (android.support.v4.app.Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("index") == current) {
                return (Button) fragment.getView().findViewById(R.id.fragment_splash_button);
            }
        }
        throw new AssertionError("no guide page " + current);
    }
}
