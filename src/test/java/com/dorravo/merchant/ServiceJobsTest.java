package com.dorravo.merchant;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.ServiceDetailActivity;
import com.dorravo.merchant.view.activity.ServiceDirectJoinActivity;
import com.dorravo.merchant.view.adapter.Service1Adapter;
import com.dorravo.merchant.view.fragment.MainServiceFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.dorravo.merchant.PartnerJobsTest.launchMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Service jobs from the main screen's services tab. */
public class ServiceJobsTest extends TestSupport {

    private MainActivity main;
    private RecyclerView list;

    private Service1Adapter serviceTab() {
        main = launchMain();
        waitUntil(() -> MainTabsTest.shown(main) != null);
        main.findViewById(R.id.service).performClick();
        waitUntil(() -> MainTabsTest.shown(main) instanceof MainServiceFragment);
        list = MainTabsTest.shown(main).getView().findViewById(R.id.rvList);
        waitUntil(() -> ((Service1Adapter) list.getAdapter()).getData().size() == 5);
        return (Service1Adapter) list.getAdapter();
    }

    private View row(int position) {
        list.scrollToPosition(position);
        advance(20);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(Service1Adapter adapter) {
        List<String> out = new ArrayList<>();
        for (MerchantService s : adapter.getData()) {
            out.add(s.getServiceName());
        }
        return out;
    }

    private static JsonObject shopService(long shopServiceId) {
        for (JsonElement e : server.state().getAsJsonArray("shopServices")) {
            if (e.getAsJsonObject().get("shopServiceId").getAsLong() == shopServiceId) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no shop service " + shopServiceId);
    }

    @Test
    public void listsMyServicesInTheirOrder() {
        Service1Adapter adapter = serviceTab();
        assertEquals(List.of("日常保洁2小时", "足疗60分钟", "挂机空调清洗", "全屋深度保洁", "油烟机深度清洗"), names(adapter));
        String first = texts(row(0));
        assertTrue(first, first.contains("日常保洁2小时") && first.contains("99") && first.contains("下架"));
        assertTrue(texts(row(3)).contains("审核中"));
        String rejected = texts(row(4));
        assertTrue(rejected, rejected.contains("未通过") && rejected.contains("服务图片不清晰，请重新上传"));
    }

    @Test
    public void shelvingARowFlipsItsState() {
        Service1Adapter adapter = serviceTab();
        row(0).findViewById(R.id.ll_make_on).performClick();
        Dialog confirm = latestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定下架该服务吗？"));
        confirm.findViewById(R.id.confirm).performClick();
        waitUntil(() -> adapter.getItem(0).getStatus() == 0);
        assertEquals(0, shopService(301).get("status").getAsInt());
        String shown = texts(row(0));
        assertTrue(shown, shown.contains("上架") && shown.contains("下架中"));
    }

    @Test
    public void serviceDetailShowsBannerPricesAndImages() {
        serviceTab();
        row(0).performClick();
        ServiceDetailActivity detail = open(main, ServiceDetailActivity.class);
        TextView name = detail.findViewById(R.id.serviceName);
        waitUntil(() -> name.getText().length() > 0);
        String shown = texts(detail.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("日常保洁2小时") && shown.contains("会员价¥89") && shown.contains("¥45次") && shown.contains("2小时日常保洁"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.detailImageRv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.priceListRv)).getAdapter().getItemCount());
        assertEquals(2, detail.binding.serviceBanner.getItemCount());
    }

    @Test
    public void joiningAPlatformServiceAddsItToMyList() {
        Service1Adapter mine = serviceTab();
        main.findViewById(R.id.tv_right_title).performClick();
        ServiceDirectJoinActivity join = open(main, ServiceDirectJoinActivity.class);
        RecyclerView types = join.findViewById(R.id.rv_left);
        RecyclerView services = join.findViewById(R.id.rv_content);
        waitUntil(() -> join.mAdapter.getData().size() == 1);
        assertTrue(texts(types).contains("养生按摩"));
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> join.mAdapter.getData().size() == 2 && join.mAdapter.getItem(0).getId() == 203);
        advance(20);
        assertTrue(texts(join.findViewById(R.id.rv_tag)).contains("足疗"));
        assertEquals(View.INVISIBLE, services.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_join).getVisibility());
        View row = services.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(row).contains("足浴加推拿套餐"));
        row.findViewById(R.id.tv_join).performClick();
        waitUntil(() -> mine.getData().size() == 6);
        assertEquals("加入成功", toast());
        assertEquals("足浴加推拿套餐", mine.getItem(5).getServiceName());
        advance(20);
        assertEquals(View.INVISIBLE, services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_join).getVisibility());
    }

    @Test
    public void draggingARowSendsTheNewOrder() {
        Service1Adapter adapter = serviceTab();
        // A long press and move reach BRVAH's draggable module through its ItemTouchHelper
        // callback: the first row is dragged below the second and dropped.
        ItemTouchHelper.Callback drag = adapter.getDraggableModule().getItemTouchHelperCallback();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(drag.onMove(list, first, second));
        drag.onMoved(list, first, 0, second, 1, 0, 0);
        drag.clearView(list, first);
        assertEquals("足疗60分钟", adapter.getItem(0).getServiceName());
        waitUntil(() -> shopService(302).get("sort").getAsInt() == 1);
        answered();
        assertEquals("排序成功", toast());
        assertEquals(2, shopService(301).get("sort").getAsInt());
        EventBus.getDefault().post("event_name_refresh_service_list");
        answered();
        assertEquals(List.of("足疗60分钟", "日常保洁2小时", "挂机空调清洗", "全屋深度保洁", "油烟机深度清洗"), names(adapter));
    }

    @Test
    public void refusedShelvingAndJoiningShowTheServerMessage() {
        Service1Adapter adapter = serviceTab();
        server.mutate(state -> state.getAsJsonArray("shopServices").get(0).getAsJsonObject().addProperty("auditStatus", 0));
        row(0).findViewById(R.id.ll_make_on).performClick();
        latestDialog().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "服务审核中或已被拒绝".equals(toast()));
        assertEquals(1, adapter.getItem(0).getStatus());
        assertTrue(texts(row(0)).contains("下架"));

        main.findViewById(R.id.tv_right_title).performClick();
        ServiceDirectJoinActivity join = open(main, ServiceDirectJoinActivity.class);
        waitUntil(() -> join.mAdapter.getData().size() == 1);
        ((RecyclerView) join.findViewById(R.id.rv_left)).findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> join.mAdapter.getData().size() == 2);
        advance(20);
        // The platform withdraws the service before the merchant joins it.
        server.mutate(state -> state.getAsJsonArray("platformServices").remove(7)); // 208, the last
        View row = ((RecyclerView) join.findViewById(R.id.rv_content)).findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.tv_join).performClick();
        waitUntil(() -> "服务不存在".equals(toast()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_join).getVisibility());
        assertEquals(5, adapter.getData().size());
    }

    @Test
    public void detailWithoutExtrasHidesThemAndFallsBackToTheCover() {
        serviceTab();
        row(3).performClick();
        ServiceDetailActivity detail = open(main, ServiceDetailActivity.class);
        TextView name = detail.findViewById(R.id.serviceName);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("全屋深度保洁", name.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.vipPrice).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.priceView).getVisibility());
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.detailImageRv)).getAdapter().getItemCount());
        assertEquals(1, detail.binding.serviceBanner.getItemCount());
    }
}
