/*
 * Walks through the evaluation flow under Robolectric: the 测评 tab on Home opens an intro, its
 * start button opens the test, and answers move a progress label until a last page links to a
 * report. Screens are reached through follow, which takes the next activity a screen started and
 * builds it with the same intent, while open reaches a test by id straight from an intro. Users
 * are added to Backend when absent and signed in by phone, and many checks wait through await for
 * text found by id or by content. The rules covered include closing when signed out, asking before
 * leaving, keeping no record for an unfinished test and closing on a refused session.
 */
package com.telrebex.zkt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.activity.EvaluateActivity;
import com.telrebex.zkt.activity.EvaluateRecordActivity;
import com.telrebex.zkt.activity.EvaluateRecordDetailActivity;
import com.telrebex.zkt.activity.EvaluationActivity;
import com.telrebex.zkt.activity.HomeActivity;
import com.telrebex.zkt.activity.LoginActivity;
import com.telrebex.zkt.activity.MedicalExaminationReportActivity;
import com.telrebex.zkt.activity.MySpecialtyListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Backend;

import static com.telrebex.zkt.TestSupport.await;
import static com.telrebex.zkt.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking an evaluation from the 测评 tab, the records and one report, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * Fetched fresh before each test so tests can add users when absent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @Test
    public void takeAnEvaluationFromTheTab() {
        // The user is created only when missing, so a run against a backend that already knows the
        // phone reuses it.
        if (backend.user("13900150028") == null) {
            backend.addUser("13900150028", "123456");
        }
        TestSupport.signIn("13900150028", "123456");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        home.findViewById(R.id.activity_home_tab_2).performClick();
        await(() -> find(home.getWindow().getDecorView(), "职业兴趣测评") != null);
        ((View) find(home.getWindow().getDecorView(), "职业兴趣测评").getParent()).performClick();

        EvaluationActivity intro = follow(home, EvaluationActivity.class);
        assertTrue(text(intro, R.id.activity_evaluation_content).startsWith("本测评依据霍兰德职业兴趣理论"));
        intro.findViewById(R.id.activity_evaluation_start).performClick();
        EvaluateActivity test = follow(intro, EvaluateActivity.class);
        // The first question shows 1/3; answer waits for each step, so the calls below run in
        // order.
        await(() -> "1/3".equals(text(test, R.id.activity_evaluate_progress_label)));
        assertEquals("职业兴趣测评", text(test, R.id.title_bar_title));

        answer(test, "D 参加志愿活动", "2/3");
        answer(test, "A 物理或化学", "3/3");
        // The third answer moves the label to 4/3, past the last question, which shows the end
        // page and the 完成 button.
        answer(test, "B 安慰他，听他倾诉", "4/3");
        assertEquals(View.VISIBLE, test.findViewById(R.id.title_bar_right).getVisibility());
        assertEquals("测评结果己保存到【我的】页面中的【考生测评报告】", text(test, R.id.item_evaluate_last_label));
        test.findViewById(R.id.item_evaluate_last_button).performClick();
        await(() -> text(test, R.id.layout_evaluate_result_content).length() > 0);
        // Summed per dimension over the answers, highest first: 社会型 2 + 2, 研究型 3.
        assertEquals("测评结果：社会型 4分、研究型 3分\r\n社会型：喜欢与人交往、帮助他人，适合师范、护理、社会工作等专业。",
                text(test, R.id.layout_evaluate_result_content));
        // The title bar's right button, visible only at the end, closes the test.
        test.findViewById(R.id.title_bar_right).performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void viewRecordsAndOneReport() {
        // Signed in without being added here, so this user is expected to exist with records.
        TestSupport.signIn("13800000001", "123456");
        HomeActivity home = TestSupport.start(HomeActivity.class);
        home.findViewById(R.id.activity_home_tab_4).performClick();
        await(() -> home.findViewById(R.id.fragment_mine_item_2) != null);
        home.findViewById(R.id.fragment_mine_item_2).performClick();
        EvaluateRecordActivity records = follow(home, EvaluateRecordActivity.class);
        await(() -> find(records.content, "学习风格测评") != null);
        assertEquals("考生测评报告", text(records, R.id.title_bar_title));
        TextView newest = find(records.content, "学习风格测评");
        // The date sits beside the name under the same parent.
        assertEquals("2025-06-02 20:15", text((View) newest.getParent(), R.id.item_evaluate_history_date));
        TextView older = find(records.content, "职业兴趣测评");
        ((View) older.getParent().getParent()).findViewById(R.id.item_evaluate_history_detail).performClick();

        EvaluateRecordDetailActivity detail = follow(records, EvaluateRecordDetailActivity.class);
        await(() -> text(detail, R.id.layout_evaluate_result_content).length() > 0);
        assertEquals("报告详情", text(detail, R.id.title_bar_title));
        assertTrue(text(detail, R.id.layout_evaluate_result_content).startsWith("测评结果：研究型 5分、社会型 2分\r\n研究型："));
    }

    @Test
    public void testRules() {
        // Signed out, the test screen closes at once.
        assertTrue(open("0000000001").isFinishing());
        if (backend.user("13900150029") == null) {
            backend.addUser("13900150029", "123456");
        }
        TestSupport.signIn("13900150029", "123456");
        // No questions yet.
        EvaluateActivity soon = open("0000000003");
        await(() -> find(soon.getWindow().getDecorView(), "即将上线") != null);

        // Before the end, leaving asks first and 完成 stays hidden.
        EvaluateActivity test = open("0000000001");
        await(() -> "1/3".equals(text(test, R.id.activity_evaluate_progress_label)));
        assertEquals(View.GONE, test.findViewById(R.id.title_bar_right).getVisibility());
        // The phone's back key asks as the title bar's back button does.
        test.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        test.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否放弃测试？", shadowOf(ask).getMessage().toString());
        // The negative button only dismisses the dialog and the test stays open.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> !ask.isShowing());
        assertFalse(test.isFinishing());
        answer(test, "A 修理自行车或做手工", "2/3");
        test.findViewById(R.id.title_bar_left).performClick();
        // After one answer the title bar's back button asks too, and the positive button ends the
        // test.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(test::isFinishing);
        // A test left unfinished keeps no record.
        EvaluateRecordActivity records = TestSupport.start(EvaluateRecordActivity.class);
        // This user has only left a test unfinished, so the records screen shows its empty text.
        await(() -> find(records.getWindow().getDecorView(), "请先到测评页面做相关测评") != null);

        // 体检受限自查 and 专业意向测评 lead to their own reports.
        String[][] links = {{"0000000004", "A 能分清", "专业受限报告", MedicalExaminationReportActivity.class.getName()},
                {"0000000005", "B 医学", "考生意向专业", MySpecialtyListActivity.class.getName()}};
        for (String[] link : links) {
            EvaluateActivity one = open(link[0]);
            await(() -> "1/1".equals(text(one, R.id.activity_evaluate_progress_label)));
            // These tests have one question, so one answer gives 2/1 and the end page.
            answer(one, link[1], "2/1");
            assertEquals("测评结果己保存到【我的】页面中的【" + link[2] + "】", text(one, R.id.item_evaluate_last_label));
            one.findViewById(R.id.item_evaluate_last_button).performClick();
            assertEquals(link[3], shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        }

        // A refused answer (the session is over) does not move the page on, and event 10005 closes the screen.
        EvaluateActivity last = open("0000000002");
        await(() -> "1/2".equals(text(last, R.id.activity_evaluate_progress_label)));
        // Replacing the stored token makes the next answer be refused.
        PreferenceUtil.write("accessToken", "over");
        click(last, "A 看它的拼写");
        await(last::isFinishing);
        // The label stays at 1/2, so the refused answer did not move the page.
        assertEquals("1/2", text(last, R.id.activity_evaluate_progress_label));
        assertEquals(LoginActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens an evaluation's intro as the 测评 tab does and starts the test there. */
    private static EvaluateActivity open(String id) {
        // Built with the application context and the extras the intro reads; image and content are
        // empty, so only id and title carry data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class)
                .putExtra("key.id", id).putExtra("key.title", "测评").putExtra("key.image", "").putExtra("key.content", "");
        EvaluationActivity intro = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        // The start button starts the test screen with the intro's extras, which follow then
        // builds.
        intro.findViewById(R.id.activity_evaluation_start).performClick();
        return follow(intro, EvaluateActivity.class);
    }

    /** Taps an option ("B 读一本科普书") and waits for the progress label to move on. */
    private static void answer(EvaluateActivity test, String option, String next) {
        click(test, option);
        await(() -> next.equals(text(test, R.id.activity_evaluate_progress_label)));
    }

    private static void click(EvaluateActivity test, String option) {
        ((View) find(test.findViewById(R.id.activity_evaluate_content), option).getParent()).performClick();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Consumes the next launch from the shadow's queue, so each screen can be followed once
        // per start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole decor view, so ids in the title bar are found as well.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
