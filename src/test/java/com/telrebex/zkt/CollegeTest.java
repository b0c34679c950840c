package com.telrebex.zkt;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.activity.CollegeDetailActivity;
import com.telrebex.zkt.activity.CollegeListActivity;
import com.telrebex.zkt.activity.CollegeSearchActivity;
import com.telrebex.zkt.activity.ExplainDetailActivity;
import com.telrebex.zkt.activity.FindCollegeActivity;
import com.telrebex.zkt.activity.HistoryScoreActivity;
import com.telrebex.zkt.activity.HomeActivity;
import com.telrebex.zkt.activity.MineCollegeActivity;
import com.telrebex.zkt.activity.MyCollegeActivity;
import com.telrebex.zkt.activity.MyWebActivity;
import com.telrebex.zkt.activity.ScoreCollegeActivity;
import com.telrebex.zkt.activity.ScoreLineActivity;
import com.telrebex.zkt.activity.VRDetailActivity;
import com.telrebex.zkt.holder.home.HomeHeaderHolder;

import org.junit.Before;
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

import static com.telrebex.zkt.TestSupport.await;
import static com.telrebex.zkt.TestSupport.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12–15, 21–22 (colleges) and 33: finding, searching and viewing colleges, score lines and follows. */
@RunWith(RobolectricTestRunner.class)
public class CollegeTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /** Signs in a fresh account of this class (VIP when asked). */
    private void signIn(String phone, boolean vip) {
        if (backend.user(phone) == null) {
            backend.addUser(phone, "123456");
            if (vip) {
                backend.makeVip(phone);
            }
        }
        TestSupport.signIn(phone, "123456");
    }

    /** Taps a Home module button: the header HomeFragment's callback puts above its list, on the home screen. */
    private HomeActivity tapHomeModule(int id) {
        HomeActivity home = TestSupport.start(HomeActivity.class);
        View header = LayoutInflater.from(home).inflate(R.layout.header_home, null);
        new HomeHeaderHolder(header, home).initView(0, home);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what earlier screens started
        }
        header.findViewById(id).performClick();
        return home;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return (T) Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Lays the screen out tall enough for every row to be bound. */
    private static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 30000);
        return root;
    }

    /** The texts the user sees in views of this id. */
    private static List<String> texts(Activity activity, int id) {
        List<String> found = new ArrayList<>();
        collect(layout(activity), id, found, null);
        return found;
    }

    private static TextView collect(View view, int id, List<String> texts, String wanted) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
            if (((TextView) view).getText().toString().equals(wanted)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView hit = collect(((ViewGroup) view).getChildAt(i), id, texts, wanted);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the list row (or the label itself) that shows this text. */
    private static void tapRow(Activity activity, int id, String text) {
        View view = collect(layout(activity), id, new ArrayList<String>(), text);
        assertTrue("no row " + text, view != null);
        while (!(view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private static List<String> rows(final Activity activity, final String... expected) {
        await(() -> texts(activity, R.id.item_college_name).equals(Arrays.asList(expected)));
        return texts(activity, R.id.item_college_name);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // ---------------------------------------------------------------- job 12

    @Test
    public void findCollegesFromHomeAndFilterThem() {
        signIn("13911000001", false);
        FindCollegeActivity find = follow(tapHomeModule(R.id.header_home_module_1), FindCollegeActivity.class);
        tapRow(find, R.id.item_find_college_label, "211院校");
        CollegeListActivity list = follow(find, CollegeListActivity.class);
        rows(list, "北京大学", "大连理工大学", "东北大学", "辽宁大学");
        assertEquals("2025年 最低分：688 计划人数：5", texts(list, R.id.item_college_info).get(0));
        ViewGroup tabs = (ViewGroup) list.dropDownMenu.getChildAt(0);
        tabs.getChildAt(0).performClick();
        tapRow(list, R.id.item_normal_label_left_text, "辽宁");
        rows(list, "大连理工大学", "东北大学", "辽宁大学");
        assertEquals("辽宁", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(3).performClick();
        tapRow(list, R.id.item_normal_label_left_text, "5000-1万");
        rows(list, "东北大学");
        tapRow(list, R.id.item_college_name, "东北大学");
        CollegeDetailActivity detail = follow(list, CollegeDetailActivity.class);
        await(() -> "东北大学".equals(detail.getName()));
    }

    /** The type labels in the footer and the batch rows reach the list's type and level filters. */
    @Test
    public void findCollegeTypeAndBatchFilters() {
        signIn("13911000001", false);
        FindCollegeActivity find = TestSupport.start(FindCollegeActivity.class);
        layout(find).findViewById(R.id.footer_find_college_label_3).performClick();
        rows(follow(find, CollegeListActivity.class), "沈阳师范大学");
        tapRow(find, R.id.item_find_college_label, "专科批");
        rows(follow(find, CollegeListActivity.class), "辽宁省交通高等专科学校");
        tapRow(find, R.id.item_find_college_label, "北上广");
        rows(follow(find, CollegeListActivity.class), "北京大学");
        find.findViewById(R.id.header_find_college_layout_1).performClick();
        rows(follow(find, CollegeListActivity.class), "北京大学", "大连理工大学", "东北大学", "辽宁大学", "沈阳师范大学", "辽宁省交通高等专科学校");
    }

    /** Input checks of the rank range: the list's custom dialog and the find screen's footer (VIP). */
    @Test
    public void rankRangeChecks() {
        signIn("13911000002", true);
        FindCollegeActivity find = TestSupport.start(FindCollegeActivity.class);
        View footer = layout(find);
        footer.findViewById(R.id.footer_find_college_button1).performClick();
        assertEquals("请输入起始条件", lastToast());
        ((EditText) footer.findViewById(R.id.footer_find_college_start)).setText("1");
        ((EditText) footer.findViewById(R.id.footer_find_college_end)).setText("5000");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        footer.findViewById(R.id.footer_find_college_button1).performClick();
        CollegeListActivity list = follow(find, CollegeListActivity.class);
        rows(list, "北京大学", "大连理工大学");

        ViewGroup tabs = (ViewGroup) list.dropDownMenu.getChildAt(0);
        tabs.getChildAt(3).performClick();
        String[][] inputs = {{"", "", "请输入最低位次"}, {"5000", "", "请输入最高位次"}, {"5000", "20000", null}};
        for (String[] input : inputs) {
            ShadowToast.reset();
            tapRow(list, R.id.item_normal_label_left_text, "自定义");
            ((EditText) dialog().findViewById(R.id.dialog_cost_input_low)).setText(input[0]);
            ((EditText) dialog().findViewById(R.id.dialog_cost_input_high)).setText(input[1]);
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(input[2], lastToast());
        }
        rows(list, "东北大学", "辽宁大学");
        assertEquals("自定义", ((TextView) tabs.getChildAt(3)).getText().toString());
    }

    // ---------------------------------------------------------------- job 13

    @Test
    public void searchCollegesByNameKeepsHistory() {
        signIn("13911000001", false);
        CollegeListActivity list = TestSupport.start(CollegeListActivity.class);
        list.findViewById(R.id.title_bar_right).performClick();
        CollegeSearchActivity search = follow(list, CollegeSearchActivity.class);
        EditText edit = (EditText) search.findViewById(R.id.activity_search_edit);
        ShadowDialog.reset();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(ShadowDialog.getLatestDialog());
        edit.setText("辽宁");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rows(search, "辽宁大学", "辽宁省交通高等专科学校");

        list.findViewById(R.id.title_bar_right).performClick();
        CollegeSearchActivity again = follow(list, CollegeSearchActivity.class);
        assertTrue(texts(again, R.id.item_college_wrap_label).contains("辽宁"));
        tapRow(again, R.id.item_college_wrap_label, "辽宁");
        rows(again, "辽宁大学", "辽宁省交通高等专科学校");
        again.findViewById(R.id.activity_search_delete_history).performClick();
        assertEquals(0, texts(again, R.id.item_college_wrap_label).size());
        list.findViewById(R.id.title_bar_right).performClick();
        assertEquals(0, texts(follow(list, CollegeSearchActivity.class), R.id.item_college_wrap_label).size());
    }

    /** Home's 院校分数 lists every college at once; the box opens a typing copy; a row opens the detail on 招生章程. */
    @Test
    public void browseModeFromHome() {
        signIn("13911000001", false);
        CollegeSearchActivity browse = follow(tapHomeModule(R.id.header_home_module_5), CollegeSearchActivity.class);
        assertEquals(browse.getString(R.string.label_fragment_data_5), ((TextView) browse.findViewById(R.id.title_bar_title)).getText().toString());
        rows(browse, "北京大学", "大连理工大学", "东北大学", "辽宁大学", "沈阳师范大学", "辽宁省交通高等专科学校");
        browse.findViewById(R.id.activity_search_edit).performClick();
        Intent typing = shadowOf(browse).getNextStartedActivity();
        assertEquals(false, typing.getBooleanExtra("key.request.first", true));
        assertEquals(1, typing.getIntExtra("key.selected.index", 0));
        tapRow(browse, R.id.item_college_name, "辽宁大学");
        CollegeDetailActivity detail = follow(browse, CollegeDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.activity_college_detail_pager)).getCurrentItem());
    }

    // ---------------------------------------------------------------- job 14

    private CollegeDetailActivity openDetail(String name) {
        CollegeListActivity list = TestSupport.start(CollegeListActivity.class);
        rows(list, "北京大学", "大连理工大学", "东北大学", "辽宁大学", "沈阳师范大学", "辽宁省交通高等专科学校");
        tapRow(list, R.id.item_college_name, name);
        CollegeDetailActivity detail = follow(list, CollegeDetailActivity.class);
        await(() -> name.equals(detail.getName()));
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void collegeDetailWithItsCharters() {
        signIn("13911000001", false);
        CollegeDetailActivity detail = openDetail("东北大学");
        assertEquals("院校类型：理工", text(detail, R.id.activity_college_detail_type));
        assertEquals("双一流院校B\t985\t211", text(detail, R.id.activity_college_detail_flag));
        assertEquals("未关注", text(detail, R.id.activity_college_detail_follow));
        assertEquals("辽宁 沈阳", text(detail, R.id.fragment_college_introduce_label_3));
        assertEquals("本科", text(detail, R.id.fragment_college_introduce_label_5));
        assertTrue(texts(detail, R.id.item_college_wrap_label).containsAll(Arrays.asList("计算机科学与技术", "测控技术与仪器", "会计学")));
        detail.findViewById(R.id.fragment_college_introduce_school).performClick();
        assertEquals("http://www.neu.edu.cn", follow(detail, MyWebActivity.class).getIntent().getStringExtra("key.web.url"));
        detail.findViewById(R.id.activity_college_detail_vr).performClick();
        assertEquals("http://vr.neu.edu.cn", follow(detail, VRDetailActivity.class).getIntent().getStringExtra("key.web.url"));

        // 招生章程: ten charters a page, the next page when the list is scrolled to its end
        await(() -> texts(detail, R.id.item_college_explain_text).size() == 10);
        RecyclerView charters = ((SwipeRecyclerView) detail.findViewById(R.id.fragment_college_explain_content)).getRecyclerView();
        charters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        charters.layout(0, 0, 1080, 300);
        charters.scrollBy(0, 30000);
        await(() -> texts(detail, R.id.item_college_explain_text).size() == 12);
        assertEquals("东北大学2014年招生章程", texts(detail, R.id.item_college_explain_text).get(11));
        tapRow(detail, R.id.item_college_explain_text, "东北大学2025年招生章程");
        ExplainDetailActivity page = follow(detail, ExplainDetailActivity.class);
        assertEquals("东北大学", page.getIntent().getStringExtra("title"));
        page.findViewById(R.id.title_bar_right).performClick();
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("东北大学2025年招生章程 http://zs.neu.edu.cn/zszc/2025.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A logged-out user sees the detail close; an empty id is refused; a college without VR says so. */
    @Test
    public void collegeDetailChecks() {
        Intent intent = new Intent().putExtra("key.college.id", "1001");
        assertTrue(Robolectric.buildActivity(CollegeDetailActivity.class, intent).setup().get().isFinishing());
        assertNull(lastToast());
        signIn("13911000001", false);
        Robolectric.buildActivity(CollegeDetailActivity.class, new Intent().putExtra("key.college.id", "")).setup();
        assertEquals("获取院校ID失败", lastToast());
        CollegeDetailActivity detail = openDetail("大连理工大学");
        detail.findViewById(R.id.activity_college_detail_vr).performClick();
        assertEquals("此院校暂未提供", lastToast());
    }

    /** 招生计划, 分数线 and 一分一段 are VIP's: others get the VIP dialog and an empty page; the server gives them nothing. */
    @Test
    public void vipGate() {
        signIn("13911000001", false);
        CollegeDetailActivity detail = openDetail("东北大学");
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.activity_college_detail_tab);
        for (int tab = 2; tab <= 3; tab++) {
            ShadowDialog.reset();
            tabs.getTabAt(tab).select();
            assertEquals("该功能仅对VIP会员开放", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        }
        assertEquals(View.GONE, detail.findViewById(R.id.activity_college_detail_history).getVisibility());
        assertTrue(texts(detail, R.id.item_college_score_label_1).isEmpty());
        assertTrue(texts(detail, R.id.item_college_plan_label_1).isEmpty());
        assertNull(lastToast());
        FindCollegeActivity find = TestSupport.start(FindCollegeActivity.class);
        ShadowDialog.reset();
        layout(find).findViewById(R.id.footer_find_college_button1).performClick();
        assertTrue(dialog().isShowing());
        for (int module : new int[]{R.id.header_home_module_3, R.id.header_home_module_4}) {
            ShadowDialog.reset();
            HomeActivity home = tapHomeModule(module);
            assertNull(shadowOf(home).getNextStartedActivity());
            assertTrue(dialog().isShowing());
        }
    }

    @Test
    public void vipSeesPlanScoresAndHistory() {
        signIn("13911000002", true);
        CollegeDetailActivity detail = openDetail("东北大学");
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.activity_college_detail_tab);
        tabs.getTabAt(2).select();
        await(() -> texts(detail, R.id.item_college_plan_label_1).equals(Arrays.asList("计算机科学与技术", "自动化")));
        assertEquals("2025年招生计划", text(detail, R.id.header_college_plan_year));
        tapRow(detail, R.id.item_college_plan_wrap_label, "东北大学秦皇岛分校(代号:0102)");
        assertEquals(Arrays.asList("测控技术与仪器"), texts(detail, R.id.item_college_plan_label_1));
        detail.findViewById(R.id.header_college_plan_level_layout).performClick();
        pick(0);
        await(() -> texts(detail, R.id.item_college_plan_label_1).isEmpty() && "专科".equals(text(detail, R.id.header_college_plan_level)));

        tabs.getTabAt(3).select();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_college_detail_history).getVisibility());
        await(() -> texts(detail, R.id.item_college_score_label_1).equals(Arrays.asList("2024", "2023", "2022")));
        assertEquals(Arrays.asList("618", "615", "612"), texts(detail, R.id.item_college_score_label_4));
        tapRow(detail, R.id.item_college_plan_wrap_label, "东北大学秦皇岛分校");
        assertEquals(Arrays.asList("600", "596", "593"), texts(detail, R.id.item_college_score_label_4));
        detail.findViewById(R.id.activity_college_detail_history).performClick();
        HistoryScoreActivity history = follow(detail, HistoryScoreActivity.class);
        assertEquals("东北大学秦皇岛分校", text(history, R.id.title_bar_title));
        await(() -> texts(history, R.id.item_history_score_name).equals(Arrays.asList("测控技术与仪器")));
        assertEquals("2025年计划:30", texts(history, R.id.item_history_score_plan).get(0));
        assertEquals("600", texts(history, R.id.item_history_score_score_1).get(0));
        assertEquals("10500", texts(history, R.id.item_history_score_level_3).get(0));

        detail.findViewById(R.id.header_college_score_type_layout).performClick();
        pick(0);
        await(() -> "文科".equals(text(detail, R.id.header_college_score_type)));
        assertEquals(Arrays.asList("592", "588", "585"), texts(detail, R.id.item_college_score_label_4));
    }

    private static void pick(int item) {
        ListView items = dialog().getListView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- job 15

    @Test
    public void scoreLinesToCollegesToTheScoreTab() {
        signIn("13911000002", true);
        ScoreLineActivity lines = follow(tapHomeModule(R.id.header_home_module_3), ScoreLineActivity.class);
        await(() -> texts(lines, R.id.item_score_line_content).size() == 7);
        assertEquals("650 分段", texts(lines, R.id.item_score_line_content).get(0));
        tapRow(lines, R.id.item_score_line_content, "600 分段");
        ScoreCollegeActivity colleges = follow(lines, ScoreCollegeActivity.class);
        assertEquals("600分数段", text(colleges, R.id.title_bar_title));
        rows(colleges, "大连理工大学", "东北大学");
        tapRow(colleges, R.id.item_college_name, "东北大学");
        CollegeDetailActivity detail = follow(colleges, CollegeDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.activity_college_detail_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_college_detail_history).getVisibility());

        lines.findViewById(R.id.title_bar_radio_2).performClick();
        await(() -> texts(lines, R.id.item_score_line_content).equals(Arrays.asList("300 分段", "250 分段", "200 分段", "150 分段")));
    }

    // ---------------------------------------------------------------- jobs 21, 22 and 33

    private HomeActivity mine() {
        HomeActivity home = TestSupport.start(HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void followAndUnfollowShowInMyColleges() {
        signIn("13911000003", false);
        HomeActivity home = mine();
        home.findViewById(R.id.fragment_mine_module_1).performClick();
        MyCollegeActivity empty = follow(home, MyCollegeActivity.class);
        await(() -> texts(empty, R.id.layout_empty_text).equals(Arrays.asList("您还没有收藏相关信息")));

        CollegeDetailActivity detail = openDetail("沈阳师范大学");
        int before = Integer.parseInt(text(detail, R.id.activity_college_detail_follow_count));
        detail.findViewById(R.id.activity_college_detail_follow_layout).performClick();
        await(() -> "已关注".equals(text(detail, R.id.activity_college_detail_follow)));
        assertEquals(String.valueOf(before + 1), text(detail, R.id.activity_college_detail_follow_count));

        home.findViewById(R.id.fragment_mine_module_1).performClick();
        MyCollegeActivity mine = follow(home, MyCollegeActivity.class);
        rows(mine, "沈阳师范大学");
        tapRow(mine, R.id.item_college_name, "沈阳师范大学");
        CollegeDetailActivity again = follow(mine, CollegeDetailActivity.class);
        await(() -> "已关注".equals(text(again, R.id.activity_college_detail_follow)));
        again.findViewById(R.id.activity_college_detail_follow_layout).performClick();
        await(() -> "未关注".equals(text(again, R.id.activity_college_detail_follow)));
        assertEquals(String.valueOf(before), text(again, R.id.activity_college_detail_follow_count));
        home.findViewById(R.id.fragment_mine_module_1).performClick();
        MyCollegeActivity none = follow(home, MyCollegeActivity.class);
        await(() -> texts(none, R.id.layout_empty_text).equals(Arrays.asList("您还没有收藏相关信息")));
    }

    /** 我的院校: the colleges of the user's batch whose latest lowest score the user's score reaches. */
    @Test
    public void myCollegesReachableWithMyScore() {
        signIn("13911000001", false);
        HomeActivity home = mine();
        home.findViewById(R.id.fragment_mine_mine_college).performClick();
        MineCollegeActivity colleges = follow(home, MineCollegeActivity.class);
        rows(colleges, "辽宁大学", "沈阳师范大学");
        assertEquals("年 最低分：575 最低位次：17000", texts(colleges, R.id.item_college_info).get(0));
        tapRow(colleges, R.id.item_college_name, "辽宁大学");
        follow(colleges, CollegeDetailActivity.class);
    }
}
