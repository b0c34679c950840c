/*
 * Exercises the news tab, the news list screen, the global and per-screen searches with their
 * shared history, the message list and the push broadcast receiver, each test against the Backend
 * from TestSupport. Lists are read by laying the whole view tree out 30000 pixels tall so
 * RecyclerViews bind every row, then collecting the shown texts of one id in tree order. The shows
 * helper polls those texts until they equal the expected list, because replies arrive off the main
 * thread. Failure paths stop the Backend inside try/finally so it is always started again for the
 * steps that follow. The tap helper climbs from a text to the first ancestor that has a click
 * listener, so rows that carry the listener can be tapped by their text.
 */
package com.telrebex.zkt;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.libin.mylibrary.db.NiceDB;
import com.telrebex.zkt.activity.*;
import com.telrebex.zkt.fragment.MineFragment;
import com.telrebex.zkt.fragment.NewFragment;
import com.telrebex.zkt.fragment.NewTabFragment;
import com.telrebex.zkt.model.SearchHistory;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Backend;

import static com.telrebex.zkt.R.id.*;
import static com.telrebex.zkt.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The global search, the news tab, messages and the push receiver. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Prefix of the files the Backend serves. The article and message page addresses that the
     * tests expect are built on it.
     */
    private static final String FILES = "http://127.0.0.1:18090/files/";

    /**
     * Signs a phone in and adds the user only when the backend lacks it, so a phone can be reused
     * without being added twice.
     */
    private static void fresh(String phone) {
        Backend backend = TestSupport.backend();
        if (backend.user(phone) == null) {
            backend.addUser(phone, "123456");
        }
        TestSupport.signIn(phone, "123456");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static Intent next(Class<?> screen) {
        // Takes the oldest started intent off the record and checks its target first. Callers that
        // only read its extras still verify which screen was started.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> ActivityController<T> follow(Class<T> screen) {
        return Robolectric.buildActivity(screen, next(screen)).setup();
    }

    /** Lays the view out; a screen 30000 high binds every row. */
    private static View size(View view, int height) {
        // Measuring and then laying out the view at 1080 wide, and at the given height, is what
        // makes a RecyclerView create and bind rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    /** The shown views of this id, laid out on a screen 30000 high so that every row is bound. */
    private static List<TextView> views(View root, int id) {
        // Filled in depth-first pre-order. The tap helper relies on this list and texts listing
        // the same views in the same order.
        List<TextView> found = new ArrayList<>();
        collect(size(root, 30000), id, found);
        return found;
    }

    private static void collect(View view, int id, List<TextView> found) {
        // isShown is false when the view or any ancestor is not VISIBLE, so hidden copies of a row
        // layout are not counted.
        if (view.getId() == id && view.isShown()) {
            found.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static List<String> texts(View root, int id) {
        return TestSupport.texts(size(root, 30000), id);
    }

    /**
     * Polls, relaying out on each try, until the shown texts equal the expected ones exactly,
     * order included.
     */
    private static void shows(View root, int id, String... expected) {
        await(() -> texts(root, id).equals(Arrays.asList(expected)));
    }

    /** Taps the view that shows this text, or the list row that holds it. */
    private static void tap(View root, int id, String text) {
        // indexOf returns -1 for a text that is not shown, and get(-1) then throws, so a missing
        // text fails at this line.
        View view = views(root, id).get(texts(root, id).indexOf(text));
        // Climbs until it reaches a view with a click listener, such as a row whose text view has
        // none of its own.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Moves the clock forward one second before idling, so work the tap delayed by up to a
        // second runs as well.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        idle();
    }

    /** The title and the page a web screen shows. */
    private static void showsPage(Activity screen, String title, String url) {
        // Web screens show their title in the title bar and load the page into
        // activity_base_web_view; the shadow records the last URL loaded.
        assertEquals(title, ((TextView) screen.findViewById(title_bar_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) screen.findViewById(activity_base_web_view)).getLastLoadedUrl());
    }

    /**
     * Returns the first fragment of the given type and throws an AssertionError when there is
     * none.
     */
    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static NewTabFragment tabPage(NewFragment news, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" followed by the pager id and the
        // position. The lookup finds only pages that have already been created.
        return (NewTabFragment) news.getChildFragmentManager().findFragmentByTag("android:switcher:" + news.pager.getId() + ":" + position);
    }

    // reading and sharing news

    @Test
    public void readNewsOfATypeFromTheNewsTabAndShareIt() {
        // Gets this test's Backend ready. No user is added or signed in.
        TestSupport.backend();
        HomeActivity home = TestSupport.start(HomeActivity.class);
        click(home.getWindow().getDecorView(), activity_home_tab_3);
        NewFragment news = fragment(home.getSupportFragmentManager().getFragments(), NewFragment.class);
        // The four tabs come from the backend's news types, so the test waits for the reply.
        await(() -> news.tab.getTabCount() == 4);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            tabs.add(news.tab.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "招生政策", "志愿填报", "院校动态"), tabs);
        NewTabFragment first = tabPage(news, 0);
        View all = first.getView();
        // Page 1 of 全部 holds ten articles.
        shows(all, item_data_new_title, "高考成绩查询方式汇总", "大连理工大学公布2026年招生计划", "2026年辽宁省普通高校招生录取工作日程公布",
                "志愿填报前要看懂的五个名词", "平行志愿怎样排序更稳妥", "位次比分数更可靠：用位次选学校", "2026年普通高校招生照顾政策解读",
                "东北大学新增两个本科专业", "服从调剂要不要勾选", "辽宁大学开放校园参观日");
        // scrolling to the end loads page 2
        size(all, 800);
        // With the list laid out 800 high, scrolling far down reaches the last row.
        first.content.getRecyclerView().scrollBy(0, 100000);
        // Page 2 adds a single article, which makes eleven titles.
        await(() -> texts(all, item_data_new_title).size() == 11);
        assertEquals("专科批次征集志愿说明", texts(all, item_data_new_title).get(10));

        ((ViewGroup) news.tab.getChildAt(0)).getChildAt(3).performClick();
        // Child 3 of the tab strip is 院校动态. Selecting it creates that page, so tabPage(news, 3) is
        // found.
        idle();
        View colleges = tabPage(news, 3).getView();
        shows(colleges, item_data_new_title, "大连理工大学公布2026年招生计划", "东北大学新增两个本科专业", "辽宁大学开放校园参观日");
        // The first row's read count is kept so the later check can expect it one higher.
        String reads = texts(colleges, item_data_new_view_times).get(0);
        tap(colleges, item_data_new_title, "大连理工大学公布2026年招生计划");
        ActivityController<NewDetailActivity> controller = follow(NewDetailActivity.class);
        NewDetailActivity detail = controller.get();
        showsPage(detail, "大连理工大学公布2026年招生计划", FILES + "news/n010.html");
        // the read is counted and the loading dialog closes over the article
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        // The share button starts a chooser. EXTRA_INTENT holds the share intent, with the title
        // as subject.
        click(detail.getWindow().getDecorView(), title_bar_right);
        Intent share = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("大连理工大学公布2026年招生计划", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the summary, a space and the article's page address.
        assertEquals("在辽宁计划招生一千二百人。 " + FILES + "news/n010.html", share.getStringExtra(Intent.EXTRA_TEXT));
        // Once the detail screen is paused and stopped, the list shows the new count for the read
        // article, while the other two keep 380 and 210.
        controller.pause().stop();
        shows(colleges, item_data_new_view_times, String.valueOf(Integer.parseInt(reads) + 1), "380", "210");
    }

    /** The news list screen: a later page that failed is asked for again, and a sort tab starts again from page 1. */
    @Test
    public void newsListLoadsAFailedPageAgainAndSortsFromTheFirst() {
        TestSupport.backend();
        NewListActivity list = TestSupport.start(NewListActivity.class);
        View page = list.getWindow().getDecorView();
        // The screen loads its first page of ten on its own.
        await(() -> texts(page, item_data_new_title).size() == 10);
        // Opened without a type, the type menu marks its 全部 row.
        TestSupport.find(list.dropDownMenu, "全部").performClick();
        // Lays the tree out so the menu opened by the tap above gets sizes before its row is
        // checked.
        size(page, 800);
        // Child 2 of the drop-down menu holds the opened menu, and its 全部 row is the selected one.
        assertTrue(TestSupport.find(list.dropDownMenu.getChildAt(2), "全部").isSelected());
        list.dropDownMenu.closeMenu();
        // With the Backend stopped, the load-more request fails. The wait for the loading dialog
        // to close ensures the failure has been handled before the Backend starts again.
        Backend.stop();
        try {
            size(page, 800);
            list.content.getRecyclerView().scrollBy(0, 100000);
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Backend.start();
        }
        size(page, 800);
        // Scrolling to the top and back to the end triggers load-more again. The failed page is
        // asked for again, which makes eleven titles.
        list.content.getRecyclerView().scrollBy(0, -100000);
        list.content.getRecyclerView().scrollBy(0, 100000);
        await(() -> texts(page, item_data_new_title).size() == 11);
        assertEquals("专科批次征集志愿说明", texts(page, item_data_new_title).get(10));
        // The 最热 sort tab reloads from page 1, so the list is back to ten titles.
        TestSupport.find(list.dropDownMenu, "最热").performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, texts(page, item_data_new_title).size());
    }

    /** The news tab while the server cannot be reached: the empty view, and a tap on it loads the types. */
    @Test
    public void newsTabRetriesAfterAFailedLoad() {
        TestSupport.backend();
        // Stopping the Backend before Home starts makes NewFragment's first load of the types
        // fail.
        Backend.stop();
        // Declared outside the try so Home can be used after the Backend is running again.
        HomeActivity home;
        try {
            home = TestSupport.start(HomeActivity.class);
            NewFragment news = fragment(home.getSupportFragmentManager().getFragments(), NewFragment.class);
            // After a failed load, the fragment shows the empty view with 暂无数据.
            await(() -> texts(news.getView(), layout_empty_text).equals(Arrays.asList("暂无数据")));
        } finally {
            Backend.start();
        }
        NewFragment news = fragment(home.getSupportFragmentManager().getFragments(), NewFragment.class);
        ((View) news.getView().findViewById(layout_empty_text).getParent()).performClick();
        // The tap on the empty view's parent loads the types again. The pager is shown again once
        // the four tabs are there.
        await(() -> news.tab.getTabCount() == 4 && news.pager.isShown());
    }

    /** A load-more that failed asks for the same page again; event 10003 (a news page closed) reloads from page 1 with paging on. */
    @Test
    public void newsTabPagesAfterAFailedLoadMoreAndAReload() {
        TestSupport.backend();
        HomeActivity home = TestSupport.start(HomeActivity.class);
        click(home.getWindow().getDecorView(), activity_home_tab_3);
        NewFragment news = fragment(home.getSupportFragmentManager().getFragments(), NewFragment.class);
        await(() -> news.tab.getTabCount() == 4);
        NewTabFragment first = tabPage(news, 0);
        View all = first.getView();
        await(() -> texts(all, item_data_new_title).size() == 10);
        size(all, 800);
        // The Backend is stopped only for this load-more, so page 2 fails.
        Backend.stop();
        try {
            first.content.getRecyclerView().scrollBy(0, 100000);
            Dialog loading = ShadowDialog.getLatestDialog();
            await(() -> !loading.isShowing());
        } finally {
            Backend.start();
        }
        size(all, 800);
        // A short scroll up followed by a long one down reaches the end again, which sends
        // load-more a second time.
        first.content.getRecyclerView().scrollBy(0, -100);
        first.content.getRecyclerView().scrollBy(0, 100000);
        await(() -> texts(all, item_data_new_title).size() == 11);
        // After event 10003 the list drops back to page 1, and the scroll that follows shows
        // paging still works.
        EventBus.getDefault().post(new EventCenter(10003));
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertEquals(10, texts(all, item_data_new_title).size());
        size(all, 800);
        first.content.getRecyclerView().scrollBy(0, 100000);
        await(() -> texts(all, item_data_new_title).size() == 11);
    }

    // the global search

    @Test
    public void searchCollegesAndSpecialtiesFromHome() {
        // This fresh user's batch is 本科, which is what filters the specialty results below.
        fresh("13900014001");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        // Clears what Home started, so follow sees the search screen first.
        shadowOf(app()).clearNextStartedActivities();
        click(home.getWindow().getDecorView(), fragment_home_search_layout);
        SearchAllActivity search = follow(SearchAllActivity.class).get();
        EditText box = (EditText) search.findViewById(activity_search_edit);
        box.setText("计算机");
        // IME_ACTION_SEARCH plays the keyboard's search key, which starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View page = search.getWindow().getDecorView();
        shows(page, item_search_all_head_name, "东北大学", "大连理工大学");
        // Each college's flags are joined by tab characters.
        assertEquals(Arrays.asList("一流院校B\t985\t211", "一流院校A\t985\t211"), texts(page, item_search_all_head_flag));
        assertEquals(Arrays.asList("计划人数：275", "计划人数：280"), texts(page, item_search_all_head_info));
        // the user's batch is 本科, so the 专科 计算机应用技术 is not listed
        assertEquals(Arrays.asList("计算机科学与技术"), texts(page, item_search_all_name));
        tap(page, item_search_all_name, "计算机科学与技术");
        // next only checks the intent and its extras; the specialty screen is not built.
        Intent specialty = next(SpecialtyActivity.class);
        assertEquals("z080901", specialty.getStringExtra("key.specialty.id"));
        assertEquals("计算机科学与技术", specialty.getStringExtra("key.specialty.title"));
        tap(page, item_search_all_head_name, "东北大学");
        CollegeDetailActivity college = follow(CollegeDetailActivity.class).get();
        // getName is filled once the college detail reply arrives, so the test waits for it.
        await(() -> "东北大学".equals(college.getName()));
    }

    /** An empty text searches nothing; a word is kept once for the college and specialty searches and is cleared from both, not from the video search. */
    @Test
    public void searchHistoryRules() {
        TestSupport.backend();
        // A video-search word of type 2 is saved straight into the database. Deleting the search
        // history must leave it in place.
        SearchHistory video = new SearchHistory();
        video.setText("志愿");
        video.setType(2);
        NiceDB.create(app(), "key.zkt.db").save(video);

        SearchAllActivity search = TestSupport.start(SearchAllActivity.class);
        EditText box = (EditText) search.findViewById(activity_search_edit);
        // Searching an empty box sends nothing: no loading dialog appears.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        // A new search screen shows no history, so the empty text was not saved.
        assertTrue(texts(TestSupport.start(SearchAllActivity.class).getWindow().getDecorView(), item_college_wrap_label).isEmpty());

        box.setText("大学");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(search.getWindow().getDecorView(), item_search_all_head_name, "东北大学", "大连理工大学", "辽宁大学", "北京大学", "沈阳师范大学");
        // The word searched here appears once in the college search history and once in the
        // specialty search history.
        for (Class<? extends Activity> screen : Arrays.asList(CollegeSearchActivity.class, SpecialtySearchActivity.class)) {
            assertEquals(Arrays.asList("大学"), texts(TestSupport.start(screen).getWindow().getDecorView(), item_college_wrap_label));
        }
        SearchAllActivity again = TestSupport.start(SearchAllActivity.class);
        View page = again.getWindow().getDecorView();
        assertEquals(Arrays.asList("大学"), texts(page, item_college_wrap_label));
        // Tapping a history label runs that search again and shows the same colleges.
        tap(page, item_college_wrap_label, "大学");
        shows(page, item_search_all_head_name, "东北大学", "大连理工大学", "辽宁大学", "北京大学", "沈阳师范大学");

        // Deleting the history empties all three search screens, while the video search keeps 志愿.
        click(page, activity_search_delete_history);
        assertTrue(texts(page, item_college_wrap_label).isEmpty());
        for (Class<? extends Activity> screen : Arrays.asList(SearchAllActivity.class, CollegeSearchActivity.class, SpecialtySearchActivity.class)) {
            assertTrue(texts(TestSupport.start(screen).getWindow().getDecorView(), item_college_wrap_label).isEmpty());
        }
        assertEquals(Arrays.asList("志愿"), texts(TestSupport.start(VideoSearchActivity.class).getWindow().getDecorView(), item_college_wrap_label));
    }

    // messages and push notifications

    private static Intent push(String action) {
        // The push library's intents are named "cn.jpush.android.intent." plus the action. The
        // category and package point them at this app's receiver.
        return new Intent("cn.jpush.android.intent." + action).addCategory("com.telrebex.zkt").setPackage("com.telrebex.zkt");
    }

    @Test
    public void readMessagesFromMineAndOpenAPushNotification() {
        fresh("13900014003");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        shadowOf(app()).clearNextStartedActivities();
        click(home.getWindow().getDecorView(), activity_home_tab_4);
        // fragment_mine_item_4 is the Mine row that opens the message list.
        click(fragment(home.getSupportFragmentManager().getFragments(), MineFragment.class).getView(), fragment_mine_item_4);
        MessageListActivity list = follow(MessageListActivity.class).get();
        View page = list.getWindow().getDecorView();
        assertEquals("我的消息", ((TextView) list.findViewById(title_bar_title)).getText().toString());
        // newest first; the message sent to another user is not listed
        shows(page, item_message_label, "本科批志愿填报即将开始", "高考成绩已公布", "欢迎使用志愿填报指南");
        // The newest message's description is listed first.
        assertEquals("本科批填报时间为7月1日至7月4日。", texts(page, item_message_des).get(0));
        tap(page, item_message_label, "高考成绩已公布");
        MessageDetailActivity detail = follow(MessageDetailActivity.class).get();
        showsPage(detail, "高考成绩已公布", FILES + "message/m002.html");

        // the push service's broadcast when the user taps a notification
        app().sendBroadcast(push("NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", "{\"FAAID\":\"m003\",\"FAAURL\":\"" + FILES + "message/m003.html\",\"FAAXXBT\":\"本科批志愿填报即将开始\"}"));
        // Robolectric delivers a sent broadcast on the main looper, so the receiver runs only
        // here.
        idle();
        Intent opened = next(MessageDetailActivity.class);
        // The receiver reads FAAID, FAAURL and FAAXXBT from the notification's JSON and opens the
        // message screen with them.
        assertEquals("m003", opened.getStringExtra(MessageDetailActivity.KEY_MESSAGE_ID));
        showsPage(Robolectric.buildActivity(MessageDetailActivity.class, opened).setup().get(), "本科批志愿填报即将开始", FILES + "message/m003.html");
    }

    /** The receiver's other branches: the registration id is stored, messages only log, bad JSON opens nothing. */
    @Test
    public void pushReceiverBranches() {
        TestSupport.backend();
        // The registration id must end up in preferences under key.device.token.
        app().sendBroadcast(push("REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "160a3797c8a1b2c3d4e"));
        app().sendBroadcast(push("MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "志愿填报即将开始"));
        app().sendBroadcast(push("NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "志愿填报即将开始"));
        // The JSON in this extra cannot be parsed, so opening this notification starts nothing.
        app().sendBroadcast(push("NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{FAAID:"));
        // Delivers all four broadcasts before their effects are checked.
        idle();
        assertEquals("160a3797c8a1b2c3d4e", PreferenceUtil.readString("key.device.token"));
        // None of the four broadcasts started a screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
