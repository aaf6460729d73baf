package com.dorravo.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravo.merchant.bean.Order;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.WelcomeActivity;
import com.dorravo.merchant.view.adapter.OrderAdapter;
import com.dorravo.merchant.view.fragment.MainOrderFragment;
import com.dorravo.merchant.view.fragment.OrderListFragment;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order jobs, run from the main screen's orders tab against the API stand-in. */
public class OrderJobsTest extends TestSupport {

    private final List<ActivityController<?>> opened = new ArrayList<>();
    private MainOrderFragment orders;

    @After
    public void closeScreens() {
        // Destroying unregisters the screens from EventBus, whose default instance outlives a test.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** The app from its launcher to the orders tab, with every status list loaded. */
    private MainActivity openOrders() {
        loggedIn();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        opened.add(welcome);
        waitUntil(() -> true);
        advance(2500);
        MainActivity main = open(welcome.get(), MainActivity.class);
        waitUntil(() -> main.getSupportFragmentManager().getFragments().size() == 1);
        orders = (MainOrderFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 5; i++) {
            OrderListFragment list = list(i);
            waitUntil(() -> adapter(list).getData().size() > 0);
        }
        return main;
    }

    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private OrderListFragment list(int tab) {
        return (OrderListFragment) ((FragmentPagerAdapter) orders.binding.viewPager.getAdapter()).getItem(tab);
    }

    private static OrderAdapter adapter(OrderListFragment list) {
        return (OrderAdapter) list.binding.orderRv.getAdapter();
    }

    private static List<Long> ids(OrderListFragment list) {
        List<Long> ids = new ArrayList<>();
        for (Order o : adapter(list).getData()) {
            ids.add(o.getId());
        }
        return ids;
    }

    /** The row of an order, scrolled into view. */
    private static View row(OrderListFragment list, long orderId) {
        int position = ids(list).indexOf(orderId);
        assertTrue("no row for order " + orderId, position >= 0);
        RecyclerView rv = list.binding.orderRv;
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void clickTab(String title) {
        find(orders.binding.magicIndicator, title).performClick();
        waitUntil(() -> true);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The text of the app's last toast (its own view). */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.evdavio.baselibrary.R.id.content)).getText().toString();
    }

    /** Turns the picker of the showing dialog to {@code item} and confirms. */
    private static void pick(String item) {
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        WheelPicker picker = dialog.findViewById(R.id.picker);
        assertTrue(item + " not in " + picker.getData(), picker.getData().contains(item));
        picker.setSelectedItemPosition(picker.getData().indexOf(item), false);
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void browseByStatusTabsLoadMoreAndPullToRefresh() throws Exception {
        openOrders();
        // 全部 holds a first page of ten of the shop's eleven orders, newest first.
        assertEquals(Arrays.asList(5001L, 5002L, 5003L, 5004L, 5005L, 5008L, 5006L, 5009L, 5007L, 5010L), ids(list(0)));
        clickTab("待处理");
        assertEquals(1, orders.binding.viewPager.getCurrentItem());
        assertEquals(Arrays.asList(5001L, 5002L, 5003L, 5004L), ids(list(1)));
        assertTrue(texts(row(list(1), 5001)).contains("待接单"));
        clickTab("已取消");
        assertEquals(Arrays.asList(5008L, 5009L, 5010L), ids(list(4)));
        assertTrue(texts(row(list(4), 5009)).contains("系统取消"));

        // Scrolling 全部 to its end loads the next page.
        clickTab("全部");
        RecyclerView all = list(0).binding.orderRv;
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        waitUntil(() -> ids(list(0)).size() == 11);
        assertEquals(5011L, (long) ids(list(0)).get(10));

        // An order the customer cancelled meanwhile leaves 待处理 on a pull to refresh.
        server.mutate(root -> {
            for (com.google.gson.JsonElement e : root.getAsJsonArray("orders")) {
                if (e.getAsJsonObject().get("id").getAsLong() == 5001) {
                    e.getAsJsonObject().addProperty("status", -3);
                }
            }
        });
        clickTab("待处理");
        SwipeRefreshLayout refresh = list(1).binding.refreshLayout;
        pull(refresh);
        waitUntil(() -> ids(list(1)).size() == 3);
        assertEquals(Arrays.asList(5002L, 5003L, 5004L), ids(list(1)));
        assertFalse(refresh.isRefreshing());
    }

    /** Drags a finger down the list's refresh layout as a user pulls. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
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
}
