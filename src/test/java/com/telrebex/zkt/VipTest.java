/*
 * Drives the VIP screens end to end under Robolectric, against a backend that each test gets fresh
 * and that a test can change directly with addUser, makeVip, stop and start. Most tests start from
 * openMine, which signs a new account in and opens Home on its Mine tab. From there, taps move
 * through the screens, follow opens each screen started on the application, and await polls until
 * the backend's answer shows in the views. Every screen opened goes into opened, and closeAll
 * destroys them in reverse order after the test. tap first advances the main looper clock by 600
 * ms, so screens that drop quick repeat clicks accept each tap.
 */
package com.telrebex.zkt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.widget.swiperecyclerview.SwipeRecyclerView;
import com.telrebex.zkt.activity.*;
import com.telrebex.zkt.fragment.MineFragment;
import com.telrebex.zkt.widget.FlowRadioGroup;
import com.telrebex.zkt.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;

import static com.telrebex.zkt.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying VIP (unpaid), a card (refused), the privileges, the VIP form and the volunteer plans of a VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private Backend backend;
    /**
     * Set by openMine; tests that use home or mine must call openMine first, otherwise these stay
     * null.
     */
    private HomeActivity home;
    /**
     * Root view of the MineFragment found among Home's fragments; lookups of Mine's rows and
     * badges go through it.
     */
    private View mine;

    /** The screens a test opened; destroyed after it, so their event subscriptions do not outlive it. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @After
    public void closeAll() {
        // Walks backwards so the screens opened last are torn down before the ones they were
        // opened over.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible, so its views exist
        // when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A fresh non-VIP account signed in, with Home open on its 我的 tab. */
    private String openMine(String phone) {
        // The same password is used by the later signIn calls in the tests.
        backend.addUser(phone, "123456");
        TestSupport.signIn(phone, "123456");
        home = open(HomeActivity.class, null);
        tap(home, R.id.activity_home_tab_4);
        // If several MineFragments are attached, the last one wins; if none is, mine stays null
        // and the await below throws.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = fragment.getView();
            }
        }
        // Passes once the name field shows this text, meaning the profile request has been
        // answered and drawn.
        await(() -> "张同学".equals(text(mine, R.id.fragment_mine_name)));
        // Empties the queue of started screens so that follow only sees screens the test itself
        // causes to start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return phone;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A tap as a person makes it: later than the last one, so the double-tap filters let it through. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        // Runs whatever the click posted to the main looper; answers from the backend can still
        // arrive later, hence the await calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    private static void tap(Activity screen, int id) {
        tap(screen.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, without focus or key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Follows the screen that was started last (screens a fragment opens are recorded on the application). */
    private <T extends Activity> T follow(Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each follow uses up one start;
        // the screen is then built from that same intent, so its extras (for example key.adviceId)
        // reach it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    private static void awaitToast(String text) {
        // showedToast looks at every toast shown so far, not only the latest, so an earlier toast
        // with the same text also satisfies it.
        await(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void payingWithWeChatLeavesTheOrderUnpaid() {
        String phone = openMine("13900160001");
        tap(mine, R.id.fragment_mine_vip_layout);
        VipActivity vip = follow(VipActivity.class);
        assertEquals("会员充值", text(vip, R.id.title_bar_title));
        assertEquals("您尚未开通VIP", text(vip, R.id.activity_vip_state));
        await(() -> "198元".equals(text(vip, R.id.activity_vip_price)));
        // The static prepayId is cleared so that the await below can only pass on a value produced
        // by this tap.
        VipActivity.prepayId = null;
        tap(vip, R.id.activity_vip_w_pay);
        await(() -> VipActivity.prepayId != null);
        assertTrue(VipActivity.prepayId.startsWith("wx"));
        // WeChat hands the pay result to the app's callback screen, which reports it unpaid.
        assertTrue(open(WXPayEntryActivity.class, null).isFinishing());
        assertEquals("支付未完成", TestSupport.lastToast());
        // Signs in again before isVip is read, so the check is made on the account as the backend
        // now holds it.
        TestSupport.signIn(phone, "123456");
        assertFalse(vip.getApp().isVip());
    }

    @Test
    public void aCardIsCheckedThenRefused() {
        String phone = openMine("13900160002");
        VipActivity vip = open(VipActivity.class, null);
        // The first two checks answer at once, which is why they are read without await; only the
        // third tap reaches the backend and has to be awaited.
        tap(vip, R.id.activity_vip_card_pay);
        assertEquals("卡号不能为空", TestSupport.lastToast());
        type(vip, R.id.activity_vip_card_num, "VIP2026000001");
        tap(vip, R.id.activity_vip_card_pay);
        assertEquals("密码不能为空", TestSupport.lastToast());
        type(vip, R.id.activity_vip_card_password, "888888");
        tap(vip, R.id.activity_vip_card_pay);
        awaitToast("卡号或密码错误");
        // A refused card leaves the screen open.
        assertFalse(vip.isFinishing());
        TestSupport.signIn(phone, "123456");
        assertFalse(vip.getApp().isVip());
    }

    @Test
    public void privilegesOpenFromMine() {
        openMine("13900160003");
        tap(mine, R.id.fragment_mine_item_12);
        assertEquals("会员特权", text(follow(VIPPowerActivity.class), R.id.title_bar_title));
    }

    /** A RecyclerView laid out on a phone-sized screen, so its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Without measure and layout a RecyclerView creates no rows, and
        // findViewHolderForAdapterPosition returns null; 4000 px of height is enough for the
        // positions the tests read, up to 5.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String row(RecyclerView list, int position, int id) {
        // Lays the list out again on each call, so the row reflects any change to the adapter
        // since the last read, such as an expanded college.
        return text(laidOut(list).findViewHolderForAdapterPosition(position).itemView, id);
    }

    @Test
    public void aVipMakesAPlanAndFindsItAmongHisPlans() {
        String phone = openMine("13900160004");
        // This changes only the backend; the app sees it after the event below, which is confirmed
        // by waiting for Mine's VIP badge to show.
        backend.makeVip(phone);
        EventBus.getDefault().post(new EventCenter<>(10008));
        await(() -> mine.findViewById(R.id.fragment_mine_vip_top).getVisibility() == View.VISIBLE);
        tap(mine, R.id.fragment_mine_vip_layout);
        VipActivity vip = follow(VipActivity.class);
        assertEquals("您已开通VIP", text(vip, R.id.activity_vip_state));
        // The expected expiry is built from today's date plus one year.
        assertEquals("您的会员权利" + LocalDate.now().plusYears(1) + "到期", text(vip, R.id.activity_vip_label));
        assertEquals(View.GONE, vip.findViewById(R.id.activity_vip_w_pay_layout).getVisibility());

        tap(home, R.id.activity_home_tab_0);
        tap(home, R.id.header_home_advice);
        AdviceEnterActivity enter = follow(AdviceEnterActivity.class);
        // The form opens already filled in (score, rank, 理科 and the first degree), so it is
        // submitted without typing.
        assertEquals("598", text(enter, R.id.activity_advice_enter_score));
        assertEquals("12034", text(enter, R.id.activity_advice_enter_rank));
        assertTrue(((CompoundButton) enter.findViewById(R.id.activity_advice_enter_sci)).isChecked());
        assertTrue(((CompoundButton) enter.findViewById(R.id.activity_advice_enter_degree_1)).isChecked());
        tap(enter, R.id.activity_advice_enter_submit);
        AdviceCollegeListActivity plan = follow(AdviceCollegeListActivity.class);
        // The entry screen closes itself once the plan screen starts.
        assertTrue(enter.isFinishing());
        RecyclerView list = ((SwipeRecyclerView) plan.findViewById(R.id.activity_advice_college_list_content)).getRecyclerView();
        // Position 0 is the header row with the filter buttons, so a count above 1 means the
        // colleges have arrived.
        await(() -> list.getAdapter().getItemCount() > 1);
        // 598 理科: 东北大学 622 (冲), 辽宁大学 588 (稳), 沈阳师范大学 526 (保); each a college row and a reason row.
        assertEquals(7, list.getAdapter().getItemCount());
        // The reason in row 2 works out as 622 − 598 = 24 points above the user's score.
        assertEquals("东北大学(较难)", row(list, 1, R.id.item_advice_college_name));
        assertEquals("2025年最低分622，高于您的分数24分\n提示：录取有一定风险，可作冲刺志愿", row(list, 2, R.id.item_advice_college_reason_label));
        assertEquals("辽宁大学(适中)", row(list, 3, R.id.item_advice_college_name));
        assertEquals("沈阳师范大学(较易)", row(list, 5, R.id.item_advice_college_name));
        // Tapping the first college's specialty area turns row 2 into its specialty row: 计算机科学与技术
        // at 630.
        tap(list.findViewHolderForAdapterPosition(1).itemView, R.id.item_advice_college_specialty_layout);
        assertEquals("计算机科学与技术", row(list, 2, R.id.item_advice_college_specialty_name));
        assertEquals("630", row(list, 2, R.id.item_advice_college_score));
        // The second filter button in the header leaves no colleges, so only the header row is
        // counted.
        tap(list.findViewHolderForAdapterPosition(0).itemView, R.id.top_advice_college_radio_2);
        assertEquals(1, list.getAdapter().getItemCount());

        tap(home, R.id.activity_home_tab_4);
        tap(mine, R.id.fragment_mine_advice);
        AdviceListActivity plans = follow(AdviceListActivity.class);
        await(() -> plans.data.size() == 1);
        assertEquals("志愿方案 1", row(plans.content.getRecyclerView(), 0, R.id.item_advice_name));
        assertEquals("本科", row(plans.content.getRecyclerView(), 0, R.id.item_advice_level));
        tap(plans.content.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        // The saved plan opens the same plan that was made above, as shown by the equal
        // key.adviceId extras.
        assertEquals(plan.getIntent().getStringExtra("key.adviceId"), follow(AdviceCollegeListActivity.class).getIntent().getStringExtra("key.adviceId"));
        tap(plans, R.id.top_advice_college_radio_2);
        assertEquals("没找到您要的数据", text(plans, R.id.layout_empty_text));
        // the right-hand button tapped before the plans arrive (the stand-in answers once its lock is free)
        AdviceListActivity early;
        // Holding the backend's monitor keeps the plans from arriving until the click on the
        // second button has happened.
        synchronized (backend) {
            early = open(AdviceListActivity.class, null);
            early.findViewById(R.id.top_advice_college_radio_2).performClick();
        }
        // Waits until the latest dialog has closed, after the delayed answer; the list then stays
        // empty because the filter chosen early is applied to it.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, early.data.size());
        assertEquals("没找到您要的数据", text(early, R.id.layout_empty_text));
        // Switching back to the first button brings the one plan back.
        tap(early, R.id.top_advice_college_radio_1);
        assertEquals(1, early.data.size());
    }

    @Test
    public void vipGatesOfferVipAndTheServerKeepsPlansForVips() {
        openMine("13900160005");
        tap(home, R.id.activity_home_tab_0);
        // Without VIP, this module shows a gate dialog instead of opening a screen.
        tap(home, R.id.header_home_module_6);
        assertEquals("该功能仅对VIP会员开放", dialogMessage());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        // Cancelling starts nothing; confirming (below) starts the VIP screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(home, R.id.header_home_module_6);
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        follow(VipActivity.class);
        tap(home, R.id.header_home_advice);
        assertEquals("您还不是VIP，是否开通？", dialogMessage());

        // The plan screen checks the score; the server refuses a plan to a user without VIP.
        AdviceEnterActivity enter = open(AdviceEnterActivity.class, null);
        // The entry screen is opened directly, past the Home gate. An empty score is refused on
        // the phone, while 598 reaches the backend, which refuses it and leaves the screen open.
        type(enter, R.id.activity_advice_enter_score, "");
        tap(enter, R.id.activity_advice_enter_submit);
        assertEquals("请输入分数", TestSupport.lastToast());
        type(enter, R.id.activity_advice_enter_score, "598");
        tap(enter, R.id.activity_advice_enter_submit);
        awaitToast("该功能仅对VIP会员开放");
        assertFalse(enter.isFinishing());
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String submit(VipInfoActivity info) {
        // Clearing the toasts first makes the await wait for a toast caused by this submit, not a
        // stale one.
        ShadowToast.reset();
        tap(info, R.id.activity_vip_info_submit);
        // Submitting asks for confirmation; the checks' messages appear only after the positive
        // button is pressed.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> ShadowToast.getLatestToast() != null);
        return TestSupport.lastToast();
    }

    private VipInfoActivity vipInfo() {
        VipInfoActivity info = open(VipInfoActivity.class, null);
        ViewGroup provinces = (ViewGroup) info.findViewById(R.id.vip_info_wrap);
        // The province list is filled from the backend; five entries mean it has loaded, with 不限
        // first and checked.
        await(() -> provinces.getChildCount() == 5);
        return info;
    }

    private static CompoundButton province(VipInfoActivity info, int index) {
        return (CompoundButton) ((ViewGroup) info.findViewById(R.id.vip_info_wrap)).getChildAt(index).findViewById(R.id.item_vip_wrap_province_label);
    }

    @Test
    public void vipFormChecksItsFieldsThenSavesThemForNextTime() {
        openMine("13900160006");
        VipInfoActivity info = vipInfo();
        assertEquals("VIP信息完善", text(info, R.id.title_bar_title));
        assertTrue(province(info, 0).isChecked());
        assertEquals("不限", province(info, 0).getText().toString());
        FlowRadioGroup bonus = (FlowRadioGroup) info.findViewById(R.id.activity_vip_info_add_group);
        assertEquals("请填写高考成绩", submit(info));
        int[] scores = {R.id.activity_vip_info_score_all, R.id.activity_vip_info_score_1, R.id.activity_vip_info_score_2,
                R.id.activity_vip_info_score_3, R.id.activity_vip_info_score_4};
        String[] values = {"600", "120", "130", "110", "230"};
        String[] next = {"请填写语文成绩", "请填写数学成绩", "请填写外语成绩", "请填写综合成绩", "请选择外语语种"};
        // Each field filled moves the message on to the next missing one: next[i] is what is
        // expected after typing values[i], for example 请填写语文成绩 after the total 600.
        for (int i = 0; i < scores.length; i++) {
            type(info, scores[i], values[i]);
            assertEquals(next[i], submit(info));
        }
        tap(info, R.id.activity_vip_info_language_1);
        assertEquals("请选择外语口语成绩", submit(info));
        tap(info, R.id.activity_vip_info_speak_2);
        assertEquals("请选择是否享受加分", submit(info));
        // The four subjects add up to 120+130+110+230 = 590 against a total of 600; the sum check
        // fails with the group's first choice and passes with its second.
        tap(bonus.getChildAt(0));
        assertEquals("请确认高考成绩等于单科成绩与加分的总和", submit(info));
        tap(bonus.getChildAt(1));
        // Unchecking 不限 leaves no province chosen; checking the second entry passes that check.
        tap(province(info, 0));
        assertEquals("请选择省份", submit(info));
        tap(province(info, 1));
        assertEquals("请选择学费", submit(info));
        tap(info, R.id.activity_vip_info_cost_2);

        // The first of the six 本科 choices, picked from the specialties not yet chosen.
        tap(info, R.id.activity_vip_info_specialty_3);
        // Takes the intent the form started for a result; the picker is built from it, and its
        // result intent is later handed back to the form with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        VipSpecialtySelectActivity select = open(VipSpecialtySelectActivity.class, pick.intent);
        assertEquals("应用心理学", row(select.content.getRecyclerView(), 1, R.id.item_vip_specialty_text));
        tap(select.content.getRecyclerView().findViewHolderForAdapterPosition(1).itemView);
        assertTrue(select.isFinishing());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("应用心理学", text(info, R.id.activity_vip_info_specialty_3));
        assertEquals("保存成功", submit(info));
        assertTrue(info.isFinishing());

        // The reopened form loads what was saved; the score appearing shows that the load has
        // finished.
        VipInfoActivity again = vipInfo();
        await(() -> "600".equals(text(again, R.id.activity_vip_info_score_all)));
        assertEquals(R.id.activity_vip_info_speak_2, ((RadioGroup) again.findViewById(R.id.activity_vip_info_speak_group)).getCheckedRadioButtonId());
        assertTrue(((CompoundButton) ((FlowRadioGroup) again.findViewById(R.id.activity_vip_info_add_group)).getChildAt(1)).isChecked());
        assertTrue(province(again, 1).isChecked());
        assertFalse(province(again, 0).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.activity_vip_info_cost_2)).isChecked());
        // The specialty picked into slot 3 comes back in slot 2, and slot 13 holds one this test
        // never picked.
        assertEquals("应用心理学", text(again, R.id.activity_vip_info_specialty_2));
        assertEquals("计算机科学与技术", text(again, R.id.activity_vip_info_specialty_13));

        // A save that fails, then a further change saved: the server holds the six on screen.
        pickSpecialty(again, R.id.activity_vip_info_specialty_3, 0);
        // While the backend is stopped, the save can only end with its dialog closing; start runs
        // in finally so that later steps find a server even if a wait fails.
        Backend.stop();
        try {
            tap(again, R.id.activity_vip_info_submit);
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            Backend.start();
        }
        pickSpecialty(again, R.id.activity_vip_info_specialty_4, 0);
        assertEquals("保存成功", submit(again));
        VipInfoActivity third = vipInfo();
        await(() -> "600".equals(text(third, R.id.activity_vip_info_score_all)));
        // Every name is followed by a space, hence the trailing space in the expected string.
        StringBuilder six = new StringBuilder();
        for (int id : new int[]{R.id.activity_vip_info_specialty_1, R.id.activity_vip_info_specialty_2, R.id.activity_vip_info_specialty_3,
                R.id.activity_vip_info_specialty_4, R.id.activity_vip_info_specialty_5, R.id.activity_vip_info_specialty_6}) {
            six.append(text(third, id)).append(' ');
        }
        assertEquals("学前教育 应用心理学 软件工程 汉语言文学 经济学 数学与应用数学 ", six.toString());
    }

    /** Picks the pool's row for a specialty slot of the VIP form. */
    private void pickSpecialty(VipInfoActivity info, int slot, int position) {
        tap(info, slot);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        VipSpecialtySelectActivity select = open(VipSpecialtySelectActivity.class, pick.intent);
        // Lays the picker's list out first, because the row is tapped without going through row().
        tap(laidOut(select.content.getRecyclerView()).findViewHolderForAdapterPosition(position).itemView);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }
}
