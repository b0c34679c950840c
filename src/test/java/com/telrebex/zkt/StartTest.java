/*
 * Robolectric tests that drive the launch guide, the Home screen and its tabs through real view
 * clicks, and check which screen each tap starts and with which extras. Each test first resets
 * earlier screens and the event bus, either through TestSupport.backend() or through account().
 * Sign-in goes through TestSupport.signIn. await() pumps the main looper until replies from the
 * Backend have reached the screen. Started screens are read from Robolectric's shadow queue with
 * getNextStartedActivity, which takes one intent per call, so click and assertOpened must be
 * called in the same order as the taps.
 */
package com.telrebex.zkt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrebex.zkt.activity.CollegeSearchActivity;
import com.telrebex.zkt.activity.FindCollegeActivity;
import com.telrebex.zkt.activity.FindCollegeBySpecialtyActivity;
import com.telrebex.zkt.activity.FindSpecialtyActivity;
import com.telrebex.zkt.activity.HomeActivity;
import com.telrebex.zkt.activity.LoginActivity;
import com.telrebex.zkt.activity.MajorLimitedActivity;
import com.telrebex.zkt.activity.NewDetailActivity;
import com.telrebex.zkt.activity.ScoreLineActivity;
import com.telrebex.zkt.activity.SplashActivity;
import com.telrebex.zkt.activity.VideoListActivity;
import com.telrebex.zkt.activity.VipActivity;
import com.telrebex.zkt.fragment.ClassRoomFragment;
import com.telrebex.zkt.fragment.EvaluationFragment;
import com.telrebex.zkt.fragment.HomeFragment;
import com.telrebex.zkt.fragment.MineFragment;
import com.telrebex.zkt.fragment.NewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Backend;

import static com.telrebex.zkt.TestSupport.await;
import static com.telrebex.zkt.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide that leads to Home, the home page, and the rules of the Home tabs and modules. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Every account that account() adds gets this password, so sign-in must use the same value.
     */
    private static final String PASSWORD = "home88";

    @Test
    public void guidePagesOpenHome() {
        // Called only for its side effects: it clears screens left by earlier tests and gives this
        // app a fresh event bus before the splash screen is built.
        TestSupport.backend();
        // A launcher intent, so SplashActivity starts the same way it would from the app icon.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        SplashActivity splash = controller.get();
        // Walks the three guide pages. On each one the pager must sit at that page, and the button
        // reads 下一步 on pages 0 and 1 and 开启 on page 2. For example, page 1 shows 下一步, and its
        // click plus an idle moves the pager to page 2.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, splash.viewPager.getCurrentItem());
            Button button = currentButton(splash);
            assertEquals(page < 2 ? "下一步" : "开启", button.getText().toString());
            button.performClick();
            // Idling lets the work the click posted to the main looper run before the next page is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the third click the splash screen is finishing, and the intent it started must be
        // HomeActivity. Home is then built from that same intent.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home opens on tab 0, with HomeFragment as the visible pager page.
        assertTrue(((RadioButton) home.findViewById(R.id.activity_home_tab_0)).isChecked());
        assertTrue(currentPage(home) instanceof HomeFragment);
    }

    @Test
    public void homePageShowsTheServersBannerHeadlineAndModules() {
        // The account signs in first, so the login-gated tiles below start screens instead of
        // doing nothing.
        signIn(account("13900008001"), PASSWORD);
        HomeActivity home = homeWithData();
        // The sign-in's own HomeActivity start (when login was the only screen) is not one of the taps below.
        shadowOf(home).clearNextStartedActivities();
        // The banner view's first child is cast to its ViewPager, and its adapter must hold
        // exactly three pictures.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // The eight module labels come first, then the advice card's label, in this order. texts()
        // also asserts that each of these views is shown.
        assertEquals(Arrays.asList("找大学", "查专业", "一分一段", "招生计划", "招生章程", "按专业找大学", "使用指南", "体检受限", "志愿填报"),
                texts(home, R.id.header_home_module_1, R.id.header_home_module_2, R.id.header_home_module_3, R.id.header_home_module_4,
                        R.id.header_home_module_5, R.id.header_home_module_6, R.id.header_home_module_7, R.id.header_home_module_8,
                        R.id.header_home_advice));
        // The four bottom tiles must be visible as well.
        for (int tile : new int[]{R.id.header_home_bottom_1, R.id.header_home_bottom_2, R.id.header_home_bottom_3, R.id.header_home_bottom_4}) {
            assertTrue(home.findViewById(tile).isShown());
        }

        // Finds the banner page now on screen. It is the child whose left edge equals the pager's
        // scroll offset, because ViewPager lays its pages side by side and scrolls across them.
        View firstPicture = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                firstPicture = banner.getChildAt(i);
            }
        }
        // These taps are checked in order against the started-activity queue. The banner picture
        // opens news n001, the headline opens n003, and bottom tile 1 opens n002.
        firstPicture.performClick();
        assertOpened(home, NewDetailActivity.class, "key.id", "n001");
        home.findViewById(R.id.header_home_top_new_layout).performClick();
        assertOpened(home, NewDetailActivity.class, "key.id", "n003");
        home.findViewById(R.id.header_home_bottom_1).performClick();
        // Unlike the two taps above, this tile's start is awaited: the looper is pumped until some
        // intent is queued.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertOpened(home, NewDetailActivity.class, "key.id", "n002");

        // Module 5 passes its label as key.title. The CollegeSearchActivity built from that intent
        // must show the same text in its title bar.
        home.findViewById(R.id.header_home_module_5).performClick();
        Intent search = assertOpened(home, CollegeSearchActivity.class, "key.title", "招生章程");
        CollegeSearchActivity screen = Robolectric.buildActivity(CollegeSearchActivity.class, search).setup().get();
        assertEquals("招生章程", ((TextView) screen.findViewById(R.id.title_bar_title)).getText().toString());
    }

    @Test
    public void modulesKeepTheirLoginAndVipGates() {
        // The account is created here but not signed in, so the first block runs as a visitor.
        String phone = account("13900008002");
        HomeActivity home = homeWithData();
        // Signed out: the login-gated modules and tiles do nothing, module 6 and the advice card ask for VIP.
        for (int module : new int[]{R.id.header_home_module_1, R.id.header_home_module_3, R.id.header_home_module_4,
                R.id.header_home_module_5, R.id.header_home_module_7, R.id.header_home_bottom_1}) {
            // click returns the next started intent, so null means the tap opened no screen.
            assertNull(click(home, module));
        }
        // Modules 2 and 8 open their screens even for a visitor.
        assertEquals(FindSpecialtyActivity.class.getName(), click(home, R.id.header_home_module_2).getComponent().getClassName());
        assertEquals(MajorLimitedActivity.class.getName(), click(home, R.id.header_home_module_8).getComponent().getClassName());
        // Module 6 starts nothing and shows a dialog instead. dialogMessage asserts that the
        // latest dialog is showing and returns its message.
        assertNull(click(home, R.id.header_home_module_6));
        assertEquals("该功能仅对VIP会员开放", dialogMessage());
        assertNull(click(home, R.id.header_home_advice));
        assertEquals("您还不是VIP，是否开通？", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the advice dialog with its positive button starts VipActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Signed in without VIP: modules 3 and 4 ask for VIP.
        signIn(phone, PASSWORD);
        // ShadowDialog is reset before each tap, so the message read belongs to this module's
        // dialog and not to the one before it.
        for (int module : new int[]{R.id.header_home_module_3, R.id.header_home_module_4}) {
            ShadowDialog.reset();
            assertNull(click(home, module));
            assertEquals("该功能仅对VIP会员开放", dialogMessage());
        }

        // A VIP member reaches every module.
        Backend.start().makeVip(phone);
        // The account signs in again after makeVip. The same Home screen, built while signed out,
        // must now open each gated module.
        signIn(phone, PASSWORD);
        assertEquals(FindCollegeActivity.class.getName(), click(home, R.id.header_home_module_1).getComponent().getClassName());
        assertEquals(ScoreLineActivity.class.getName(), click(home, R.id.header_home_module_3).getComponent().getClassName());
        // Module 4 passes selected index 2; the default of -1 would mean the extra is missing.
        // Module 7 passes id 06.
        assertEquals(2, click(home, R.id.header_home_module_4).getIntExtra("key.selected.index", -1));
        assertEquals(FindCollegeBySpecialtyActivity.class.getName(), click(home, R.id.header_home_module_6).getComponent().getClassName());
        assertEquals("06", click(home, R.id.header_home_module_7).getStringExtra("id"));
    }

    @Test
    public void tabsShowTheirPagesAndMineAsksForLogin() {
        String phone = account("13900008003");
        // Built without sign-in and kept as a controller, so Home's lifecycle can be driven by
        // hand around the login below.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RadioGroup tabs = (RadioGroup) home.findViewById(R.id.activity_home_tabs);
        List<String> labels = new ArrayList<>();
        // Collects the labels of all tab buttons in layout order, and there must be exactly these
        // five.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            labels.add(((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("首页", "课堂", "测评", "资讯", "我的"), labels);
        // Each of the first four tabs shows its own fragment type once clicked. 我的 is left out
        // here because for a visitor it opens login instead.
        Class<?>[] pages = {HomeFragment.class, ClassRoomFragment.class, EvaluationFragment.class, NewFragment.class};
        for (int i = 0; i < pages.length; i++) {
            tabs.getChildAt(i).performClick();
            assertTrue(pages[i].isInstance(currentPage(home)));
        }

        // Signed out, 我的 opens the login screen and the current tab stays.
        Intent login = click(home, R.id.activity_home_tab_4);
        // The 我的 tap started LoginActivity, yet the pager page and the checked tab stay on the
        // last one reached, which is the news tab at index 3.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(currentPage(home) instanceof NewFragment);
        assertTrue(((RadioButton) home.findViewById(R.id.activity_home_tab_3)).isChecked());

        // Home is paused and stopped as if login covered it. It is restarted and resumed only
        // after the login screen has finished, so Home's return path runs.
        controller.pause().stop();
        final LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.activity_login_account)).setText(phone);
        ((EditText) screen.findViewById(R.id.activity_login_password)).setText(PASSWORD);
        // Submits the account created above; await pumps the looper until the login screen is
        // finishing.
        screen.findViewById(R.id.activity_login_submit).performClick();
        await(screen::isFinishing);
        controller.restart().resume();

        // Back on Home, the current page must be MineFragment with tab 4 checked. The name field
        // is awaited until it shows the expected profile name, and the cast fails if a different
        // page is current.
        final MineFragment mine = (MineFragment) currentPage(home);
        assertTrue(((RadioButton) home.findViewById(R.id.activity_home_tab_4)).isChecked());
        await(() -> "张同学".contentEquals(((TextView) mine.getView().findViewById(R.id.fragment_mine_name)).getText()));
    }

    /** A fresh non-VIP account of this class (the stand-in lives for the whole JVM). */
    private static String account(String phone) {
        // Going through TestSupport.backend() also resets screens and the event bus, so calling
        // account() first gives the test a clean start.
        Backend backend = TestSupport.backend();
        // Accounts stay in the Backend for the whole JVM, so a phone is added only when the
        // Backend does not know it yet, and later tests reuse it.
        if (backend.user(phone) == null) {
            backend.addUser(phone, PASSWORD);
        }
        return phone;
    }

    /** Home, once the stand-in's home data is on screen. */
    private static HomeActivity homeWithData() {
        // Waits until the headline label exists and shows the expected title, which marks the home
        // data as bound. The null check covers the moment before that label is inflated.
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.findViewById(R.id.header_home_top_new_label) != null
                && "高考成绩查询方式汇总".contentEquals(((TextView) home.findViewById(R.id.header_home_top_new_label)).getText()));
        return home;
    }

    /**
     * Clicks, lets the posted work run, then returns the next intent that was started, or null if
     * there is none. Each call takes one intent off the queue.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Takes the next started intent, checks its target class and one string extra, and returns it
     * so the caller can launch it.
     */
    private static Intent assertOpened(Activity from, Class<?> screen, String key, String value) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
        return intent;
    }

    /**
     * Collects the text of each view in the order of the ids given, and asserts along the way that
     * every view is shown.
     */
    private static List<String> texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            TextView view = (TextView) activity.findViewById(id);
            assertTrue(view.isShown());
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * The text is read from the platform's android.R.id.message view, which AlertDialog uses for
     * its message.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Finds the visible page by the tag FragmentPagerAdapter gives its fragments:
     * android:switcher: followed by the pager id and the item position, such as
     * android:switcher:<id>:3 for the news tab. It returns null if that page was never created.
     */
    private static Object currentPage(HomeActivity home) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.activity_home_content);
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.activity_home_content + ":" + pager.getCurrentItem());
    }

    /**
     * Guide fragments are matched by their index argument rather than by list position, so the
     * order the fragment manager keeps does not matter. An AssertionError is thrown if no fragment
     * matches the current page.
     */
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
