/*
 * Drives the store's money screens under Robolectric against the test server: the balance, the
 * income and withdrawal record tabs, a time-range filter, withdrawals, setting the withdrawal
 * account and paying deposits. Each test reaches the money screen through money(), which clicks
 * the store tab's withdraw entry and waits until the balance and both record lists have loaded, so
 * later assertions never run on an empty screen. records() reads row counts straight from each
 * tab's adapter, and pickDate() works the date-range dialog. The tests check results on the
 * server's shared JSON state, which paid() edits by hand to settle a pay order as a payment
 * provider's notice would.
 */
package com.dorravo.merchant;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorravo.merchant.view.activity.*;
import com.dorravo.merchant.view.fragment.StoreMoneyIncomeRecordRecordFragment;
import com.dorravo.merchant.view.fragment.StoreMoneyWithdrawRecordRecordFragment;
import com.dorravo.merchant.wxapi.WXPayEntryActivity;
import com.evdavio.baselibrary.widget.wheelpicker.widget.WheelDatePicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.dorravo.merchant.StoreJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Money jobs, run from the main screen's store tab. */
public class MoneyJobsTest extends TestSupport {

    /**
     * Opens a new money screen from the main screen on each call and returns it only once the
     * balance text is non-empty and both record tabs hold rows; the withdrawal test reads the
     * lowered balance this way.
     */
    private static StoreMoneyActivity money(MainActivity main) {
        main.findViewById(R.id.setting_withdraw).performClick();
        StoreMoneyActivity money = next(main, StoreMoneyActivity.class);
        waitUntil(() -> text(money, R.id.tv_balance).length() > 0 && records(money, 0) > 0 && records(money, 1) > 0);
        return money;
    }

    /** Rows shown on the income (0) or withdrawal (1) tab. */
    private static int records(StoreMoneyActivity money, int tab) {
        // Searches the attached fragments for the one that matches the tab: tab 0 wants the income
        // fragment and tab 1 the withdrawal fragment, and the two keep their lists under different
        // view ids. Any other tab number, or a tab not yet attached, gives 0, which money() treats
        // as still loading.
        for (Fragment page : money.getSupportFragmentManager().getFragments()) {
            if (page instanceof StoreMoneyIncomeRecordRecordFragment && tab == 0 || page instanceof StoreMoneyWithdrawRecordRecordFragment && tab == 1) {
                RecyclerView list = page.getView().findViewById(tab == 0 ? R.id.dataRv : R.id.recyclerView);
                return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
            }
        }
        return 0;
    }

    /**
     * Clicks the start or end label of the range dialog, which opens a date wheel dialog. The date
     * is set as yyyy-MM-dd text formatted with Locale.ROOT, so the string does not depend on the
     * device locale, and the wheel is then confirmed.
     */
    private static void pickDate(Dialog range, int label, Date date) {
        range.findViewById(label).performClick();
        Dialog picker = latestDialog();
        ((WheelDatePicker) picker.findViewById(R.id.datePicker)).setDefaultCheck(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date));
        picker.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void balanceAndRecordsFilteredByTimeRange() {
        // The server's data gives a balance of 1280.5, six income rows and four withdrawal rows.
        StoreMoneyActivity money = money(openStoreTab());
        assertEquals("1280.5", text(money, R.id.tv_balance));
        assertEquals(6, records(money, 0));
        assertEquals(4, records(money, 1));
        // the last ten days
        money.findViewById(R.id.tv_time_filter).performClick();
        Dialog range = latestDialog();
        // Ten days are 10 × 86,400,000 ms = 864,000,000 ms before now; the end date is today.
        pickDate(range, R.id.tv_start_time, new Date(System.currentTimeMillis() - 10 * 86400000L));
        pickDate(range, R.id.tv_end_time, new Date());
        range.findViewById(R.id.tv_confirm).performClick();
        // Confirming the range reloads both tabs, and only two rows of each fall inside the last
        // ten days.
        waitUntil(() -> records(money, 0) == 2 && records(money, 1) == 2);
    }

    @Test
    public void withdrawRefusesEmptyAndExcessAmountsThenLowersBalance() {
        MainActivity main = openStoreTab();
        StoreMoneyActivity money = money(main);
        money.findViewById(R.id.tvWithdraw).performClick();
        StoreMoneyWithdrawActivity withdraw = next(money, StoreMoneyWithdrawActivity.class);
        // The config text appearing shows that the screen's load has answered before its balance
        // is read.
        waitUntil(() -> text(withdraw, R.id.withdrawConfig).equals("（每月10号可提现结算收益）"));
        assertEquals("1280.5", text(withdraw, R.id.tv_balance));
        // The empty-amount refusal shows without any wait, so the toast is read at once.
        withdraw.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入金额", toast());
        type(withdraw, R.id.et_amount, "1300");
        // Time is moved on 600 ms before the next submit click, as tap() in the order tests does
        // between clicks.
        advance(600);
        withdraw.findViewById(R.id.tv_submit).performClick();
        // 1300 is more than the balance of 1280.5, so the submit is refused and the screen stays
        // open.
        waitUntil(() -> toast().equals("提现金额不能大于可提现余额"));
        assertFalse(withdraw.isFinishing());
        type(withdraw, R.id.et_amount, "280.5");
        advance(600);
        // 280.5 leaves 1280.5 − 280.5 = 1000, which is checked on the server account and then on a
        // freshly opened money screen that shows it as 1000.
        withdraw.findViewById(R.id.tv_submit).performClick();
        waitUntil(withdraw::isFinishing);
        next(withdraw, StoreWithdrawSuccessActivity.class);
        assertEquals(1000.0, server.account(PHONE).get("balance").getAsDouble(), 0.001);
        assertEquals("1000", text(money(main), R.id.tv_balance));
    }

    @Test
    public void setAlipayAccountWithSmsCodeThenScreenCloses() {
        StoreMoneyActivity money = money(openStoreTab());
        money.findViewById(R.id.menu_text).performClick();
        WithdrawSettingActivity setting = next(money, WithdrawSettingActivity.class);
        // The phone field is already filled from the logged-in account, and saving with the other
        // fields empty is refused.
        assertEquals(PHONE, text(setting, R.id.et_phone));
        setting.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入必填项", toast());
        setting.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> toast().equals("验证码已发送"));
        type(setting, R.id.et_account, "yuexiang@example.com");
        type(setting, R.id.et_name, "张悦");
        // Appending a digit to the last code the server sent gives a code that cannot match it, so
        // this save must be refused before the right code is typed.
        type(setting, R.id.et_verify_code, server.lastSmsCode(PHONE) + "0");
        setting.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> toast().equals("验证码错误或已过期"));
        type(setting, R.id.et_verify_code, server.lastSmsCode(PHONE));
        setting.findViewById(R.id.tv_save).performClick();
        waitUntil(setting::isFinishing);
        assertEquals("设置成功", toast());
        // The server account now holds the entered Alipay account.
        assertEquals("yuexiang@example.com", server.account(PHONE).get("aliAccount").getAsString());
    }

    @Test
    public void payDepositStaysUnpaidWithoutPayAppsUntilWechatAnswers() throws Exception {
        MainActivity main = openStoreTab();
        main.findViewById(R.id.settingSelfPay).performClick();
        StoreMoneyPayListActivity list = next(main, StoreMoneyPayListActivity.class);
        RecyclerView items = list.findViewById(R.id.recyclerView);
        // The pay list holds two rows: row 0 is already paid, and row 1 is the unpaid deposit of
        // 5000.
        waitUntil(() -> items.getAdapter().getItemCount() == 2);
        // the platform fee is paid already: its row opens nothing
        clickItem(items, 0);
        assertNull(shadowOf(list).getNextStartedActivity());
        clickItem(items, 1);
        StoreMoneyPayActivity pay = next(list, StoreMoneyPayActivity.class);
        assertEquals("5000", text(pay, R.id.tv_amount));
        pay.findViewById(R.id.accountCopy).performClick();
        assertEquals("复制成功", toast());
        // The copy button must put exactly the shown account text on the system clipboard.
        ClipboardManager clipboard = (ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(pay, R.id.account), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Alipay without its app answers unpaid: the screen stays and the order is not paid
        pay.findViewById(R.id.tv_submit).performClick();
        answered();
        // Joins each thread whose class name ends in $AlipayThread for at most 20 s and fails if
        // it is still running, so its answer has been delivered before the screen and the order
        // are checked.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().endsWith("$AlipayThread")) {
                t.join(20000);
                assertFalse(t.isAlive());
            }
        }
        waitUntil(() -> true);
        assertFalse(pay.isFinishing());
        // Order 0 of the server's payOrders, the one the Alipay attempt created, still has status
        // 0.
        assertEquals(0, server.state().getAsJsonArray("payOrders").get(0).getAsJsonObject().get("status").getAsInt());
        // WeChat: the SDK does not send without WeChat; WeChat's answer comes through its entry
        pay.findViewById(R.id.ll_pay_wx).performClick();
        pay.findViewById(R.id.tv_submit).performClick();
        // Choosing WeChat and submitting makes the app create a second pay order on the server,
        // also at status 0 before any answer arrives.
        waitUntil(() -> server.state().getAsJsonArray("payOrders").size() == 2);
        JsonArray orders = server.state().getAsJsonArray("payOrders");
        assertEquals(0, orders.get(1).getAsJsonObject().get("status").getAsInt());
        // A default PayResp is handed to the app through its WeChat entry activity; the pay screen
        // takes it as success, closes and shows the success toast.
        wechatAnswers(pay, WXPayEntryActivity.class, new PayResp());
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", toast());
        // the provider's notice to the server, played here by the test alone, settles the order; history lists it
        paid(orders.get(1).getAsJsonObject().get("orderNo").getAsString());
        list.findViewById(R.id.menu_text).performClick();
        StorePayHistoryActivity history = next(list, StorePayHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // The history screen opened from the list's menu must come to show two rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
    }

    /** Marks a pay order, its fee and a history row paid on the stand-in's state. */
    private static void paid(String orderNo) {
        // For each pay order whose orderNo matches, this sets status 1, marks as paid every fee in
        // ensures whose id equals the order's ensureId, copies that fee's remark onto the order,
        // and appends a copy with a payDate to payHistory. An order number that matches nothing
        // leaves the state unchanged.
        server.mutate(state -> {
            for (JsonElement e : state.getAsJsonArray("payOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (orderNo.equals(order.get("orderNo").getAsString())) {
                    order.addProperty("status", 1);
                    for (JsonElement f : state.getAsJsonArray("ensures")) {
                        // JsonElement.equals compares values, so a fee matches when its id value
                        // equals the order's ensureId.
                        if (f.getAsJsonObject().get("id").equals(order.get("ensureId"))) {
                            f.getAsJsonObject().addProperty("status", 1);
                            order.add("remark", f.getAsJsonObject().get("remark"));
                        }
                    }
                    // The copy is made after the remark is set, and because it is deep, later
                    // changes to the order never reach the history row.
                    JsonObject row = order.deepCopy();
                    row.addProperty("payDate", "2026-01-01 00:00:00");
                    state.getAsJsonArray("payHistory").add(row);
                }
            }
        });
    }
}
