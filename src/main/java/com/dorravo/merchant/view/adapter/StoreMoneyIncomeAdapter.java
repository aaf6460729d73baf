/*
 * Shows store income records in a paged list, one row each with remark, creation time and amount.
 */
package com.dorravo.merchant.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;

public class StoreMoneyIncomeAdapter extends BaseQuickAdapter<ShopApiShopAccountEnsureData, BaseViewHolder> implements LoadMoreModule {

    public StoreMoneyIncomeAdapter() {
        super(R.layout.store_money_income_item_view);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopApiShopAccountEnsureData item) {
        holder.setText(R.id.tv_title, item.getRemark());
        holder.setText(R.id.tv_time, item.getCreateDate());
        // Every amount gets a leading plus and no currency sign.
        holder.setText(R.id.tv_money,"+"+ StringUtils.moneyFormat(item.getMoney()));
    }


    /**
     * Supplies the load-more module for paged loading.
     */
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
