/*
 * Shows a paged list of service orders for the current merchant's shop. The list is filtered by a
 * status taken from the arguments and by search conditions that arrive over EventBus.
 * selectOrderList builds the request from the shared page, status and conditions fields and hands
 * it to OrderListPresenter. The presenter calls back through IOrderListView, and
 * onGetOrderListSuccess either replaces the rows or appends them, depending on page. Row buttons
 * start accept, assign-technician, reject or cancel, and print actions. A successful accept or
 * reject posts the refresh event, which this fragment's own event() receives to reload from page
 * 1.
 */
package com.dorravo.merchant.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseFragment;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Order;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.OrderCancelTipDialogViewBinding;
import com.dorravo.merchant.databinding.OrderListFragmentBinding;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.event.EventOrderSearchConditions;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.OrderDetailActivity;
import com.dorravo.merchant.view.adapter.OrderAdapter;
import com.dorravo.merchant.view.fragment.iview.IOrderListView;
import com.dorravo.merchant.view.presenter.OrderListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<OrderListFragmentBinding, OrderListPresenter>implements IOrderListView {

    private OrderAdapter orderAdapter;
    private View emptyView;
    /**
     * 99 is the "all statuses" value: selectOrderList sends a status parameter only when this
     * differs from 99, and getIntentData overwrites it from the arguments.
     */
    private int status = 99;
    private static final String EXTRA_STATUS = "extra_status";
    /**
     * The page number starts at 1. onRefresh resets it to 1 and load-more increments it before
     * requesting, and onGetOrderListSuccess clears old rows only while it is 1.
     */
    private int page = 1;
    /**
     * Sent as pageSize and also used as the full-page threshold: a response with fewer rows ends
     * load-more.
     */
    private final int pageSize = 10;
    /**
     * Each dialog is rebuilt every time it opens, and its own button listeners read the field to
     * dismiss it.
     */
    private ApplicationDialog mRejectOrderDialog,mOrderConfirmDialog,mChooseTechDialog;
    /**
     * Holds the latest search filters from a sticky event. It stays null until one arrives, and
     * while null only paging, shop and status are sent.
     */
    private EventOrderSearchConditions conditions;

    /**
     * Stores status in the arguments, where getIntentData reads it back, so the value is kept when
     * the fragment is recreated from its arguments.
     */
    public static OrderListFragment setArgument(int status){
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_STATUS,status);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public boolean getIntentData() {
        // Without arguments status stays 99, so all statuses are listed.
        if(getArguments() != null){
            status = getArguments().getInt(EXTRA_STATUS);
        }
        return super.getIntentData();
    }

    @Override
    public void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.orderRv.setLayoutManager(new LinearLayoutManager(mActivity));
        orderAdapter = new OrderAdapter();
        orderAdapter.setOnItemClickListener((adapter, view, position) -> OrderDetailActivity.goIntent(mActivity,orderAdapter.getItem(position).getId()));
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            // Accept and snatch share one path. For an item whose orderModel is 2, a technician
            // must be assigned first (workUserId nonzero); otherwise a toast is shown and no
            // request is sent.
            if(R.id.acceptOrder == viewId || R.id.snatchOrder == viewId){
                // 接单
                if(orderAdapter.getItem(position).getOrderModel() == 2 && orderAdapter.getItem(position).getWorkUserId() == 0){
                    showToast("请选择一个服务技师");
                    return;
                }
                acceptOrder(orderAdapter.getItem(position).getWorkUserId(),position);
            }else if(R.id.assignTech == viewId){
                // 指派
                selectTechList(position);
            }else if(R.id.cancelOrder == viewId || R.id.rejectOrder == viewId){
                // Items with status 2 get a confirmation dialog before the reasons are fetched,
                // while others fetch reject reasons directly. Both paths end in
                // onGetRejectReasonSuccess, which opens the reason picker.
                if(orderAdapter.getItem(position).getStatus() == 2){
                    buildCancelOrderConfirmDialog(position);
                }else {
                    mPresenter.selectRejectReason(position);
                }
            }else if(R.id.deleteTech == viewId){
                // Clears the technician from the local item only. A workUserId of 0 again blocks
                // accepting an orderModel 2 item until a new technician is picked.
                orderAdapter.getItem(position).setWorkAvatar(null);
                orderAdapter.getItem(position).setWorkName(null);
                orderAdapter.getItem(position).setWorkTags(null);
                orderAdapter.getItem(position).setWorkScore(0);
                orderAdapter.getItem(position).setWorkCommentCount(0);
                orderAdapter.getItem(position).setWorkGoodCommentRate(0);
                orderAdapter.getItem(position).setWorkUserId(0);
                orderAdapter.notifyItemChanged(position);
            }else if(R.id.printOrder == viewId){
                // 打印
                if(TextUtils.isEmpty(UserUtils.getInstance().getPrintDevice())){
                    showToast("请先绑定打印设备");
                    return;
                }
                mPresenter.printOrder(orderAdapter.getItem(position).getId());
            }
        });
        // Advances page before fetching, so the response handler appends instead of replacing.
        orderAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page ++;
            selectOrderList();
        });
        binding.orderRv.setAdapter(orderAdapter);
        // Adds transparent 12dp gaps between rows and also before the first and after the last.
        binding.orderRv.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(ContextCompat.getColor(mActivity,R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(12))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    public OrderListPresenter getPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void loadData() {
        // Sticky events are delivered during register, so a pending refresh or search-condition
        // event can start a request before the one on the next line.
        EventBus.getDefault().register(this);
        selectOrderList();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also stops the pull-to-refresh spinner, which the refresh listener may have started.
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Handles sticky string events on the main thread. A timer tick only redraws the adapter's
     * countdowns, the refresh event reloads from page 1, and other strings are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String event){
        switch (event){
            case EventName.EVENT_NAME_SYSTEM_TIMER_DOWN:
                if (orderAdapter != null){
                    orderAdapter.notifyTimeChanged();
                }
                break;
            case EventName.EVENT_REFRESH_SERVICE_ORDER:
                onRefresh();
                break;
        }
    }

    /**
     * Storing the conditions before refreshing makes them apply to every later page and refresh
     * until a new event replaces them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventOrderSearchConditions event){
        conditions = event;
        onRefresh();
    }

    @Override
    public void onGetOrderListSuccess(List<Order> data) {
        // On page 1 the old rows are dropped first, so a refresh replaces instead of appending. A
        // full page, such as 10 rows with a pageSize of 10, keeps load-more open; a short page
        // such as 7 rows, or null data, ends it.
        int size = 0;
        if (page == 1){
            orderAdapter.getData().clear();
        }
        if (data != null) {
            size = data.size();
            orderAdapter.addData(data);
            if (size >= pageSize) {
                orderAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                orderAdapter.getLoadMoreModule().loadMoreEnd(false);
            }
        }else {
            orderAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        // The empty footer is removed every time and re-added only when the whole list is empty,
        // so at most one is shown.
        if (emptyView != null){
            orderAdapter.removeFooterView(emptyView);
        }
        if(orderAdapter.getData().size() == 0){
            emptyView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.empty_view, binding.orderRv, false);
            orderAdapter.addFooterView(emptyView);
        }
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetRejectReasonSuccess(List<String> data,int position) {
        buildRejectOrderDialog(data,position);
    }

    @Override
    public void onRejectOrderSuccess() {
        // Posts the refresh event that this fragment's event() receives, reloading from page 1 so
        // the changed order shows its new state.
        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
    }

    @Override
    public void onAcceptOrderSuccess() {
        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
    }

    @Override
    public void onGetTechSuccess(List<Tech> data,int position) {
        buildChooseTechDialog(data,position);
    }

    /**
     * Also bound to pull-to-refresh. Resetting page makes the next response clear the list.
     */
    public void onRefresh() {
        page = 1;
        selectOrderList();
    }

    private void selectOrderList(){
        Map<String,String> map = new HashMap<>();
        map.put("pageNum",String.valueOf(page));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("shopId",String.valueOf(UserUtils.getInstance().getMerchantId()));
        if(status != 99){
            map.put("status",String.valueOf(status));
        }

        // Appends start-of-day and end-of-day times to the dates so the end date covers its whole
        // day. The phone field is sent as userNameOrMobile and the technician name as
        // workNameOrPhone, and a serviceId of 0 adds no filter.
        if(conditions != null){
            if(!TextUtils.isEmpty(conditions.getStartTime())){
                map.put("startTime",conditions.getStartTime() + " 00:00:00");
            }
            if(!TextUtils.isEmpty(conditions.getEndTime())){
                map.put("endTime",conditions.getEndTime() + " 23:59:59");
            }
            if(!TextUtils.isEmpty(conditions.getOrderSn())){
                map.put("orderSn",conditions.getOrderSn());
            }
            if(!TextUtils.isEmpty(conditions.getPhone())){
                map.put("userNameOrMobile",conditions.getPhone());
            }
            if(!TextUtils.isEmpty(conditions.getTechName())){
                map.put("workNameOrPhone",conditions.getTechName());
            }
            if(conditions.getServiceId() != 0){
                map.put("serviceId",String.valueOf(conditions.getServiceId()));
            }
        }
        mPresenter.selectOrderList(map);
    }

    private void rejectOrder(String rejectReason,int position){
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(orderAdapter.getItem(position).getId()));
        // A null reason sends only the order id.
        if(rejectReason != null) {
            map.put("refuseReason",rejectReason);
        }
        mPresenter.rejectOrder(map);
    }

    private void selectTechList(int position){
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(orderAdapter.getItem(position).getId()));
        map.put("shopId",String.valueOf(UserUtils.getInstance().getMerchantId()));
        // Passes position through so onGetTechSuccess can update the same row.
        mPresenter.selectTechList(map,position);
    }

    private void acceptOrder(int workUserId,int position){
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(orderAdapter.getItem(position).getId()));
        // workUserId is sent only for orderModel 2 items that have a technician set; other orders
        // are accepted with the id alone.
        if(orderAdapter.getItem(position).getOrderModel() == 2 && orderAdapter.getItem(position).getWorkUserId() != 0){
            map.put("workUserId",String.valueOf(workUserId));
        }
        mPresenter.acceptOrder(map);
    }

    private void buildRejectOrderDialog(List<String> data,int position) {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        WheelPicker picker = contentView.findViewById(R.id.picker);
        picker.setData(data);
        // Confirm dismisses the dialog, then rejects with the reason at the picker's current index
        // in data.
        contentView.findViewById(R.id.confirm).setOnClickListener(v -> {
            mRejectOrderDialog.dismiss();
            rejectOrder(data.get(picker.getCurrentItemPosition()),position);
        });
        mRejectOrderDialog = new ApplicationDialog.Builder(mActivity,R.style.VideoCommentInputDialogStyle)
                .setContentView(contentView)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }

    private void buildCancelOrderConfirmDialog(int position){
        // This local binding shadows the fragment's binding field.
        OrderCancelTipDialogViewBinding binding = OrderCancelTipDialogViewBinding.inflate(getLayoutInflater());
        binding.cancel.setOnClickListener(v -> mOrderConfirmDialog.dismiss());
        binding.confirm.setOnClickListener(v -> {
            mOrderConfirmDialog.dismiss();
            // Confirming only fetches the reasons; the reject request itself is sent later from
            // the reason dialog.
            mPresenter.selectRejectReason(position);
        });

        mOrderConfirmDialog = new ApplicationDialog.Builder(mActivity,R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private void buildChooseTechDialog(List<Tech> data,int position) {
        // Reuses the reject-reason layout with a new title. The picker lists user names in the
        // same order as data, so the selected index picks the matching Tech.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        TextView title = contentView.findViewById(R.id.title);
        title.setText("指派技师");
        WheelPicker picker = contentView.findViewById(R.id.picker);

        List<String> techNames = new ArrayList<>();
        for(int i = 0; i < data.size(); i ++){
            techNames.add(data.get(i).getUserName());
        }

        picker.setData(techNames);
        contentView.findViewById(R.id.confirm).setOnClickListener(v -> {
            mChooseTechDialog.dismiss();
            Tech tech = data.get(picker.getCurrentItemPosition());
            // The assignment is stored only on the local item; it reaches the server when
            // acceptOrder sends workUserId.
            orderAdapter.getItem(position).setWorkUserId(tech.getId());
            orderAdapter.getItem(position).setWorkAvatar(tech.getAvatar());
            orderAdapter.getItem(position).setWorkName(tech.getUserName());
            orderAdapter.getItem(position).setWorkTags(tech.getSkillTags());
            orderAdapter.getItem(position).setWorkScore(tech.getScore());
            orderAdapter.getItem(position).setWorkCommentCount(tech.getPercent());
            // getPercent is used as the comment count and as the divisor of the rate,
            // favorablePercent*100/percent. For example, 8 and 10 give 80.0, and a
            // favorablePercent of zero gives 100.
            orderAdapter.getItem(position).setWorkGoodCommentRate(tech.getFavorablePercent() != 0 ? (float)tech.getFavorablePercent() * 100 / tech.getPercent() : 100);
            orderAdapter.notifyItemChanged(position);
        });
        mChooseTechDialog = new ApplicationDialog.Builder(mActivity,R.style.VideoCommentInputDialogStyle)
                .setContentView(contentView)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }
}
