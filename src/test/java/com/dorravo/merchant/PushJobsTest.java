/*
 * Tests for three things: push messages reaching the app's message service, push being stopped on
 * logout and resumed on login, and the WeChat entry activities handling SDK answers. deliver()
 * resolves the receive-message action through the package manager to prove the manifest routes it
 * to JMessageService, then starts that service with the message JSON. Posted subscribes to
 * EventBus and records what the service posts per message type. fromWechat() has the WeChat SDK's
 * own sender build the intent, captures it from the shadow application and launches the entry
 * activity with it, so each entry activity sees a real SDK-shaped answer.
 */
package com.dorravo.merchant;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.jpush.JMessageService;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.SettingMoreActivity;
import com.dorravo.merchant.view.activity.StoreMoneyPayActivity;
import com.dorravo.merchant.view.activity.StoreMoneyPayListActivity;
import com.dorravo.merchant.view.activity.UserLoginActivity;
import com.dorravo.merchant.view.activity.WelcomeActivity;
import com.dorravo.merchant.wxapi.WXEntryActivity;
import com.dorravo.merchant.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes delivered to the manifest's message service, push on/off with the session, WeChat's answers. */
public class PushJobsTest extends TestSupport {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A custom message as the push host sends it: to the service the manifest registers for the action. */
    private static void deliver(ServiceController<JMessageService> service, int startId, String extra) {
        // Category and package are both the app's package, so resolution can match only the app's
        // own intent filter.
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app().getPackageName())
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
        assertEquals(JMessageService.class.getName(), info.serviceInfo.name);
        // Each delivery needs a new startId; the service is started with the JSON under the extra
        // key JPush uses.
        service.withIntent(intent.putExtra(JPushMessageService.EXTRA_EXTRA, extra)).startCommand(0, startId);
        answered();
    }

    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void newOrderPushRefreshesTheOrdersAndRingsOncePerBurst() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the address of order 5001 ensures the first order load is done before the
        // server gains a new order.
        waitUntil(() -> screen(main).contains(server.order(5001).get("contactAddress").getAsString()));
        // A copy of the first order with a new id, serial number and address, so a refresh is seen
        // by the new address on screen.
        server.mutate(state -> {
            JsonArray orders = state.getAsJsonArray("orders");
            JsonObject order = orders.get(0).getAsJsonObject().deepCopy();
            order.addProperty("id", 5101);
            order.addProperty("orderSn", "YX202405101");
            order.addProperty("contactAddress", "推送路1号");
            orders.add(order);
        });
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created is recorded. A 3000 ms duration keeps the ringtone playing
        // past the 1000 ms advance below.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ServiceController<JMessageService> service = Robolectric.buildService(JMessageService.class).create();

        deliver(service, 1, "{\"messageType\":\"shop_new_order\"}");
        waitUntil(() -> screen(main).contains("推送路1号"));
        advance(1000);
        // A second push 1000 ms into the ring creates no new player, and the first is still
        // playing at a position of at least 1000 ms.
        deliver(service, 2, "{\"messageType\":\"shop_new_order\"}");
        assertEquals(1, players.size());
        assertEquals(R.raw.new_order_ringtone, players.get(0).getSourceResId());
        assertTrue(players.get(0).isReallyPlaying());
        assertTrue(players.get(0).getCurrentPositionRaw() >= 1000);
    }

    /** Records what the message service posts. */
    public static class Posted {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            events.add(event);
        }

        @Subscribe
        public void on(EventRefreshTech event) {
            events.add("tech");
        }

        @Subscribe
        public void on(GetShopInfoEvent event) {
            events.add("shop");
        }
    }

    @Test
    public void eachMessageTypeRefreshesItsPartAndOthersDoNothing() {
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        ServiceController<JMessageService> service = Robolectric.buildService(JMessageService.class).create();
        // The first five types each post the service-order refresh, the two work types post tech,
        // and auth success posts shop. The unknown type, the empty extra and "{}" post nothing, so
        // eleven deliveries give eight events.
        String[] types = {"shop_order_user_cancel", "shop_order_cancel", "shop_callback_order", "user_order_cancel",
                "shop_accept_success", "shop_work_join", "shop_work_out", "shop_auth_success", "shop_unknown"};
        int id = 1;
        for (String type : types) {
            deliver(service, id++, "{\"messageType\":\"" + type + "\"}");
        }
        deliver(service, id++, "");
        deliver(service, id, "{}");
        // Unregistered before asserting, so later posts cannot change the list.
        EventBus.getDefault().unregister(posted);
        String refresh = EventName.EVENT_REFRESH_SERVICE_ORDER;
        assertEquals(List.of(refresh, refresh, refresh, refresh, refresh, "tech", "tech", "shop"), posted.events);
    }

    private static SettingMoreActivity settingMore(MainActivity main) {
        main.findViewById(R.id.store).performClick();
        // The more-settings entry exists only once the store tab has loaded, so the wait checks
        // that it is present and shown.
        waitUntil(() -> main.findViewById(R.id.setting_more) != null && main.findViewById(R.id.setting_more).isShown());
        main.findViewById(R.id.setting_more).performClick();
        return next(main, SettingMoreActivity.class);
    }

    @Test
    public void logoutStopsPushAndLoginResumesItWithTheRegistrationId() {
        loggedIn();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        answered();
        // 2500 ms lets the welcome screen move on to the main activity.
        advance(2500);
        MainActivity main = next(welcome, MainActivity.class);
        String registrationId = JPushInterface.getRegistrationID(app());
        assertFalse(registrationId.isEmpty());

        SettingMoreActivity settings = settingMore(main);
        settings.findViewById(R.id.logout).performClick();
        // Push is stopped as soon as logout is confirmed, before the login screen is shown.
        latestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(JPushInterface.isPushStopped(app()));
        UserLoginActivity login = next(settings, UserLoginActivity.class);

        ((EditText) login.findViewById(R.id.et_mobile)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PASSWORD);
        // The protocol box must be ticked before login proceeds.
        login.findViewById(R.id.iv_protocol_check).performClick();
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(login::isFinishing);
        assertFalse(JPushInterface.isPushStopped(app()));
        // Login resumes push and stores the same registration id on the server account.
        assertEquals(registrationId, server.account(PHONE).get("jpushId").getAsString());
    }

    /** An answer as the WeChat app sends it back to the entry activity of the app's package. */
    private static Intent fromWechat(BaseResp resp, Class<? extends Activity> entry) {
        // The response is written to a bundle with the SDK's token key. MMessageActV2.send targets
        // the given entry class in the app's package, with content naming the app's WeChat app id,
        // and the started intent is taken from the shadow application.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + app().getString(R.string.wx_app_id);
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app(), args));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(entry.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Activity answer(BaseResp resp, Class<? extends Activity> entry) {
        Activity activity = Robolectric.buildActivity(entry, fromWechat(resp, entry)).setup().get();
        answered();
        return activity;
    }

    private static String openId() {
        return server.account(PHONE).getAsJsonObject("shop").get("openId").getAsString();
    }

    @Test
    public void wechatAuthAnswerBindsTheAccountAndRefusalsOnlySaySo() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingMoreActivity settings = settingMore(main);

        // Denial and cancel each finish the entry activity with a toast and leave openId empty.
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertTrue(answer(denied, WXEntryActivity.class).isFinishing());
        assertTrue(toast().contains("用户拒绝授权"));
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(answer(cancelled, WXEntryActivity.class).isFinishing());
        assertTrue(toast().contains("用户取消"));
        assertEquals("", openId());

        SendAuth.Resp ok = new SendAuth.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ok.code = "wx-auth-code-1";
        ok.state = "1";
        assertTrue(answer(ok, WXEntryActivity.class).isFinishing());
        // A successful answer's code ends up as the account's openId, after which the settings
        // screen shows the follow prompt.
        waitUntil(() -> "wx-auth-code-1".equals(openId()));
        waitUntil(() -> screen(settings).contains("请前去关注“便民服务”公众号"));
    }

    @Test
    public void wechatPayAnswerIsBroadcastWithItsStatus() {
        loggedIn();
        StoreMoneyPayListActivity list = Robolectric.buildActivity(StoreMoneyPayListActivity.class).setup().get();
        StoreMoneyPayActivity.goIntent(list, "保证金", 500, 1);
        StoreMoneyPayActivity pay = next(list, StoreMoneyPayActivity.class);
        answered();

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(cancelled, WXPayEntryActivity.class);
        // The most recent broadcast carries the pay callback action, with STATUS false for a
        // cancel, and the pay screen stays open.
        Intent broadcast = shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1);
        assertEquals(WXPayEntryActivity.ACTION_WX_PAY_CALLBACK, broadcast.getAction());
        assertFalse(broadcast.getBooleanExtra(WXPayEntryActivity.STATUS, true));
        assertTrue(toast().contains("支付已取消"));
        assertFalse(pay.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // A successful pay answer finishes the pay screen with a success toast.
        answer(paid, WXPayEntryActivity.class);
        assertTrue(pay.isFinishing());
        assertTrue(toast().contains("支付成功"));
    }
}
