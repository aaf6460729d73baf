/*
 * Runs the merchant's order jobs end to end under Robolectric against the test server: browsing
 * the status tabs, paging and refreshing, searching, accepting, rejecting and cancelling,
 * printing, the order detail and the acceptance countdown. Each test calls openOrders() first,
 * which logs in, starts from the launcher screen and sets the orders field that list(), clickTab()
 * and the other tab helpers read. Tests change server data with changeOrder() or server.mutate()
 * and read it back with orderNum(). Helpers such as row(), find(), pick(), pull() and turnTo() act
 * on views as a user would and wait for the results.
 */
package com.dorravo.merchant;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravo.merchant.bean.Order;
import com.dorravo.merchant.databinding.MainOrderFragmentBinding;
import com.dorravo.merchant.view.activity.ImagePreviewActivity;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.MerchantCommentReplyActivity;
import com.dorravo.merchant.view.activity.OrderDetailActivity;
import com.dorravo.merchant.view.activity.WelcomeActivity;
import com.dorravo.merchant.view.adapter.OrderAdapter;
import com.dorravo.merchant.view.fragment.MainOrderFragment;
import com.dorravo.merchant.view.fragment.OrderListFragment;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order jobs, run from the main screen's orders tab against the API stand-in. */
public class OrderJobsTest extends TestSupport {

    /**
     * The orders fragment of the current test's main screen; it is null until openOrders() runs,
     * and every helper that reads tabs depends on it.
     */
    private MainOrderFragment orders;

    /** The app from its launcher to the orders tab, with every status list loaded. */
    private MainActivity openOrders() {
        // After logging in and opening the main screen, this waits for the single fragment, the
        // orders fragment, and then for all five status lists, tabs 0 to 4, to hold data.
        loggedIn();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        opened.add(welcome);
        untilStarted(welcome.get());
        MainActivity main = open(welcome.get(), MainActivity.class);
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() == 1);
        orders = (MainOrderFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 5; i++) {
            OrderListFragment list = list(i);
            waitUntil(() -> adapter(list).getData().size() > 0);
        }
        return main;
    }

    private OrderListFragment list(int tab) {
        // Takes a tab's list fragment from the pager adapter; the tests use index 0 for 全部, 1 for
        // 待处理, 2 for 进行中, 3 for 已完成 and 4 for 已取消.
        return (OrderListFragment) ((FragmentPagerAdapter) orders.binding.viewPager.getAdapter()).getItem(tab);
    }

    private static OrderAdapter adapter(OrderListFragment list) {
        return (OrderAdapter) list.binding.orderRv.getAdapter();
    }

    private static List<Long> ids(OrderListFragment list) {
        // Order ids in adapter order, so whole lists can be compared with Arrays.asList.
        List<Long> ids = new ArrayList<>();
        for (Order o : adapter(list).getData()) {
            ids.add(o.getId());
        }
        return ids;
    }

    /** The row of an order, scrolled into view. */
    private static View row(OrderListFragment list, long orderId) {
        // indexOf gives −1 when the order is not listed, which fails with the order id in the
        // message.
        int position = ids(list).indexOf(orderId);
        assertTrue("no row for order " + orderId, position >= 0);
        RecyclerView rv = list.binding.orderRv;
        // A view holder exists only for laid-out positions, so the list is scrolled first and the
        // wait lasts until one is bound.
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void clickTab(String title) {
        // The title is found by its text in the indicator; if no view shows it, find returns null
        // and the click throws.
        find(orders.binding.magicIndicator, title).performClick();
        answered();
    }

    /** The view under {@code root} that shows {@code text}, or null. */
    private static View find(View root, String text) {
        // The search is depth-first with children in index order, so the first match in layout
        // order wins; contentEquals accepts any CharSequence, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The text of the app's last toast (its own view). */
    /** Turns the picker of the dialog that shows to {@code item} and confirms. */
    private static void pick(String item) {
        Dialog dialog = shownDialog();
        WheelPicker picker = dialog.findViewById(R.id.picker);
        // Fails when the item is missing and lists the picker data in the message; the position is
        // set without animation so that it holds at once for the confirm click, which must close
        // the dialog.
        assertTrue(item + " not in " + picker.getData(), picker.getData().contains(item));
        picker.setSelectedItemPosition(picker.getData().indexOf(item), false);
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Clicks a view of a screen whose views share one single-click listener, then lets time pass. */
    private static void tap(View view) {
        view.performClick();
        advance(600);
    }

    /** Waits for a dialog to show (the last one shown before is closed by then). */
    private static Dialog shownDialog() {
        // latestDialog() can be null before any dialog appears or can still be an earlier, closed
        // one; waiting for a showing dialog skips both cases.
        waitUntil(() -> latestDialog() != null && latestDialog().isShowing());
        return latestDialog();
    }

    private static void changeOrder(long id, Consumer<JsonObject> change) {
        // Applies the change to every order in the server's orders array that has that id; nothing
        // changes if no id matches.
        server.mutate(root -> {
            for (JsonElement e : root.getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    change.accept(e.getAsJsonObject());
                }
            }
        });
    }

    private static long orderNum(long id, String key) {
        return server.order(id).get(key).getAsLong();
    }

    @Test
    public void browseByStatusTabsLoadMoreAndPullToRefresh() throws Exception {
        openOrders();
        // 全部 holds a first page of ten of the shop's eleven orders, newest first.
        assertEquals(Arrays.asList(5001L, 5002L, 5003L, 5004L, 5005L, 5008L, 5006L, 5009L, 5007L, 5010L), ids(list(0)));
        // A commented, completed order shows its score under the comment.
        assertEquals(5f, ((ScaleRatingBar) row(list(0), 5006).findViewById(R.id.commentScore)).getRating(), 0f);
        clickTab("待处理");
        assertEquals(1, orders.binding.viewPager.getCurrentItem());
        assertEquals(Arrays.asList(5001L, 5002L, 5003L, 5004L), ids(list(1)));
        assertTrue(texts(row(list(1), 5001)).contains("待接单"));
        clickTab("已取消");
        assertEquals(Arrays.asList(5008L, 5009L, 5010L), ids(list(4)));
        assertTrue(texts(row(list(4), 5009)).contains("系统取消"));
        assertFalse(row(list(4), 5009).findViewById(R.id.acceptOrder).isShown());

        // Scrolling 全部 to its end loads the next page.
        clickTab("全部");
        RecyclerView all = list(0).binding.orderRv;
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        // Ten rows were loaded, and the next page adds the eleventh order, 5011, at index 10.
        waitUntil(() -> ids(list(0)).size() == 11);
        assertEquals(5011L, (long) ids(list(0)).get(10));

        // An order the customer cancelled meanwhile leaves 待处理 on a pull to refresh.
        changeOrder(5001, o -> o.addProperty("status", -3));
        clickTab("待处理");
        SwipeRefreshLayout refresh = list(1).binding.refreshLayout;
        // The pull refetches 待处理 from the server, where 5001 no longer matches, leaving three
        // orders and the spinner stopped.
        pull(refresh);
        waitUntil(() -> ids(list(1)).size() == 3);
        assertEquals(Arrays.asList(5002L, 5003L, 5004L), ids(list(1)));
        assertFalse(refresh.isRefreshing());
    }

    /** Drags a finger down the list's refresh layout as a user pulls. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // One gesture: down at y 20, ten moves from y 40 to 400 in steps of 40 at times t+40 to
        // t+400, and up at y 400 at t+500. The assertion checks that this drag started a refresh.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(layout.isRefreshing());
        // The layout calls its listener when its spinner's view animation ends, an end that
        // Robolectric's stand-in view animations never report: report it as a drawn frame would.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!(layout.getChildAt(i) instanceof RecyclerView)) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }

    /** Turns the date wheels of the showing range dialog to {@code date}, as a finger would. */
    private static void turnTo(Dialog dialog, Calendar date) {
        int[] wheels = {com.evdavio.baselibrary.R.id.year_picker, com.evdavio.baselibrary.R.id.month_picker, com.evdavio.baselibrary.R.id.day_picker};
        // Calendar months start at 0, so 1 is added: March has MONTH 2 and becomes "03". Month and
        // day are padded to two digits because indexOf needs the exact text of the wheel's data.
        String[] values = {String.valueOf(date.get(Calendar.YEAR)), String.format("%02d", date.get(Calendar.MONTH) + 1),
                String.format("%02d", date.get(Calendar.DAY_OF_MONTH))};
        for (int i = 0; i < 3; i++) {
            WheelPicker wheel = dialog.findViewById(wheels[i]);
            // Each wheel turns with animation, and 1000 ms are passed after each one so it settles
            // before the next wheel or the confirm.
            wheel.setSelectedItemPosition(wheel.getData().indexOf(values[i]), true);
            advance(1000);
        }
    }

    @Test
    public void searchPanelFiltersTheListsByWhatTheStandInMatched() {
        openOrders();
        MainOrderFragmentBinding panel = orders.binding;
        tap(panel.ivSearchOrder);
        assertEquals(View.VISIBLE, panel.attributeView.getVisibility());
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -20);
        // %tF formats a date as yyyy-MM-dd, the form the panel's date fields show.
        String fromText = String.format("%tF", from);

        // An end day before the start day is refused and the dialog stays.
        tap(panel.endTime);
        Dialog range = shownDialog();
        range.findViewById(R.id.endTime).performClick();
        turnTo(range, from);
        range.findViewById(R.id.confirm).performClick();
        assertEquals("开始时间不能大于结束时间", toast());
        assertTrue(range.isShowing());
        // From twenty days ago to today.
        range.findViewById(R.id.startTime).performClick();
        turnTo(range, from);
        range.findViewById(R.id.endTime).performClick();
        turnTo(range, Calendar.getInstance());
        range.findViewById(R.id.confirm).performClick();
        assertFalse(range.isShowing());
        assertEquals(fromText, panel.startTime.getText().toString());
        assertEquals(String.format("%tF", Calendar.getInstance()), panel.endTime.getText().toString());

        // The technician and service pickers are filled one after the other, and search then
        // reloads the lists with both filters and the date range.
        tap(panel.techView);
        assertEquals("选择技师", ((TextView) shownDialog().findViewById(R.id.title)).getText().toString());
        pick("王师傅");
        tap(panel.serviceNameView);
        pick("日常保洁2小时");
        assertEquals("王师傅", panel.techName.getText().toString());
        assertEquals("日常保洁2小时", panel.serviceName.getText().toString());
        tap(panel.search);
        // For these filters the server matches three orders in 全部, and one of them is in 待处理.
        waitUntil(() -> ids(list(0)).size() == 3);
        answered();
        assertEquals(Arrays.asList(5002L, 5006L, 5010L), ids(list(0)));
        assertEquals(Arrays.asList(5002L), ids(list(1)));

        // An order number alone, once reset.
        tap(panel.reset);
        waitUntil(() -> ids(list(0)).size() == 10);
        assertEquals("", panel.techName.getText().toString());
        tap(panel.ivSearchOrder);
        // This partial order number matches only 5011, which is also listed under 已完成, index 3.
        panel.orderSn.setText("YX202404");
        tap(panel.search);
        waitUntil(() -> ids(list(0)).size() == 1);
        answered();
        assertEquals(Arrays.asList(5011L), ids(list(0)));
        assertEquals(Arrays.asList(5011L), ids(list(3)));
    }

    @Test
    public void acceptAnOrderWithATechnician() {
        openOrders();
        clickTab("待处理");
        OrderListFragment waiting = list(1);
        // A merchant-assigned order needs a technician first.
        row(waiting, 5001).findViewById(R.id.acceptOrder).performClick();
        assertEquals("请选择一个服务技师", toast());
        row(waiting, 5001).findViewById(R.id.assignTech).performClick();
        Dialog techs = shownDialog();
        assertEquals("指派技师", ((TextView) techs.findViewById(R.id.title)).getText().toString());
        // Only the working technicians who offer the order's service.
        assertEquals(Arrays.asList("王师傅"), ((WheelPicker) techs.findViewById(R.id.picker)).getData());
        pick("王师傅");
        assertTrue(texts(row(waiting, 5001)).contains("王师傅"));
        // Once a technician is picked, the accept goes through: the order leaves 待处理, the server
        // stores status 2 with technician id 401, and the order shows under 进行中.
        row(waiting, 5001).findViewById(R.id.acceptOrder).performClick();
        waitUntil(() -> !ids(waiting).contains(5001L));
        assertEquals(2, orderNum(5001, "status"));
        assertEquals(401, orderNum(5001, "workUserId"));
        waitUntil(() -> ids(list(2)).contains(5001L));
    }

    @Test
    public void acceptFromTheDetailAsksForATechnicianFirst() {
        MainActivity main = openOrders();
        row(list(1), 5001).performClick();
        OrderDetailActivity detail = open(main, OrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.orderStatus);
        waitUntil(() -> "待接单".contentEquals(status.getText()));
        // On the detail screen the first accept opens the technician picker instead. Picking only
        // assigns, so the server status stays 1 until a second accept moves the order to 进行中.
        detail.findViewById(R.id.acceptOrder).performClick();
        pick("王师傅");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.techView).getVisibility());
        assertEquals(1, orderNum(5001, "status"));
        detail.findViewById(R.id.acceptOrder).performClick();
        waitUntil(() -> "进行中".contentEquals(status.getText()));
        assertEquals(401, orderNum(5001, "workUserId"));
        assertEquals("王师傅", ((TextView) detail.findViewById(R.id.techName)).getText().toString());
    }

    @Test
    public void acceptingAnOrderTakenMeanwhileShowsTheStatusErrorAndRefreshes() {
        openOrders();
        clickTab("待处理");
        // The server already holds status 2 for 5002 while the list still shows it waiting, so the
        // accept is refused with the app's status-error string and the lists reload, moving 5002
        // to 进行中.
        changeOrder(5002, o -> o.addProperty("status", 2));
        row(list(1), 5002).findViewById(R.id.acceptOrder).performClick();
        waitUntil(() -> !ids(list(1)).contains(5002L));
        assertEquals(orders.getString(R.string.order_status_error), toast());
        assertTrue(ids(list(2)).contains(5002L));
    }

    @Test
    public void rejectAnOrderWithAReason() {
        openOrders();
        clickTab("待处理");
        // Reject opens a reason picker; the chosen reason is stored as refuseReason with status
        // −1, and the 已取消 row shows the merchant-cancel label together with the reason.
        row(list(1), 5003).findViewById(R.id.rejectOrder).performClick();
        pick("服务时间冲突");
        waitUntil(() -> !ids(list(1)).contains(5003L));
        assertEquals(-1, orderNum(5003, "status"));
        assertEquals("服务时间冲突", server.order(5003).get("refuseReason").getAsString());
        clickTab("已取消");
        String shown = texts(row(list(4), 5003));
        assertTrue(shown, shown.contains("商家取消") && shown.contains("取消原因：服务时间冲突"));

        // An order in progress is cancelled only after a confirmation.
        clickTab("进行中");
        row(list(2), 5005).findViewById(R.id.cancelOrder).performClick();
        shownDialog().findViewById(R.id.confirm).performClick();
        pick("其他原因");
        waitUntil(() -> !ids(list(2)).contains(5005L));
        assertEquals(-1, orderNum(5005, "status"));
    }

    @Test
    public void printFromTheListAndFromTheDetail() {
        MainActivity main = openOrders();
        row(list(0), 5001).findViewById(R.id.printOrder).performClick();
        // The toast count is awaited instead of the text because every successful print shows the
        // same text; counts 1, 2 and 3 mark each new toast.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("打印指令发送成功", toast());
        assertEquals(1, orderNum(5001, "printCount"));

        row(list(0), 5002).performClick();
        OrderDetailActivity detail = open(main, OrderDetailActivity.class);
        waitUntil(() -> "待接单".contentEquals(((TextView) detail.findViewById(R.id.orderStatus)).getText()));
        detail.findViewById(R.id.printOrder).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("打印指令发送成功", toast());
        assertEquals(1, orderNum(5002, "printCount"));

        // A printer unbound meanwhile: the stand-in's refusal is shown and nothing prints.
        server.mutate(root -> root.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("shop").addProperty("printerSn", ""));
        detail.findViewById(R.id.printOrder).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("请先绑定打印设备", toast());
        assertEquals(1, orderNum(5002, "printCount"));
    }

    @Test
    public void orderDetailShowsTheOrderAndOpensPhotosCommentCallAndMap() {
        MainActivity main = openOrders();
        clickTab("已完成");
        row(list(3), 5006).performClick();
        OrderDetailActivity detail = open(main, OrderDetailActivity.class);
        waitUntil(() -> "已完成".contentEquals(((TextView) detail.findViewById(R.id.orderStatus)).getText()));
        // Reads all the text under the detail window and checks that the service, address,
        // contact, order number and technician appear.
        String shown = texts(detail.getWindow().getDecorView());
        for (String s : new String[]{"日常保洁2小时", "杭州市西湖区文三路478号华星时代广场A座1201", "刘女士", "YX202405006", "王师傅"}) {
            assertTrue(s + " not in " + shown, shown.contains(s));
        }

        RecyclerView photos = detail.findViewById(R.id.circleImageRv);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second photo opens the preview with both photos passed as an extra list.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImagePreviewActivity preview = open(detail, ImagePreviewActivity.class);
        assertEquals(2, preview.getIntent().getExtras().getStringArrayList(ImagePreviewActivity.EXTRA_PHOTO_LIST).size());

        detail.findViewById(R.id.lookComment).performClick();
        MerchantCommentReplyActivity comment = open(detail, MerchantCommentReplyActivity.class);
        waitUntil(() -> texts(comment.getWindow().getDecorView()).contains("师傅很专业"));

        detail.findViewById(R.id.callPhone).performClick();
        // The call button asks first, and the positive button starts a dial intent with the
        // customer's number.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        answered();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13600000001", dial.getDataString());

        // The map button needs a map app; with one it plans a route to the customer.
        detail.findViewById(R.id.navigation).performClick();
        assertEquals("没有安装可用地图软件", toast());
        // With a package of this name installed on the shadow package manager, the next click
        // starts a VIEW intent whose route URI carries the destination's coordinates.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(detail.getPackageManager()).installPackage(amap);
        detail.findViewById(R.id.navigation).performClick();
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan/") && route.getDataString().contains("dlat=30.2775&dlon=120.121"));
    }

    @Test
    public void waitingOrdersCountDownOnTheAppsTickAndExpire() throws Exception {
        openOrders();
        clickTab("待处理");
        // The order's acceptance window now ends a few seconds ahead; a pull fetches it.
        long end = System.currentTimeMillis() + 6000;
        // expriceTime is written in yyyy-MM-dd HH:mm:ss form, six seconds after now.
        changeOrder(5001, o -> o.addProperty("expriceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end))));
        pull(list(1).binding.refreshLayout);
        waitUntil(() -> !list(1).binding.refreshLayout.isRefreshing());
        TextView left = row(list(1), 5001).findViewById(R.id.surplusTime);
        String before = left.getText().toString();
        // The deadline was set from the wall clock, so real time has to pass as well. The 1.1 s
        // sleep moves the wall clock, and advance(1000) runs the app's tick, after which the
        // remaining time shown must have changed.
        Thread.sleep(1100);
        advance(1000);
        assertNotEquals(before, left.getText().toString());
        // Sleeps until the deadline has passed; Math.max keeps the argument from going negative,
        // which Thread.sleep would refuse with an exception. One more tick then shows the order as
        // system-cancelled.
        Thread.sleep(Math.max(0, end - System.currentTimeMillis()));
        advance(1000);
        String shown = texts(row(list(1), 5001));
        assertTrue(shown, shown.contains("系统取消"));
    }
}
