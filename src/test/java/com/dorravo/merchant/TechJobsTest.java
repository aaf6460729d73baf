/*
 * Robolectric tests that drive the merchant app's staff tab and check both what the screens show
 * and what changed in the fake server's JSON state. staffTab() must run first in every test: it
 * logs in, builds MainActivity into the main field, opens the technician tab and returns a list
 * fragment that already has rows. Actions that reload the list replace the fragment, so tests call
 * loaded(old) to wait for the new instance before reading rows. The row() helper measures a
 * RecyclerView so view holders exist. worker() and ids() read the server state that each assertion
 * compares against.
 */
package com.dorravo.merchant;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.TechDetailActivity;
import com.dorravo.merchant.view.activity.TechInviteActivity;
import com.dorravo.merchant.view.activity.TechPickAreaActivity;
import com.dorravo.merchant.view.activity.TechPickServiceActivity;
import com.dorravo.merchant.view.activity.TechTransactionRecordActivity;
import com.dorravo.merchant.view.fragment.MainStaffFragment;
import com.dorravo.merchant.view.fragment.TechListFragment;
import com.evdavio.baselibrary.widget.wheelpicker.widget.WheelDatePicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Technician jobs from the staff tab: browse, invite, manage a row, detail edits, income. */
@Config(qualifiers = "h1600dp")
public class TechJobsTest extends TestSupport {

    /**
     * Set only by staffTab(); staff() dereferences it, so calling any helper before staffTab()
     * fails.
     */
    private MainActivity main;

    /** The staff tab of a logged-in merchant, its technician list loaded. */
    private TechListFragment staffTab() {
        loggedIn();
        // The invite code is copied from the fake server's account record into UserUtils before
        // MainActivity is built; inviteShowsTheMerchantsCode expects exactly this code on the
        // invite screen.
        UserUtils.getInstance().setInviteCode(server.account(PHONE).get("inviteCode").getAsString());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answered();
        main.findViewById(R.id.tech).performClick();
        // Passing null means no instance is excluded, so the first list that has rows is accepted.
        return loaded(null);
    }

    /**
     * Scans the main activity's fragments and returns the first staff fragment, or null while it
     * is not attached yet; loaded() treats null as not ready.
     */
    private MainStaffFragment staff() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainStaffFragment) {
                return (MainStaffFragment) f;
            }
        }
        return null;
    }

    /** The newest technician list (the staff tab rebuilds it on each count reload), once it has rows. */
    private TechListFragment loaded(TechListFragment old) {
        // A one-element array because the lambda can only capture effectively final locals; the
        // array carries the found fragment out of the condition.
        TechListFragment[] list = new TechListFragment[1];
        waitUntil(() -> {
            if (staff() == null || !staff().isAdded()) {
                return false;
            }
            // Keeps the last TechListFragment found among the staff fragment's children, which is
            // the one compared with old below.
            for (Fragment f : staff().getChildFragmentManager().getFragments()) {
                if (f instanceof TechListFragment) {
                    list[0] = (TechListFragment) f;
                }
            }
            // Rejecting old makes the caller wait for the rebuilt list: after a pause,
            // loaded(list) does not return list itself even though it still has rows.
            return list[0] != null && list[0] != old && list[0].techAdapter != null && !list[0].techAdapter.getData().isEmpty();
        });
        return list[0];
    }

    private static View row(RecyclerView rv, int position, int id) {
        // Measuring with a fixed width of 1000 and a height of at most 10000 makes the layout
        // manager lay out rows, so findViewHolderForAdapterPosition returns a holder; without it
        // holder can be null and the next line throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // An id of 0 selects the whole row view instead of a child inside it.
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    private static View dialogView(int id) {
        return latestDialog().findViewById(id);
    }

    /**
     * Linear scan of the workers array by id; it returns null once a worker is removed, which the
     * unbind tests assert.
     */
    private static JsonObject worker(long id) {
        for (JsonElement e : server.state().getAsJsonArray("workers")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String subTitle(Activity a, int id) {
        return texts(a.findViewById(id));
    }

    @Test
    public void browseTechniciansByStatusAndSearch() {
        TechListFragment list = staffTab();
        View staff = staff().getView();
        // The header counts come from the fake state: 3 technicians and 2 sales staff.
        assertTrue(texts(staff).contains("技师：3人\n"));
        assertTrue(texts(staff).contains("销售：2人\n"));
        String all = texts(list.getView());
        assertTrue(all, all.contains("全部(3)\n在线(2)\n暂停(1)\n"));
        assertTrue(all.contains("王师傅") && all.contains("李师傅") && all.contains("赵师傅"));

        // the paused tab lists only the paused technician
        clickTitle(list, "暂停(1)");
        waitUntil(() -> list.techAdapter.getData().size() == 1);
        assertEquals("赵师傅", list.techAdapter.getItem(0).getUserName());
        assertTrue(texts(list.getView()).contains("赵师傅"));

        // search by name, then by phone, over all technicians
        clickTitle(list, "全部(3)");
        waitUntil(() -> list.techAdapter.getData().size() == 3);
        MainStaffFragment tab = staff();
        tab.binding.expandSearch.performClick();
        advance(400);
        assertTrue(tab.binding.keyword.isShown());
        // An empty keyword only produces the prompt toast and does not search.
        tab.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", toast());
        tab.binding.keyword.setText("李");
        tab.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.techAdapter.getData().size() == 1);
        assertTrue(texts(list.getView()).contains("李师傅"));
        tab.binding.keyword.setText("13900000403");
        tab.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The id check is needed because the list already holds one row from the name search; a
        // size check alone would pass at once on 李师傅.
        waitUntil(() -> list.techAdapter.getData().size() == 1 && list.techAdapter.getItem(0).getId() == 403);
        advance(600);
        tab.binding.closeSearch.performClick();
        advance(400);
        // Closing the search restores the full list of three technicians.
        waitUntil(() -> list.techAdapter.getData().size() == 3);
        assertFalse(tab.binding.keyword.isShown());
    }

    @Test
    public void aRowReboundWithSlotsDrawsThemWide() {
        // 王师傅, the first row, has no slots yet; the paused tab puts 赵师傅's 48 in that row
        server.mutate(state -> state.getAsJsonArray("workers").get(0).getAsJsonObject().add("timeList", new JsonArray()));
        TechListFragment list = staffTab();
        clickTitle(list, "暂停(1)");
        waitUntil(() -> list.techAdapter.getData().size() == 1);
        advance(600);
        List<Float> widths = new ArrayList<>();
        View bar = list.binding.techRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time);
        // A Canvas subclass that records the width of each rectangle instead of drawing it.
        bar.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                widths.add(right - left);
            }
        });
        // One rectangle is drawn per slot, so 48 slots give 48 widths, and the first must be wider
        // than zero.
        assertEquals(48, widths.size());
        assertTrue(widths.toString(), widths.get(0) > 0);
    }

    @Test
    public void aRowCountsTheTechniciansCompletedOrders() {
        TechListFragment list = staffTab();
        String before = texts(row(list.binding.techRv, 0, 0));
        assertTrue(before, before.contains("已接：2单") && before.contains("总收入：¥118.8"));
        // 王师傅's order in service is done
        server.mutate(state -> {
            for (JsonElement e : state.getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("id").getAsLong() == 5005) {
                    e.getAsJsonObject().addProperty("status", 3);
                    e.getAsJsonObject().addProperty("endDate", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                }
            }
        });
        // Switching filters away and back refetches the rows, so the row picks up the changed
        // order: 2 orders become 3 and income goes from 118.8 to 198.6, that is 79.8 more.
        clickTitle(list, "暂停(1)");
        waitUntil(() -> list.techAdapter.getData().size() == 1);
        clickTitle(list, "全部(3)");
        waitUntil(() -> list.techAdapter.getData().size() == 3);
        String after = texts(row(list.binding.techRv, 0, 0));
        assertTrue(after, after.contains("已接：3单") && after.contains("总收入：¥198.6"));
    }

    /**
     * findViewsWithText matches text that contains the title, ignoring case; asserting exactly one
     * match makes a missing or ambiguous tab title fail clearly instead of clicking the wrong tab.
     */
    private static void clickTitle(TechListFragment list, String title) {
        ArrayList<View> found = new ArrayList<>();
        list.binding.magicIndicator.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(title, 1, found.size());
        found.get(0).performClick();
    }

    @Test
    public void inviteShowsTheMerchantsCode() {
        staffTab();
        staff().binding.add.performClick();
        TechInviteActivity invite = next(main, TechInviteActivity.class);
        String code = "";
        // The code is shown one character per cell, so the six cells are joined in order before
        // comparing.
        for (int id : new int[]{R.id.tv_code1, R.id.tv_code2, R.id.tv_code3, R.id.tv_code4, R.id.tv_code5, R.id.tv_code6}) {
            code += ((TextView) invite.findViewById(id)).getText();
        }
        assertEquals("YX8K2M", code);
        invite.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YX8K2M", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void manageFromRowPausesResumesAndCalls() {
        TechListFragment list = staffTab();
        // Opens the manage menu of row 0, worker 401.
        row(list.binding.techRv, 0, R.id.iv_more).performClick();
        assertEquals("暂停", ((TextView) dialogView(R.id.tv_pause)).getText().toString());
        dialogView(R.id.tv_pause).performClick();
        // Pausing rebuilds the list fragment, so the test waits for a new instance rather than
        // reusing list.
        TechListFragment again = loaded(list);
        // the reloaded list takes the old one's place: one list shows
        assertEquals(1, staff().binding.frameLayout.getChildCount());
        // The server records the pause as status 2; resuming below sets it back to 1.
        assertEquals(2, worker(401).get("status").getAsInt());
        assertEquals("操作成功", toast());
        // The tab counts move from 在线(2) 暂停(1) to 在线(1) 暂停(2), while the header still counts 3
        // technicians.
        assertTrue(texts(again.getView()).contains("在线(1)\n暂停(2)\n"));
        assertTrue(texts(staff().getView()).contains("技师：3人\n"));

        row(again.binding.techRv, 0, R.id.iv_more).performClick();
        // For a paused worker the same menu entry now offers 在线, which resumes the worker.
        assertEquals("在线", ((TextView) dialogView(R.id.tv_pause)).getText().toString());
        dialogView(R.id.tv_pause).performClick();
        TechListFragment third = loaded(again);
        assertEquals(1, worker(401).get("status").getAsInt());

        // Row 1 of the third list is worker 402, whose phone number appears in the dial intent.
        row(third.binding.techRv, 1, R.id.iv_more).performClick();
        dialogView(R.id.tv_phone).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000402", call.getDataString());
    }

    @Test
    public void setRateFromRowChecksTheRange() {
        TechListFragment list = staffTab();
        row(list.binding.techRv, 1, R.id.iv_more).performClick();
        // The click on the menu's rate entry opens a rate dialog; the same id is then looked up in
        // the latest dialog and resolves to its edit field, which is prefilled with the current
        // rate 15.
        dialogView(R.id.rate).performClick();
        EditText rate = (EditText) dialogView(R.id.rate);
        assertEquals("15", rate.getText().toString());
        // Zero, a value above 100 and non-numeric text each give the range toast; the empty case
        // below gives a different prompt, and none of them change the server's rate.
        for (String bad : new String[]{"0", "150", "abc"}) {
            rate.setText(bad);
            dialogView(R.id.confirm).performClick();
            assertEquals("请输入0~100之间的整数或小数", toast());
        }
        rate.setText("");
        dialogView(R.id.confirm).performClick();
        assertEquals("请输入佣金比例", toast());
        assertEquals("15", worker(402).get("rate").getAsString());

        // A decimal inside the range is accepted and stored on the server as the string 12.5.
        rate.setText("12.5");
        dialogView(R.id.confirm).performClick();
        loaded(list);
        assertEquals("12.5", worker(402).get("rate").getAsString());
        assertEquals("设置成功", toast());
    }

    @Test
    public void unbindFromRowNeedsARemark() {
        TechListFragment list = staffTab();
        // Row 2 is 赵师傅, worker 403.
        row(list.binding.techRv, 2, R.id.iv_more).performClick();
        dialogView(R.id.tv_break).performClick();
        assertEquals("确定与赵师傅解除绑定吗？", ((TextView) dialogView(R.id.tv_name)).getText().toString());
        // Confirming without a reason only toasts, and the dialog stays open for the remark.
        dialogView(R.id.tv_confirm).performClick();
        assertEquals("请输入解约原因", toast());
        assertTrue(latestDialog().isShowing());
        ((EditText) dialogView(R.id.et_remark)).setText("合同到期");
        dialogView(R.id.tv_confirm).performClick();
        TechListFragment again = loaded(list);
        assertNull(worker(403));
        // The unbound worker moves to unboundWorkers together with the given remark.
        JsonArray gone = server.state().getAsJsonArray("unboundWorkers");
        assertEquals("合同到期", gone.get(0).getAsJsonObject().get("remark").getAsString());
        assertEquals(2, again.techAdapter.getData().size());
        assertTrue(texts(staff().getView()).contains("技师：2人\n"));
    }

    @Test
    public void detailEditsAttributeServicesAndAreas() {
        TechListFragment list = staffTab();
        // A row click opens the detail screen for worker 401.
        row(list.binding.techRv, 0, 0).performClick();
        TechDetailActivity detail = next(main, TechDetailActivity.class);
        waitUntil(() -> subTitle(detail, R.id.asv_name).contains("王师傅"));
        assertTrue(subTitle(detail, R.id.ll_attr).contains("本店专属技师"));
        assertTrue(subTitle(detail, R.id.ll_service).contains("已选2项"));
        assertTrue(subTitle(detail, R.id.ll_area).contains("已选1项"));

        detail.findViewById(R.id.ll_attr).performClick();
        // Choosing the part-time option stores type 2 on the server.
        dialogView(R.id.tv_part).performClick();
        waitUntil(() -> subTitle(detail, R.id.ll_attr).contains("兼职技师"));
        assertEquals(2, worker(401).get("type").getAsInt());

        detail.findViewById(R.id.ll_service).performClick();
        TechPickServiceActivity services = next(detail, TechPickServiceActivity.class);
        RecyclerView serviceRv = services.findViewById(R.id.serviceRv);
        waitUntil(() -> serviceRv.getAdapter().getItemCount() == 5);
        assertTrue(texts(serviceRv).contains("足疗60分钟"));
        // Ticking service row 1 adds a third service; it is appended after the existing ones,
        // giving [201,203,202].
        row(serviceRv, 1, 0).performClick();
        services.findViewById(R.id.tv_save).performClick();
        assertTrue(services.isFinishing());
        // Robolectric does not deliver activity results by itself, so the picker's result intent
        // is passed back to the detail screen by hand.
        shadowOf(detail).receiveResult(services.getIntent(), Activity.RESULT_OK, shadowOf(services).getResultIntent());
        waitUntil(() -> subTitle(detail, R.id.ll_service).contains("已选3项"));
        assertEquals("[201,203,202]", ids(worker(401).getAsJsonArray("servicesList"), "serviceId"));

        detail.findViewById(R.id.ll_area).performClick();
        TechPickAreaActivity areas = next(detail, TechPickAreaActivity.class);
        RecyclerView areaRv = areas.findViewById(R.id.rv_service_area);
        waitUntil(() -> areaRv.getAdapter().getItemCount() > 0);
        String shown = texts(areas.getWindow().getDecorView());
        assertTrue(shown, shown.contains("杭州市\n上海市\n") && shown.contains("服务点：  莫干山路50号"));
        // Ticking area row 2 adds point 606 to the existing 601.
        row(areaRv, 2, 0).performClick();
        areas.findViewById(R.id.tv_save).performClick();
        shadowOf(detail).receiveResult(areas.getIntent(), Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        waitUntil(() -> subTitle(detail, R.id.ll_area).contains("已选2项"));
        assertEquals("[601,606]", ids(worker(401).getAsJsonArray("addressList"), "shopAddressId"));

        // an unchecked point stays unchecked across city switches, and every city's checks are saved
        detail.findViewById(R.id.ll_area).performClick();
        TechPickAreaActivity again = next(detail, TechPickAreaActivity.class);
        RecyclerView againRv = again.findViewById(R.id.rv_service_area);
        waitUntil(() -> againRv.getAdapter().getItemCount() > 0);
        // Unticks point 601 in the first city, switches to the second city and ticks its first
        // point 604, then switches back; saving [606,604] shows that 601 stayed unticked and that
        // the second city's tick was kept.
        row(againRv, 0, 0).performClick();
        again.binding.cityFl.getChildAt(1).findViewById(R.id.tv_tag).performClick();
        waitUntil(() -> true);
        row(againRv, 0, 0).performClick();
        again.binding.cityFl.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        again.findViewById(R.id.tv_save).performClick();
        shadowOf(detail).receiveResult(again.getIntent(), Activity.RESULT_OK, shadowOf(again).getResultIntent());
        answered();
        assertEquals("[606,604]", ids(worker(401).getAsJsonArray("addressList"), "shopAddressId"));
    }

    @Test
    public void detailMenuPausesThenUnbinds() {
        TechListFragment list = staffTab();
        // Row 1 is worker 402, which starts online.
        row(list.binding.techRv, 1, 0).performClick();
        TechDetailActivity detail = next(main, TechDetailActivity.class);
        waitUntil(() -> subTitle(detail, R.id.asv_status).contains("在线"));
        detail.findViewById(com.evdavio.baselibrary.R.id.menu_icon).performClick();
        dialogView(R.id.tv_pause).performClick();
        waitUntil(() -> subTitle(detail, R.id.asv_status).contains("暂停"));
        assertEquals(2, worker(402).get("status").getAsInt());
        // Pausing from the detail screen also rebuilds the list behind it, so the test waits for
        // that list before going on.
        loaded(list);

        advance(600);
        detail.findViewById(com.evdavio.baselibrary.R.id.menu_icon).performClick();
        assertEquals("在线", ((TextView) dialogView(R.id.tv_pause)).getText().toString());
        // The menu now offers resume, and the unbind entry in the same menu asks for a reason.
        dialogView(R.id.tv_break).performClick();
        ((EditText) dialogView(R.id.et_remark)).setText("离职");
        dialogView(R.id.tv_confirm).performClick();
        // An unbind from the detail screen finishes that activity once the server has removed
        // worker 402.
        waitUntil(detail::isFinishing);
        assertNull(worker(402));
        assertEquals("操作成功", toast());
    }

    /**
     * Collects the numeric value under key from each element and drops spaces, so [601, 606]
     * becomes "[601,606]" for comparison.
     */
    private static String ids(JsonArray list, String key) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : list) {
            ids.add(e.getAsJsonObject().get(key).getAsLong());
        }
        return ids.toString().replace(" ", "");
    }

    @Test
    public void incomeRecordsAllAndByMonth() {
        TechListFragment list = staffTab();
        row(list.binding.techRv, 0, R.id.iv_more).performClick();
        dialogView(R.id.record).performClick();
        TechTransactionRecordActivity record = next(main, TechTransactionRecordActivity.class);
        // Worker 401 has two income records in all months.
        waitUntil(() -> record.incomeOrderRecordAdapter.getData().size() == 2);
        String all = texts(record.getWindow().getDecorView());
        assertTrue(all, all.contains("订单编号：YX202405006\n¥19.80\n") && all.contains("订单编号：YX202404011\n¥99.00\n"));
        assertFalse(record.findViewById(R.id.dateView).isShown());
        // The order total of 594.00 is 495.00 plus 99.00, and the income of 118.80 is 19.80 plus
        // 99.00, the two amounts shown in the list.
        assertEquals("594.00", ((TextView) record.findViewById(R.id.orderAmount)).getText().toString());
        assertEquals("118.80", ((TextView) record.findViewById(R.id.incomeAmount)).getText().toString());
        assertEquals("2", ((TextView) record.findViewById(R.id.orderNumber)).getText().toString());

        // The first seven characters of order 5011's end date give its year and month, which is
        // the value the date picker is set to.
        String month = server.order(5011).get("endDate").getAsString().substring(0, 7);
        record.findViewById(R.id.month).performClick();
        assertTrue(record.findViewById(R.id.dateView).isShown());
        // the current month holds at most the newer order
        waitUntil(() -> record.incomeOrderRecordAdapter.getData().size() < 2);
        record.findViewById(R.id.chooseDate).performClick();
        ((WheelDatePicker) dialogView(R.id.datePicker)).setDefaultCheck(month);
        dialogView(R.id.confirm).performClick();
        // Only the order from the picked month remains, so the totals drop to 495.00 and a count
        // of 1.
        waitUntil(() -> record.incomeOrderRecordAdapter.getData().size() == 1
                && record.incomeOrderRecordAdapter.getItem(0).getOrderSn().equals("YX202404011"));
        assertEquals(month, ((TextView) record.findViewById(R.id.date)).getText().toString());
        assertEquals("495.00", ((TextView) record.findViewById(R.id.orderAmount)).getText().toString());
        assertEquals("1", ((TextView) record.findViewById(R.id.orderNumber)).getText().toString());
        String byMonth = texts(record.getWindow().getDecorView());
        assertTrue(byMonth.contains("YX202404011") && !byMonth.contains("YX202405006"));
    }
}
