/*
 * Robolectric tests for the classroom tab and the video screens it leads to: course lists by type,
 * search, watching with likes and comments, following, watch history, and the visitor and VIP
 * gates. Screens are opened by real clicks, then followed with next(), which takes the next
 * started intent and builds the activity from it. Because of this, each tap must be followed
 * before the next tap is made. setUp resets screens and the event bus before every test. Accounts
 * made by signInNew stay in the Backend for the JVM, so each test passes its own phone number. The
 * config qualifier gives a very tall window, so lists can lay out many rows at once.
 */
package com.telrebex.zkt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.activity.HomeActivity;
import com.telrebex.zkt.activity.MyVideoActivity;
import com.telrebex.zkt.activity.VideoDetailActivity;
import com.telrebex.zkt.activity.VideoListActivity;
import com.telrebex.zkt.activity.VideoRecordActivity;
import com.telrebex.zkt.activity.VideoSearchActivity;
import com.telrebex.zkt.fragment.ClassRoomFragment;
import com.telrebex.zkt.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Backend;

import static com.telrebex.zkt.TestSupport.await;
import static com.telrebex.zkt.TestSupport.find;
import static com.telrebex.zkt.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The classroom, video lists, search, watching, follows and history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class VideoTest {

    /**
     * Set before each test by setUp and used to add accounts and grant VIP.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Runs before every test, so screens and event subscribers left by earlier tests cannot
        // react to this one.
        backend = TestSupport.backend();
    }

    /** A fresh account of this class, signed in through the login screen. */
    private void signInNew(String phone) {
        // Each account of this class gets password 123456, and signIn below must use the same
        // value.
        backend.addUser(phone, "123456");
        signIn(phone);
    }

    /** Signs in and forgets the Home screen the login screen opened. */
    private static void signIn(String phone) {
        // A successful login starts Home. Draining the queue of started intents removes that Home,
        // so later next() calls do not see it; the loop stops at the first null.
        Activity login = TestSupport.signIn(phone, "123456");
        while (shadowOf(login).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** The classroom tab of a fresh Home screen, once its courses are in. */
    private Fragment classroom(HomeActivity home) {
        // Switches to tab 1 and waits until a known course title is shown, which marks the courses
        // as bound.
        home.findViewById(R.id.activity_home_tab_1).performClick();
        Fragment room = page(home, ClassRoomFragment.class);
        await(() -> find(room.getView(), "志愿填报入门") != null);
        return room;
    }

    private static Fragment page(HomeActivity home, Class<?> type) {
        // Returns the first fragment of the given type that the fragment manager holds, and throws
        // an AssertionError if that page was never created.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Follows the screen that `from` started; it must be `type`. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes one started intent, asserts its target class, and builds that screen from it with
        // its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static VideoDetailActivity detail(String id) {
        // Builds the detail screen directly, with only the video id as its extra.
        Bundle extras = new Bundle();
        extras.putString(VideoDetailActivity.KEY_VIDEO_ID, id);
        return Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    /** Taps the row or button that shows the text, as a finger would. */
    private static void tap(View root, String text) {
        // find matches only shown TextViews with exactly this text; the first match in layout
        // order wins.
        View view = find(root, text);
        assertTrue("nothing shows " + text, view != null);
        click(view);
    }

    private static void click(View view) {
        // Climbs from the matched view through its parents to the first view that has a click
        // listener, for example from a course title up to its row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs whatever the click posted before the caller looks for results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity activity) {
        // The decor view is the window's root, so searches from it also cover the title bar.
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void classroomListsCoursesAndATypeOpensItsList() {
        signInNew("13900130001");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        Fragment room = classroom(home);
        // There must be four type headers in this order, then eight course tiles with the guide
        // course first, and one tile's count must read 共2课时.
        assertEquals(List.of("志愿填报", "专业解读", "院校风采", "使用指南"), texts(room.getView(), R.id.item_class_header_title));
        List<String> courses = texts(room.getView(), R.id.item_class_room_title);
        assertEquals(8, courses.size());
        assertEquals("本应用使用指南", courses.get(0));
        assertTrue(texts(room.getView(), R.id.item_class_room_class_count).contains("共2课时"));
        // a tile rebound in the other column is aligned to that side only; the title bar stays opaque once the banner has scrolled away
        View page = room.getView();
        // Lays the page out at a fixed 1080 by 800 pixels. Until a RecyclerView has been laid out
        // it has no view holders and cannot scroll.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 800);
        RecyclerView grid = ((SwipeRecyclerView) page.findViewById(R.id.fragment_class_room_content)).getRecyclerView();
        // The holder at position 1 is rebound with the data of position 2, and its picture must
        // then have no align-parent-left rule (getRule returns 0). It is then bound back to
        // position 1 before scrolling.
        RecyclerView.ViewHolder tile = grid.findViewHolderForAdapterPosition(1);
        grid.getAdapter().onBindViewHolder(tile, 2);
        RelativeLayout.LayoutParams picture = (RelativeLayout.LayoutParams) tile.itemView.findViewById(R.id.item_class_header_image).getLayoutParams();
        // Fixes the layout direction to LTR, so the start and end rules are resolved into left and
        // right before getRule reads them.
        picture.resolveLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        assertEquals(0, picture.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        grid.getAdapter().onBindViewHolder(tile, 1);
        // Scrolls 10 pixels past the qb_px_340 dimension. The title bar background must then have
        // an alpha of exactly 1.
        grid.scrollBy(0, page.getResources().getDimensionPixelSize(R.dimen.qb_px_340) + 10);
        assertEquals(1f, page.findViewById(R.id.title_bar_background_view).getAlpha(), 0f);

        // Tapping a type header opens VideoListActivity titled with that type and listing its four
        // courses.
        tap(room.getView(), "专业解读");
        VideoListActivity list = next(home, VideoListActivity.class);
        await(() -> find(root(list), "计算机类专业解读") != null);
        assertEquals("专业解读", text(list, R.id.title_bar_title));
        assertEquals(List.of("计算机类专业解读", "计算机类学科精讲", "走进计算机科学与技术", "医学类专业解读"), texts(root(list), R.id.item_class_room_title));
        // Choosing 最新 reorders the list so the medical course comes first, still with four rows.
        tap(root(list), "最新");
        await(() -> texts(root(list), R.id.item_class_room_title).indexOf("医学类专业解读") == 0);
        assertEquals(4, texts(root(list), R.id.item_class_room_title).size());
        // The menu is tapped on its current label, and the latest dialog is awaited until it
        // closes. The next tap picks 院校风采, whose list holds one course.
        tap(list.findViewById(R.id.dropDownMenu), "专业解读");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());   // opening the menu reloads the list too
        tap(list.findViewById(R.id.dropDownMenu), "院校风采");
        await(() -> texts(root(list), R.id.item_class_room_title).equals(List.of("东北大学校园风采")));

        // A row opens the detail screen for that course, which shows its content once loaded.
        tap(root(list), "东北大学校园风采");
        VideoDetailActivity detail = next(list, VideoDetailActivity.class);
        await(() -> find(root(detail), "南湖校区") != null);
    }

    @Test
    public void homeGuideModuleOpensTheGuideCourses() {
        // Signs in an account that this method does not add, so it must already exist in the
        // Backend.
        signIn("13800000001");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        // Inflates a separate copy of the home header and binds it with HomeHeaderHolder, so
        // module 7 is clicked on that copy. next(home, …) then reads the screen that the click
        // started.
        View header = home.getLayoutInflater().inflate(R.layout.header_home, null);
        new com.telrebex.zkt.holder.home.HomeHeaderHolder(header, home).initView(0, home);
        header.findViewById(R.id.header_home_module_7).performClick();
        VideoListActivity list = next(home, VideoListActivity.class);
        await(() -> find(root(list), "本应用使用指南") != null);
        // The guide module opens a list titled 使用指南 that holds only the guide course.
        assertEquals("使用指南", text(list, R.id.title_bar_title));
        assertEquals(List.of("本应用使用指南"), texts(root(list), R.id.item_class_room_title));
    }

    @Test
    public void searchFindsCoursesByName() {
        // This test signs in no one before building Home.
        HomeActivity home = TestSupport.start(HomeActivity.class);
        Fragment room = classroom(home);
        // The classroom title bar's right button opens the search screen.
        room.getView().findViewById(R.id.title_bar_right).performClick();
        VideoSearchActivity search = next(home, VideoSearchActivity.class);
        EditText edit = (EditText) search.findViewById(R.id.activity_search_edit);
        edit.setText("专业");
        // The search runs on the keyboard's search action; the text 专业 matches two course names.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> find(root(search), "医学类专业解读") != null);
        assertEquals(List.of("计算机类专业解读", "医学类专业解读"), texts(root(search), R.id.item_class_room_title));
        tap(root(search), "计算机类专业解读");
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // A second search screen, started directly, searches by a tap on 专业 inside its
        // activity_search_wrap_2 area, and that must also give two results.
        VideoSearchActivity again = TestSupport.start(VideoSearchActivity.class);
        tap(again.findViewById(R.id.activity_search_wrap_2), "专业");
        await(() -> texts(root(again), R.id.item_class_room_title).size() == 2);
    }

    @Test
    public void watchLikeCommentAndSwitchLessons() {
        signInNew("13900130002");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        tap(classroom(home).getView(), "志愿填报入门");
        VideoDetailActivity detail = next(home, VideoDetailActivity.class);
        // Waits for a known reply, which marks the detail data, lessons and replies as bound.
        await(() -> find(root(detail), "投档那一课建议多看两遍") != null);
        // The course has two lessons. The select view is shown now and must be hidden once the
        // second lesson is chosen at the end.
        assertEquals(List.of("第一课 认识批次", "第二课 投档与录取"), texts(root(detail), R.id.header_video_detail_title));
        assertTrue(detail.findViewById(R.id.header_video_detail_select).isShown());
        assertEquals("王老师", text(detail, R.id.top_video_detail_name));
        // The like count starts at 0. One tap makes it 1 and a second tap takes it back to 0, and
        // each change is awaited.
        assertEquals("0", text(detail, R.id.top_video_detail_like_count));

        detail.findViewById(R.id.top_video_detail_like).performClick();
        await(() -> text(detail, R.id.top_video_detail_like_count).equals("1"));
        detail.findViewById(R.id.top_video_detail_like).performClick();
        await(() -> text(detail, R.id.top_video_detail_like_count).equals("0"));

        EditText edit = (EditText) detail.findViewById(R.id.activity_video_detail_edit);
        // The comment field gets real focus and is also set as the shadow's current focus.
        edit.requestFocus();
        shadowOf(detail).setCurrentFocus(edit);   // Robolectric's Activity.getCurrentFocus reads only this
        edit.setText("第一课很有用");
        detail.findViewById(R.id.activity_video_post).performClick();
        // After posting, the new reply must appear along with the toast 评论成功. There are then three
        // replies, and the first reply's name must match the expected profile name.
        await(() -> texts(root(detail), R.id.item_video_detail_reply_content).contains("第一课很有用"));
        assertTrue(ShadowToast.showedToast("评论成功"));
        assertEquals(3, texts(root(detail), R.id.item_video_detail_reply_content).size());
        assertEquals("张同学", texts(root(detail), R.id.item_video_detail_reply_name).get(0));
        // and one posted while no view holds focus
        shadowOf(detail).setCurrentFocus(null);
        // A second comment, posted while there is no current focus, must still be added.
        edit.setText("第二课也想看");
        detail.findViewById(R.id.activity_video_post).performClick();
        await(() -> texts(root(detail), R.id.item_video_detail_reply_content).contains("第二课也想看"));

        // Tapping the second lesson's title puts it on the top bar and hides the select view.
        tap(root(detail), "第二课 投档与录取");
        assertEquals("第二课 投档与录取", text(detail, R.id.top_video_detail_title));
        assertFalse(detail.findViewById(R.id.header_video_detail_select).isShown());
    }

    @Test
    public void followAVideoAndFindItInMyCourses() {
        signInNew("13900130003");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        // Opens the mine tab so its fragment exists. Its module 3 opens MyVideoActivity, which for
        // a new account shows the empty message.
        home.findViewById(R.id.activity_home_tab_4).performClick();
        page(home, MineFragment.class).getView().findViewById(R.id.fragment_mine_module_3).performClick();
        MyVideoActivity mine = next(home, MyVideoActivity.class);
        await(() -> find(root(mine), "您还没有收藏相关信息") != null);

        // Back in the classroom of the same Home, the course starts as not followed.
        tap(classroom(home).getView(), "计算机类专业解读");
        VideoDetailActivity detail = next(home, VideoDetailActivity.class);
        await(() -> find(root(detail), "计算机类专业概览") != null);
        assertEquals("未关注", text(detail, R.id.top_video_detail_follow));
        String count = text(detail, R.id.top_video_detail_follow_count);
        detail.findViewById(R.id.top_video_detail_follow_layout).performClick();
        await(() -> text(detail, R.id.top_video_detail_follow).equals("已关注"));
        // The count is read as text and parsed, so a count of 12 must become 13 after following.
        assertEquals(String.valueOf(Integer.parseInt(count) + 1), text(detail, R.id.top_video_detail_follow_count));

        // Reopening my courses lists the followed course. Its detail shows it as followed, and
        // unfollowing puts the count back to its starting text.
        page(home, MineFragment.class).getView().findViewById(R.id.fragment_mine_module_3).performClick();
        MyVideoActivity mine2 = next(home, MyVideoActivity.class);
        await(() -> find(root(mine2), "计算机类专业解读") != null);
        tap(root(mine2), "计算机类专业解读");
        VideoDetailActivity again = next(mine2, VideoDetailActivity.class);
        await(() -> text(again, R.id.top_video_detail_follow).equals("已关注"));
        again.findViewById(R.id.top_video_detail_follow_layout).performClick();
        await(() -> text(again, R.id.top_video_detail_follow).equals("未关注"));
        assertEquals(count, text(again, R.id.top_video_detail_follow_count));
    }

    @Test
    public void watchHistoryListsWatchedCoursesLatestFirst() {
        signInNew("13900130004");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        Fragment room = classroom(home);
        // Opens two course details in order, and awaits each until its lessons are bound.
        for (String course : new String[]{"志愿填报入门", "计算机类专业解读"}) {
            tap(room.getView(), course);
            VideoDetailActivity detail = next(home, VideoDetailActivity.class);
            await(() -> !texts(root(detail), R.id.header_video_detail_title).isEmpty());
        }
        // The classroom title bar's left button opens the history, with the course watched second
        // on top.
        room.getView().findViewById(R.id.title_bar_left).performClick();
        VideoRecordActivity record = next(home, VideoRecordActivity.class);
        await(() -> find(root(record), "志愿填报入门") != null);
        assertEquals("浏览记录", text(record, R.id.title_bar_title));
        assertEquals(List.of("计算机类专业解读", "志愿填报入门"), texts(root(record), R.id.item_class_room_title));
        // The search hint is a text inside the bar. click climbs to its clickable parent, which
        // opens VideoSearchActivity.
        click(record.findViewById(R.id.search_layout_hint));
        assertEquals(VideoSearchActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void visitorGates() {
        HomeActivity home = TestSupport.start(HomeActivity.class);
        // With no sign-in in this test, the history button starts nothing.
        classroom(home).getView().findViewById(R.id.title_bar_left).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // The detail for id 0000000031 is finishing straight after setup. The detail for
        // 0000000034 stays open and loads its content.
        assertTrue(detail("0000000031").isFinishing());
        VideoDetailActivity guide = detail("0000000034");
        await(() -> find(root(guide), "看分数线") != null);
        assertFalse(guide.isFinishing());
    }

    @Test
    public void vipGateUnknownCourseNoLessonsAndEmptyInputs() {
        signInNew("13900130005");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        Fragment room = classroom(home);
        // For a new non-VIP account, tapping this course starts nothing and shows the VIP-only
        // dialog instead.
        tap(room.getView(), "平行志愿投档规则");
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该功能仅对VIP会员开放") != null);

        // An id that the Backend does not know makes the detail screen finish; this is awaited
        // because it happens after the answer arrives.
        VideoDetailActivity unknown = detail("0000009999");
        await(unknown::isFinishing);

        // A course with no lessons shows the toast 暂无视频课程.
        detail("0000000036");
        await(() -> ShadowToast.showedToast("暂无视频课程"));

        VideoDetailActivity detail = detail("0000000033");
        await(() -> find(root(detail), "想知道软件工程和计算机的区别") != null);
        // With an empty comment field, neither the post button nor the keyboard send action adds a
        // reply or leaves a dialog showing, so the single existing reply remains.
        detail.findViewById(R.id.activity_video_post).performClick();
        ((EditText) detail.findViewById(R.id.activity_video_detail_edit)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, texts(root(detail), R.id.item_video_detail_reply_content).size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An empty search through the keyboard action leaves no dialog showing either.
        VideoSearchActivity search = TestSupport.start(VideoSearchActivity.class);
        ((EditText) search.findViewById(R.id.activity_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After makeVip the account signs in again, and a fresh Home then opens the same course's
        // detail screen.
        backend.makeVip("13900130005");
        signIn("13900130005");
        HomeActivity vipHome = TestSupport.start(HomeActivity.class);
        tap(classroom(vipHome).getView(), "平行志愿投档规则");
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(vipHome).getNextStartedActivity().getComponent().getClassName());
    }
}
