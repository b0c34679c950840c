/*
 * Drives the 我的 tab of HomeActivity and the screens it opens under Robolectric, against the
 * Backend that TestSupport hands each test. Most tests sign a user in, either the seeded account
 * or one added through fresh, then open Home, switch to the fourth tab and wait until the profile
 * header has loaded. After that they tap views and follow each started intent by building its
 * activity from that intent. Every tap idles the main looper. Work that finishes off the main
 * thread, such as backend replies, toasts and EventBus refreshes, is polled with
 * TestSupport.await, and home and mine are set only once openMine has run.
 */
package com.telrebex.zkt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.activity.*;
import com.telrebex.zkt.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.Backend;

import static com.telrebex.zkt.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: profile summary, profile editing, log out, batch, score, feedback and the static pages. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * The account whose profile the first test expects to read: 理科, 598 points, a rank and the 本科
     * batch. Tests that change a score, a batch or a profile add their own users through fresh
     * instead.
     */
    private static final String SEEDED = "13800000001";
    private Backend backend;
    /**
     * Set by openMine. logOutLeavesOnlyTheLoginScreen checks that this Home finishes when the user
     * logs out.
     */
    private HomeActivity home;
    /**
     * Root view of the MineFragment found by openMine. Taps on its rows start screens without
     * replacing it, so later asserts can read its refreshed header.
     */
    private View mine;

    @Before
    public void setUp() {
        // Gives each test the Backend it adds users to and changes, such as through makeVip.
        backend = TestSupport.backend();
    }

    /** Signs in, opens Home and its 我的 tab, and waits for getMyPage to fill the header. */
    private void openMine(String phone) {
        // 123456 is the password that fresh gives every user it adds, so this sign-in works for
        // seeded and fresh phones alike.
        TestSupport.signIn(phone, "123456");
        home = TestSupport.start(HomeActivity.class);
        // Empties the record of started activities, so the first getNextStartedActivity after this
        // returns what a tap on the tab started, not anything Home launched itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(home, R.id.activity_home_tab_4);
        // The tap on tab 4 shows MineFragment. Home's fragment manager also holds its other tabs,
        // so the loop picks the fragment out by type.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.getView();
            }
        }
        // The header's first line reads "--" until the profile reply is bound. Waiting for that
        // change makes every later read see loaded data.
        await(() -> !"--".equals(text(mine, R.id.fragment_mine_info_1)));
    }

    private static String fresh(Backend backend, String phone) {
        // Returns the phone, so a call can sit inside openMine or signIn, as in
        // openMine(fresh(backend, ...)).
        backend.addUser(phone, "123456");
        return phone;
    }

    private static void idle() {
        // Runs only the main-looper tasks that are due now. Delayed tasks stay queued until the
        // clock moves, as idleFor does in screensCheckTheirInput.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps a view and lets the main looper run (ButterKnife's taps wait for the next frame). */
    private static void click(View root, int id) {
        // performClick runs the listener at once. The idle then runs whatever that listener posted
        // to the main looper.
        root.findViewById(id).performClick();
        idle();
    }

    private static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /** Follows the screen that was started last. */
    private static <T extends Activity> ActivityController<T> follow(Class<T> screen) {
        // Takes the oldest started intent off the record, so successive calls step through the
        // screens in the order they were started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Builds the screen from the very intent that was started, so its extras reach it, then
        // runs it through create, start and resume.
        return Robolectric.buildActivity(screen, next).setup();
    }

    private static void awaitToast(String text) {
        // showedToast matches any toast shown so far with exactly this text, not only the latest
        // one, so a later toast cannot hide it.
        await(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void mineShowsTheProfileAndEachRowOpensItsScreen() {
        openMine(SEEDED);
        // The subject and the score are joined by a tab character, then 分.
        assertEquals("理科\t598分", text(mine, R.id.fragment_mine_info_1));
        assertEquals("2025年位次：12034", text(mine, R.id.fragment_mine_info_2));
        // A tap on fragment_mine_all with a one-line rank leaves maxLines at 1. The second test,
        // with an empty rank, sees a tap change it to 3.
        click(mine, R.id.fragment_mine_all);   // the one-line rank stays on its line
        assertEquals(1, ((TextView) mine.findViewById(R.id.fragment_mine_info_2)).getMaxLines());
        assertEquals("本科", text(mine, R.id.fragment_mine_info_1_1));
        assertEquals("张同学", text(mine, R.id.fragment_mine_name));
        assertEquals("沈阳市第二中学", text(mine, R.id.fragment_mine_address));
        // The VIP badge stays hidden for a user who is not VIP.
        assertEquals(View.GONE, mine.findViewById(R.id.fragment_mine_vip_top).getVisibility());
        assertEquals("1.0", text(mine, R.id.APKVersionCod));
        // A LinkedHashMap keeps the rows in insertion order, so a failure names the first row that
        // opened the wrong screen.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.fragment_mine_module_1, MyCollegeActivity.class);
        rows.put(R.id.fragment_mine_module_2, MySpecialtyActivity.class);
        rows.put(R.id.fragment_mine_module_3, MyVideoActivity.class);
        rows.put(R.id.fragment_mine_item_2, EvaluateRecordActivity.class);
        rows.put(R.id.fragment_mine_item_4, MessageListActivity.class);
        rows.put(R.id.fragment_mine_item_6, FeedbackActivity.class);
        rows.put(R.id.fragment_mine_item_7, NewChangePasswordActivity.class);
        rows.put(R.id.fragment_mine_item_8, AboutUsActivity.class);
        rows.put(R.id.fragment_mine_item_9, ClauseActivity.class);
        rows.put(R.id.fragment_mine_item_12, VIPPowerActivity.class);
        rows.put(R.id.fragment_mine_change_pc, PCActivity.class);
        rows.put(R.id.fragment_mine_vip_layout, VipActivity.class);
        rows.put(R.id.mine_Medical_Examination_Report, MedicalExaminationReportActivity.class);
        rows.put(R.id.mine_my_profession, MySpecialtyListActivity.class);
        rows.put(R.id.fragment_mine_advice, AdviceListActivity.class);
        rows.put(R.id.fragment_mine_mine_college, MineCollegeActivity.class);
        rows.put(R.id.fragment_mine_avatar, UserInfoActivity.class);
        // Each tap must start one screen. getNextStartedActivity takes it off the record, so the
        // next row is compared with its own intent.
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            click(mine, row.getKey());
            assertEquals(row.getValue().getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void vipActivationAndAnEmptyRankRefreshTheHeader() {
        String phone = fresh(backend, "13900100001");
        openMine(phone);
        // A fresh user has no rank, so the line shows the year before the current one followed by
        // 年：--. The expected text is built from Calendar, so the test passes in any year.
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 1) + "年：--", text(mine, R.id.fragment_mine_info_2));
        click(mine, R.id.fragment_mine_all);   // a tap expands the rank line and the next folds it
        // maxLines goes from 1 to 3, and back to 1 on the next tap.
        assertEquals(3, ((TextView) mine.findViewById(R.id.fragment_mine_info_2)).getMaxLines());
        click(mine, R.id.fragment_mine_all);
        assertEquals(1, ((TextView) mine.findViewById(R.id.fragment_mine_info_2)).getMaxLines());
        assertEquals(View.GONE, mine.findViewById(R.id.fragment_mine_vip_top).getVisibility());
        // makeVip changes only the backend. The header shows the badge only after event 10008 is
        // posted and the refetch that follows has come back.
        backend.makeVip(phone);
        EventBus.getDefault().post(new EventCenter<>(10008));
        await(() -> mine.findViewById(R.id.fragment_mine_vip_top).getVisibility() == View.VISIBLE);
    }

    @Test
    public void avatarAndNicknameAreSavedWhenLeavingUserInfo() throws Exception {
        String phone = fresh(backend, "13900100002");
        openMine(phone);
        click(mine, R.id.fragment_mine_avatar);
        // The controller is kept so the screen can be paused and stopped later. That is the moment
        // when the test name says the edits are saved.
        ActivityController<UserInfoActivity> controller = follow(UserInfoActivity.class);
        UserInfoActivity info = controller.get();
        // Granting these permissions up front lets the avatar chooser go on to the camera without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(info, R.id.activity_user_info_avatar_layout);
        // Item 0 of the chooser dialog starts an image capture, as the next two lines check.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // EXTRA_OUTPUT carries the file Uri the camera has to write. Its path is where the test
        // puts the JPEG.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app's part: a small JPEG at the path it was handed.
        assertTrue(ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(photo.getPath())));
        // RESULT_OK with null data is what a camera that wrote to EXTRA_OUTPUT returns. The screen
        // then reads the photo from that file.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        // The head address starts with Backend.FILES only after the upload reply has replaced the
        // old value.
        await(() -> info.getApp().getUserBean().userInfo.haaHead.startsWith(Backend.FILES));
        String url = info.getApp().getUserBean().userInfo.haaHead;

        click(info, R.id.activity_user_info_nickname_layout);
        NickEditActivity nick = follow(NickEditActivity.class).get();
        ((EditText) nick.findViewById(R.id.activity_nick_edit_text)).setText("李同学");
        click(nick, R.id.activity_nick_edit_submit);
        // Submitting a nickname closes the edit screen, and UserInfo shows the new name at once.
        assertTrue(nick.isFinishing());
        assertEquals("李同学", text(info, R.id.activity_user_info_nickname));

        // Pausing and stopping UserInfo is what sends the edits. Mine shows the new name
        // immediately, while saving runs behind a dialog.
        controller.pause().stop();
        assertEquals("李同学", text(mine, R.id.fragment_mine_name));
        // Signing in before the saving dialog closes could read the profile as it was before the
        // save.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A second sign-in loads the user bean from the backend again. Matching name and head
        // therefore show the server stored them, not just the app's memory.
        TestSupport.signIn(phone, "123456");
        assertEquals("李同学", info.getApp().getUserBean().userInfo.haaName);
        assertEquals(url, info.getApp().getUserBean().userInfo.haaHead);
    }

    @Test
    public void logOutLeavesOnlyTheLoginScreen() {
        openMine(SEEDED);
        click(mine, R.id.fragment_mine_avatar);
        UserInfoActivity info = follow(UserInfoActivity.class).get();
        assertEquals("张同学", text(info, R.id.activity_user_info_nickname));
        assertEquals("辽宁省沈阳市和平区", text(info, R.id.activity_user_info_province));
        // Each row starts its editor, and follow takes that intent off the record so the next
        // row's intent comes next.
        click(info, R.id.activity_user_info_gender_layout);
        follow(GenderEditActivity.class);
        click(info, R.id.activity_user_info_province_layout);
        follow(ProvinceListActivity.class);
        click(info, R.id.activity_user_info_school_layout);
        // The school picker is started with the profile's area code in the extra "area".
        assertEquals("210102", follow(HighSchoolActivity.class).get().getIntent().getStringExtra("area"));
        click(info, R.id.activity_user_info_logout);
        // Logging out clears the user bean and sets the token, subject and batch preferences to
        // empty strings.
        assertNull(info.getApp().getUserBean());
        assertEquals("", PreferenceUtil.readString("accessToken"));
        assertEquals("", PreferenceUtil.readString("key.art.sci"));
        assertEquals("", PreferenceUtil.readString("key.degree"));
        // Login is started, and both UserInfo and Home finish, so Login is the only screen left.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void changingTheBatchUpdatesMine() {
        openMine(fresh(backend, "13900100003"));
        assertEquals("本科", text(mine, R.id.fragment_mine_info_1_1));
        click(mine, R.id.fragment_mine_change_pc);
        PCActivity pc = follow(PCActivity.class).get();
        // The screen's data list is filled by the backend reply. Two batches are expected.
        await(() -> pc.data.size() == 2);
        RecyclerView list = pc.content.getRecyclerView();
        // A RecyclerView that has never been measured and laid out binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("2025批次控制线", text(pc, R.id.header_pc_year));
        // Position 2 holds the 专科 batch, with its cut-off lines for both subjects.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("专科批", text(row, R.id.item_pc_type));
        assertEquals("文科:150 理科:150", text(row, R.id.item_pc_score));
        click(row, R.id.item_pc_choose);
        awaitToast("更新成功");
        assertTrue(pc.isFinishing());
        // Choosing the 专科 batch stores "0" under key.degree. Mine then refetches and its batch
        // line changes.
        assertEquals("0", PreferenceUtil.readString("key.degree"));
        await(() -> "专科".equals(text(mine, R.id.fragment_mine_info_1_1)));
    }

    @Test
    public void changingTheScoreUpdatesMine() {
        openMine(fresh(backend, "13900100004"));
        // ChangeRecordActivity is built directly with the current score in the extra "score",
        // which fills the score box.
        Intent intent = new Intent(home, ChangeRecordActivity.class).putExtra("score", "598");
        ChangeRecordActivity record = Robolectric.buildActivity(ChangeRecordActivity.class, intent).setup().get();
        assertEquals("598", text(record, R.id.activity_change_record_edit1));
        assertEquals("理科", text(record, R.id.activity_change_record_kl));
        ((EditText) record.findViewById(R.id.activity_change_record_edit1)).setText("612");
        ((EditText) record.findViewById(R.id.activity_change_record_edit2)).setText("9000");
        click(record, R.id.activity_change_record_kl);
        // The subject chooser is an AlertDialog list. A click at position 0 picks 文科.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices, 0, 0);
        assertEquals("文科", text(record, R.id.activity_change_record_kl));
        click(record, R.id.activity_change_record_submit);
        awaitToast("更新成功");
        assertTrue(record.isFinishing());
        // Picking 文科 stores "0" under key.art.sci, and Mine's header then shows the new subject
        // and score.
        assertEquals("0", PreferenceUtil.readString("key.art.sci"));
        await(() -> "文科\t612分".equals(text(mine, R.id.fragment_mine_info_1)));
    }

    @Test
    public void feedbackIsSentFromMine() {
        openMine(SEEDED);
        click(mine, R.id.fragment_mine_item_6);
        FeedbackActivity feedback = follow(FeedbackActivity.class).get();
        ((EditText) feedback.findViewById(R.id.activity_feedback_content)).setText("希望多收录一些省外院校");
        click(feedback, R.id.activity_feedback_submit);
        awaitToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void staticPagesShowNameVersionAndAssets() throws Exception {
        openMine(SEEDED);
        click(mine, R.id.fragment_mine_item_8);
        AboutUsActivity about = follow(AboutUsActivity.class).get();
        // The name line shows the app_name string, and the version line shows 版本号： plus the
        // version name.
        assertEquals(about.getString(R.string.app_name), text(about, R.id.activity_about_us_name));
        assertEquals("版本号：1.0", text(about, R.id.activity_about_us_version));
        click(mine, R.id.fragment_mine_item_9);
        ClauseActivity clause = follow(ClauseActivity.class).get();
        // The terms page is loaded from the app's assets.
        assertEquals("file:///android_asset/clause.html", shadowOf((WebView) clause.findViewById(R.id.activity_base_web_view)).getLastLoadedUrl());
        // StatementActivity is started directly, since no Mine row opens it.
        StatementActivity statement = TestSupport.start(StatementActivity.class);
        assertEquals("免责声明", text(statement, R.id.title_bar_title));
        WebView page = (WebView) statement.findViewById(R.id.activity_base_web_view);
        assertEquals("file:///android_asset/pay_clause.html", shadowOf(page).getLastLoadedUrl());
        // AssetManager.open throws an IOException if pay_clause.html is missing from the assets,
        // which fails the test.
        statement.getAssets().open("pay_clause.html").close();
    }

    @Test
    public void screensCheckTheirInput() {
        // The user signs in without opening Home, so no MineFragment refetches the profile after a
        // change.
        TestSupport.signIn(fresh(backend, "13903100002"), "123456");
        FeedbackActivity feedback = TestSupport.start(FeedbackActivity.class);
        click(feedback, R.id.activity_feedback_submit);
        // An empty feedback text is refused at once with 请输入您的意见, so the latest toast can be read
        // without waiting.
        assertEquals("请输入您的意见", TestSupport.lastToast());
        ((EditText) feedback.findViewById(R.id.activity_feedback_content)).setText("   ");
        // Advances the main looper clock by one second and runs whatever falls due in that time,
        // before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(feedback, R.id.activity_feedback_submit);
        // Text that is only spaces gets a different message, and the screen stays open.
        awaitToast("反馈内容不能为空");
        assertFalse(feedback.isFinishing());

        Intent intent = new Intent(feedback, ChangeRecordActivity.class).putExtra("score", "598");
        ChangeRecordActivity record = Robolectric.buildActivity(ChangeRecordActivity.class, intent).setup().get();
        ((EditText) record.findViewById(R.id.activity_change_record_edit1)).setText("");
        click(record, R.id.activity_change_record_submit);
        // An empty score box is refused with 成绩不能为空.
        assertEquals("成绩不能为空", TestSupport.lastToast());
        // Without 我的 to refetch the profile, the screen opens again on what was saved.
        ((EditText) record.findViewById(R.id.activity_change_record_edit1)).setText("600");
        ((EditText) record.findViewById(R.id.activity_change_record_edit2)).setText("8000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(record, R.id.activity_change_record_submit);
        awaitToast("更新成功");
        // Rebuilt from the same intent, which still carries score 598. The 8000 in the second box
        // therefore comes from the saved profile.
        record = Robolectric.buildActivity(ChangeRecordActivity.class, intent).setup().get();
        assertEquals("8000", text(record, R.id.activity_change_record_edit2));

        NickEditActivity nick = TestSupport.start(NickEditActivity.class);
        ((EditText) nick.findViewById(R.id.activity_nick_edit_text)).setText(" ");
        click(nick, R.id.activity_nick_edit_submit);
        // A nickname made of a single space is refused with 请输入昵称.
        assertEquals("请输入昵称", TestSupport.lastToast());
        assertFalse(nick.isFinishing());

        GenderEditActivity gender = TestSupport.start(GenderEditActivity.class);
        click(gender, R.id.activity_gender_edit_submit);
        // Submitting without a change is refused with 性别未更改.
        assertEquals("性别未更改", TestSupport.lastToast());
        click(gender, R.id.activity_gender_edit_radio_1);
        // After radio_1 is chosen, the submit closes the screen and the user bean's gender name
        // becomes 女.
        click(gender, R.id.activity_gender_edit_submit);
        assertTrue(gender.isFinishing());
        assertEquals("女", gender.getApp().getUserBean().userInfo.haaUsexName);
    }
}
