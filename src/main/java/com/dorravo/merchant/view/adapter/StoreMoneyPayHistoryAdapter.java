/*
 * Binds each account payment record into a row of the store pay history list, showing its remark,
 * pay date and amount; the base adapter inflates the row layout once per holder and calls convert
 * for each visible item.
 */
package com.dorravo.merchant.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;

public class StoreMoneyPayHistoryAdapter extends BaseQuickAdapter<ShopApiShopAccountEnsureData, BaseViewHolder> {
    public StoreMoneyPayHistoryAdapter() {
        super(R.layout.store_pay_history_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopAccountEnsureData item) {

        helper.setText(R.id.tv_title, item.getRemark());
        helper.setText(R.id.tv_time, item.getPayDate());
        // A minus sign is put in front of every formatted amount, whatever the record holds.
        helper.setText(R.id.tv_money, "-" + StringUtils.moneyFormat(item.getMoney()));

    }
}
