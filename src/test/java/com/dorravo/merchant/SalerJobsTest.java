/*
 * Drives the merchant app's saler screens end to end under Robolectric against the test server,
 * then checks both what the screens show and what the server state holds afterwards. Most tests
 * start at mainScreen, which logs in, builds MainActivity and taps a bottom tab. salerTab goes on
 * to the saler list, detail opens the first saler row's detail, and menu picks an item from that
 * detail's menu. Server rows are read back with row(table, id), and moreRows adds extra rows
 * before a screen opens so paging can be seen. The main field is set by mainScreen and read by
 * staff, so staff cannot run before it.
 */
package com.dorravo.merchant;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorravo.merchant.bean.ShopApiCustomUserInfoData;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.BusinessCustomerListActivity;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.SalerCustomerActivity;
import com.dorravo.merchant.view.activity.SalerDetailActivity;
import com.dorravo.merchant.view.activity.SalerIncomeActivity;
import com.dorravo.merchant.view.activity.SalerInviteActivity;
import com.dorravo.merchant.view.fragment.MainStaffFragment;
import com.dorravo.merchant.view.fragment.SalerListFragment;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saler jobs from the staff tab (list, invite, detail, customers, income) and the store's customer list. */
public class SalerJobsTest extends TestSupport {

    /**
     * Set by mainScreen at the start of each test; staff and next(main, ...) read it.
     */
    private MainActivity main;

    private void mainScreen(int tab) {
        loggedIn();
        // The invite code is copied from the server's account into UserUtils before MainActivity
        // is built, so screens opened later find it there.
        UserUtils.getInstance().setInviteCode(server.account(PHONE).get("inviteCode").getAsString());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answered();
        main.findViewById(tab).performClick();
        answered();
    }

    /** The staff tab switched to its saler list, loaded. */
    private SalerListFragment salerTab() {
        mainScreen(R.id.tech);
        // The staff fragment counts as ready only once it is added and its tech count text is
        // non-empty; tapping salerView before that could reach a fragment that has not loaded.
        waitUntil(() -> staff() != null && staff().isAdded() && staff().binding.techCount.getText().length() > 0);
        staff().binding.salerView.performClick();
        // A one-element array lets the lambda below store the fragment it finds, since a lambda
        // can only capture effectively final locals.
        SalerListFragment[] list = new SalerListFragment[1];
        waitUntil(() -> {
            // Several child fragments can exist; only a visible SalerListFragment is taken, and if
            // more than one matches, the last one wins.
            for (Fragment f : staff().getChildFragmentManager().getFragments()) {
                if (f instanceof SalerListFragment && !f.isHidden()) {
                    list[0] = (SalerListFragment) f;
                }
            }
            // The wait ends only when the adapter holds at least one saler, so callers can tap row
            // 0 at once.
            return list[0] != null && list[0].salerAdapter != null && !list[0].salerAdapter.getData().isEmpty();
        });
        return list[0];
    }

    /**
     * Returns null until the staff fragment is attached, which the wait in salerTab allows for.
     */
    private MainStaffFragment staff() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainStaffFragment) {
                return (MainStaffFragment) f;
            }
        }
        return null;
    }

    /**
     * An id of 0 returns the whole row view. The holder is null for a position that is not laid
     * out, and this then throws; the callers here only ask for row 0.
     */
    private static View row(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** Scrolls a list to its end, as a user does to load the next page. */
    private static void scrollToEnd(RecyclerView rv) {
        // An empty adapter would give position -1; both callers first wait for a loaded page. The
        // 100 ms advance gives the list time to act on the scroll.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        advance(100);
    }

    private static View dialogView(int id) {
        return latestDialog().findViewById(id);
    }

    /**
     * Linear search of a server table by "id"; returns null when the row is absent, which
     * detailSetsRateCallsAndUnbinds uses to check a removed worker.
     */
    private static JsonObject row(String table, long id) {
        for (JsonElement e : server.state().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds older copies of a seed row, so that a list needs more than one page. */
    private static void moreRows(String table, long seedId, String dateKey, int count) {
        // The seed is read before mutate and must exist, or deepCopy throws. Each copy is a
        // deepCopy, so changing one leaves the seed and the other copies untouched. Ids are seedId
        // * 100 + i: seed 1401 with count 20 gives 140101 to 140120.
        JsonObject seed = row(table, seedId);
        server.mutate(root -> {
            JsonArray rows = root.getAsJsonArray(table);
            for (int i = 1; i <= count; i++) {
                JsonObject copy = seed.deepCopy();
                copy.addProperty("id", seedId * 100 + i);
                copy.addProperty("displayName", "客户" + i);
                copy.addProperty(dateKey, "2020-01-01 00:00:00");
                rows.add(copy);
            }
        });
    }

    /** The detail of the first saler row (钱销售, 404), opened from the list. */
    private SalerDetailActivity detail() {
        // Checking id 404 catches a change in list order that would make the later steps act on
        // another saler.
        row(salerTab().binding.recyclerView, 0, 0).performClick();
        SalerDetailActivity detail = next(main, SalerDetailActivity.class);
        waitUntil(() -> detail.saler != null);
        assertEquals(404, detail.saler.getId());
        return detail;
    }

    /**
     * The clock moves 600 ms before the menu icon is tapped; the item is then looked up in the
     * latest dialog, so the menu must have opened as a dialog.
     */
    private static void menu(SalerDetailActivity detail, int item) {
        advance(600);
        detail.findViewById(com.evdavio.baselibrary.R.id.menu_icon).performClick();
        dialogView(item).performClick();
    }

    @Test
    public void browseSalers() {
        SalerListFragment list = salerTab();
        assertEquals("添加销售", staff().binding.addTitle.getText().toString());
        String shown = texts(list.getView());
        // The saler card's lines are checked as one joined block, so a change in their order or
        // format fails here.
        assertTrue(shown, shown.contains("钱销售\n成交：4单\n客户：3\n总收入：¥41.85\n"));
        assertTrue(shown.contains("孙销售"));
        assertEquals(2, list.salerAdapter.getData().size());

        // a search narrows the saler list
        staff().binding.expandSearch.performClick();
        // The 400 ms advance lets the expanded search field open before text is typed into it.
        advance(400);
        staff().binding.keyword.setText("孙");
        // The search runs from the keyboard's search action, so onEditorAction is called with
        // IME_ACTION_SEARCH rather than a button being tapped.
        staff().binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.salerAdapter.getData().size() == 1);
        shown = texts(list.getView());
        assertTrue(shown, shown.contains("孙销售") && !shown.contains("钱销售"));
    }

    @Test
    public void inviteCopiesTheCode() {
        salerTab();
        advance(600);
        staff().binding.add.performClick();
        SalerInviteActivity invite = next(main, SalerInviteActivity.class);
        // The six-character code is shown one character per TextView, tv_code1 to tv_code6, while
        // copy puts the whole code on the clipboard.
        assertEquals("Y", ((TextView) invite.findViewById(R.id.tv_code1)).getText().toString());
        assertEquals("M", ((TextView) invite.findViewById(R.id.tv_code6)).getText().toString());
        invite.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YX8K2M", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void detailSetsRateCallsAndUnbinds() {
        SalerDetailActivity detail = detail();
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("钱销售") && shown.contains("13900000404") && shown.contains("330106199406070064"));

        // The rate dialog starts at the saler's current 5. A value of 0 is refused with the range
        // message, then 7.5 is accepted and saved on the workers row as the string "7.5".
        menu(detail, R.id.rate);
        EditText rate = (EditText) dialogView(R.id.rate);
        assertEquals("5", rate.getText().toString());
        rate.setText("0");
        dialogView(R.id.confirm).performClick();
        assertEquals("请输入0~100之间的整数或小数", toast());
        rate.setText("7.5");
        dialogView(R.id.confirm).performClick();
        waitUntil(() -> "设置成功".equals(toast()));
        assertEquals("7.5", row("workers", 404).get("rate").getAsString());

        // The phone item starts ACTION_DIAL, which only fills the dialer with the number, so no
        // call permission is involved.
        menu(detail, R.id.phone);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000404", call.getDataString());

        advance(600);
        dialogView(R.id.broken).performClick();
        Dialog unbind = latestDialog();
        unbind.findViewById(R.id.tv_confirm).performClick();
        // An empty reason is refused and the dialog stays open for the second try.
        assertEquals("请输入解约原因", toast());
        assertTrue(unbind.isShowing());
        ((EditText) unbind.findViewById(R.id.et_remark)).setText("不再合作");
        advance(600);
        unbind.findViewById(R.id.tv_confirm).performClick();
        // the detail reloads after the unbind: the user sees the success, not a failed load
        waitUntil(() -> "操作成功".equals(toast()));
        answered();
        assertEquals("操作成功", toast());
        // After the unbind the detail stays open, the worker row is gone from the server, and an
        // entry carrying the remark appears in unboundWorkers.
        assertFalse(detail.isFinishing());
        assertNull(row("workers", 404));
        JsonObject gone = server.state().getAsJsonArray("unboundWorkers").get(0).getAsJsonObject();
        assertEquals("不再合作", gone.get("remark").getAsString());
    }

    @Test
    public void salerCustomersArePaged() {
        // Twenty extra customer rows push the list past one page: the first load holds 20 rows and
        // scrolling to the end brings the total to 23.
        moreRows("salerCustomers", 1401, "orderDate", 20);
        SalerDetailActivity detail = detail();
        menu(detail, R.id.customerList);
        SalerCustomerActivity customers = next(detail, SalerCustomerActivity.class);
        RecyclerView rv = customers.findViewById(R.id.recyclerView);
        waitUntil(() -> customers.customerAdapter.getData().size() == 20);
        String shown = texts(rv);
        scrollToEnd(rv);
        waitUntil(() -> customers.customerAdapter.getData().size() == 23);
        // The text was taken before the scroll, so it covers the first page only; the customer
        // checked absent is not among those rows.
        assertTrue(shown, shown.contains("成交额：¥396.00\n最近下单时间：") && shown.contains("刘女士(13600000001)\n订单数：3\n"));
        assertFalse(shown.contains("冯先生"));
        // Index 22 is the last of the 23 rows and carries the first copy's display name.
        assertEquals("客户1", customers.customerAdapter.getItem(22).getDisplayName());
    }

    /**
     * The h1600dp qualifier gives a 1600dp-tall screen, so more of the income page is laid out and
     * its text can be read at once.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void salerIncomeOverADateRange() {
        SalerDetailActivity detail = detail();
        menu(detail, R.id.record);
        SalerIncomeActivity income = next(detail, SalerIncomeActivity.class);
        // Unfiltered, four orders total 837.00, and the income 41.85 is 5% of that, matching the
        // rate of 5 shown in the detail.
        waitUntil(() -> income.orderAdapter.getData().size() == 4);
        assertEquals("¥837.00", text(income, R.id.money));
        assertEquals("¥41.85", text(income, R.id.income));
        assertEquals("4", text(income, R.id.orderNumber));

        // substring(0, 10) keeps the yyyy-MM-dd part of a "yyyy-MM-dd HH:mm:ss" date, the form
        // that pick splits.
        String from = row("salerOrders", 1502).get("orderDate").getAsString().substring(0, 10);
        String to = row("salerOrders", 1501).get("orderDate").getAsString().substring(0, 10);
        // Start and end are first picked the wrong way round, start = to and end = from, so the
        // refusal is checked before the real range.
        income.findViewById(R.id.startDate).performClick();
        Dialog filter = latestDialog();
        pick(filter, to);
        filter.findViewById(R.id.endTime).performClick();
        pick(filter, from);
        filter.findViewById(R.id.confirm).performClick();
        assertEquals("开始时间不能大于结束时间", toast());

        filter.findViewById(R.id.startTime).performClick();
        pick(filter, from);
        filter.findViewById(R.id.endTime).performClick();
        pick(filter, to);
        filter.findViewById(R.id.confirm).performClick();
        // With the range set, the list drops to two orders: 198.00 in turnover and 9.90 in income,
        // again 5%, and one row shows 99.00 earning +4.95.
        waitUntil(() -> income.orderAdapter.getData().size() == 2);
        assertEquals(from, text(income, R.id.startDate));
        assertEquals(to, text(income, R.id.endDate));
        assertEquals("¥198.00", text(income, R.id.money));
        assertEquals("¥9.90", text(income, R.id.income));
        assertEquals("2", text(income, R.id.orderNumber));
        String shown = texts(income.getWindow().getDecorView());
        assertTrue(shown, shown.contains("订单编号：YX202405006\n+4.95\n订单金额：¥99.00\n"));
        assertFalse(shown.contains("YX202404011"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Turns the dialog's year, month and day wheels to a date "yyyy-MM-dd", as a user would. */
    private static void pick(Dialog dialog, String date) {
        int[] wheels = {com.evdavio.baselibrary.R.id.year_picker, com.evdavio.baselibrary.R.id.month_picker, com.evdavio.baselibrary.R.id.day_picker};
        // Each part is looked up as text in its wheel's data; a part missing from the wheel gives
        // indexOf -1. The 1000 ms advance after each wheel lets that change settle before the next
        // wheel is turned.
        String[] parts = date.split("-");
        for (int i = 0; i < 3; i++) {
            WheelPicker wheel = dialog.findViewById(wheels[i]);
            wheel.setSelectedItemPosition(wheel.getData().indexOf(parts[i]));
            advance(1000);
        }
    }

    @Test
    public void storeCustomersArePaged() {
        // Twelve copies on top of the seeded customers fill a first page of 15 and leave a 16th
        // row for the second page; after the scroll, index 15 is the first copy.
        moreRows("customers", 1301, "lastOrderDate", 12);
        mainScreen(R.id.store);
        main.findViewById(R.id.setting_customer_manage).performClick();
        BusinessCustomerListActivity customers = next(main, BusinessCustomerListActivity.class);
        RecyclerView rv = customers.findViewById(R.id.recyclerView);
        // The adapter's live data list is kept, so the waits below see rows as they arrive.
        List<ShopApiCustomUserInfoData> rows = ((BaseQuickAdapter<ShopApiCustomUserInfoData, ?>) rv.getAdapter()).getData();
        waitUntil(() -> rows.size() == 15);
        String shown = texts(rv);
        assertTrue(shown, shown.contains("刘女士\n13600000001\n6\n"));
        scrollToEnd(rv);
        waitUntil(() -> rows.size() == 16);
        assertEquals("客户1", rows.get(15).getDisplayName());
    }
}
