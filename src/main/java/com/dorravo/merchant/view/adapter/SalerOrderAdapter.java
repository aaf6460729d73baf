/*
 * Renders one settlement record per row of a paged technician order list: order number, the earned
 * value, the order amount with a yuan sign, and the order time. The binding is attached when the
 * holder is created, and convert only sets text on it.
 */
package com.dorravo.merchant.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.WorkBalance;
import com.dorravo.merchant.databinding.SalerOrderItemViewBinding;

/**
 * 技师订单
 */
public class SalerOrderAdapter extends BaseQuickAdapter<WorkBalance, BaseViewBindingHolder<SalerOrderItemViewBinding>> implements LoadMoreModule {

    public SalerOrderAdapter() {
        super(R.layout.saler_order_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SalerOrderItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaching here is what gives convert a non-null holder.binding.
        viewHolder.setViewBinding(SalerOrderItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SalerOrderItemViewBinding> holder, WorkBalance item) {
        holder.binding.orderNumber.setText("订单编号：" + item.getOrderNumber());

        // The earned value always gets a plus prefix and no currency sign, unlike the order amount
        // below.
        holder.binding.income.setText("+" + StringUtils.moneyFormat(item.getValue(), true));

        holder.binding.orderAmount.setText("订单金额：¥" + StringUtils.moneyFormat(item.getOrderMoney(), true));

        holder.binding.orderDate.setText("时间：" + item.getOrderDate());
    }

    /**
     * Supplies the load-more module for paged loading.
     */
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
