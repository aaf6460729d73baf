/*
 * Binds completed service orders into a paged transaction record list. Each row shows the order
 * number, the service date together with the order amount, and a separate amount taken from the
 * item's rate money. Paging comes from the load-more module the adapter creates for itself.
 */
package com.dorravo.merchant.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.CompleteService;

public class TransactionOrderRecordAdapter extends BaseQuickAdapter<CompleteService, BaseViewHolder> implements LoadMoreModule {
    public TransactionOrderRecordAdapter() {
        super(R.layout.transaction_order_record_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompleteService item) {
        helper.setText(R.id.orderSn, "订单编号：" + item.getOrderSn());
        // The date and the order amount share one text view, separated by a space; both money
        // values go through the two-argument moneyFormat with true and get a yuan sign.
        helper.setText(R.id.timeAndOrderPrice, item.getServiceDate() + " 订单金额：¥" + StringUtils.moneyFormat(item.getMoney(), true));
        helper.setText(R.id.price, "¥" + StringUtils.moneyFormat(item.getRateMoney(), true));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
