/*
 * Binds merchant order rows. Each row gets a nested list of the order's items, the price, an
 * order-mode label, an optional technician card, a meal-count line, and a status block whose
 * buttons depend on the status, the order model, the accept date and the technician work status.
 * Each bound holder is stored in mMap under its position at bind time. notifyTimeChanged walks
 * those holders to refresh the acceptance countdown in place. When the countdown runs out or the
 * expiry time fails to parse, it switches the order to status -2 and asks for a rebind, so convert
 * shows the system-cancelled state. Load-more support comes from the module returned by
 * addLoadMoreModule.
 */
package com.dorravo.merchant.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.willy.ratingbar.ScaleRatingBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Order;
import com.dorravo.merchant.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> implements LoadMoreModule {
    /**
     * Holders keyed by the binding position they had when convert last ran for them. The key is
     * only used to look an entry up; notifyTimeChanged reads each holder's current position
     * instead.
     */
    private final Map<Integer, BaseViewHolder> mMap = new HashMap<>();

    public OrderAdapter() {
        super(R.layout.order_item_view);
        // Registering these ids sends taps on the row's action buttons to the adapter's
        // child-click listener rather than the row's item-click listener.
        addChildClickViewIds(R.id.assignTech, R.id.deleteTech, R.id.cancelOrder, R.id.snatchOrder, R.id.rejectOrder, R.id.acceptOrder, R.id.printOrder);
    }

    @Override
    protected void convert(BaseViewHolder holder, Order order) {
        // Recorded on every bind so the countdown refresh can reach this holder without rebinding
        // the whole list.
        mMap.put(holder.getBindingAdapterPosition(), holder);
        RecyclerView orderServiceRv = holder.getView(R.id.orderServiceRv);
        orderServiceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ServiceOrderGoodAdapter serviceOrderGoodAdapter = new ServiceOrderGoodAdapter();
        // A tap on an inner goods row is forwarded as a tap on the whole order. The outer position
        // is read when the tap happens, not captured at bind time, so it stays correct after rows
        // shift.
        serviceOrderGoodAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(OrderAdapter.this, view, holder.getBindingAdapterPosition());
            }
        });
        serviceOrderGoodAdapter.addData(order.getUserOrderItemList());
        orderServiceRv.setAdapter(serviceOrderGoodAdapter);
        holder.setText(R.id.start_time, order.getStartDate());
        holder.setText(R.id.address, order.getContactAddress());
        holder.setText(R.id.priceTotal, "¥" + StringUtils.moneyFormat(order.getMoney()));

        // Order model 1 is user-designated, 2 is merchant-assigned and 3 is technician grab. Any
        // other value sets neither the label nor the assign view, so a recycled row keeps whatever
        // the previous order left there.
        switch (order.getOrderModel()) {
            case 1:
                holder.setText(R.id.orderMode, "用户指定");
                holder.setGone(R.id.assignTechView, true);
                break;
            case 2:
                holder.setText(R.id.orderMode, "商家指派");
                holder.setGone(R.id.assignTechView, order.getWorkUserId() != 0 || order.getStatus() != 1);//商家指派，待接单且无技师时显示指派按钮
                break;
            case 3:
                holder.setText(R.id.orderMode, "技师抢单");
                holder.setGone(R.id.assignTechView, true);
                break;
        }

        // A non-zero technician id means a technician is attached, so the technician card is shown
        // and filled in. Otherwise the whole card is hidden.
        if (order.getWorkUserId() != 0) {
            holder.setGone(R.id.techView, false);
            Glide.with(getContext()).load(order.getWorkAvatar()).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.techAvatar));
            holder.setText(R.id.techName, order.getWorkName());
            // The comma-separated tags are rejoined with "、". Each tag gets a trailing separator,
            // and the last character is then cut off. For example "a,b" becomes "a、b、" and then
            // "a、b".
            List<String> jobTag = StringUtils.split(order.getWorkTags(), ",");
            if (jobTag.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < jobTag.size(); i++) {
                    stringBuilder.append(jobTag.get(i)).append("、");
                }
                holder.setGone(R.id.jobTag, false);
                holder.setText(R.id.jobTag, stringBuilder.substring(0, stringBuilder.length() - 1));
            } else {
                holder.setGone(R.id.jobTag, true);
            }
            ((ScaleRatingBar) holder.getView(R.id.commentRatingBar)).setRating(order.getWorkScore() == 0.0f ? 5.0f : order.getWorkScore());
            holder.setText(R.id.commentCount, "评价" + order.getWorkCommentCount() + "条");
            holder.setText(R.id.goodCommentRate, "好评" + order.getWorkGoodCommentRate() + "%");
            //技师删除按钮显示逻辑
            holder.setGone(R.id.deleteTech, !(order.getOrderModel() == 2 && order.getStatus() == 1 && (order.getWorkOrderStatus() == null || order.getWorkOrderStatus() == 0)));
        } else {
            holder.setGone(R.id.techView, true);
        }
        // A non-zero meal id marks a package order. Its line shows used count over total, such as
        // 2/5.
        if (order.getMealId() != 0) {
            holder.setGone(R.id.meal_times, false);
            holder.setText(R.id.meal_times, "套餐次数：" + order.getMealNum() + "/" + order.getMealTotal());
        } else {
            holder.setGone(R.id.meal_times, true);
        }
        // Status -1, -2 and -3 are the merchant, system and user cancellations, 1 is awaiting
        // acceptance, 2 is in progress and 3 is completed. Each branch sets every block it depends
        // on, because holders are recycled. A status outside these values leaves the previous
        // row's views untouched.
        switch (order.getStatus()) {
            case -1:
                holder.setGone(R.id.techStatus, true);
                holder.setText(R.id.orderStatus, "已取消");
                holder.setGone(R.id.cancelView, false);
                holder.setText(R.id.cancelType, "商家取消");
                holder.setText(R.id.cancelReason, "取消原因：" + (TextUtils.isEmpty(order.getRefuseReason()) ? "其他" : order.getRefuseReason()));
                holder.setGone(R.id.completeView, true);
                holder.setGone(R.id.operateView, true);
                holder.setGone(R.id.timeView, true);
                break;
            case 1:
                holder.setText(R.id.orderStatus, "待接单");
                holder.setGone(R.id.cancelView, true);
                holder.setGone(R.id.completeView, true);
                holder.setGone(R.id.operateView, false);
                holder.setGone(R.id.printOrder, false);
                // A non-empty accept date means the order already has a scheduled acceptance. In
                // that case no countdown is shown, only the cancel action remains, and the
                // technician work status is displayed as in status 2.
                if (!TextUtils.isEmpty(order.getAcceptDate())) {
                    holder.setGone(R.id.timeView, true);
                    holder.setGone(R.id.cancelOrder, false);
                    holder.setGone(R.id.snatchOrder, true);
                    holder.setGone(R.id.rejectOrder, true);
                    holder.setGone(R.id.acceptOrder, true);
                    //预约接单时间存在，也显示技师状态
                    holder.setGone(R.id.techStatus, false);
                    if (order.getWorkOrderStatus() != null) {
                        switch (order.getWorkOrderStatus()) {
                            case 1:
                                holder.setText(R.id.techStatus, "等待技师接单");
                                break;
                            case 2:
                                holder.setText(R.id.techStatus, "等待技师服务");
                                break;
                            case 3:
                                holder.setText(R.id.techStatus, "技师已完成，用户待确认");
                                break;
                            default:
                                holder.setText(R.id.techStatus, "");
                                break;
                        }
                    } else {
                        holder.setText(R.id.techStatus, "");
                    }
                } else {
                    // With no accept date, the buttons depend on the order model and a countdown
                    // to the expiry time is shown.
                    holder.setGone(R.id.techStatus, true);
                    if (order.getOrderModel() == 3) {
                        // For technician-grab orders, snatch is always offered. With no work
                        // status yet, reject is shown instead of cancel. With work status 1 and no
                        // technician, reject is also shown. Any other combination shows cancel.
                        if (order.getWorkOrderStatus() == null) {
                            holder.setGone(R.id.cancelOrder, true);
                            holder.setGone(R.id.snatchOrder, false);
                            holder.setGone(R.id.rejectOrder, false);
                            holder.setGone(R.id.acceptOrder, true);
                        } else {
                            if (order.getWorkOrderStatus() == 1 && order.getWorkUserId() == 0) {
                                holder.setGone(R.id.cancelOrder, true);
                                holder.setGone(R.id.rejectOrder, false);
                            } else {
                                holder.setGone(R.id.cancelOrder, false);
                                holder.setGone(R.id.rejectOrder, true);
                            }
                            holder.setGone(R.id.snatchOrder, false);
                            holder.setGone(R.id.acceptOrder, true);
                        }
                    } else {
                        // For user-designated and merchant-assigned orders awaiting acceptance,
                        // the merchant can accept or reject, and cannot snatch or cancel.
                        holder.setGone(R.id.rejectOrder, false);
                        holder.setGone(R.id.acceptOrder, false);
                        holder.setGone(R.id.snatchOrder, true);
                        holder.setGone(R.id.cancelOrder, true);
                    }
                    holder.setGone(R.id.timeView, false);
                    try {
                        // Remaining milliseconds are divided by 1000 for formatDuration, e.g.
                        // 90,000 ms left gives 90. One second or less shows the timeout label.
                        if (Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis() > 1000) {
                            holder.setText(R.id.surplusTime, DateUtils.formatDuration((Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis()) / 1000));
                        } else {
                            holder.setText(R.id.surplusTime, "接单超时");
                        }
                    } catch (Exception e) {
                        holder.setText(R.id.surplusTime, "接单超时");
                    }
                }

                break;
            case -3:
                holder.setGone(R.id.techStatus, true);
                holder.setText(R.id.orderStatus, "已取消");
                holder.setGone(R.id.cancelView, false);
                holder.setText(R.id.cancelType, "用户取消");
                holder.setText(R.id.cancelReason, "取消原因：" + (TextUtils.isEmpty(order.getRefuseReason()) ? "其他" : order.getRefuseReason()));
                holder.setGone(R.id.completeView, true);
                holder.setGone(R.id.operateView, true);
                holder.setGone(R.id.timeView, true);
                break;
            case -2:
                holder.setGone(R.id.techStatus, true);
                holder.setText(R.id.orderStatus, "已取消");
                holder.setGone(R.id.cancelView, false);
                holder.setText(R.id.cancelType, "系统取消");
                holder.setText(R.id.cancelReason, "取消原因：" + (TextUtils.isEmpty(order.getRefuseReason()) ? "其他" : order.getRefuseReason()));
                holder.setGone(R.id.completeView, true);
                holder.setGone(R.id.operateView, true);
                holder.setGone(R.id.timeView, true);
                break;
            case 2:
                holder.setGone(R.id.techStatus, false);
                holder.setText(R.id.orderStatus, "进行中");
                holder.setGone(R.id.cancelView, true);
                holder.setGone(R.id.completeView, true);
                holder.setGone(R.id.operateView, false);
                holder.setGone(R.id.printOrder, false);
                holder.setGone(R.id.timeView, true);
                holder.setGone(R.id.cancelOrder, false);
                holder.setGone(R.id.snatchOrder, true);
                holder.setGone(R.id.rejectOrder, true);
                holder.setGone(R.id.acceptOrder, true);
                // A null work status, or a value other than 1 to 3, clears the technician status
                // text rather than leaving stale text from a recycled row.
                if (order.getWorkOrderStatus() != null) {
                    switch (order.getWorkOrderStatus()) {
                        case 1:
                            holder.setText(R.id.techStatus, "等待技师接单");
                            break;
                        case 2:
                            holder.setText(R.id.techStatus, "等待技师服务");
                            break;
                        case 3:
                            holder.setText(R.id.techStatus, "技师已完成，用户待确认");
                            break;
                        default:
                            holder.setText(R.id.techStatus, "");
                            break;
                    }
                } else {
                    holder.setText(R.id.techStatus, "");
                }
                break;
            case 3:
                holder.setGone(R.id.techStatus, true);
                holder.setText(R.id.orderStatus, "已完成");
                holder.setGone(R.id.cancelView, true);
                // The complete view shows only when a comment exists (comment id not 0). Its
                // score bar shows the order score; the technician's bar keeps the technician score.
                holder.setGone(R.id.completeView, order.getCommentId() == 0);
                ((ScaleRatingBar) holder.getView(R.id.commentScore)).setRating(order.getOrderScore());
                // A completed order has no actions and no countdown.
                holder.setGone(R.id.operateView, true);
                holder.setGone(R.id.timeView, true);
                break;
        }
    }

    /**
     * Refreshes the remaining-time label on every remembered holder whose order is still awaiting
     * acceptance with no accept date. This is the same condition under which convert shows the
     * timer. When an order has one second or less left, or its expiry time fails to parse, it is
     * marked system-cancelled (-2) and that item is rebound.
     */
    public void notifyTimeChanged() {
        if (mMap.size() == 0) return;
        // Iterates over a copy of the keys, so the map can change during the loop without breaking
        // the iteration.
        Integer[] keys = mMap.keySet().toArray(new Integer[0]);
        for (Integer key : keys) {
            BaseViewHolder baseViewHolder = mMap.get(key);
            int position = baseViewHolder.getBindingAdapterPosition();
            // Skips holders that are no longer bound (negative position) or whose position is past
            // the current data. Such entries can remain in mMap after the list shrinks.
            if (position < 0 || position >= getData().size()) continue;
            Order order = getData().get(position);
            if (order.getStatus() == 1 && TextUtils.isEmpty(order.getAcceptDate())) {
                baseViewHolder.setGone(R.id.timeView, false);
                try {
                    if (Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis() > 1000) {
                        baseViewHolder.setText(R.id.surplusTime, DateUtils.formatDuration((Objects.requireNonNull(DateUtils.dateSdf.parse(order.getExpriceTime())).getTime() - System.currentTimeMillis()) / 1000));
                    } else {
                        // The order is changed in place and written back at the same position.
                        // notifyItemChanged then rebinds that row through convert's -2 branch, so
                        // the row switches to the system-cancelled layout.
                        order.setStatus(-2);
                        getData().set(baseViewHolder.getBindingAdapterPosition(), order);
                        notifyItemChanged(baseViewHolder.getBindingAdapterPosition());
                    }
                } catch (Exception e) {
                    order.setStatus(-2);
                    getData().set(baseViewHolder.getBindingAdapterPosition(), order);
                    notifyItemChanged(baseViewHolder.getBindingAdapterPosition());
                }
            }
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
