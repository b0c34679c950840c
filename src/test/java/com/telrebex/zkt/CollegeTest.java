/*
 * Drives the college screens under Robolectric, reaching them by tapping a Home header module or
 * by starting an activity directly, then moving on through follow, which takes the next activity
 * the current screen started and builds it from that same intent. Rows are found and tapped by
 * view id and shown text over a decor view laid out 30000 high. Many checks wait through await
 * until the backend's answers reach the views. Users are created in Backend by phone through
 * signIn, some as VIP, so the tests cover filters, name search with history, the detail tabs, the
 * VIP gate, score-line navigation and followed colleges.
 */
package com.telrebex.zkt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.activity.*;
import com.telrebex.zkt.holder.home.HomeHeaderHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Backend;

import static com.telrebex.zkt.R.id.*;
import static com.telrebex.zkt.TestSupport.await;
import static com.telrebex.zkt.TestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding and searching colleges, their detail, score lines, follows and 我的院校. */
@RunWith(RobolectricTestRunner.class)
public class CollegeTest {

    /**
     * The six colleges in the order an unfiltered list shows them; rows and openDetail compare
     * against this exact order, so a different sort on the list breaks them.
     */
    private static final String[] ALL = {"北京大学", "大连理工大学", "东北大学", "辽宁大学", "沈阳师范大学", "辽宁省交通高等专科学校"};
    /**
     * Empty-list text that 我的院校 shows while the user follows no college.
     */
    private static final String NONE_FOLLOWED = "您还没有收藏相关信息";

    /**
     * Creates the user with password 123456 only when the phone is unknown, and the VIP flag is
     * applied only at creation; for a phone that already exists the stored VIP state stands,
     * whatever the flag says.
     */
    private static void signIn(String phone, boolean vip) {
        Backend backend = TestSupport.backend();
        if (backend.user(phone) == null) {
            backend.addUser(phone, "123456");
            if (vip) {
                backend.makeVip(phone);
            }
        }
        TestSupport.signIn(phone, "123456");
    }

    /** Taps a Home module: the header that HomeFragment's callback builds over the home screen. */
    private static HomeActivity tapHomeModule(int id) {
        // The header is inflated with no parent and never attached to the window; only its
        // holder's listeners matter here, and initView(0, home) sets them against the running
        // HomeActivity.
        HomeActivity home = TestSupport.start(HomeActivity.class);
        View header = LayoutInflater.from(home).inflate(R.layout.header_home, null);
        new HomeHeaderHolder(header, home).initView(0, home);
        // Drops whatever HomeActivity started on its own, so the next follow sees only the launch
        // made by this module's click.
        shadowOf(home).clearNextStartedActivities();
        header.findViewById(id).performClick();
        return home;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each follow
        // consumes one launch; with nothing queued, next is null and the following line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume on the new screen, and the unchecked cast is sound
        // because the class name was just checked against screen.
        return (T) Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Lays the view out; a screen 30000 high binds every row. */
    private static View size(View view, int height) {
        // Both specs are EXACTLY, so the view gets 1080 by height whatever its layout asks for; a
        // small height such as 300 makes a RecyclerView keep only a few rows bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    private static List<TextView> views(Activity activity, int id) {
        List<TextView> found = new ArrayList<>();
        collect(size(activity.getWindow().getDecorView(), 30000), id, found);
        return found;
    }

    private static void collect(View view, int id, List<TextView> found) {
        // isShown excludes views that are gone or invisible or have such an ancestor, so rows on
        // hidden pages are skipped; any match must be a TextView, or the cast throws
        // ClassCastException.
        if (view.getId() == id && view.isShown()) {
            found.add((TextView) view);
        }
        // Depth-first in child order, so found lists the matches in the order they sit in the
        // tree; a leaf view skips the loop because the instanceof test fails.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static List<String> texts(Activity activity, int id) {
        return TestSupport.texts(size(activity.getWindow().getDecorView(), 30000), id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row (or the label itself) that shows this text. */
    private static void tap(Activity activity, int id, String text) {
        // Pairs the text's position in texts with the same position in views, so both must list
        // the same views in the same order; a text that is not shown gives indexOf -1 and get
        // throws.
        View view = views(activity, id).get(texts(activity, id).indexOf(text));
        // Climbs from the label to the first ancestor that is a direct RecyclerView child, meaning
        // the row, or to the first view with its own click listener; a label that itself has a
        // listener is clicked directly.
        while (!(view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Moves the shadow clock on one second after every tap, so two taps in a row are a second
        // apart on the clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private static void rows(Activity activity, String... expected) {
        shown(activity, item_college_name, expected);
    }

    private static void shown(Activity activity, int id, String... expected) {
        // Compares the full list, order included, so an extra, missing or reordered row keeps the
        // condition false.
        await(() -> texts(activity, id).equals(Arrays.asList(expected)));
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(int item) {
        ListView items = dialog().getListView();
        // The item view is built by the adapter only to be passed in; position and id are both the
        // item index, so pick(0) selects the first entry.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        // Runs the main-looper work queued by the click before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View menuTab(CollegeListActivity list, int index) {
        // The first child of dropDownMenu holds the menu's tabs, and index selects one by
        // position; the tests use 0 for the region choices and 3 for the rank bands.
        return ((ViewGroup) list.dropDownMenu.getChildAt(0)).getChildAt(index);
    }

    private static CollegeDetailActivity openDetail(String name) {
        CollegeListActivity list = TestSupport.start(CollegeListActivity.class);
        // Waits for the unfiltered six rows first, so tap finds the name among bound rows.
        rows(list, ALL);
        tap(list, item_college_name, name);
        CollegeDetailActivity detail = follow(list, CollegeDetailActivity.class);
        // Returns only once the detail reports the same name, so callers see its loaded state.
        await(() -> name.equals(detail.getName()));
        return detail;
    }

    // finding colleges

    @Test
    public void findCollegesFromHomeAndFilterThem() {
        signIn("13911000001", false);
        FindCollegeActivity find = follow(tapHomeModule(header_home_module_1), FindCollegeActivity.class);
        tap(find, item_find_college_label, "211院校");
        CollegeListActivity list = follow(find, CollegeListActivity.class);
        // The 211院校 label drops the two colleges of ALL that are not in this list.
        rows(list, "北京大学", "大连理工大学", "东北大学", "辽宁大学");
        // Row info shows year, lowest score and planned count.
        assertEquals("2025年 最低分：688 计划人数：17", texts(list, item_college_info).get(0));
        menuTab(list, 0).performClick();
        // Region 辽宁 leaves out 北京大学, which sits outside the province.
        tap(list, item_normal_label_left_text, "辽宁");
        rows(list, "大连理工大学", "东北大学", "辽宁大学");
        menuTab(list, 3).performClick();
        // The 5000-1万 rank band narrows the three 辽宁 rows to 东北大学.
        tap(list, item_normal_label_left_text, "5000-1万");
        rows(list, "东北大学");
        // a cancelled custom range keeps the band
        menuTab(list, 3).performClick();
        tap(list, item_normal_label_left_text, "自定义");
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Refreshes after the cancel and waits for the dialog to close, so the rows checked below
        // come from a fresh load with the old band still applied.
        list.onRefresh();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        rows(list, "东北大学");
        tap(list, item_college_name, "东北大学");
        follow(list, CollegeDetailActivity.class);
        // the footer's type labels, the batch and region rows and 全部大学
        size(find.getWindow().getDecorView(), 30000).findViewById(footer_find_college_label_3).performClick();
        rows(follow(find, CollegeListActivity.class), "沈阳师范大学");
        tap(find, item_find_college_label, "专科批");
        rows(follow(find, CollegeListActivity.class), "辽宁省交通高等专科学校");
        tap(find, item_find_college_label, "北上广");
        rows(follow(find, CollegeListActivity.class), "北京大学");
        // 全部大学 opens the list with no filter, hence all six rows.
        find.findViewById(header_find_college_layout_1).performClick();
        rows(follow(find, CollegeListActivity.class), ALL);
    }

    /** Input checks of the rank range: the find screen's footer (VIP), the list's custom dialog, the server's refusal. */
    @Test
    public void rankRangeChecks() {
        signIn("13911000002", true);
        FindCollegeActivity find = TestSupport.start(FindCollegeActivity.class);
        // Lays the find screen out first so the footer's views are measured before they are
        // clicked and filled.
        View footer = size(find.getWindow().getDecorView(), 30000);
        footer.findViewById(footer_find_college_button1).performClick();
        // Nothing typed yet, so the footer refuses with a toast and starts no list.
        assertEquals("请输入起始条件", lastToast());
        ((EditText) footer.findViewById(footer_find_college_start)).setText("1");
        ((EditText) footer.findViewById(footer_find_college_end)).setText("5000");
        // Puts a second between the two clicks of the same button.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        footer.findViewById(footer_find_college_button1).performClick();
        CollegeListActivity list = follow(find, CollegeListActivity.class);
        rows(list, "北京大学", "大连理工大学");

        // The rank tab is opened once; each customRank call below taps 自定义 again from that open
        // menu.
        menuTab(list, 3).performClick();
        // Each row is low, high and the expected toast; null means no toast, and the last pair
        // 5000 to 20000 is accepted and filters the list.
        String[][] inputs = {{"", "", "请输入最低位次"}, {"5000", "", "请输入最高位次"}, {"5000", "20000", null}};
        for (String[] input : inputs) {
            // Clearing the toasts makes lastToast show only what this attempt raised.
            ShadowToast.reset();
            customRank(list, input[0], input[1]);
            assertEquals(input[2], lastToast());
        }
        rows(list, "东北大学", "辽宁大学");
        menuTab(list, 3).performClick();
        // The reversed range passes the dialog's own empty checks; the server rejects it, so the
        // toast is awaited rather than read at once.
        customRank(list, "20000", "5000");
        await(() -> "位次区间不正确".equals(lastToast()));
    }

    private static void customRank(CollegeListActivity list, String low, String high) {
        tap(list, item_normal_label_left_text, "自定义");
        ((EditText) dialog().findViewById(dialog_cost_input_low)).setText(low);
        ((EditText) dialog().findViewById(dialog_cost_input_high)).setText(high);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the positive button before the caller reads toasts or rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // searching colleges by name

    /** Home's module 5 lists every college; its box opens a typing copy; rows open the detail on tab 1. */
    @Test
    public void searchCollegesByNameKeepsHistory() {
        signIn("13911000001", false);
        // Module 5 opens the search screen already listing all six colleges.
        CollegeSearchActivity browse = follow(tapHomeModule(header_home_module_5), CollegeSearchActivity.class);
        rows(browse, ALL);
        // Clicking the box on the browsing screen starts a second CollegeSearchActivity where the
        // typing happens.
        browse.findViewById(activity_search_edit).performClick();
        CollegeSearchActivity search = follow(browse, CollegeSearchActivity.class);
        EditText edit = (EditText) search.findViewById(activity_search_edit);
        // Clears earlier dialogs so the null check below shows that an empty search opened none.
        ShadowDialog.reset();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(ShadowDialog.getLatestDialog());
        edit.setText("辽宁");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rows(search, "辽宁大学", "辽宁省交通高等专科学校");

        // Reopens the typing screen from browse, with the earlier search 辽宁 now kept as a history
        // label.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        browse.findViewById(activity_search_edit).performClick();
        CollegeSearchActivity again = follow(browse, CollegeSearchActivity.class);
        tap(again, item_college_wrap_label, "辽宁");
        rows(again, "辽宁大学", "辽宁省交通高等专科学校");
        // Deleting history removes every label, so no item_college_wrap_label is shown.
        again.findViewById(activity_search_delete_history).performClick();
        assertEquals(0, texts(again, item_college_wrap_label).size());
        tap(again, item_college_name, "辽宁大学");
        CollegeDetailActivity detail = follow(again, CollegeDetailActivity.class);
        // Runs queued main-thread work before reading the pager, so the detail's start on tab 1 is
        // checked after it has settled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) detail.findViewById(activity_college_detail_pager)).getCurrentItem());
    }

    // a college's detail

    /** Also: a logged-out user sees the detail close; an empty id is refused. */
    @Test
    public void collegeDetailWithItsCharters() {
        // No one is signed in yet, so the detail finishes at once for a valid id.
        Intent intent = new Intent().putExtra("key.college.id", "1001");
        assertTrue(Robolectric.buildActivity(CollegeDetailActivity.class, intent).setup().get().isFinishing());
        signIn("13911000001", false);
        // putExtra replaces the id on the same intent with an empty one, which the signed-in
        // detail refuses with a toast.
        Robolectric.buildActivity(CollegeDetailActivity.class, intent.putExtra("key.college.id", "")).setup();
        assertEquals("获取院校ID失败", lastToast());
        CollegeDetailActivity detail = openDetail("东北大学");
        // Each flag is followed by a tab character, the last one included.
        assertEquals("双一流院校B\t985\t211\t", text(detail, activity_college_detail_flag));
        assertEquals("辽宁 沈阳", text(detail, fragment_college_introduce_label_3));
        assertTrue(texts(detail, item_college_wrap_label).containsAll(Arrays.asList("计算机科学与技术", "测控技术与仪器")));
        detail.findViewById(fragment_college_introduce_school).performClick();
        assertEquals("http://www.neu.edu.cn", follow(detail, MyWebActivity.class).getIntent().getStringExtra("key.web.url"));
        detail.findViewById(activity_college_detail_vr).performClick();
        assertEquals("http://vr.neu.edu.cn", follow(detail, VRDetailActivity.class).getIntent().getStringExtra("key.web.url"));

        // 招生章程 come ten a page; the next page when the list is scrolled to its end
        await(() -> texts(detail, item_college_explain_text).size() == 10);
        // The list is sized to 300 high and scrolled far past its end, which loads the second page
        // and brings the count from 10 to 12.
        size(((SwipeRecyclerView) detail.findViewById(fragment_college_explain_content)).getRecyclerView(), 300).scrollBy(0, 30000);
        await(() -> texts(detail, item_college_explain_text).size() == 12);
        tap(detail, item_college_explain_text, "东北大学2025年招生章程");
        ExplainDetailActivity page = follow(detail, ExplainDetailActivity.class);
        page.findViewById(title_bar_right).performClick();
        // The share goes out as a chooser, whose EXTRA_INTENT carries the actual share intent with
        // the title and link as its text.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("东北大学2025年招生章程 http://zs.neu.edu.cn/zszc/2025.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Plans, score lines and rank ranges are VIP's: others get the VIP dialog and empty pages (the server answers 4006, silently). */
    @Test
    public void vipGate() {
        signIn("13911000001", false);
        CollegeDetailActivity detail = openDetail("东北大学");
        // Tabs 2 and 3 are the plan and score tabs; each selection raises the VIP dialog, checked
        // after clearing earlier dialogs.
        for (int tab = 2; tab <= 3; tab++) {
            ShadowDialog.reset();
            ((TabLayout) detail.findViewById(activity_college_detail_tab)).getTabAt(tab).select();
            assertTrue(dialog().isShowing());
        }
        // For a non-VIP user the history entry stays hidden and no score rows appear.
        assertEquals(View.GONE, detail.findViewById(activity_college_detail_history).getVisibility());
        assertTrue(texts(detail, item_college_score_label_1).isEmpty());
        // The server's 4006 refusal raises no toast.
        assertNull(lastToast());
        FindCollegeActivity find = TestSupport.start(FindCollegeActivity.class);
        ShadowDialog.reset();
        size(find.getWindow().getDecorView(), 30000).findViewById(footer_find_college_button1).performClick();
        assertTrue(dialog().isShowing());
        // Modules 3 and 4 start no screen for a non-VIP user; only the dialog appears.
        for (int module : new int[]{header_home_module_3, header_home_module_4}) {
            ShadowDialog.reset();
            assertNull(shadowOf(tapHomeModule(module)).getNextStartedActivity());
            assertTrue(dialog().isShowing());
        }
    }

    @Test
    public void vipSeesPlanScoresAndHistory() {
        signIn("13911000002", true);
        CollegeDetailActivity detail = openDetail("东北大学");
        TabLayout tabs = (TabLayout) detail.findViewById(activity_college_detail_tab);
        tabs.getTabAt(2).select();
        shown(detail, item_college_plan_label_1, "计算机科学与技术", "自动化", "软件工程", "通信工程");
        detail.findViewById(header_college_plan_level_layout).performClick();
        // Item 0 of the level dialog is 专科, which has no plan rows for this college.
        pick(0);
        await(() -> texts(detail, item_college_plan_label_1).isEmpty() && "专科".equals(text(detail, header_college_plan_level)));

        tabs.getTabAt(3).select();
        assertEquals(View.VISIBLE, detail.findViewById(activity_college_detail_history).getVisibility());
        // Score rows for the main campus, latest line first.
        shown(detail, item_college_score_label_4, "618", "615", "612");
        tap(detail, item_college_plan_wrap_label, "东北大学秦皇岛分校");
        shown(detail, item_college_score_label_4, "600", "596", "593");
        detail.findViewById(activity_college_detail_history).performClick();
        // The history screen follows the campus chosen last, shown in its title.
        HistoryScoreActivity history = follow(detail, HistoryScoreActivity.class);
        assertEquals("东北大学秦皇岛分校", text(history, title_bar_title));
        shown(history, item_history_score_name, "测控技术与仪器");
        shown(history, item_history_score_level_3, "10500");

        // Switching the score type with pick(0) changes the rows to the other subject's lines.
        detail.findViewById(header_college_score_type_layout).performClick();
        pick(0);
        shown(detail, item_college_score_label_4, "592", "588", "585");
        // After the switch a campus chip shows that campus's 文科 lines.
        tap(detail, item_college_plan_wrap_label, "东北大学");
        tap(detail, item_college_plan_wrap_label, "东北大学秦皇岛分校");
        shown(detail, item_college_score_label_4, "575", "572", "570");
    }

    // score lines

    @Test
    public void scoreLinesToCollegesToTheScoreTab() {
        signIn("13911000002", true);
        ScoreLineActivity lines = follow(tapHomeModule(header_home_module_3), ScoreLineActivity.class);
        // Seven score bands load for the default choice.
        await(() -> texts(lines, item_score_line_content).size() == 7);
        tap(lines, item_score_line_content, "600 分段");
        ScoreCollegeActivity colleges = follow(lines, ScoreCollegeActivity.class);
        assertEquals("600分数段", text(colleges, title_bar_title));
        rows(colleges, "大连理工大学", "东北大学");
        tap(colleges, item_college_name, "东北大学");
        CollegeDetailActivity detail = follow(colleges, CollegeDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Entering from a score band opens the detail on pager item 3, the score tab, with history
        // shown for this VIP user.
        assertEquals(3, ((ViewPager) detail.findViewById(activity_college_detail_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, detail.findViewById(activity_college_detail_history).getVisibility());

        // The second title radio swaps the list to other bands; the earlier lines screen is still
        // alive here.
        lines.findViewById(title_bar_radio_2).performClick();
        shown(lines, item_score_line_content, "300 分段", "250 分段", "200 分段", "150 分段");
    }

    // follows, followed colleges and 我的院校

    private static <T extends Activity> T fromMine(HomeActivity home, int item, Class<T> screen) {
        // Runs queued main-thread work so the mine page's views exist before the click.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(item).performClick();
        return follow(home, screen);
    }

    @Test
    public void followAndUnfollowShowInMyColleges() {
        // A phone used by no other test starts with nothing followed.
        signIn("13911000003", false);
        HomeActivity home = TestSupport.start(HomeActivity.class);
        shown(fromMine(home, fragment_mine_module_1, MyCollegeActivity.class), layout_empty_text, NONE_FOLLOWED);

        CollegeDetailActivity detail = openDetail("沈阳师范大学");
        detail.findViewById(activity_college_detail_vr).performClick();
        // This college has no VR link, so the VR button only toasts and starts no screen.
        assertEquals("此院校暂未提供", lastToast());
        detail.findViewById(activity_college_detail_follow_layout).performClick();
        await(() -> "已关注".equals(text(detail, activity_college_detail_follow)));
        // The count is read right after the label changes, so both come from the same answer.
        assertEquals("1", text(detail, activity_college_detail_follow_count));

        MyCollegeActivity mine = fromMine(home, fragment_mine_module_1, MyCollegeActivity.class);
        rows(mine, "沈阳师范大学");
        tap(mine, item_college_name, "沈阳师范大学");
        CollegeDetailActivity again = follow(mine, CollegeDetailActivity.class);
        await(() -> "已关注".equals(text(again, activity_college_detail_follow)));
        again.findViewById(activity_college_detail_follow_layout).performClick();
        await(() -> "未关注".equals(text(again, activity_college_detail_follow)));
        assertEquals("0", text(again, activity_college_detail_follow_count));
        // Pulled now, 我的院校 gets the server's 0012: its empty text, and the spinner stops.
        mine.content.setRefreshing(true);
        mine.onRefresh();
        shown(mine, layout_empty_text, NONE_FOLLOWED);
        // The spinner was turned on by hand before onRefresh, so this shows the empty answer
        // turned it off.
        assertFalse(mine.content.isRefreshing());
        shown(fromMine(home, fragment_mine_module_1, MyCollegeActivity.class), layout_empty_text, NONE_FOLLOWED);
    }

    /** 我的院校: the colleges of the user's batch whose latest lowest score the user's score (理 598) reaches. */
    @Test
    public void myCollegesReachableWithMyScore() {
        signIn("13911000001", false);
        HomeActivity home = TestSupport.start(HomeActivity.class);
        // 我的院校 here is a different screen from the followed list above, reached through its own
        // mine item.
        MineCollegeActivity colleges = fromMine(home, fragment_mine_mine_college, MineCollegeActivity.class);
        rows(colleges, "辽宁大学", "沈阳师范大学");
        // The row shows no year before 年, then the lowest score and rank.
        assertEquals("年 最低分：575 最低位次：17000", texts(colleges, item_college_info).get(0));
        tap(colleges, item_college_name, "辽宁大学");
        follow(colleges, CollegeDetailActivity.class);
    }
}
