/*
 * Drives the service-area screens under Robolectric. Each test reaches BusinessAreaActivity
 * through the main screen's store tab and the store settings, then works the add-point screen, the
 * map picker, the city list or the address search. Screens started for a result are opened with
 * open(...), and returnResult hands their answer back so the parent sees it as after a real
 * finish. Assertions read both the visible texts and the server's JSON state, whose "addresses"
 * array points() flattens into id:detail:status strings.
 */
package com.dorravo.merchant;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;

import com.dorravo.merchant.view.activity.BusinessAddPointActivity;
import com.dorravo.merchant.view.activity.BusinessAreaActivity;
import com.dorravo.merchant.view.activity.ChooseAddressActivity;
import com.dorravo.merchant.view.activity.ChooseCityActivity;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.SearchAddressActivity;
import com.dorravo.merchant.view.activity.StoreSettingActivity;
import com.dorravo.merchant.view.adapter.NearlyPoiAdapter;
import com.dorravo.merchant.view.dialog.DeleteServicePointDialog;
import com.dorravo.merchant.view.widget.pick.PickDialog;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.dorravo.merchant.PartnerJobsTest.launchMain;
import static com.dorravo.merchant.PartnerJobsTest.row;
import static com.dorravo.merchant.PartnerJobsTest.rows;
import static com.dorravo.merchant.PartnerJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service area and map jobs from the store settings: cities, points, map, city and address pickers. */
public class AreaJobsTest extends TestSupport {

    /**
     * Follows the real navigation path instead of starting BusinessAreaActivity directly, so the
     * screen gets whatever the store tab and the settings screen put into its intent. settle()
     * runs between steps so each screen's pending work is done before the next view lookup; the
     * returned screen already lists the seeded cities and points.
     */
    private BusinessAreaActivity openAreas() {
        MainActivity main = launchMain();
        main.findViewById(R.id.store).performClick();
        settle();
        main.findViewById(R.id.setting_store_setting).performClick();
        StoreSettingActivity setting = open(main, StoreSettingActivity.class);
        settle();
        setting.findViewById(R.id.ll_area_range).performClick();
        BusinessAreaActivity areas = open(setting, BusinessAreaActivity.class);
        settle();
        return areas;
    }

    /**
     * The title bar's menu text is the entry to adding a point. The returned screen is the child
     * started from areas and is not settled yet.
     */
    private static BusinessAddPointActivity openAddPoint(BusinessAreaActivity areas) {
        areas.findViewById(R.id.menu_text).performClick();
        return open(areas, BusinessAddPointActivity.class);
    }

    /**
     * Location permissions are granted before the click so the map screen can locate without a
     * prompt. The 600 ms gap before the click is the same one the other tests leave between
     * clicks. The wait ends once the nearby-POI list has at least one row, and callers read row 0
     * as the nearest place.
     */
    private static ChooseAddressActivity openMap(BusinessAddPointActivity add) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        advance(600);
        add.binding.llLocation.performClick();
        ChooseAddressActivity map = open(add, ChooseAddressActivity.class);
        waitUntil(() -> map.binding.nearlyPoiRv.getAdapter().getItemCount() > 0);
        advance(100);
        return map;
    }

    /** Hands the finished {@code child}'s result back to {@code parent}, as Android does. */
    private static void returnResult(Activity parent, Activity child) {
        // The child must already have finished itself with setResult. Its own starting intent is
        // passed as the request, so the shadow matches it to what the parent started, and the
        // child's code and data reach the parent's onActivityResult.
        assertTrue(child.isFinishing());
        ShadowActivity c = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), c.getResultCode(), c.getResultIntent());
        advance(100);
    }

    /** The texts of the listed POIs (the adapter's rows without its load-more footer). */
    private static String pois(RecyclerView rv) {
        StringBuilder out = new StringBuilder();
        // Each POI is followed by "|", so an empty result list gives the empty string, as the
        // search test asserts.
        for (int i = 0; i < ((NearlyPoiAdapter) rv.getAdapter()).getData().size(); i++) {
            out.append(texts(row(rv, i))).append("|");
        }
        return out.toString();
    }

    /**
     * Reads what the server holds, not what the screen shows, in stored order. This lets a test
     * check which points a delete call really removed.
     */
    private static List<String> points() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : server.state().getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            out.add(a.get("id").getAsString() + ":" + a.get("detail").getAsString() + ":" + a.get("status").getAsInt());
        }
        return out;
    }

    @Test
    public void pointsShowByCityAndAWholeCityIsDeleted() {
        BusinessAreaActivity areas = openAreas();
        // The seeded cities show as tags in stored order. The first city is selected on open, so
        // the list holds its four points: two approved, one pending and one more.
        assertEquals("杭州市\n上海市\n", texts(areas.binding.cityFl));
        String hangzhou = rows(areas.binding.rvServiceArea);
        assertTrue(hangzhou, hangzhou.matches("(?s)审核通过\n服务点：文三路478号\n服务范围：5.*\\|.*江南大道3588号.*\\|审核中\n服务点：解放路100号.*\\|.*莫干山路50号.*\\|"));
        // Tapping the second tag's label switches the list to that city's points, which include a
        // refused one shown with its reason.
        areas.binding.cityFl.getChildAt(1).findViewById(R.id.tv_tag).performClick();
        advance(100);
        String shanghai = rows(areas.binding.rvServiceArea);
        assertTrue(shanghai, shanghai.contains("世纪大道100号") && shanghai.contains("拒绝原因：地址信息不完整\n审核未通过"));

        // Deleting the whole first city removes each of its four points on the server. Only the
        // two points of the other city remain (604 and 605), and that city becomes the only tag
        // and the listed one.
        areas.binding.cityFl.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("删除成功", toast());
        assertEquals("[604:世纪大道100号:1, 605:漕溪北路88号:2]", points().toString());
        assertEquals("上海市\n", texts(areas.binding.cityFl));
        assertTrue(rows(areas.binding.rvServiceArea).contains("世纪大道100号"));

        // Deleting the last city leaves the empty-state message, with both the tag row and the
        // list hidden.
        areas.binding.cityFl.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        latestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("暂无服务点，请先添加城市\n", texts(areas.binding.llEmpty));
        assertFalse(areas.binding.cityFl.isShown() || areas.binding.rvServiceArea.isShown());
    }

    @Test
    public void aPointPickedOnTheMapWithItsRangeIsAddedUnderReview() {
        BusinessAreaActivity areas = openAreas();
        BusinessAddPointActivity add = openAddPoint(areas);
        ChooseAddressActivity map = openMap(add);
        assertEquals("杭州市", map.binding.city.getText().toString());
        View nearest = row(map.binding.nearlyPoiRv, 0);
        assertEquals("武林广场\n浙江省杭州市拱墅区武林广场\n", texts(nearest));
        nearest.performClick();
        // Tapping a nearby POI finishes the map screen. Its result fills the address as the city,
        // a space and the POI title.
        returnResult(add, map);
        assertEquals("杭州市 武林广场", add.binding.addressDetail.getText().toString());

        advance(600);
        add.binding.llPickRange.performClick();
        PickDialog pick = (PickDialog) latestDialog();
        ((WheelPicker) pick.findViewById(R.id.picker)).setSelectedItemPosition(2);
        advance(1000);
        pick.findViewById(R.id.tv_confirm).performClick();
        assertEquals("3公里", add.binding.range.getText().toString());

        advance(600);
        add.binding.confirm.performClick();
        settle();
        assertEquals("新增成功", toast());
        assertTrue(add.isFinishing());
        // The six seeded points take indices 0 to 5, so the new one is index 6. It is saved with
        // status 0, which the list shows as under review, and with the district and latitude of
        // the picked POI.
        JsonObject saved = server.state().getAsJsonArray("addresses").get(6).getAsJsonObject();
        assertEquals("杭州市", saved.get("city").getAsString());
        assertEquals("武林广场", saved.get("detail").getAsString());
        assertEquals("拱墅区", saved.get("district").getAsString());
        assertEquals(3000, saved.get("serviceRange").getAsInt());
        assertEquals(0, saved.get("status").getAsInt());
        assertEquals(30.272017, saved.get("lat").getAsDouble(), 1e-6);
        String hangzhou = rows(areas.binding.rvServiceArea);
        // The new point is listed last among its city's points.
        assertTrue(hangzhou, hangzhou.matches("(?s).*\\|审核中\n服务点：武林广场\n服务范围：3[.0]*公里\n\\|"));
    }

    @Test
    public void addingWithoutLocationOrRangeShowsTheServersRefusal() {
        BusinessAddPointActivity add = openAddPoint(openAreas());
        // Submitting with no location is refused with the server's message, and so is submitting
        // with a location but no range. The screen stays open and the server still has six points.
        add.binding.confirm.performClick();
        settle();
        assertEquals("请选择服务点位置", toast());
        ChooseAddressActivity map = openMap(add);
        row(map.binding.nearlyPoiRv, 0).performClick();
        returnResult(add, map);
        advance(600);
        add.binding.confirm.performClick();
        settle();
        assertEquals("请选择服务范围", toast());
        assertFalse(add.isFinishing());
        assertEquals(6, points().size());
    }

    @Test
    public void approvedAndPendingPointsAreRemovedEachByItsOwnCall() {
        BusinessAreaActivity areas = openAreas();
        String[] details = {"文三路478号", "解放路100号"};
        for (String detail : details) {
            // Scans every row and keeps the last one whose text contains the detail, so the row is
            // found wherever the list puts it.
            int position = -1;
            for (int i = 0; i < areas.binding.rvServiceArea.getAdapter().getItemCount(); i++) {
                if (texts(row(areas.binding.rvServiceArea, i)).contains(detail)) {
                    position = i;
                }
            }
            // A row tap opens the add-point screen in detail mode. There the confirm button reads
            // 删除 and asks through DeleteServicePointDialog before deleting.
            row(areas.binding.rvServiceArea, position).performClick();
            BusinessAddPointActivity point = open(areas, BusinessAddPointActivity.class);
            assertTrue(texts(point.getWindow().getDecorView()).contains("服务点详情"));
            assertEquals("删除", point.binding.confirm.getText().toString());
            point.binding.confirm.performClick();
            assertTrue(latestDialog() instanceof DeleteServicePointDialog);
            latestDialog().findViewById(R.id.tv_confirm).performClick();
            settle();
            assertEquals("删除成功", toast());
            assertTrue(point.isFinishing());
            assertFalse(rows(areas.binding.rvServiceArea).contains(detail));
        }
        // Only the approved point 601 and the pending point 603 are gone. The other four keep
        // their ids and statuses, so each delete removed just its own point.
        assertEquals("[602:江南大道3588号:1, 604:世纪大道100号:1, 605:漕溪北路88号:2, 606:莫干山路50号:1]",
                points().toString());
    }

    @Test
    public void aCityPickedByLetterOrNameMovesTheMap() {
        ChooseAddressActivity map = openMap(openAddPoint(openAreas()));
        map.binding.cityView.performClick();
        ChooseCityActivity cities = open(map, ChooseCityActivity.class);
        // The seeded city list has 59 rows, and the wait makes sure it is loaded before the letter
        // bar is touched.
        waitUntil(() -> cities.binding.cityRv.getAdapter().getItemCount() == 59);
        advance(100);
        View letters = cities.binding.letterNavi;
        // The bar is treated as 26 equal letter slots, and the middle of zero-based slot 18 is S.
        // For example, on a 520 px bar, y = 520 × 18.5 / 26 = 370.
        float y = letters.getHeight() * (18 + 0.5f) / 26;
        long t = SystemClock.uptimeMillis();
        // A down event shows the letter tip and scrolls the list so S's header row with 上海市 is
        // first visible. The matching up event hides the tip again.
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        advance(100);
        assertEquals("S", cities.binding.letterNviTip.getText().toString());
        int first = ((LinearLayoutManager) cities.binding.cityRv.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("S\n上海市\n", texts(cities.binding.cityRv.findViewHolderForAdapterPosition(first).itemView));
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.INVISIBLE, cities.binding.letterNviTip.getVisibility());

        // A keyword search narrows the list to one city. Picking it returns to the map, which
        // relabels its city and reloads the nearby POIs there.
        cities.binding.keyword.setText("深圳");
        cities.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> cities.binding.cityRv.getAdapter().getItemCount() == 1);
        advance(100);
        row(cities.binding.cityRv, 0).findViewById(R.id.city_name).performClick();
        returnResult(map, cities);
        assertEquals("深圳市", map.binding.city.getText().toString());
        assertTrue(texts(row(map.binding.nearlyPoiRv, 0)).contains("广东省深圳市"));
    }

    @Test
    public void anAddressIsSearchedByKeywordInTheShownCity() {
        ChooseAddressActivity map = openMap(openAddPoint(openAreas()));
        map.binding.searchView.performClick();
        SearchAddressActivity search = open(map, SearchAddressActivity.class);
        // The search screen starts in the map's current city.
        assertEquals("杭州市", search.binding.city.getText().toString());
        // Results follow the typed text without any editor action. A keyword matching nothing in
        // 杭州市 leaves the list empty.
        search.binding.keyword.setText("外滩");
        advance(100);
        assertEquals("", pois(search.binding.searchAddressResultRv));
        search.binding.keyword.setText("银泰");
        advance(100);
        assertEquals("湖滨银泰in77\n浙江省杭州市上城区湖滨银泰in77\n|城西银泰城\n浙江省杭州市拱墅区城西银泰城\n|",
                pois(search.binding.searchAddressResultRv));
        // Picking a result finishes the search screen. The map screen then finishes too and passes
        // that POI on in its own result under extra_poi.
        row(search.binding.searchAddressResultRv, 1).performClick();
        returnResult(map, search);
        assertTrue(map.isFinishing());
        PoiItem picked = shadowOf(map).getResultIntent().getParcelableExtra("extra_poi");
        assertEquals("城西银泰城", picked.getTitle());
    }
}
