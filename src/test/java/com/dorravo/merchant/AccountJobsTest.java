/*
 * Runs the account flows end to end under Robolectric: password and SMS login, routing by account
 * status, merchant sign-up, password reset, password change, logout, account deletion and an
 * expired session. Each test opens real screens from the launcher, types into fields, clicks views
 * and moves the clock. It then checks the toast text, the UserUtils singleton, the account records
 * held by server and the activity started next. Helpers chain the screens: openLogin and
 * passwordLogin for sign-in, openReset for the reset screen, and launchToMain with openSettingMore
 * for a logged-in user. Several tests rely on an order of steps, such as waiting for a disabled
 * button or a finishing activity before asserting.
 */
package com.dorravo.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.BusinessBindMobileActivity;
import com.dorravo.merchant.view.activity.BusinessOpenActivity;
import com.dorravo.merchant.view.activity.BusinessSetPwdActivity;
import com.dorravo.merchant.view.activity.BusinessStoreTypeActivity;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.ModifyPasswordActivity;
import com.dorravo.merchant.view.activity.SettingMoreActivity;
import com.dorravo.merchant.view.activity.UpdatePasswordActivity;
import com.dorravo.merchant.view.activity.UserLoginActivity;
import com.dorravo.merchant.view.activity.WelcomeActivity;
import com.dorravo.merchant.view.fragment.MainStoreFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in and account jobs, from the launcher through the real screens against the API stand-in. */
public class AccountJobsTest extends TestSupport {

    /** Launcher → agreement → login screen, as a logged-out user meets it. */
    private static UserLoginActivity openLogin() {
        // A logged-out launcher shows the agreement dialog first. After agreeing, the clock moves
        // past the launcher's 2 s timer so that it opens the login screen.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitUntil(() -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.agree).performClick();
        advance(2500);
        return next(welcome, UserLoginActivity.class);
    }

    /**
     * Text is set directly, with no focus or key events, and the clock does not advance.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Moving the clock by 600 ms after each click lets work posted by the click run before the
     * next step.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        advance(600);
    }

    /** Types the credentials, accepts the agreement and taps login (password tab). */
    private static void passwordLogin(UserLoginActivity login, String phone, String password) {
        type(login, R.id.et_mobile, phone);
        type(login, R.id.et_pwd, password);
        // The box is tapped only while unticked, because a second tap would untick it and block
        // the login.
        if (!login.mIsProtocolAgree) {
            click(login, R.id.iv_protocol_check);
        }
        click(login, R.id.tv_login);
    }

    @Test
    public void passwordLoginStoresSessionAndOpensMain() {
        UserLoginActivity login = openLogin();
        passwordLogin(login, PHONE, PASSWORD);
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
        assertEquals("登录成功", toast());
        UserUtils user = UserUtils.getInstance();
        assertTrue(user.isLogin());
        // 101 and PHONE must match what server holds for the PHONE account.
        assertEquals(101, user.getMerchantId());
        assertEquals(PHONE, user.getPhone());
    }

    @Test
    public void passwordLoginRoutesByStatus() {
        // -2: no shop yet → open-shop screen
        UserLoginActivity login = openLogin();
        // This account is routed by its status, -2 here and -3 below, as the comments in this test
        // note.
        passwordLogin(login, "13800000002", PASSWORD);
        waitUntil(login::isFinishing);
        next(login, BusinessOpenActivity.class);

        // -3: setIdentity first; the account already has a name and types → main on the store tab
        UserUtils.getInstance().logout();
        UserLoginActivity again = openLogin();
        passwordLogin(again, "13800000003", PASSWORD);
        waitUntil(again::isFinishing);
        // After this login the server record for the -3 account holds status 1.
        assertEquals(1, server.account("13800000003").get("status").getAsInt());
        assertTrue(UserUtils.getInstance().isOpenShop());
        next(again, MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        UserLoginActivity login = openLogin();
        passwordLogin(login, PHONE, "654321");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号或密码错误", toast());
        assertFalse(login.isFinishing());
        // A refused login starts no activity and leaves the session empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserUtils.getInstance().isLogin());
    }

    /** The login screen shows only the fields of the tab that is chosen. */
    @Test
    public void eachLoginTabShowsOnlyItsOwnFields() {
        UserLoginActivity login = openLogin();
        assertNotNull(((ImageView) login.findViewById(R.id.iv_protocol_check)).getDrawable());
        assertTab(login, true);
        click(login, R.id.tv_login_by_code);
        assertTab(login, false);
        click(login, R.id.tv_login_bt_pwd);
        assertTab(login, true);
    }

    /**
     * isShown also requires every ancestor to be visible, so this checks what the user actually
     * sees on each tab.
     */
    private static void assertTab(UserLoginActivity login, boolean byPassword) {
        assertTrue(login.findViewById(R.id.et_mobile).isShown());
        assertEquals(byPassword, login.findViewById(R.id.et_pwd).isShown());
        assertEquals(!byPassword, login.findViewById(R.id.et_sms_code).isShown());
        assertEquals(!byPassword, login.findViewById(R.id.tv_get_code).isShown());
    }

    @Test
    public void smsCodeLoginWithCountdown() {
        UserLoginActivity login = openLogin();
        click(login, R.id.tv_login_by_code);
        type(login, R.id.et_mobile, PHONE);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        getCode.performClick();
        // The button turning disabled marks the start of the countdown. After 1000 ms it reads 59
        // s left, and after another 59000 ms, 60 s in all, it is enabled again with its first
        // label.
        waitUntil(() -> !getCode.isEnabled());
        assertEquals("短信验证码发送成功", toast());
        advance(1000);
        assertEquals("剩余59秒", getCode.getText().toString());
        advance(59000);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        // The code comes from server's record for PHONE, so the test does not depend on its value.
        type(login, R.id.et_sms_code, server.lastSmsCode(PHONE));
        // Unlike passwordLogin, this taps the box without checking it, so it relies on the box
        // starting unticked on a fresh login screen.
        click(login, R.id.iv_protocol_check);
        click(login, R.id.tv_login);
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
        assertTrue(UserUtils.getInstance().isLogin());
    }

    @Test
    public void getCodeWithEmptyPhoneIsRefused() {
        UserLoginActivity login = openLogin();
        click(login, R.id.tv_login_by_code);
        click(login, R.id.tv_get_code);
        answered();
        assertEquals("请输入手机号", toast());
        assertTrue(login.findViewById(R.id.tv_get_code).isEnabled());
        // The refusal happens before any request, so server has no code recorded for PHONE.
        assertNull(server.lastSmsCode(PHONE));
    }

    @Test
    public void joinAsMerchantOpensShopOnStoreTab() {
        UserLoginActivity login = openLogin();
        assertEquals("商家入驻", ((TextView) login.findViewById(R.id.tv_ent_join)).getText().toString());
        click(login, R.id.tv_ent_join);
        BusinessBindMobileActivity bind = next(login, BusinessBindMobileActivity.class);
        String phone = "13900000009";
        type(bind, R.id.et_mobile, phone);
        click(bind, R.id.tv_get_code);
        // The test waits both for the server to record a code and for the countdown to start
        // before it types that code.
        waitUntil(() -> server.lastSmsCode(phone) != null && !bind.findViewById(R.id.tv_get_code).isEnabled());
        type(bind, R.id.et_sms_code, server.lastSmsCode(phone));
        click(bind, R.id.tv_next);
        waitUntil(bind::isFinishing);

        BusinessSetPwdActivity setPwd = next(bind, BusinessSetPwdActivity.class);
        type(setPwd, R.id.et_pwd, "abc123");
        type(setPwd, R.id.et_repwd, "abc123");
        click(setPwd, R.id.iv_protocol_check);
        click(setPwd, R.id.tv_next);
        waitUntil(setPwd::isFinishing);
        assertEquals("abc123", server.account(phone).get("password").getAsString());

        BusinessOpenActivity open = next(setPwd, BusinessOpenActivity.class);
        type(open, R.id.merchantName, "新店开张");
        click(open, R.id.typeView);
        BusinessStoreTypeActivity types = next(open, BusinessStoreTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for rows that are not bound. The wait
        // therefore needs all four types and at least one child before rows are clicked.
        waitUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Rows 0 and 2 end up in the account as ",1,3,", and on screen as two names joined by "、".
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(types, R.id.menu_text);
        // The types screen finishes as soon as its menu is tapped. answered() then runs before the
        // open-shop screen's type text is read.
        assertTrue(types.isFinishing());
        answered();
        assertEquals("家政保洁、家电维修", ((TextView) open.findViewById(R.id.tv_type)).getText().toString());
        click(open, R.id.iv_protocol_check);
        click(open, R.id.tv_open);
        waitUntil(open::isFinishing);

        JsonObject account = server.account(phone);
        assertEquals("新店开张", account.getAsJsonObject("shop").get("shopName").getAsString());
        assertEquals(",1,3,", account.get("shopTypes").getAsString());
        MainActivity main = next(open, MainActivity.class);
        waitUntil(() -> MainTabsTest.shown(main) != null);
        assertTrue(MainTabsTest.shown(main) instanceof MainStoreFragment);
        assertFalse(UserUtils.getInstance().isOpenShop());
    }

    /** Login → "忘记密码" → reset screen with the phone filled and a code sent. */
    private static UpdatePasswordActivity openReset(UserLoginActivity login) {
        click(login, R.id.tv_forget_pwd);
        UpdatePasswordActivity reset = next(login, UpdatePasswordActivity.class);
        type(reset, R.id.telephone, PHONE);
        click(reset, R.id.getCode);
        waitUntil(() -> !reset.findViewById(R.id.getCode).isEnabled());
        return reset;
    }

    @Test
    public void forgotPasswordResetsItAndTheNewOneLogsIn() {
        UserLoginActivity login = openLogin();
        UpdatePasswordActivity reset = openReset(login);
        type(reset, R.id.verifyCode, server.lastSmsCode(PHONE));
        type(reset, R.id.password, "new888");
        type(reset, R.id.repeatPassword, "new888");
        click(reset, R.id.confirm);
        waitUntil(reset::isFinishing);
        assertEquals("密码设置成功", toast());

        // The login screen stayed underneath the reset screen, so the same activity is used to try
        // the new password.
        passwordLogin(login, PHONE, "new888");
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void resetRefusesMissingOrWrongCode() {
        UpdatePasswordActivity reset = openReset(openLogin());
        type(reset, R.id.password, "new888");
        type(reset, R.id.repeatPassword, "new888");
        click(reset, R.id.confirm);
        assertEquals("请输入验证码", toast());

        // The chosen code always differs from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(reset, R.id.verifyCode, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        click(reset, R.id.confirm);
        // The earlier prompt toast does not start with "验证码", so this wait ends only on the
        // server's answer.
        waitUntil(() -> toast().startsWith("验证码"));
        assertEquals("验证码错误或已过期", toast());
        assertFalse(reset.isFinishing());
        assertEquals(PASSWORD, server.account(PHONE).get("password").getAsString());
    }

    /** Launcher of a logged-in user: the verify-status answer, then the 2 s timer, then main. */
    private static MainActivity launchToMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A logged-in launcher shows no agreement dialog, so the test waits for the next activity
        // to start instead.
        untilStarted(welcome);
        return next(welcome, MainActivity.class);
    }

    /** Logged in: launcher → main → store tab → "more settings". */
    private static SettingMoreActivity openSettingMore() {
        loggedIn();
        MainActivity main = launchToMain();
        main.findViewById(R.id.store).performClick();
        // The shop name appearing in tv_name shows the store tab has loaded its data before the
        // settings entry is tapped.
        waitUntil(() -> main.findViewById(R.id.tv_name) != null
                && "悦享到家".contentEquals(((TextView) main.findViewById(R.id.tv_name)).getText()));
        main.findViewById(R.id.setting_more).performClick();
        return next(main, SettingMoreActivity.class);
    }

    @Test
    public void changePasswordLogsOut() {
        SettingMoreActivity more = openSettingMore();
        assertTrue(texts(more.getWindow().getDecorView()).contains("修改密码"));
        click(more, R.id.ll_modify_pwd);
        ModifyPasswordActivity modify = next(more, ModifyPasswordActivity.class);
        type(modify, R.id.et_password_old, PASSWORD);
        type(modify, R.id.et_password, "pwd999");
        type(modify, R.id.et_password_confirm, "pwd999");
        click(modify, R.id.tv_confirm);
        waitUntil(modify::isFinishing);
        assertEquals("密码修改成功，请重新登录", toast());
        assertEquals("pwd999", server.account(PHONE).get("password").getAsString());
        assertFalse(UserUtils.getInstance().isLogin());
        // Changing the password closes both the modify screen and the settings screen beneath it.
        // Login is then opened from the modify screen.
        assertTrue(more.isFinishing());
        next(modify, UserLoginActivity.class);
    }

    @Test
    public void changePasswordWithWrongOldOneIsRefused() {
        SettingMoreActivity more = openSettingMore();
        click(more, R.id.ll_modify_pwd);
        ModifyPasswordActivity modify = next(more, ModifyPasswordActivity.class);
        type(modify, R.id.et_password_old, "000000");
        type(modify, R.id.et_password, "pwd999");
        type(modify, R.id.et_password_confirm, "pwd998");
        click(modify, R.id.tv_confirm);
        // The mismatch is caught before any request. The second try, with a matching confirmation,
        // reaches the server with the wrong old password.
        assertEquals("两次密码输入不一致", toast());

        type(modify, R.id.et_password_confirm, "pwd999");
        click(modify, R.id.tv_confirm);
        waitUntil(() -> "原密码错误".equals(toast()));
        assertFalse(modify.isFinishing());
        assertTrue(UserUtils.getInstance().isLogin());
        assertEquals(PASSWORD, server.account(PHONE).get("password").getAsString());
    }

    @Test
    public void logoutReturnsToLogin() {
        SettingMoreActivity more = openSettingMore();
        click(more, R.id.logout);
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定退出登录吗？"));
        confirm.findViewById(R.id.confirm).performClick();
        // These asserts run with no wait after the confirm click, so logging out must take effect
        // at once.
        assertFalse(UserUtils.getInstance().isLogin());
        assertTrue(more.isFinishing());
        next(more, UserLoginActivity.class);
    }

    @Test
    public void deletedAccountCanNoLongerLogIn() {
        SettingMoreActivity more = openSettingMore();
        assertTrue(texts(more.getWindow().getDecorView()).contains("注销账号"));
        click(more, R.id.destroyAccount);
        latestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(more::isFinishing);
        assertEquals("注销成功", toast());
        // The account is gone from server, so the same credentials then get the not-registered
        // message.
        assertNull(server.account(PHONE));
        assertFalse(UserUtils.getInstance().isLogin());

        UserLoginActivity login = next(more, UserLoginActivity.class);
        passwordLogin(login, PHONE, PASSWORD);
        waitUntil(() -> "该手机号未注册".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredSessionLogsOutAndOffersLogin() {
        loggedIn();
        server.reset(); // the stand-in forgets every session
        MainActivity main = launchToMain();
        // On launch the saved session is refused, and a dialog appears over the main screen.
        waitUntil(() -> latestDialog() != null && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("登录已失效，请重新登录"));
        // The session and token are already cleared before the user answers the dialog.
        assertFalse(UserUtils.getInstance().isLogin());
        assertNull(UserUtils.getInstance().getToken());
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        // Confirming the dialog closes it, finishes the main screen and opens login.
        assertTrue(main.isFinishing());
        next(main, UserLoginActivity.class);
    }
}
