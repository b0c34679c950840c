/*
 * UI tests that drive the specialty screens on Robolectric, with the h3000dp qualifier making the
 * screen tall enough for long lists to lay out. Each test signs in through login or vipSignIn,
 * starts screens, and works by visible text. shows waits for texts, click taps the nearest
 * clickable view holding a text, next checks the screen an activity started, and follow builds
 * that screen from the same intent. tab waits for a ViewPager page by its FragmentPagerAdapter
 * tag. The Backend returned in setUp adds users and VIP status, and holding its monitor delays
 * answers so a tab can be switched before data arrives.
 */
package com.telrebex.zkt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.activity.CollegeDetailActivity;
import com.telrebex.zkt.activity.FeedbackActivity;
import com.telrebex.zkt.activity.FindCollegeBySpecialtyActivity;
import com.telrebex.zkt.activity.FindSpecialtyActivity;
import com.telrebex.zkt.activity.GKSpecialtyListActivity;
import com.telrebex.zkt.activity.LoginActivity;
import com.telrebex.zkt.activity.MajorLimitedActivity;
import com.telrebex.zkt.activity.MedicalExaminationReportActivity;
import com.telrebex.zkt.activity.MySpecialtyActivity;
import com.telrebex.zkt.activity.MySpecialtyListActivity;
import com.telrebex.zkt.activity.SpecialtyActivity;
import com.telrebex.zkt.activity.SpecialtyListActivity;
import com.telrebex.zkt.activity.SpecialtySearchActivity;
import com.telrebex.zkt.activity.VideoDetailActivity;
import com.telrebex.zkt.fragment.specialty.CollegeBySpecialtyFragment;
import com.telrebex.zkt.holder.home.HomeHeaderHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Backend;

import static com.telrebex.zkt.TestSupport.await;
import static com.telrebex.zkt.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Specialties: the catalogue, finding colleges by discipline, search, detail and follows, the physical-exam limits, the exam report and intended majors, against the stand-in's specialties.json, limits.json, report.json (开设院校: colleges.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SpecialtyTest {

    private static final String SEEDED = "13800000001";
    /**
     * Reassigned in every setUp. Tests use it to add users and make them VIP, and lock it to hold
     * back answers.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @Test
    public void catalogueLeadsToCategoryAndSpecialty() {
        login(SEEDED);
        FindSpecialtyActivity find = TestSupport.start(FindSpecialtyActivity.class);
        View page = find.getWindow().getDecorView();
        shows(page, "工学", "医学", "热门专业", "计算机类", "电子信息类");
        // The second radio switches the catalogue to a different set of categories; the first
        // radio switches back before the taps below.
        find.findViewById(R.id.activity_find_specialty_radio_2).performClick();
        shows(page, "交通运输大类", "电子信息大类", "道路运输类");
        find.findViewById(R.id.activity_find_specialty_radio_1).performClick();
        click(page, "热门专业");
        click(page, "临床医学");
        // A hot specialty goes straight to SpecialtyActivity with only its id.
        assertEquals("z100201", next(find, SpecialtyActivity.class).getStringExtra("key.specialty.id"));
        click(page, "工学");
        click(page, "计算机类");
        SpecialtyListActivity list = follow(find, SpecialtyListActivity.class);
        View listPage = list.getWindow().getDecorView();
        // "共2个专业" matches the two specialty rows listed under it.
        shows(listPage, "计算机类", "0809", "工学", "共2个专业", "计算机类学科精讲", "计算机科学与技术", "软件工程");
        click(listPage, "软件工程");
        Intent specialty = next(list, SpecialtyActivity.class);
        // Rows in a category list pass both the id and the title.
        assertEquals("z080902", specialty.getStringExtra("key.specialty.id"));
        assertEquals("软件工程", specialty.getStringExtra("key.specialty.title"));
    }

    @Test
    public void findCollegesByStrongSubject() {
        vipSignIn();
        FindCollegeBySpecialtyActivity find = TestSupport.start(FindCollegeBySpecialtyActivity.class);
        View page = find.getWindow().getDecorView();
        shows(page, "优势学科", "数学", "物理", "生物");
        find.findViewById(R.id.title_bar_radio_2).performClick();
        // The second tab's subjects do not include 生物, so its disappearance shows the tab switch
        // has been applied.
        await(() -> !texts(page).contains("生物"));
        find.findViewById(R.id.title_bar_radio_1).performClick();
        click(page, "物理");
        GKSpecialtyListActivity list = follow(find, GKSpecialtyListActivity.class);
        shows(list.getWindow().getDecorView(), "物理", "计算机科学与技术", "通信工程");
        // The list for 物理 excludes specialties that belong to other subjects.
        assertFalse(texts(list.getWindow().getDecorView()).contains("道路桥梁工程技术"));
        click(list.getWindow().getDecorView(), "计算机科学与技术");
        SpecialtyActivity specialty = follow(list, SpecialtyActivity.class);
        // Page 2 of the detail pager lists the colleges offering the specialty, in the order
        // asserted next.
        View colleges = tab(specialty, R.id.activity_specialty_pager, 2);
        shows(colleges, "东北大学", "双一流院校B\t985\t211\t", "年 最低分：628 计划人数：40");
        assertEquals(List.of("东北大学", "大连理工大学"), TestSupport.texts(colleges, R.id.item_college_name));
        CollegeBySpecialtyFragment opening = (CollegeBySpecialtyFragment) specialty.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_specialty_pager + ":2");
        // The fragment's data keeps the raw field of the first college, which is checked here
        // beyond what is on screen.
        assertEquals("4200", opening.data.get(0).madZdwc);
        click(colleges, "东北大学");
        Intent detail = next(specialty, CollegeDetailActivity.class);
        assertEquals("1001", detail.getStringExtra("key.college.id"));
        assertEquals("东北大学", detail.getStringExtra("key.college.title"));

        // 专科 checked before the subjects arrive (the stand-in answers once its lock is free) shows 专科's subjects
        FindCollegeBySpecialtyActivity early;
        // The tab is clicked inside the block, before Backend can answer. shows then waits outside
        // the block for the answer to arrive.
        synchronized (backend) {
            early = TestSupport.start(FindCollegeBySpecialtyActivity.class);
            early.findViewById(R.id.title_bar_radio_2).performClick();
        }
        shows(early.getWindow().getDecorView(), "优势学科", "数学", "物理");
        assertFalse(texts(early.getWindow().getDecorView()).contains("生物"));
    }

    @Test
    public void searchByNameKeepsHistory() {
        login(SEEDED);
        FindSpecialtyActivity find = TestSupport.start(FindSpecialtyActivity.class);
        find.findViewById(R.id.activity_find_specialty_search).performClick();
        SpecialtySearchActivity search = follow(find, SpecialtySearchActivity.class);
        EditText box = (EditText) search.findViewById(R.id.activity_search_edit);
        box.setText("工程");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View page = search.getWindow().getDecorView();
        shows(page, "软件工程", "通信工程", "道路桥梁工程技术");
        assertFalse(texts(page).contains("临床医学"));
        click(page, "通信工程");
        assertEquals("z080703", next(search, SpecialtyActivity.class).getStringExtra("key.specialty.id"));
        // A fresh SpecialtySearchActivity still shows "工程", so the query is kept as history beyond
        // the screen that ran it.
        shows(TestSupport.start(SpecialtySearchActivity.class).getWindow().getDecorView(), "工程");
    }

    @Test
    public void detailShowsTabsAndFollowCounts() {
        String phone = "13912120002";
        // A new user has no follows, so the empty tip shows first and the follow count starts from
        // this user's state.
        backend.addUser(phone, "123456");
        login(phone);
        View mine = TestSupport.start(MySpecialtyActivity.class).getWindow().getDecorView();
        shows(mine, "您还没有收藏相关信息");
        SpecialtyActivity specialty = open("z080901");
        View page = specialty.getWindow().getDecorView();
        shows(page, "计算机科学与技术", "080901", "工学学士", "四年", "未关注", "走进计算机科学与技术", "共1课时");
        shows(tab(specialty, R.id.activity_specialty_pager, 0), "专业简介", "研究计算机系统的设计、实现与应用。", "主干课程", "软件工程");
        shows(tab(specialty, R.id.activity_specialty_pager, 1), "就业方向", "软件开发工程师、系统架构师、网络工程师", "行业分布");
        TextView count = (TextView) specialty.findViewById(R.id.activity_specialty_follow_count);
        // The count is read from the screen, so following adds one and unfollowing restores it
        // whatever the seed holds.
        int before = Integer.parseInt(count.getText().toString());
        specialty.findViewById(R.id.activity_specialty_follow_layout).performClick();
        shows(page, "已关注", String.valueOf(before + 1));
        shows(TestSupport.start(MySpecialtyActivity.class).getWindow().getDecorView(), "计算机科学与技术", "工学学士");
        specialty.findViewById(R.id.activity_specialty_follow_layout).performClick();
        shows(page, "未关注", String.valueOf(before));
        // the related specialties are listed once, also after the list scrolled them away and back
        View info = tab(specialty, R.id.activity_specialty_pager, 0);
        // Measuring and laying out at 1080 by 300 gives the list a short viewport, so the scrolls
        // below recycle and rebind rows.
        info.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        info.layout(0, 0, 1080, 300);
        RecyclerView rows = ((SwipeRecyclerView) info.findViewById(R.id.layout_recycler_content)).getRecyclerView();
        rows.scrollBy(0, 100000);
        rows.scrollBy(0, -100000);
        rows.scrollBy(0, 100000);
        // After scrolling down, up and down again, "软件工程" appears once among the related labels,
        // so rebinding a row does not add its labels again.
        assertEquals(1, TestSupport.texts(info, R.id.item_college_wrap_label).stream().filter("软件工程"::equals).count());
        click(tab(specialty, R.id.activity_specialty_pager, 0), "软件工程");
        assertEquals("z080902", next(specialty, SpecialtyActivity.class).getStringExtra("key.specialty.id"));
        specialty.findViewById(R.id.header_specialty_list_center).performClick();
        // The centre of the header opens the specialty's video by id.
        assertEquals("0000000102", next(specialty, VideoDetailActivity.class).getStringExtra("key.video.id"));
    }

    @Test
    public void myFollowedSpecialtiesOpenTheirDetail() {
        login(SEEDED);
        MySpecialtyActivity mine = TestSupport.start(MySpecialtyActivity.class);
        shows(mine.getWindow().getDecorView(), "我的专业", "计算机科学与技术", "临床医学");
        click(mine.getWindow().getDecorView(), "临床医学");
        assertEquals("z100201", next(mine, SpecialtyActivity.class).getStringExtra("key.specialty.id"));
    }

    @Test
    public void intendedMajorsSplitByLevel() {
        login(SEEDED);
        MySpecialtyListActivity mine = TestSupport.start(MySpecialtyListActivity.class);
        View page = mine.getWindow().getDecorView();
        shows(page, "计算机科学与技术", "软件工程");
        // The first tab lists only one level; 计算机应用技术 appears only after the second radio is
        // checked.
        assertFalse(texts(page).contains("计算机应用技术"));
        mine.findViewById(R.id.activity_specialty_my_radio_2).performClick();
        shows(page, "计算机应用技术");
        click(page, "计算机应用技术");
        assertEquals("z510201", next(mine, SpecialtyActivity.class).getStringExtra("key.specialty.id"));

        // the second tab checked before the majors arrive (the stand-in answers once its lock is free) shows its own
        MySpecialtyListActivity early;
        synchronized (backend) {
            early = TestSupport.start(MySpecialtyListActivity.class);
            early.findViewById(R.id.activity_specialty_my_radio_2).performClick();
        }
        shows(early.getWindow().getDecorView(), "计算机应用技术");
        // The early second tab shows its own majors and none from the first tab.
        assertFalse(texts(early.getWindow().getDecorView()).contains("软件工程"));
    }

    @Test
    public void physicalExamLimitsByCategory() {
        MajorLimitedActivity limits = TestSupport.start(MajorLimitedActivity.class);
        View page = limits.getWindow().getDecorView();
        // Category labels are the name, a tab, then the code, so the matches must use that exact
        // form.
        shows(page, "体检受限", "色盲\t01", "色弱\t02", "嗅觉迟钝\t12", "临床医学", "通信工程");
        click(page, "裸眼视力较差\t03");
        // Tapping the category ending in 03 leads to page 2 of the pager, which lists that
        // category's limited specialties and its rule text.
        shows(tab(limits, R.id.fragment_major_limited_pager, 2), "道路桥梁工程技术", "任何一眼裸眼视力低于4.8者，不宜就读需要良好视力的野外作业类专业。");
    }

    @Test
    public void myExamReportTabsInOrderOrTip() {
        login(SEEDED);
        ActivityController<MedicalExaminationReportActivity> opened = Robolectric.buildActivity(MedicalExaminationReportActivity.class).setup();
        View page = opened.get().getWindow().getDecorView();
        shows(page, "体检受限03", "体检受限12", "道路桥梁工程技术");
        // texts returns views in tree order, so comparing indexes checks the order of the tabs.
        assertTrue(texts(page).indexOf("体检受限03") < texts(page).indexOf("体检受限12"));
        // Leaving the app saves the screen, its pages' rows with it, in a parcel.
        Bundle state = new Bundle();
        opened.pause().saveInstanceState(state);
        // Writing the saved bundle into a Parcel fails if any saved value cannot be parcelled,
        // including the page rows.
        state.writeToParcel(Parcel.obtain(), 0);
        String phone = "13912120003";
        backend.addUser(phone, "123456");
        login(phone);
        MedicalExaminationReportActivity empty = TestSupport.start(MedicalExaminationReportActivity.class);
        // A user with no report gets the tip view instead of tabs.
        await(() -> empty.findViewById(R.id.fragment_report_tip).isShown());
    }

    @Test
    public void vipGatesOnFindByDisciplineAndVipVideos() {
        String phone = "13912120004";
        backend.addUser(phone, "123456");
        // The same flow runs as a plain user and then as a VIP; the second pass signs in again
        // after makeVip.
        for (boolean vip : new boolean[]{false, true}) {
            if (vip) {
                backend.makeVip(phone);
            }
            login(phone);
            FeedbackActivity host = TestSupport.start(FeedbackActivity.class);
            // The home header is inflated without a parent and bound directly through
            // HomeHeaderHolder, with FeedbackActivity as its host.
            View header = LayoutInflater.from(host).inflate(R.layout.header_home, null);
            new HomeHeaderHolder(header, host).initView(0, host);
            header.findViewById(R.id.header_home_module_6).performClick();
            assertEquals(!vip, vipDialogShown());
            Intent opened = shadowOf(host).getNextStartedActivity();
            // A plain user gets the VIP dialog and no new screen. A VIP gets no dialog and
            // FindCollegeBySpecialtyActivity is started.
            assertEquals(vip, opened != null && opened.getComponent().getClassName().equals(FindCollegeBySpecialtyActivity.class.getName()));
            Intent list = new Intent(host, SpecialtyListActivity.class).putExtra("key.specialty.list.id", "c0809");
            SpecialtyListActivity videoList = Robolectric.buildActivity(SpecialtyListActivity.class, list).setup().get();
            shows(videoList.getWindow().getDecorView(), "计算机类学科精讲");
            videoList.findViewById(R.id.header_specialty_list_center).performClick();
            assertEquals(!vip, vipDialogShown());
            opened = shadowOf(videoList).getNextStartedActivity();
            // Only the VIP pass opens the category video, 0000000101; the plain pass starts
            // nothing.
            assertEquals(vip ? "0000000101" : null, opened == null ? null : opened.getStringExtra("key.video.id"));
        }
    }

    @Test
    public void checksAndSessionEnd() {
        SpecialtyActivity signedOut = open("z080901");
        // Opened while signed out, SpecialtyActivity finishes right away.
        assertTrue(signedOut.isFinishing());
        login(SEEDED);
        SpecialtySearchActivity search = TestSupport.start(SpecialtySearchActivity.class);
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.activity_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty box opens no new dialog, so the latest dialog is the same
        // object.
        assertSame(before, ShadowDialog.getLatestDialog());
        SpecialtyActivity specialty = open("z080901");
        shows(specialty.getWindow().getDecorView(), "计算机科学与技术");
        // A token the server rejects makes the follow request end the session: the screen finishes
        // and LoginActivity is started.
        PreferenceUtil.write("accessToken", "ended");
        specialty.findViewById(R.id.activity_specialty_follow_layout).performClick();
        await(specialty::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(specialty).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in through the login screen and forgets the screen it asked for. */
    private static void login(String phone) {
        TestSupport.signIn(phone, "123456");
        // Each getNextStartedActivity call removes one started intent. Draining them all keeps a
        // later next() from being handed the screen login asked for.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    private void vipSignIn() {
        String phone = "13912120001";
        // Adds and upgrades the VIP user only once, so a second call just signs in.
        if (backend.user(phone) == null) {
            backend.addUser(phone, "123456");
            backend.makeVip(phone);
        }
        login(phone);
    }

    private static SpecialtyActivity open(String id) {
        // Carries only the id; screens that start SpecialtyActivity may add more extras, such as
        // the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialtyActivity.class).putExtra("key.specialty.id", id);
        return Robolectric.buildActivity(SpecialtyActivity.class, intent).setup().get();
    }

    /** Whether the VIP offer is the dialog on top; it is dismissed so the next check starts clean. */
    private static boolean vipDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog with the VIP text counts. Any other dialog on top, or a dismissed
        // one, yields false.
        boolean shown = dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("该功能仅对VIP会员开放");
        if (shown) {
            dialog.dismiss();
        }
        return shown;
    }

    /** The view of the page at index of the screen's pager, once its fragment is created. */
    private static View tab(FragmentActivity screen, int pager, int index) {
        String tag = "android:switcher:" + pager + ":" + index;
        // The pager creates page fragments lazily, so this waits until the tagged fragment exists
        // and has its view.
        await(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null;
        });
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The next screen the activity started, checked against the expected class. */
    private static Intent next(Activity from, Class<?> screen) {
        // Removes the intent it returns, so the next call yields the following started screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // The screen is built from the intent the activity sent, so its extras reach the new
        // screen.
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    /** Waits until every text is shown under root. */
    private static void shows(View root, String... wanted) {
        try {
            await(() -> texts(root).containsAll(Arrays.asList(wanted)));
        } catch (AssertionError e) {
            // Rethrown with the texts currently shown, so a failure lists what was on screen.
            throw new AssertionError("shown: " + texts(root), e);
        }
    }

    /** Taps the row or button that shows the text. */
    private static void click(View root, String text) {
        shows(root, text);
        View view = find(root, text);
        // The text often sits in a TextView inside a clickable row, so this climbs to the nearest
        // ancestor that handles clicks.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        await(() -> true);
    }

    /** The texts shown under root, in order. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Hidden views are skipped. The walk visits the parent before its children, left to right,
        // which gives the order that indexOf comparisons rely on.
        if (root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
