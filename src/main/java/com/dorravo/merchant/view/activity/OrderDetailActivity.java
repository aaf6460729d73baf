/*
 * Shows one service order to a merchant and lets them accept, reject, cancel, print, navigate to
 * or call about it, or assign a technician. The order id arrives as an intent extra. loadData
 * registers with EventBus and asks OrderDetailPresenter for the detail, and the presenter answers
 * through the IOrderDetailView callbacks. onGetOrderDetailSuccess is the single render routine: it
 * stores the order and sets every text, list and visibility from it. Local edits (choosing or
 * removing a technician, expiry on the countdown tick) change the stored order and call it again.
 * A successful accept or reject posts a refresh event that this activity also receives, and that
 * event reloads the detail.
 */
package com.dorravo.merchant.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.adapter.SquareImageAdapter;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Order;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.OrderCancelTipDialogViewBinding;
import com.dorravo.merchant.databinding.OrderDetailActivityBinding;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.utils.DateUtils;
import com.dorravo.merchant.utils.IntentUtils;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.IOrderDetailView;
import com.dorravo.merchant.view.adapter.ServiceOrderGoodAdapter;
import com.dorravo.merchant.view.presenter.OrderDetailPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binding, mPresenter and mActivity used throughout are inherited from BaseActivity, typed by
 * the two generic arguments.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailActivityBinding, OrderDetailPresenter> implements IOrderDetailView {

    /**
     * Extra key shared by goIntent and getIntentData; the id only arrives if both use it.
     */
    private static final String EXTRA_ORDER_ID = "extra_order_id";
    private long orderId;
    /**
     * Last rendered order. It is null until the first detail result, and the technician and
     * countdown handlers mutate it in place before re-rendering.
     */
    private Order order;
    private SquareImageAdapter imageAdapter, addPriceImageAdapter;
    private ServiceOrderGoodAdapter goodAdapter;
    /**
     * Dialogs are kept in fields so their own button listeners can dismiss them; each field is
     * reassigned whenever its dialog is built again.
     */
    private ApplicationDialog mRejectOrderDialog;
    private ApplicationDialog mChooseTechDialog;
    private ApplicationDialog mOrderConfirmDialog;

    /**
     * Starts the screen for one order id; an id of 0 is turned away by getIntentData.
     */
    public static void goIntent(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        // A missing extra yields the default 0, so an absent id and a zero id are handled alike:
        // toast, finish, and return false instead of deferring to the base implementation.
        orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
        if (orderId == 0L) {
            showToast("未传递参数");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    public void initView() {

        binding.orderServiceRv.setLayoutManager(new LinearLayoutManager(this));
        goodAdapter = new ServiceOrderGoodAdapter();
        binding.orderServiceRv.setAdapter(goodAdapter);

        // Three-column grid of the order's own images.
        binding.circleImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new SquareImageAdapter();
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The preview list is rebuilt from the raw comma-separated string at click time and
            // indexed by the adapter position. This relies on the adapter holding the same entries
            // in the same order as this split.
            ArrayList<String> imageList = new ArrayList<>(Arrays.asList(order.getImages().split(",")));
            ImagePreviewActivity.goIntent(mActivity, ImagePreviewActivity.PHOTO_TYPE_STRING, imageList, position);
        });
        binding.circleImageRv.setAdapter(imageAdapter);

        binding.addPriceImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        addPriceImageAdapter = new SquareImageAdapter();
        // Same pattern for the images attached to the price increase.
        addPriceImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<String> imageList = new ArrayList<>(Arrays.asList(order.getAddPriceImages().split(",")));
            ImagePreviewActivity.goIntent(mActivity, ImagePreviewActivity.PHOTO_TYPE_STRING, imageList, position);
        });
        binding.addPriceImageRv.setAdapter(addPriceImageAdapter);

        // All action buttons share onClick, which branches on the view id.
        binding.callPhone.setOnClickListener(this::onClick);
        binding.navigation.setOnClickListener(this::onClick);
        binding.deleteTech.setOnClickListener(this::onClick);
        binding.cancelOrder.setOnClickListener(this::onClick);
        binding.snatchOrder.setOnClickListener(this::onClick);
        binding.acceptOrder.setOnClickListener(this::onClick);
        binding.rejectOrder.setOnClickListener(this::onClick);
        binding.lookComment.setOnClickListener(this::onClick);
        binding.printOrder.setOnClickListener(this::onClick);
    }


    /**
     * Every branch reads the stored order, so clicks are expected only after a detail result has
     * been rendered.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.snatchOrder:
            case R.id.acceptOrder:
                // In mode 2 with no technician set, the technician list is fetched first. The pick
                // comes back through onGetTechSuccess and the choose dialog, and the merchant must
                // tap accept again to send it.
                if (order.getOrderModel() == 2 && order.getWorkUserId() == 0) {
                    selectTechList();
                    return;
                }
                // Otherwise accept directly; acceptOrder adds the technician id only in mode 2.
                acceptOrder(order.getWorkUserId());
                break;
            case R.id.rejectOrder:
            case R.id.cancelOrder:
                // Status 2 orders go through an extra confirmation dialog before the same
                // reject-reason flow; other statuses fetch the reasons at once.
                if (order.getStatus() == 2) {
                    buildCancelOrderConfirmDialog();
                    break;
                }
                mPresenter.selectRejectReason();
                break;
            case R.id.callPhone:
                if (TextUtils.isEmpty(order.getContactPhone())) {
                    showToast("未获取到客户电话信息");
                    return;
                }
                buildCallPhoneDialog();
                break;
            case R.id.navigation:
                // A coordinate of exactly 0 on either axis counts as missing location.
                if (order.getLat() == 0 || order.getLng() == 0) {
                    showToast("未获取到客户位置信息");
                    return;
                }
                IntentUtils.goMap(this, String.valueOf(order.getLat()), String.valueOf(order.getLng()), order.getContactAddress());
                break;
            case R.id.deleteTech:
                //删除技师
                order.setWorkAvatar(null);
                order.setWorkName(null);
                order.setWorkTags(null);
                order.setWorkScore(0);
                order.setWorkCommentCount(0);
                order.setWorkGoodCommentRate(0);
                order.setWorkUserId(0);
                // Only the local copy is cleared and re-rendered; nothing is sent from here. With
                // workUserId back at 0, the next accept in mode 2 asks for a technician again.
                onGetOrderDetailSuccess(order);
                break;
            case R.id.lookComment:
                MerchantCommentReplyActivity.goIntent(mActivity, order.getCommentId());
                break;
            case R.id.printOrder:
                // Printing needs a print device stored in UserUtils; the presenter then prints by
                // order id.
                if (TextUtils.isEmpty(UserUtils.getInstance().getPrintDevice())) {
                    showToast("请先绑定打印设备");
                    return;
                }
                mPresenter.printOrder(orderId);
                break;
        }
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // Title bar built from the activity's own title.
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public OrderDetailPresenter getPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void loadData() {
        // Registering before the request means the refresh posted after accept or reject is
        // caught. Because the subscriber is sticky, the most recent sticky String event is also
        // delivered at registration.
        EventBus.getDefault().register(this);
        mPresenter.selectOrderDetail(orderId);
    }

    /**
     * Runs on the main thread, so it can update views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(String eventName) {
        switch (eventName) {
            // Re-queries the detail, which re-renders through onGetOrderDetailSuccess.
            case EventName.EVENT_REFRESH_SERVICE_ORDER:
                mPresenter.selectOrderDetail(orderId);
                break;
            case EventName.EVENT_NAME_SYSTEM_TIMER_DOWN:
                // Countdown tick. It acts only on a pending order (status 1) with no accept date;
                // every other state ignores it.
                if (order != null && order.getStatus() == 1 && TextUtils.isEmpty(order.getAcceptDate())) {
                    try {
                        // Remaining time is expiry minus now in milliseconds, and above one second
                        // it is shown in whole seconds. For example, an expiry 90,500 ms away
                        // passes 90 to formatDuration. At or below one second the order is marked
                        // -2 locally and re-rendered. Since the status is then no longer 1, later
                        // ticks do nothing.
                        if (Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis() > 1000) {
                            binding.surplusTime.setText(DateUtils.formatDuration((Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis()) / 1000));
                        } else {
                            order.setStatus(-2);
                            onGetOrderDetailSuccess(order);
                        }
                    } catch (Exception e) {
                        order.setStatus(-2);
                        onGetOrderDetailSuccess(order);
                    }
                }
                break;
        }
    }

    @Override
    public void onGetOrderDetailSuccess(Order order) {
        // A null result means the load failed, and the screen closes.
        if (order == null) {
            showToast("获取订单详情失败");
            finish();
            return;
        }
        this.order = order;
        binding.startTime.setText(order.getStartDate());

        // Clearing before adding keeps repeated renders from duplicating rows; a null item list
        // leaves the list empty.
        goodAdapter.getData().clear();
        if (order.getUserOrderItemList() != null) {
            goodAdapter.addData(order.getUserOrderItemList());
        }
        goodAdapter.notifyDataSetChanged();

        binding.priceTotal.setText("¥" + StringUtils.moneyFormat(order.getMoney()));

        // The technician card appears only when a technician id is set.
        if (order.getWorkUserId() != 0) {
            binding.techView.setVisibility(View.VISIBLE);
            Glide.with(this).load(order.getWorkAvatar()).placeholder(R.drawable.image_placeholder).into(binding.techAvatar);
            binding.techName.setText(order.getWorkName());
            // A separator is appended after every tag and the last character is then cut off. For
            // example, "a,b" becomes "a、b、" and then "a、b".
            List<String> tagList = StringUtils.split(order.getWorkTags(), ",");
            if (tagList.size() > 0) {
                StringBuilder t = new StringBuilder();
                for (int i = 0; i < tagList.size(); i++) {
                    t.append(tagList.get(i)).append("、");
                }
                binding.jobTag.setVisibility(View.VISIBLE);
                binding.jobTag.setText(t.substring(0, t.length() - 1));
            } else {
                binding.jobTag.setVisibility(View.GONE);
            }
            // A score of 0 is displayed as a full five-star rating.
            binding.commentRatingBar.setRating(order.getWorkScore() == 0 ? 5 : order.getWorkScore());
            binding.commentCount.setText("评价" + order.getWorkCommentCount() + "条");
            binding.goodCommentRate.setText("好评" + order.getWorkGoodCommentRate() + "%");

            // The remove-technician button shows only for mode 2 pending orders whose technician
            // order status is null or 0.
            if (order.getOrderModel() == 2 && order.getStatus() == 1 && (order.getWorkOrderStatus() == null || order.getWorkOrderStatus() == 0)) {
                binding.deleteTech.setVisibility(View.VISIBLE);
            } else {
                binding.deleteTech.setVisibility(View.GONE);
            }
        } else {
            binding.techView.setVisibility(View.GONE);
        }
        binding.contactName.setText(order.getContactName());
        binding.address.setText(order.getContactAddress());
        binding.orderSn.setText(order.getOrderSn());
        binding.createDate.setText(order.getCreateDate());
        binding.orderRemark.setText(order.getUserRemark());
        // Order images are cleared and refilled the same way as the item list; an empty string
        // leaves the grid empty.
        imageAdapter.getData().clear();
        if (!TextUtils.isEmpty(order.getImages())) {
            imageAdapter.addData(StringUtils.split(order.getImages(), ","));
        }
        imageAdapter.notifyDataSetChanged();

        // Labels exist for modes 1 to 3 only; any other value leaves the previous text in place.
        switch (order.getOrderModel()) {
            case 1:
                binding.orderMode.setText("用户指定");
                break;
            case 2:
                binding.orderMode.setText("商家指派");
                break;
            case 3:
                binding.orderMode.setText("技师抢单");
                break;
        }
        // Package usage is shown as used/total, and only when a package id is set.
        if (order.getMealId() != 0) {
            binding.mealTimes.setVisibility(View.VISIBLE);
            binding.mealTimes.setText("套餐次数：" + order.getMealNum() + "/" + order.getMealTotal());
        } else {
            binding.mealTimes.setVisibility(View.GONE);
        }

        // Statuses -3, -2 and -1 share the cancelled layout and differ only in the cancel-type
        // label; -2 is also what the countdown assigns on expiry. An empty refuse reason shows a
        // placeholder. Any status outside the handled values leaves every status view as the last
        // render set it.
        switch (order.getStatus()) {
            case -3:
                binding.orderStatus.setText("已取消");
                binding.cancelViewLine.setVisibility(View.VISIBLE);
                binding.cancelView.setVisibility(View.VISIBLE);
                binding.cancelType.setText("用户取消");
                binding.cancelReason.setText("取消原因：" + (!TextUtils.isEmpty(order.getRefuseReason()) ? order.getRefuseReason() : "未设置"));
                binding.receiveAndFinishView.setVisibility(View.GONE);
                binding.operateView.setVisibility(View.GONE);
                binding.timeView.setVisibility(View.GONE);
                binding.techStatus.setVisibility(View.GONE);
                break;
            case -2:
                binding.orderStatus.setText("已取消");
                binding.cancelViewLine.setVisibility(View.VISIBLE);
                binding.cancelView.setVisibility(View.VISIBLE);
                binding.cancelType.setText("系统取消");
                binding.cancelReason.setText("取消原因：" + (!TextUtils.isEmpty(order.getRefuseReason()) ? order.getRefuseReason() : "未设置"));
                binding.receiveAndFinishView.setVisibility(View.GONE);
                binding.operateView.setVisibility(View.GONE);
                binding.timeView.setVisibility(View.GONE);
                binding.techStatus.setVisibility(View.GONE);
                break;
            case -1:
                binding.orderStatus.setText("已取消");
                binding.cancelViewLine.setVisibility(View.VISIBLE);
                binding.cancelView.setVisibility(View.VISIBLE);
                binding.cancelType.setText("商家取消");
                binding.cancelReason.setText("取消原因：" + (!TextUtils.isEmpty(order.getRefuseReason()) ? order.getRefuseReason() : "未设置"));
                binding.receiveAndFinishView.setVisibility(View.GONE);
                binding.operateView.setVisibility(View.GONE);
                binding.timeView.setVisibility(View.GONE);
                binding.techStatus.setVisibility(View.GONE);
                break;
            case 1:
                binding.orderStatus.setText("待接单");
                binding.cancelViewLine.setVisibility(View.GONE);
                binding.cancelView.setVisibility(View.GONE);
                binding.receiveAndFinishView.setVisibility(View.GONE);
                binding.operateView.setVisibility(View.VISIBLE);
                binding.printOrder.setVisibility(View.VISIBLE);
                binding.commentView.setVisibility(View.GONE);
                binding.lookComment.setVisibility(View.GONE);
                // A pending order that already has an accept date offers only cancellation and
                // shows no countdown.
                if (!TextUtils.isEmpty(order.getAcceptDate())) {
                    binding.timeView.setVisibility(View.GONE);
                    binding.cancelOrder.setVisibility(View.VISIBLE);
                    binding.rejectOrder.setVisibility(View.GONE);
                    binding.snatchOrder.setVisibility(View.GONE);
                    binding.acceptOrder.setVisibility(View.GONE);
                } else {
                    //技师抢单
                    if (order.getOrderModel() == 3) {
                        // Mode 3 shows the snatch button instead of accept. Reject is offered
                        // while the technician order status is null, or is 1 with no technician;
                        // any other case offers cancel instead.
                        binding.snatchOrder.setVisibility(View.VISIBLE);
                        binding.acceptOrder.setVisibility(View.GONE);

                        if (order.getWorkOrderStatus() == null) {
                            //未指派
                            binding.cancelOrder.setVisibility(View.GONE);
                            binding.rejectOrder.setVisibility(View.VISIBLE);
                        } else if (order.getWorkOrderStatus() == 1 && order.getWorkUserId() == 0) {
                            binding.cancelOrder.setVisibility(View.GONE);
                            binding.rejectOrder.setVisibility(View.VISIBLE);
                        } else {
                            binding.cancelOrder.setVisibility(View.VISIBLE);
                            binding.rejectOrder.setVisibility(View.GONE);
                        }

                    } else {
                        // Every other mode shows reject and accept side by side.
                        binding.rejectOrder.setVisibility(View.VISIBLE);
                        binding.acceptOrder.setVisibility(View.VISIBLE);
                        binding.snatchOrder.setVisibility(View.GONE);
                        binding.cancelOrder.setVisibility(View.GONE);
                    }

                    // The remaining time is drawn once here and refreshed afterwards by the tick
                    // in event.
                    binding.timeView.setVisibility(View.VISIBLE);
                    try {
                        // Unlike the tick, an elapsed or unparsable expiry here only shows the
                        // timeout label and leaves the status unchanged.
                        if (Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis() > 1000) {
                            binding.surplusTime.setText(DateUtils.formatDuration((Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis()) / 1000));
                        } else {
                            binding.surplusTime.setText("接单超时");
                        }
                    } catch (Exception e) {
                        binding.surplusTime.setText("接单超时");
                    }

                }

                binding.techStatus.setVisibility(View.GONE);
                break;
            case 2:
                binding.orderStatus.setText("进行中");
                binding.cancelViewLine.setVisibility(View.GONE);
                binding.cancelView.setVisibility(View.GONE);
                binding.receiveAndFinishView.setVisibility(View.VISIBLE);
                binding.receiveView.setVisibility(View.VISIBLE);
                binding.finishView.setVisibility(View.GONE);
                binding.commentView.setVisibility(View.GONE);
                binding.receiveTime.setText(order.getAcceptDate());
                binding.operateView.setVisibility(View.VISIBLE);
                binding.printOrder.setVisibility(View.VISIBLE);
                binding.timeView.setVisibility(View.GONE);
                binding.cancelOrder.setVisibility(View.VISIBLE);
                binding.snatchOrder.setVisibility(View.GONE);
                binding.rejectOrder.setVisibility(View.GONE);
                binding.acceptOrder.setVisibility(View.GONE);
                binding.lookComment.setVisibility(View.GONE);
                binding.techStatus.setVisibility(View.VISIBLE);

                // Technician progress text for an in-progress order, keyed on workOrderStatus;
                // values other than 1 to 3 clear it.
                switch (order.getWorkOrderStatus()) {
                    case 1:
                        binding.techStatus.setText("等待技师接单");
                        break;
                    case 2:
                        binding.techStatus.setText("等待技师服务");
                        break;
                    case 3:
                        binding.techStatus.setText("技师已完成，用户待确认");
                        break;
                    default:
                        binding.techStatus.setText("");
                        break;
                }

                break;
            case 3:
                binding.orderStatus.setText("已完成");
                binding.cancelViewLine.setVisibility(View.GONE);
                binding.cancelView.setVisibility(View.GONE);
                binding.receiveAndFinishView.setVisibility(View.VISIBLE);
                binding.receiveView.setVisibility(View.VISIBLE);
                binding.finishView.setVisibility(View.VISIBLE);
                binding.receiveTime.setText(order.getAcceptDate());
                binding.finishTime.setText(order.getEndDate());
                // A completed order shows the operation bar only when it has a comment, and then
                // only the view-comment button with the order score; without a comment the whole
                // bar is hidden.
                if (order.getCommentId() != 0) {
                    binding.operateView.setVisibility(View.VISIBLE);
                    binding.printOrder.setVisibility(View.GONE);
                    binding.commentView.setVisibility(View.VISIBLE);
                    binding.lookComment.setVisibility(View.VISIBLE);
                    binding.cancelOrder.setVisibility(View.GONE);
                    binding.snatchOrder.setVisibility(View.GONE);
                    binding.rejectOrder.setVisibility(View.GONE);
                    binding.acceptOrder.setVisibility(View.GONE);
                    binding.commentScore.setRating(order.getOrderScore());
                } else {
                    binding.operateView.setVisibility(View.GONE);
                }
                binding.techStatus.setVisibility(View.GONE);
                binding.timeView.setVisibility(View.GONE);
                break;
        }

        //加价状态
        if (order.isAddPrice()) {
            binding.addPriceView.setVisibility(View.VISIBLE);
            binding.addPriceTotal.setText("¥" + StringUtils.moneyFormat(order.getAddPrice()));
            binding.addPriceReason.setText(order.getAddPriceRemark());

            addPriceImageAdapter.getData().clear();
            if (TextUtils.isEmpty(order.getAddPriceImages())) {
                binding.addPriceImageRv.setVisibility(View.GONE);
            } else {
                binding.addPriceImageRv.setVisibility(View.VISIBLE);
                addPriceImageAdapter.addData(StringUtils.split(order.getAddPriceImages(), ","));
            }

            addPriceImageAdapter.notifyDataSetChanged();

            // Status 1 is shown as paid; any other value is shown as awaiting payment.
            if (order.getAddPriceStatus() == 1) {
                binding.addPriceStatus.setText("差价已支付");
            } else {
                binding.addPriceStatus.setText("待支付");
            }

        } else {
            binding.addPriceView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetRejectReasonSuccess(List<String> reasonList) {
        buildRejectOrderDialog(reasonList);
    }

    @Override
    public void onRejectOrderSuccess() {
        // The refresh event reaches this activity's own subscriber, which reloads the detail, and
        // any other registered subscriber for the same string.
        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
    }

    @Override
    public void onAcceptOrderSuccess() {
        EventBus.getDefault().post(EventName.EVENT_REFRESH_SERVICE_ORDER);
    }

    @Override
    public void onGetTechSuccess(List<Tech> techList) {
        buildChooseTechDialog(techList);
    }

    /**
     * Requests technicians for this order and the merchant's shop; the results arrive through
     * onGetTechSuccess.
     */
    private void selectTechList() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(order.getId()));
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        mPresenter.selectTechList(params);
    }

    /**
     * workerId is sent as workUserId only for mode 2 orders with a technician chosen; other orders
     * send just the order id.
     */
    private void acceptOrder(int workerId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(order.getId()));

        if (order.getOrderModel() == 2 && order.getWorkUserId() != 0) {
            params.put("workUserId", String.valueOf(workerId));
        }

        mPresenter.acceptOrder(params);
    }

    /**
     * Sends the chosen reason text with the order id; success comes back through
     * onRejectOrderSuccess.
     */
    private void rejectOrder(String reason) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(order.getId()));
        params.put("refuseReason", reason);
        mPresenter.rejectOrder(params);
    }

    /**
     * Dialing happens only from the positive button, and the number is read from the stored order
     * at click time.
     */
    private void buildCallPhoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("拨打电话");
        builder.setMessage("是否拨打客户电话联系客户？");
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("拨号", (dialog, which) -> {
            dialog.dismiss();
            IntentUtils.goCall(this, order.getContactPhone());
        });
        builder.create().show();
    }

    private void buildCancelOrderConfirmDialog() {
        // Inside this method the local binding shadows the activity's binding field and refers
        // only to the dialog layout.
        OrderCancelTipDialogViewBinding binding = OrderCancelTipDialogViewBinding.inflate(getLayoutInflater());
        // The listeners read mOrderConfirmDialog at click time, after the assignment below has
        // run.
        binding.cancel.setOnClickListener(v -> mOrderConfirmDialog.dismiss());
        binding.confirm.setOnClickListener(v -> {
            mOrderConfirmDialog.dismiss();
            mPresenter.selectRejectReason();
        });
        // Not cancelable, so the merchant must leave through one of the two buttons.
        mOrderConfirmDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();

    }

    private void buildRejectOrderDialog(List<String> reasonList) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        WheelPicker picker = view.findViewById(R.id.picker);
        // The picker holds the reasons in list order, so the selected position indexes reasonList
        // directly.
        picker.setData(reasonList);
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(v -> {
            mRejectOrderDialog.dismiss();
            rejectOrder(reasonList.get(picker.getCurrentItemPosition()));
        });
        mRejectOrderDialog = new ApplicationDialog.Builder(mActivity, R.style.VideoCommentInputDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }

    private void buildChooseTechDialog(List<Tech> techList) {
        // Reuses the reject-reason layout with a new title. Technician names are listed in
        // techList order, so the picker position selects the matching Tech.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.order_reject_reason_dialog, null);
        TextView title = view.findViewById(R.id.title);
        title.setText("指派技师");
        WheelPicker picker = view.findViewById(R.id.picker);
        List<String> techNames = new ArrayList<>();
        for (int i = 0; i < techList.size(); i++) {
            techNames.add(techList.get(i).getUserName());
        }
        picker.setData(techNames);
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(v -> {
            mChooseTechDialog.dismiss();
            Tech tech = techList.get(picker.getCurrentItemPosition());
            // The choice is copied into the stored order and rendered locally; it reaches the
            // server only with the next accept, which sends workUserId.
            order.setWorkUserId(tech.getId());
            order.setWorkAvatar(tech.getAvatar());
            order.setWorkName(tech.getUserName());
            order.setWorkTags(tech.getSkillTags());
            order.setWorkScore(tech.getScore());
            // The technician's percent value is stored as the comment count.
            order.setWorkCommentCount(tech.getPercent());
            // The good-comment rate is the favorable count over that count, as a percentage; for
            // example, 8 of 10 gives 80.0. A favorable count of 0 is shown as 100.
            order.setWorkGoodCommentRate(tech.getFavorablePercent() == 0 ? 100 : tech.getFavorablePercent() * 100.0F / tech.getPercent());

            onGetOrderDetailSuccess(order);
        });
        // Unlike the cancel confirmation, this dialog can be dismissed without choosing, which
        // leaves the order unchanged.
        mChooseTechDialog = new ApplicationDialog.Builder(mActivity, R.style.VideoCommentInputDialogStyle)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .fromBottom(false)
                .show();
    }
}
