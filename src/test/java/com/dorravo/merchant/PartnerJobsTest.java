/*
 * Robolectric tests for the partner management flow, reached from the store tab of the main
 * activity. Each test checks the screen and then the test server's state. Helpers open the partner
 * manager and read each RecyclerView row by scrolling it into view. settle() idles the main looper
 * until the OkGo client has no queued or running calls, so assertions see only handled answers.
 * Flows that change data end with settle() and then read links() from server.state() to confirm
 * which service points each partner is linked to.
 */
package com.dorravo.merchant;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorravo.merchant.view.activity.CaptureActivity;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.PartnerBusinessAreaActivity;
import com.dorravo.merchant.view.activity.PartnerManagerActivity;
import com.dorravo.merchant.view.activity.PartnerSearchActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Partner jobs from the store tab: list, disband, call, QR, add by search or scan, areas. */
public class PartnerJobsTest extends TestSupport {

    /**
     * Prefix of a partner's QR text, which ends in the partner's user id; the card test expects
     * this prefix followed by 801.
     */
    private static final String QR = "https://m.shop.example/#/pages/laxin/index?id=";

    /**
     * Package-visible and static, so other tests in the package can reuse it. The session is
     * marked logged in before setup(), and setup() runs the activity through create, start and
     * resume so its views exist.
     */
    static MainActivity launchMain() {
        loggedIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        return main.get();
    }

    /**
     * The store tab is settled before the partner entry is clicked, so its own requests are
     * answered first; the second settle waits for the partner lists to load.
     */
    private PartnerManagerActivity openPartners() {
        MainActivity main = launchMain();
        main.findViewById(R.id.store).performClick();
        settle();
        main.findViewById(R.id.partnerView).performClick();
        PartnerManagerActivity manager = open(main, PartnerManagerActivity.class);
        settle();
        return manager;
    }

    /** Idles the main looper until no request is in flight and every answer has been handled. */
    static void settle() {
        // Advancing first lets just-enqueued calls start. Advancing again after the wait runs
        // callbacks posted to the main looper. The loop repeats if those callbacks issued new
        // requests, such as the reload after a disband.
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            advance(100);
            waitUntil(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
            advance(100);
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    private static RecyclerView page(PartnerManagerActivity manager, int index) {
        // "f" plus the position is the tag ViewPager2's FragmentStateAdapter gives its fragments.
        // Pages are 0 all, 1 active and 2 overdue, per the tab labels asserted below. A page never
        // created has no fragment, so this throws a NullPointerException.
        return manager.getSupportFragmentManager().findFragmentByTag("f" + index).getView().findViewById(R.id.partnerRv);
    }

    static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the row is scrolled to and a layout pass is let run first.
        rv.scrollToPosition(position);
        advance(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A separator follows every row, so two rows "a\n" and "b\n" give "a\n|b\n|", and an empty
     * list gives "".
     */
    static String rows(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.append(texts(row(rv, i))).append("|");
        }
        return out.toString();
    }

    static String dialogTexts() {
        return texts(latestDialog().getWindow().getDecorView());
    }

    /** Picks the point {@code detail} in the open area dialog, confirms it and then the question. */
    private static void linkArea(String detail) {
        // Every row whose text contains detail is clicked, not just the first. Closing the picker
        // makes the question dialog the latest one, whose confirm sends the link request.
        Dialog picker = latestDialog();
        RecyclerView areas = picker.findViewById(R.id.areaRv);
        for (int i = 0; i < areas.getAdapter().getItemCount(); i++) {
            View r = row(areas, i);
            if (texts(r).contains(detail)) {
                r.performClick();
            }
        }
        picker.findViewById(R.id.confirm).performClick();
        assertFalse(picker.isShowing());
        latestDialog().findViewById(R.id.confirm).performClick();
        settle();
    }

    /**
     * Returns the point ids linked to userId in the order of the server's partnerLinks array, or
     * an empty list when there are none.
     */
    private static List<String> links(long userId) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.state().getAsJsonArray("partnerLinks")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("userId").getAsLong() == userId) {
                out.add(l.get("shopAddressId").getAsString());
            }
        }
        return out;
    }

    private static void search(PartnerSearchActivity s, String keyword) {
        // Firing the search IME action stands for the keyboard's search key; settle() waits for
        // the results to arrive.
        s.binding.keyword.setText(keyword);
        s.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void partnerListSplitsIntoAllActiveAndOverdueTabs() {
        PartnerManagerActivity manager = openPartners();
        // Counts per tab: two partners in all, one active, one overdue.
        assertEquals("全部(2)\n生效中(1)\n已过期(1)\n", texts(manager.binding.magicIndicator));
        String all = rows(page(manager, 0));
        // (?s) lets .* cross line breaks. The first row holds the active partner's name, phone,
        // status, its points joined by 、 and the three buttons, and the expired partner follows
        // after the separator.
        assertTrue(all, all.matches("(?s)周小明\n13700000801\n生效中\n.*文三路478号、世纪大道100号\n电话\n二维码\n解约\n\\|吴晓丽.*江南大道3588号.*"));
        assertFalse(rows(page(manager, 1)).contains("吴晓丽"));
        View overdue = row(page(manager, 2), 0);
        assertTrue(texts(overdue).contains("已过期"));
        // Overdue rows hide the QR button.
        assertEquals(View.GONE, overdue.findViewById(R.id.qrcode).getVisibility());
    }

    @Test
    public void disbandingRemovesEveryPointOfThePartnerAndReloads() {
        PartnerManagerActivity manager = openPartners();
        // Row 0 of the all tab is user 801.
        row(page(manager, 0), 0).findViewById(R.id.disband).performClick();
        assertTrue(dialogTexts().contains("确定解约合伙人？"));
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        // Disbanding drops every link of 801 while 802's single link survives, and the tabs reload
        // with new counts.
        assertTrue(links(801).isEmpty());
        assertEquals("[602]", links(802).toString());
        assertEquals("全部(1)\n生效中(0)\n已过期(1)\n", texts(manager.binding.magicIndicator));
        assertFalse(rows(page(manager, 0)).contains("周小明"));
    }

    @Test
    public void callAndSaveThePartnersQrCode() throws Exception {
        PartnerManagerActivity manager = openPartners();
        View first = row(page(manager, 0), 0);
        first.findViewById(R.id.telephone).performClick();
        // The phone button asks first; only the positive button starts ACTION_DIAL with the
        // partner's tel: URI.
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        call.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(100);
        Intent dial = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000801", dial.getDataString());

        first.findViewById(R.id.qrcode).performClick();
        Dialog card = latestDialog();
        advance(100);
        assertTrue(texts(card.getWindow().getDecorView()).contains("周小明"));
        // The card's image is decoded back with ZXing by feeding its ARGB pixels through a
        // luminance source and HybridBinarizer.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(QR + "801", content);

        // Storage permission is granted before saving, so the save does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        card.findViewById(R.id.saveImage).performClick();
        assertFalse(card.isShowing());
        assertEquals("保存成功", toast());
        // Exactly one non-empty PNG is expected in the public pictures directory, which assumes it
        // held nothing before.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }

    @Test
    public void searchingAndLinkingAPointAddsThePartnerToTheList() {
        PartnerManagerActivity manager = openPartners();
        manager.binding.add.performClick();
        PartnerSearchActivity s = open(manager, PartnerSearchActivity.class);
        settle();
        search(s, "郑大为");
        View result = row(s.binding.partnerSearchRv, 0);
        assertTrue(texts(result).contains("13700000803"));
        result.findViewById(R.id.add).performClick();
        // Linking the point gives user 803 the single link 606, and the reloaded list counts three
        // partners.
        linkArea("莫干山路50号");
        assertEquals("添加成功", toast());
        assertEquals("[606]", links(803).toString());
        assertTrue(texts(manager.binding.magicIndicator).startsWith("全部(3)"));
        assertTrue(rows(page(manager, 0)).contains("郑大为"));
    }

    @Test
    public void searchRefusesNoMatchExpiredAndNothingPicked() {
        PartnerManagerActivity manager = openPartners();
        manager.binding.add.performClick();
        PartnerSearchActivity s = open(manager, PartnerSearchActivity.class);
        settle();
        // A keyword with no match gives a toast and an empty result list.
        search(s, "nobody");
        assertEquals("暂无搜索结果", toast());
        assertEquals(0, s.binding.partnerSearchRv.getAdapter().getItemCount());

        search(s, "吴晓丽");
        View expired = row(s.binding.partnerSearchRv, 0);
        assertTrue(texts(expired).contains("此用户合伙人权益已到期，暂不支持绑定。"));
        // An expired partner is listed with a notice and without the add button.
        assertEquals(View.GONE, expired.findViewById(R.id.add).getVisibility());

        // a point picked for one partner and cancelled at the question is not picked for the next
        search(s, "陈佳");
        row(s.binding.partnerSearchRv, 0).findViewById(R.id.add).performClick();
        RecyclerView first = latestDialog().findViewById(R.id.areaRv);
        for (int i = 0; i < first.getAdapter().getItemCount(); i++) {
            if (texts(row(first, i)).contains("莫干山路50号")) {
                row(first, i).performClick();
            }
        }
        latestDialog().findViewById(R.id.confirm).performClick();
        // Cancelling the question dialog abandons the linking.
        latestDialog().findViewById(R.id.cancel).performClick();

        search(s, "郑大为");
        row(s.binding.partnerSearchRv, 0).findViewById(R.id.add).performClick();
        Dialog picker = latestDialog();
        RecyclerView areas = picker.findViewById(R.id.areaRv);
        row(areas, 0).performClick();
        picker.findViewById(R.id.confirm).performClick();
        // The picker stays open with a prompt to choose a point when confirm is pressed with none
        // picked.
        assertEquals("请选择服务点", toast());
        assertTrue(picker.isShowing());
    }

    @Test
    public void scanningAPartnerQrSearchesItsIdAndOtherTextsFindNobody() {
        PartnerManagerActivity manager = openPartners();
        manager.binding.add.performClick();
        PartnerSearchActivity s = open(manager, PartnerSearchActivity.class);
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Plain text without the QR prefix, then a partner QR for user 804.
        String[] scans = {"SN-12345", QR + "804"};
        for (String scanned : scans) {
            advance(600);
            s.binding.scan.performClick();
            // The scan starts CaptureActivity for a result, and the scanned text is returned in
            // the extra_result extra.
            ShadowActivity.IntentForResult capture = shadowOf(s).getNextStartedActivityForResult();
            assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
            shadowOf(s).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("extra_result", scanned));
            settle();
            // Only the plain text gives the error toast and an empty list. The QR text leaves one
            // result, the partner found by the id in it.
            if (scanned.startsWith("SN")) {
                assertEquals("二维码地址有误", toast());
                assertEquals(0, s.binding.partnerSearchRv.getAdapter().getItemCount());
            }
        }
        assertEquals(1, s.binding.partnerSearchRv.getAdapter().getItemCount());
        assertTrue(texts(row(s.binding.partnerSearchRv, 0)).contains("陈佳"));
    }

    @Test
    public void partnersPointsAreRemovedAndAdded() {
        PartnerManagerActivity manager = openPartners();
        row(page(manager, 0), 0).findViewById(R.id.edit).performClick();
        PartnerBusinessAreaActivity areas = open(manager, PartnerBusinessAreaActivity.class);
        advance(100);
        // The title counts user 801's two points.
        assertEquals("所属服务点（2）", areas.binding.title.getText().toString());
        assertEquals("文三路478号\n|世纪大道100号\n|", rows(areas.binding.areaRv));

        // Delete before entering manage mode, with nothing selected, only gives a prompt.
        areas.binding.delete.performClick();
        assertEquals("请选择删除的服务点", toast());
        advance(600);
        // Manage switches the button label to 完成 and lets rows be selected.
        areas.binding.manage.performClick();
        assertEquals("完成", areas.binding.manage.getText().toString());
        row(areas.binding.areaRv, 0).performClick();
        advance(600);
        areas.binding.delete.performClick();
        latestDialog().findViewById(R.id.confirm).performClick();
        settle();
        // Deleting the first point leaves 801 linked to 604 only, and the list reloads to match.
        assertEquals("[604]", links(801).toString());
        assertEquals("世纪大道100号\n|", rows(areas.binding.areaRv));

        advance(600);
        areas.binding.add.performClick();
        settle();
        // Linking from the areas screen finishes that screen. The new link is appended after the
        // existing one in the server's array.
        linkArea("莫干山路50号");
        assertEquals("添加成功", toast());
        assertTrue(areas.isFinishing());
        assertEquals("[604, 606]", links(801).toString());
    }
}
