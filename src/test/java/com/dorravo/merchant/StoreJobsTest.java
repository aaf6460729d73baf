/*
 * Exercises the store tab and the screens it opens: the shop home with pull-to-refresh and event
 * reloads, store settings, busy hours, verification with image uploads, printer binding by typed
 * or scanned SN, the store QR code, about-us with update checks, agreements, WeChat binding and
 * shop notices. openStoreTab logs in and waits until the tab shows the shop name; each test then
 * taps through and checks both the screens and the shop object in the server state. Server edits
 * go through editShop before the screen opens, and reads go through shop(). Some helpers act as a
 * device or another app would: pullToRefresh sends touch events, pick hands PictureSelector a
 * file, and wechatAnswers delivers a WeChat response.
 */
package com.dorravo.merchant;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorravo.merchant.bean.ShopApiShopShopSettingListData;
import com.dorravo.merchant.constant.Constant;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.view.activity.*;
import com.dorravo.merchant.view.fragment.MainStoreFragment;
import com.dorravo.merchant.wxapi.WXEntryActivity;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Consumer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Store home and settings jobs, run from the main screen's store tab. */
public class StoreJobsTest extends TestSupport {

    /**
     * Set by openStoreTab at the start of each test.
     */
    private MainActivity main;

    /** The seed merchant's main screen, on the store tab once its shop has loaded. */
    static MainActivity openStoreTab() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> true);
        main.findViewById(R.id.store).performClick();
        waitUntil(() -> true); // the tab's first start, kept out of the network wait on a cold run
        // The tab counts as loaded once the store fragment is shown and tv_name holds text, which
        // only the shop request fills.
        waitUntil(() -> MainTabsTest.shown(main) instanceof MainStoreFragment && text(main, R.id.tv_name).length() > 0);
        return main;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads the merchant's shop from the live server state, so each call sees changes made since
     * the last one.
     */
    static JsonObject shop() {
        return server.account(PHONE).getAsJsonObject("shop");
    }

    /**
     * Edits the first account's shop while shop() finds the account by PHONE, so both reach the
     * same object only while that merchant is the first account.
     */
    private static void editShop(Consumer<JsonObject> change) {
        server.mutate(s -> change.accept(s.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("shop")));
    }

    /** Scrolls a list to {@code position}, lays it out and clicks that item. */
    static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The exact 1080 by 4000 measure and layout make the list create holders up to the target
        // position; without a layout pass, findViewHolderForAdapterPosition can return null under
        // Robolectric.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> true);
    }

    /** WeChat's answer to the app, sent the way WeChat sends it, to the app's entry {@code entry}. */
    static void wechatAnswers(Activity from, Class<? extends Activity> entry, BaseResp resp) {
        // resp.toBundle writes the response in the form the SDK reads back; the token key and the
        // target package and class tell MMessageActV2 which activity of this app receives it, and
        // next(from, entry) then starts that activity.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        MMessageActV2.send(from, args);
        next(from, entry);
    }

    /**
     * A finger dragging the page down from its top and letting go. Robolectric runs the spinner's
     * animation but never calls View.onAnimationEnd, where the framework ends it and the layout
     * then notifies its listener: the test makes that call.
     */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 20, moves from 40 to 600 in steps of 20 (29 moves, each timed
        // y ms after the down), and lifts at 600 after 700 ms: a pull of 580 px.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        // After a second the layout must report refreshing; otherwise the pull did not start a
        // refresh and the test stops here.
        advance(1000);
        assertTrue(layout.isRefreshing());
        // onAnimationEnd is protected, so reflection opens it; it is called on every child except
        // the ScrollView content.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!(layout.getChildAt(i) instanceof ScrollView)) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }

    /**
     * Taps {@code trigger}, which opens PictureSelector's album, and hands back a picked image the
     * way the library gives it to the caller's listener; then waits for the upload's answer.
     * The picker ignores a tap within 600 ms of its last one by the device clock, which each test
     * starts afresh while the library's static stays: it is cleared as a new process would have it.
     */
    private static void pick(Activity host, View trigger) throws Exception {
        // Setting the static to 0 and then advancing 700 ms puts the tap outside the 600 ms
        // window.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        advance(700);
        trigger.performClick();
        // The album activity is only checked as started; nothing runs it, and the result goes
        // straight to the listener held by the selector's config.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        File image = File.createTempFile("pick", ".png");
        // The temp file holds a few bytes that begin like a PNG; only its path is handed to the
        // listener.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = LocalMedia.create();
        media.setPath(image.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        answered();
    }

    /** The images saved to the app's folder on the device's storage. */
    private static int savedImages() {
        // list() returns null when the folder does not exist, counted as 0, so a first save counts
        // from 0 to 1.
        String[] files = new File(Constant.FILE_APPLICATION).list();
        return files == null ? 0 : files.length;
    }

    /**
     * The position is a zero-based index into the wheel's data.
     */
    private static void wheel(Dialog dialog, int id, int position) {
        ((WheelPicker) dialog.findViewById(id)).setSelectedItemPosition(position, false);
    }

    @Test
    public void storeHomeShowsShopAndReloads() throws Exception {
        main = openStoreTab();
        String shown = texts(MainTabsTest.shown(main).getView());
        // The home text is checked as one block, with the shop name on a line of its own.
        assertTrue(shown, shown.contains("悦享到家\n") && shown.contains("营业时间 08:00-22:00") && shown.contains("FP2024000101"));
        // the service deposit is unpaid, so the pay item of the checklist is still to do
        assertEquals("去完成", text(main, R.id.payVerifyText));
        // The name changes on the server with no app action, so only a reload can show it; a pull
        // and a GetShopInfoEvent post each trigger one here.
        editShop(shop -> shop.addProperty("shopName", "悦享到家旗舰店"));
        pullToRefresh(main.findViewById(R.id.refreshLayout));
        waitUntil(() -> text(main, R.id.tv_name).equals("悦享到家旗舰店"));
        // The layout must stop refreshing once the reload has answered.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.refreshLayout)).isRefreshing());
        editShop(shop -> shop.addProperty("startTime", "09:00"));
        EventBus.getDefault().post(new GetShopInfoEvent());
        waitUntil(() -> text(main, R.id.tv_time).equals("营业时间 09:00-22:00"));
    }

    @Test
    public void editStoreInfoSavesNameHoursAndPreOrder() {
        main = openStoreTab();
        main.findViewById(R.id.merchantInfoView).performClick();
        StoreSettingActivity setting = next(main, StoreSettingActivity.class);
        assertEquals("08:00-22:00", text(setting, R.id.businessTime));
        type(setting, R.id.et_name, "悦享到家2店");
        type(setting, R.id.et_description, "只做深度保洁");
        // business hours: a start after the end is refused and the dialog stays
        setting.findViewById(R.id.ll_business_time).performClick();
        Dialog hours = latestDialog();
        advance(300);
        // Hour positions 21 and 9 put the start after the end; the toast appears and the dialog
        // stays open, so the same dialog is turned again.
        wheel(hours, R.id.firstHourPicker, 21);
        wheel(hours, R.id.secondHourPicker, 9);
        hours.findViewById(R.id.tv_confirm).performClick();
        assertEquals("开始时间不得大于结束时间", toast());
        assertTrue(hours.isShowing());
        // Start hour 9 and minute position 3 with end hour 21 give 09:30-21:00, as the field then
        // shows.
        wheel(hours, R.id.firstHourPicker, 9);
        wheel(hours, R.id.firstMinutePicker, 3);
        wheel(hours, R.id.secondHourPicker, 21);
        hours.findViewById(R.id.tv_confirm).performClick();
        assertEquals("09:30-21:00", text(setting, R.id.businessTime));
        // pre-order: three days ahead
        setting.findViewById(R.id.ll_pre_order).performClick();
        Dialog preOrder = latestDialog();
        advance(300);
        // Positions 1 and 2 on the two wheels are saved as timeUnit 1 and timeNum 3 and shown as
        // three days.
        wheel(preOrder, R.id.firstPicker, 1);
        wheel(preOrder, R.id.secondPicker, 2);
        preOrder.findViewById(R.id.tv_confirm).performClick();
        assertEquals("3天", text(setting, R.id.preTime));
        setting.findViewById(R.id.menu_text).performClick();
        waitUntil(setting::isFinishing);
        assertEquals("保存成功", toast());
        // Each pair is compared as "key=value" text, so a failure shows the key and the saved
        // value together.
        for (String field : new String[]{"shopName=悦享到家2店", "shopDescription=只做深度保洁", "startTime=09:30", "endTime=21:00", "timeUnit=1", "timeNum=3"}) {
            assertEquals(field, field.split("=")[0] + "=" + shop().get(field.split("=")[0]).getAsString());
        }
        // the store tab reloads on the saved event
        waitUntil(() -> text(main, R.id.tv_time).equals("营业时间 09:30-21:00"));
    }

    @Test
    public void aShopWithNoPreOrderOrOrderModeFillsItsSettings() {
        // Removing timeUnit and orderMode checks that the settings screen still opens and fills
        // its other fields when those keys are absent.
        editShop(s -> {
            s.remove("timeUnit");
            s.remove("orderMode");
        });
        main = openStoreTab();
        main.findViewById(R.id.merchantInfoView).performClick();
        StoreSettingActivity setting = next(main, StoreSettingActivity.class);
        assertEquals(shop().get("shopDescription").getAsString(), text(setting, R.id.et_description));
    }

    @Test
    public void busyHoursSavedForADayComeBackOnNextRead() {
        main = openStoreTab();
        main.findViewById(R.id.setting_busy_time).performClick();
        StoreBusyTimeActivity busy = next(main, StoreBusyTimeActivity.class);
        // Seven dates are listed; the shop's 08:00-22:00 hours give 14 hourly slots, 08:00 to
        // 21:00.
        waitUntil(() -> busy.dateAdapter.getItemCount() == 7);
        // tomorrow: 10:00-12:00 busy of the shop's 08:00-22:00
        clickItem(busy.findViewById(R.id.rv_date), 1);
        RecyclerView hours = busy.findViewById(R.id.hourRv);
        assertEquals(14, hours.getAdapter().getItemCount());
        // Taps at slots 2 and 5 mark the busy time; the second visit below reads back which slots
        // were saved as status 1.
        clickItem(hours, 2);
        clickItem(hours, 5);
        busy.findViewById(R.id.tv_save).performClick();
        waitUntil(busy::isFinishing);
        assertEquals("保存成功", toast());

        main.findViewById(R.id.setting_busy_time).performClick();
        StoreBusyTimeActivity again = next(main, StoreBusyTimeActivity.class);
        waitUntil(() -> again.dateAdapter.getItemCount() == 7);
        StringBuilder busyHours = new StringBuilder();
        // Each slot with status 1 is added with a trailing space, so three busy slots give "11:00
        // 12:00 13:00 ".
        for (ShopApiShopShopSettingListData.Time t : again.dateAdapter.getData().get(1).getTimeList()) {
            busyHours.append(t.getStatus() == 1 ? t.getTime() + " " : "");
        }
        assertEquals("11:00 12:00 13:00 ", busyHours.toString());
        // a whole rest day: select all on the third day
        clickItem(again.findViewById(R.id.rv_date), 3);
        // tv_right_title selects every slot of the chosen day and changes its own text to the
        // cancel label.
        again.findViewById(R.id.tv_right_title).performClick();
        assertEquals("取消全选", text(again, R.id.tv_right_title));
        again.findViewById(R.id.tv_save).performClick();
        waitUntil(again::isFinishing);
        // The check searches the raw JSON of busySettings for the day's date followed by its times
        // array, so it depends on the server writing the date and times keys next to each other in
        // that order.
        assertTrue(server.state().getAsJsonArray("busySettings").toString().contains("\"" + again.dateAdapter.getData().get(3).getDate()
                + "\",\"times\":[\"08:00\",\"09:00\",\"10:00\",\"11:00\",\"12:00\",\"13:00\",\"14:00\",\"15:00\",\"16:00\",\"17:00\",\"18:00\",\"19:00\",\"20:00\",\"21:00\"]"));
    }

    @Test
    public void verificationRefusesMissingImagesThenSubmitsForReview() throws Exception {
        // Status -1 and no shopAuthentication give a shop without any stored license or ID images,
        // so the form has none.
        editShop(shop -> {
            shop.addProperty("status", -1);
            shop.remove("shopAuthentication");
        });
        main = openStoreTab();
        main.findViewById(R.id.merchantVerifyView).performClick();
        StoreVerifyActivity verify = next(main, StoreVerifyActivity.class);
        type(verify, R.id.et_name, "杭州悦享家政服务有限公司");
        type(verify, R.id.et_code, "91330106MA2H000001");
        // Without a license image the next step is refused and no screen is started.
        verify.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择上传营业执照", toast());
        assertNull(shadowOf(verify).peekNextStartedActivity());
        pick(verify, verify.findViewById(R.id.ll_business));
        verify.findViewById(R.id.tv_next).performClick();
        StoreVerify1Activity legal = next(verify, StoreVerify1Activity.class);
        type(legal, R.id.et_name, "张悦");
        type(legal, R.id.et_id_card, "330106199001010011");
        pick(legal, legal.findViewById(R.id.ll_pic_1));
        legal.findViewById(R.id.tv_next).performClick();
        // With only the front ID image, the second step is refused as well.
        assertEquals("请上传身份证反面照", toast());
        pick(legal, legal.findViewById(R.id.ll_pic_2));
        legal.findViewById(R.id.tv_next).performClick();
        waitUntil(legal::isFinishing);
        // Submitting finishes the legal-person screen, opens the status screen and finishes the
        // first form; the shop then has status 0 and an authentication record.
        next(legal, StoreVerifyStatusActivity.class);
        assertTrue(verify.isFinishing());
        assertEquals(0, shop().get("status").getAsInt());
        JsonObject auth = shop().getAsJsonObject("shopAuthentication");
        assertEquals("张悦", auth.get("corporateName").getAsString());
        for (String image : new String[]{"licenseImage", "idAImage", "idBImage"}) {
            // Each saved image URL's last path segment must name a file the server received, which
            // shows that all three uploads reached it.
            String url = auth.get(image).getAsString();
            assertNotNull(image, server.file(url.substring(url.lastIndexOf('/') + 1)));
        }
        waitUntil(() -> text(main, R.id.tv_status).equals("审核中"));
    }

    @Test
    public void refusedVerificationShowsReasonAndReopensTheForm() {
        // Status 2 with a refuse reason makes the store-verify row open the failed screen, which
        // shows that reason.
        editShop(shop -> {
            shop.addProperty("status", 2);
            shop.addProperty("refuseReason", "营业执照不清晰");
        });
        main = openStoreTab();
        main.findViewById(R.id.setting_store_verify).performClick();
        StoreVerifyFailedActivity failed = next(main, StoreVerifyFailedActivity.class);
        assertEquals("拒绝理由：营业执照不清晰", text(failed, R.id.tv_refuse));
        failed.findViewById(R.id.tv_commit).performClick();
        StoreVerifyActivity verify = next(failed, StoreVerifyActivity.class);
        // the refused form is editable and prefilled
        assertTrue(verify.findViewById(R.id.et_name).isEnabled());
        assertEquals("杭州悦享家政服务有限公司", text(verify, R.id.et_name));
    }

    @Test
    public void bindPrinterRefusesABadSnThenBindsAScannedOne() {
        main = openStoreTab();
        main.findViewById(R.id.printDevice).performClick();
        BindPrintDeviceActivity bind = next(main, BindPrintDeviceActivity.class);
        // An empty SN is refused with a toast before anything else.
        bind.findViewById(R.id.confirm).performClick();
        assertEquals("请输入设备SN", toast());
        // An SN with spaces and '#' is accepted for sending but refused as badly formed, and the
        // screen stays open.
        type(bind, R.id.snCode, " FP#1 ");
        advance(600);
        bind.findViewById(R.id.confirm).performClick();
        waitUntil(() -> toast().equals("SN编号格式不正确"));
        assertFalse(bind.isFinishing());
        // scanned: the scanner hands the SN back as its result
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        advance(600);
        bind.findViewById(R.id.sweep).performClick();
        Intent scan = shadowOf(bind).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result comes back under "extra_result" and becomes the SN that is then saved
        // and shown on the store tab.
        shadowOf(bind).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("extra_result", "FP2024009999"));
        advance(600);
        bind.findViewById(R.id.confirm).performClick();
        waitUntil(bind::isFinishing);
        assertEquals("添加成功", toast());
        assertEquals("FP2024009999", shop().get("printerSn").getAsString());
        waitUntil(() -> texts(main.findViewById(R.id.printDevice)).contains("FP2024009999"));
    }

    @Test
    public void storeQrCodeCarriesTheStoreLinkAndIsSaved() throws Exception {
        main = openStoreTab();
        main.findViewById(R.id.iv_share).performClick();
        StoreQRCodeActivity qr = next(main, StoreQRCodeActivity.class);
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        // The QR bitmap's pixels feed ZXing's RGBLuminanceSource, and QRCodeReader reads back the
        // link, so the test checks the code's content rather than its pixels.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals("https://m.shop.example/#/pages/store/index?t=2&id=101", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
        // Counting the files before and after shows exactly one new image saved.
        int saved = savedImages();
        qr.findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", toast());
        assertEquals(saved + 1, savedImages());
    }

    @Test
    public void aboutUsShowsServicePhoneAndChecksForUpdates() {
        main = openStoreTab();
        main.findViewById(R.id.setting_more).performClick();
        SettingMoreActivity more = next(main, SettingMoreActivity.class);
        more.findViewById(R.id.ll_about_us).performClick();
        SettingAboutUsActivity about = next(more, SettingAboutUsActivity.class);
        waitUntil(() -> text(about, R.id.tv_service).equals("400-820-8820"));
        // the stand-in's newest version is the installed one
        about.findViewById(R.id.checkUpdate).performClick();
        waitUntil(() -> toast().equals("已安装最新版本"));
        // A copy of the first version with versionCode 2 and a download URL on the test server is
        // added, so the next check finds a newer version and offers it in an AlertDialog.
        server.mutate(s -> {
            JsonObject v = s.getAsJsonArray("appVersions").get(0).getAsJsonObject().deepCopy();
            v.addProperty("versionCode", 2);
            v.addProperty("versionDesc", "修复已知问题");
            v.addProperty("downloadUrl", server.baseUrl() + "files/merchant-1.0.0.apk");
            s.getAsJsonArray("appVersions").add(v);
        });
        about.findViewById(R.id.checkUpdate).performClick();
        waitUntil(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        AlertDialog offer = (AlertDialog) latestDialog();
        assertTrue(texts(offer.getWindow().getDecorView()).contains("修复已知问题"));
        // Accepting the offer starts an activity for a file of the APK MIME type, which the
        // application shadow records.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", app.getNextStartedActivity().getType());
        // the official account screen saves its QR image
        about.findViewById(R.id.officialAccount).performClick();
        WechatOfficialAccountActivity account = next(about, WechatOfficialAccountActivity.class);
        int saved = savedImages();
        // A long press on the QR image saves it to the same folder that savedImages counts.
        account.findViewById(R.id.officialAccount).performLongClick();
        assertEquals("保存成功", toast());
        assertEquals(saved + 1, savedImages());
    }

    @Test
    public void moreSettingsOpenAgreementsAndBindWechat() {
        main = openStoreTab();
        main.findViewById(R.id.setting_more).performClick();
        SettingMoreActivity more = next(main, SettingMoreActivity.class);
        int[] rows = {R.id.userAgreement, R.id.privateAgreement, R.id.ll_store_protocol, R.id.ll_store_rule, R.id.infoList, R.id.permissionDesc, R.id.sdkList};
        // Each row opens WebViewActivity with the content URL for its type number, taken in the
        // same order as rows.
        int[] types = {21, 10, 4, 3, 15, 16, 17};
        for (int i = 0; i < rows.length; i++) {
            more.findViewById(rows[i]).performClick();
            assertEquals("https://api.merchant.example/content.html?type=" + types[i], next(more, WebViewActivity.class).getIntent().getStringExtra("extra_url"));
        }
        // without WeChat on the device the binding is refused
        more.findViewById(R.id.pushSetting).performClick();
        // pushSetting asks for confirmation first; with WeChat absent, the confirm ends in the
        // install toast.
        latestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("请安装微信客户端", toast());
        // WeChat's answer to the authorisation comes back through the entry activity
        SendAuth.Resp resp = new SendAuth.Resp();
        // The auth code comes back through WXEntryActivity; the server then stores it as the
        // shop's openId and the row shows the follow prompt.
        resp.code = "wx-auth-code-7";
        wechatAnswers(more, WXEntryActivity.class, resp);
        waitUntil(() -> texts(more.findViewById(R.id.pushSetting)).contains("请前去关注“便民服务”公众号"));
        assertEquals("wx-auth-code-7", shop().get("openId").getAsString());
    }

    @Test
    public void shopNoticesOpenFromTheStoreTab() {
        main = openStoreTab();
        main.findViewById(R.id.setting_notice).performClick();
        BusinessAnnounceListActivity list = next(main, BusinessAnnounceListActivity.class);
        RecyclerView notices = list.findViewById(R.id.recyclerView);
        // At least three notices must load; the first opens a detail showing its title and
        // content.
        waitUntil(() -> notices.getAdapter().getItemCount() >= 3);
        clickItem(notices, 0);
        BusinessAnnounceDetailActivity detail = next(list, BusinessAnnounceDetailActivity.class);
        assertEquals("平台服务费调整通知", text(detail, R.id.tv_title));
        assertEquals("自下月1日起，平台服务费率调整为8%，请各商家知悉。", text(detail, R.id.tv_content));
    }
}
