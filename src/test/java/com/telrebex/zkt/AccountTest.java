/*
 * Drives the account screens end to end under Robolectric, checking screens, toasts, stored
 * preferences and the signed-in user. Screens are opened through open, which records their
 * controllers so that closeAll can tear them down after each test. next follows the Intent a
 * screen started and opens its target the same way. Taps advance the main looper clock before
 * clicking and drain it afterwards. submit, confirm and tapRows wait through await until the
 * screen's asynchronous work shows its result.
 */
package com.telrebex.zkt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.libin.mylibrary.base.util.PreferenceUtil;
import com.telrebex.zkt.activity.*;
import com.telrebex.zkt.http.model.UserInfo;
import com.telrebex.zkt.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.smssdk.SMSSDK;
import standin.Backend;
import standin.WeChatApi;

import static com.telrebex.zkt.R.id.*;
import static com.telrebex.zkt.TestSupport.await;
import static com.telrebex.zkt.TestSupport.lastToast;
import static com.telrebex.zkt.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Sign in by phone or WeChat, register in three steps, reset and change the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The screens a test opened; Android destroys them once they are left, so the test does too. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set before each test from TestSupport; tests register the accounts they need on it with
     * addUser.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    @After
    public void closeAll() {
        // Newest first, so a screen is torn down before the one that launched it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    @Test
    public void phoneLoginStoresTheSessionAndOpensHome() {
        LoginActivity login = signIn("13800000001", "123456");
        assertTrue(login.isFinishing());
        assertEquals("13800000001", login.getApp().getUserBean().userInfo.haaDhhm);
        assertFalse(PreferenceUtil.readString("accessToken").isEmpty());
        assertEquals("1", PreferenceUtil.readString("key.art.sci"));
        assertEquals("1", PreferenceUtil.readString("key.degree"));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Second case: with ClauseActivity already open, the same sign-in must still finish the
        // login screen but start no HomeActivity.
        open(ClauseActivity.class, null);
        LoginActivity onTop = signIn("13800000001", "123456");
        assertTrue(onTop.isFinishing());
        assertNull(shadowOf(onTop).getNextStartedActivity());
    }

    @Test
    public void weChatSignInBindsAPhoneThenSignsInDirectly() {
        // The account exists but is not yet bound to this openId, so the first WeChat sign-in asks
        // whether to bind.
        backend.addUser("13900090301", "123456");
        LoginActivity login = open(LoginActivity.class, null);
        weChatConsents(login, "wx-open-0903");
        confirm("您的微信没有绑定");
        // The register screen carries the openId; entering a phone that is already registered and
        // confirming binds it and signs in.
        RegisterActivity register = next(login, RegisterActivity.class);
        assertEquals("wx-open-0903", register.getIntent().getStringExtra("key.wx.openId"));
        type(register, activity_register_phone_number, "13900090301");
        tap(register, activity_register_get_code);
        confirm("手机号已注册");
        await(login::isFinishing);
        assertTrue(register.isFinishing());
        assertEquals("13900090301", login.getApp().getUserBean().userInfo.haaDhhm);

        // Clears the signed-in user so that the second WeChat sign-in has to succeed through the
        // now-bound openId, with no dialog.
        login.getApp().setUserBean(null);
        LoginActivity again = open(LoginActivity.class, null);
        weChatConsents(again, "wx-open-0903");
        await(again::isFinishing);
        assertEquals("13900090301", again.getApp().getUserBean().userInfo.haaDhhm);
    }

    @Test
    public void registerInThreeStepsFillsTheLoginPhone() {
        String phone = "13900090401";
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, activity_login_register);
        RegisterActivity step1 = next(login, RegisterActivity.class);
        type(step1, activity_register_phone_number, phone);
        // The code typed next is the one issued for this phone, read back through SMSSDK.codeFor.
        submit(step1, activity_register_get_code, "验证码已发送");
        type(step1, activity_register_code, SMSSDK.codeFor(phone));
        type(step1, activity_register_password, "abc123");
        tap(step1, activity_register_submit);

        Register2Activity step2 = next(step1, Register2Activity.class);
        pick(step2, activity_register_2_gender_layout, dialog_gender_woman);
        tap(step2, activity_register_2_province_layout);
        ProvinceListActivity places = next(step2, ProvinceListActivity.class);
        // Province, city and district are picked on one list screen in three taps, each waiting
        // for its list to load; the screen finishes after the third.
        tapRows(places, "辽宁省", "沈阳市", "沈河区");
        assertTrue(places.isFinishing());
        assertEquals("辽宁省/沈阳市/沈河区", text(step2, activity_register_2_province));
        tap(step2, activity_register_2_school_layout);
        tapRows(next(step2, HighSchoolActivity.class), "东北育才学校");
        assertEquals("东北育才学校", text(step2, activity_register_2_school));
        // Picks list index 1, which the final check expects to be next calendar year's exam year.
        choose(step2, activity_register_2_year_layout, 1);
        tap(step2, activity_register_2_submit);

        Register3Activity step3 = next(step2, Register3Activity.class);
        // Waits until the dialog showing when step 3 starts has closed before using its rows.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        choose(step3, activity_register_3_nation_layout, 1);
        pick(step3, activity_register_3_type_layout, dialog_wl_1);
        pick(step3, activity_register_3_pc_layout, dialog_pc_z);
        tap(step3, activity_register_3_clause);
        // The clause link opens ClauseActivity on the bundled asset page.
        WebView page = (WebView) next(step3, ClauseActivity.class).findViewById(activity_base_web_view);
        assertEquals("file:///android_asset/clause.html", shadowOf(page).getLastLoadedUrl());
        ((CheckBox) step3.findViewById(activity_register_3_clause_check)).setChecked(true);
        submit(step3, activity_register_3_submit, "注册成功");
        // A successful registration closes all three steps and fills the phone into the login
        // screen that started them.
        assertTrue(step3.isFinishing() && step2.isFinishing() && step1.isFinishing());
        assertEquals(phone, text(login, activity_login_account));

        LoginActivity signedIn = signIn(phone, "abc123");
        assertTrue(signedIn.isFinishing());
        UserInfo info = signedIn.getApp().getUserBean().userInfo;
        // Joined into one string, so a single assertion checks school, district, 民族, 科类, gender
        // and batch as stored for the new user.
        assertEquals("东北育才学校/沈河区/满族/0/1/专科", info.saaGanm + "/" + info.pacDqnm + "/" + info.haaMinz + "/" + info.haaHykl + "/" + info.haaUsex + "/" + info.haaHypcName);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1), info.haaGknf);
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        backend.addUser("13900090501", "123456");
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, activity_login_forget);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        resetBySms(forget, "13900090501", "newpass5");
        assertTrue(forget.isFinishing());
        assertTrue(signIn("13900090501", "newpass5").isFinishing());
    }

    /** The user reset a forgotten password at login, signed in, and now changes it again in Mine. */
    @Test
    public void passwordIsChangedFromMine() {
        String phone = "13900090601";
        backend.addUser(phone, "123456");
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, activity_login_forget);
        resetBySms(next(login, ForgetPasswordActivity.class), phone, "first6");
        // Tears down the login and forget screens first, so the later sign-in starts with no
        // screen open.
        closeAll();
        signIn(phone, "first6");
        HomeActivity home = open(HomeActivity.class, null);
        tap(home, activity_home_tab_4);
        tap(home, fragment_mine_item_7);
        NewChangePasswordActivity change = next(home, NewChangePasswordActivity.class);
        // NewChangePasswordActivity uses the forget-password ids, which is why resetBySms accepts
        // it; only the title and button text differ.
        assertEquals("修改密码", text(change, title_bar_title));
        assertEquals("确定", text(change, activity_find_password_submit));
        resetBySms(change, phone, "newpass6");
        assertTrue(change.isFinishing());
        assertTrue(signIn(phone, "newpass6").isFinishing());
    }

    @Test
    public void everyAccountScreenChecksItsInputFirst() {
        LoginActivity login = open(LoginActivity.class, null);
        // Each submit expects the toast of the first failing check, so fields are filled one at a
        // time in the order the screen validates them.
        type(login, activity_login_account, "1380000000");
        submit(login, activity_login_submit, "手机号不正确");
        type(login, activity_login_account, "13800000001");
        submit(login, activity_login_submit, "密码不能为空");

        RegisterActivity step1 = open(RegisterActivity.class, null);
        // The number has eleven digits but starts with 2, and the register screen rejects it as a
        // bad format.
        type(step1, activity_register_phone_number, "23900000000");
        submit(step1, activity_register_get_code, "手机号格式不正确");
        submit(step1, activity_register_submit, "手机号格式不正确");
        type(step1, activity_register_phone_number, "13900090701");
        submit(step1, activity_register_submit, "验证码不能为空");
        type(step1, activity_register_code, "0000");
        submit(step1, activity_register_submit, "密码不能为空");

        Register2Activity step2 = open(Register2Activity.class, null);
        submit(step2, activity_register_2_submit, "请选择性别");
        pick(step2, activity_register_2_gender_layout, dialog_gender_man);
        submit(step2, activity_register_2_submit, "请选择省/市/区");
        // The school row refuses to open until a place is chosen, showing the same toast as
        // submit.
        submit(step2, activity_register_2_school_layout, "请选择省/市/区");
        tap(step2, activity_register_2_province_layout);
        tapRows(next(step2, ProvinceListActivity.class), "辽宁省", "大连市", "中山区");
        submit(step2, activity_register_2_submit, "请选择学校");
        tap(step2, activity_register_2_school_layout);
        tapRows(next(step2, HighSchoolActivity.class), "大连市第二十四中学");
        submit(step2, activity_register_2_submit, "请选择高考年份");

        Bundle extras = new Bundle();
        extras.putString("userName", "13900090701");
        // Step 3 is opened directly with a userName extra rather than through step 2.
        Register3Activity step3 = open(Register3Activity.class, new Intent(login, Register3Activity.class).putExtras(extras));
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        submit(step3, activity_register_3_submit, "请选择民族");
        choose(step3, activity_register_3_nation_layout, 0);
        submit(step3, activity_register_3_submit, "请选择科类");
        pick(step3, activity_register_3_type_layout, dialog_wl_2);
        submit(step3, activity_register_3_submit, "注册需要勾选用户服务协议");

        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        type(forget, activity_find_password_phone, "1390009070");
        submit(forget, activity_find_password_get_code, "手机号格式不正确");
        submit(forget, activity_find_password_submit, "手机号格式不正确");
        type(forget, activity_find_password_phone, "13900090701");
        submit(forget, activity_find_password_get_code, "手机号尚未注册");
        submit(forget, activity_find_password_submit, "验证码不能为空");
        type(forget, activity_find_password_code, "0000");
        submit(forget, activity_find_password_submit, "密码不能为空");
        type(forget, activity_find_password_1, "abcdef");
        type(forget, activity_find_password_2, "abcdeg");
        submit(forget, activity_find_password_submit, "新密码不一致");

        ChangePasswordActivity change = open(ChangePasswordActivity.class, null);
        type(change, activity_change_password_1, "123456");
        type(change, activity_change_password_2, "abcdef");
        // Two fields are filled, so 密码不能为空 here concerns the third, which is still empty.
        submit(change, activity_change_password_submit, "密码不能为空");
        type(change, activity_change_password_3, "abcdeg");
        submit(change, activity_change_password_submit, "新密码不一致");
    }

    @Test
    public void serverRefusalsAreShown() {
        // 13800000001 already holds password 123456, as the first test shows; no test registers
        // 13900099999.
        assertEquals("密码错误", signInToast("13800000001", "wrong"));
        assertEquals("账号错误", signInToast("13900099999", "123456"));

        RegisterActivity step1 = open(RegisterActivity.class, null);
        type(step1, activity_register_phone_number, "13800000001");
        submit(step1, activity_register_get_code, "该手机号已注册");

        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        type(forget, activity_find_password_phone, "13800000001");
        submit(forget, activity_find_password_get_code, "验证码已发送");
        // Picks a code that differs from the one issued, so the reset must be refused and the old
        // password still works afterwards.
        type(forget, activity_find_password_code, "0000".equals(SMSSDK.codeFor("13800000001")) ? "0001" : "0000");
        type(forget, activity_find_password_1, "hijacked");
        type(forget, activity_find_password_2, "hijacked");
        submit(forget, activity_find_password_submit, "验证码错误");
        assertFalse(forget.isFinishing());
        assertEquals("密码错误", signInToast("13800000001", "hijacked"));
    }

    /** With the server out of reach: 民族 tapped before its options came, and a WeChat sign-in. */
    @Test
    public void unreachableServerIsToldNotCrashedOn() {
        LoginActivity login = open(LoginActivity.class, null);
        // Backend.start in finally brings the server back even when an assertion fails, so later
        // tests are not affected.
        Backend.stop();
        try {
            Register3Activity step3 = open(Register3Activity.class, new Intent(login, Register3Activity.class).putExtra("userName", "13903100001"));
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
            submit(step3, activity_register_3_nation_layout, "民族选项尚未加载");
            ShadowToast.reset();
            // Posts the same event WXEntryActivity posts, straight to the open login screen, so
            // its sign-in attempt meets the stopped server.
            EventBus.getDefault().post(new EventCenter<>(10006, "wx-open-3101"));
            await(() -> "登录失败".equals(lastToast()));
        } finally {
            Backend.start();
        }
    }

    /** WeChat's part: the user taps the WeChat button, consents, and WeChat answers WXEntryActivity. */
    private static void weChatConsents(LoginActivity login, String openId) {
        tap(login, activity_login_w);
        // Builds the answer WeChat delivers: a successful SendAuth response whose code comes from
        // WeChatApi.authorize for this openId.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = WeChatApi.authorize(openId);
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The appid in the content matches WXEntryActivity's APP_ID, and the message fields are
        // what its handleIntent call checks before handling the answer.
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 638058496);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
        // WXEntryActivity finishes itself once it has handled the answer.
        assertTrue(open(WXEntryActivity.class, new Intent(login, WXEntryActivity.class).putExtras(extras)).isFinishing());
    }

    /**
     * Runs the SMS flow shared by the forget and change screens. It requests a code, enters the
     * code issued for the phone, types the new password twice and waits for 重置密码成功.
     */
    private static void resetBySms(ForgetPasswordActivity screen, String phone, String password) {
        type(screen, activity_find_password_phone, phone);
        submit(screen, activity_find_password_get_code, "验证码已发送");
        type(screen, activity_find_password_code, SMSSDK.codeFor(phone));
        type(screen, activity_find_password_1, password);
        type(screen, activity_find_password_2, password);
        submit(screen, activity_find_password_submit, "重置密码成功");
    }

    private static String signInToast(String phone, String password) {
        ShadowToast.reset();
        signIn(phone, password);
        return lastToast();
    }

    /** A tap as a person makes it: later than the last one, so the screens' double-tap filters let it through. */
    private static void tap(View view) {
        // Advancing the clock 600 ms first puts each tap past the screens' double-tap window;
        // idling afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    private static void submit(Activity screen, int id, String toast) {
        ShadowToast.reset();
        tap(screen, id);
        // The toast is reset first, so an earlier identical toast cannot satisfy the wait.
        await(() -> toast.equals(lastToast()));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Answers yes to the dialog asking the question. */
    private static void confirm(String message) {
        // The question can appear only after network work, so this waits for a showing AlertDialog
        // before reading its message.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens a bottom dialog of the screen and taps one of its choices. */
    private static void pick(Activity screen, int row, int choice) {
        tap(screen, row);
        tap(ShadowDialog.getLatestDialog().findViewById(choice));
    }

    /** Opens a list dialog of the screen and picks an item. */
    private static void choose(Activity screen, int row, int which) {
        tap(screen, row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the screen through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Follows the navigation the screen made, which must lead to the expected screen. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, so the wait only peeks and leaves it for the
        // line below.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Taps the list rows with these labels in turn, each once the list shows it. */
    private static void tapRows(RecyclerBaseActivity<?> screen, String... labels) {
        RecyclerView list = screen.content.getRecyclerView();
        for (String label : labels) {
            // Waits for data each time, since each tap can reload the list.
            await(() -> !screen.data.isEmpty());
            // Measures and lays out the list at a fixed 480 by 1600, so the RecyclerView binds its
            // visible rows; without a layout pass it would have no children to search.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);
            View found = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView row = (TextView) list.getChildAt(i).findViewById(item_normal_label_left_text);
                // The last matching row wins; a missing label fails the test instead of tapping
                // nothing.
                found = row != null && label.equals(row.getText().toString()) ? list.getChildAt(i) : found;
            }
            if (found == null) {
                fail("no row " + label);
            }
            tap(found);
        }
    }
}
