/*
 * Binds one customer record per row of a paged list: the customer's name and phone, deal amount,
 * order count and most recent order time. The view binding is attached once when each holder is
 * created, and convert sets text through it on every bind. The LoadMoreModule hook lets the list
 * show a load-more footer.
 */
package com.dorravo.merchant.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.OrderUserVo;
import com.dorravo.merchant.databinding.SalerCustomerItemViewBinding;

/**
 * 技师客户
 */
public class SalerCustomerAdapter extends BaseQuickAdapter<OrderUserVo, BaseViewBindingHolder<SalerCustomerItemViewBinding>> implements LoadMoreModule {

    public SalerCustomerAdapter() {
        super(R.layout.saler_customer_item_view);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SalerCustomerItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // convert reads holder.binding, so the binding must be attached here before any row is
        // bound.
        viewHolder.setViewBinding(SalerCustomerItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SalerCustomerItemViewBinding> holder, OrderUserVo item) {
        // String.valueOf turns a null display name into text before escaping, and escapeHtml keeps
        // markup characters in the name from being read as tags. The name is bold and the phone
        // follows in small type inside parentheses.
        holder.binding.name.setText(Html.fromHtml("<b>" + Html.escapeHtml(String.valueOf(item.getDisplayName())) + "</b><small>(" + item.getPhone() + ")</small>", Html.FROM_HTML_MODE_LEGACY));
        holder.binding.amount.setText("成交额：¥" + StringUtils.moneyFormat(item.getOrderMoney(), true));
        holder.binding.orderNumber.setText("订单数：" + item.getOrderCount());
        holder.binding.lastDate.setText("最近下单时间：" + item.getOrderDate());
    }

    /**
     * Supplies the load-more module the library uses for this adapter.
     */
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
