package com.dorravo.merchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorravo.merchant.utils.UserUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.greenrobot.eventbus.EventBus;

import okhttp3.Dispatcher;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the job tests: one API stand-in for the whole run (the app's Url reads its address
 * once), reset to its seed before each test; helpers to wait for network answers on the main
 * looper, follow started activities and read what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected static ApiServer server;

    static {
        server = ApiServer.start(0);
        System.setProperty("merchant.api.url", server.baseUrl());
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** The app's EventBus is process-wide: screens left by earlier tests must not take this test's events. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Lets the requests a test started answer within it, so no late answer logs the next test out. */
    @After
    public void awaitRequests() {
        answered();
    }

    /** Runs the main looper until no request is in flight and every answer has been handled. */
    protected static void answered() {
        do {
            waitUntil(() -> true);
        } while (inFlight());
    }

    private static boolean inFlight() {
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        return http.runningCallsCount() + http.queuedCallsCount() > 0;
    }

    /**
     * Runs the main looper until the condition holds and no request is in flight; answers arrive
     * from OkHttp's threads.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() || inFlight()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, for timers and delayed posts. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the welcome screen on (its network answer, then its 2 s timer) until it opens the next one. */
    protected static void untilStarted(Activity welcome) {
        waitUntil(() -> {
            advance(100);
            return shadowOf(welcome).peekNextStartedActivity() != null;
        });
    }

    /** Screens a test opened with {@link #open}, destroyed after it so none outlives it. */
    protected static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /** As {@link #next}, keeping the screen to close after the test. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Stores a session for the seed merchant as a login would, with a token the stand-in knows. */
    protected static void loggedIn() {
        JsonObject account = server.account(PHONE);
        UserUtils user = UserUtils.getInstance();
        user.setToken(server.issueToken(PHONE));
        user.setMerchantId(account.get("id").getAsInt());
        user.setStatus(account.get("status").getAsInt());
        user.setPhone(PHONE);
    }

    /** The activity that {@code from} started, asserted to be of {@code type}, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the latest toast (ToastUtils shows it in its own view), "" if none. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(com.evdavio.baselibrary.R.id.content)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the shown views under {@code view}, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
