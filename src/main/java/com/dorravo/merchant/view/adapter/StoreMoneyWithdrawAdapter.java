/*
 * Renders withdrawal records of the store account as list rows, each with a fixed title, the
 * creation date, the amount shown as a deduction and a status label. The adapter also supports
 * paged loading through its load-more module. Rows use the same record type as the pay history
 * list but read the creation date instead of the pay date.
 */
package com.dorravo.merchant.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;

public class StoreMoneyWithdrawAdapter extends BaseQuickAdapter<ShopApiShopAccountEnsureData, BaseViewHolder> implements LoadMoreModule {
    public StoreMoneyWithdrawAdapter() {
        super(R.layout.store_money_withdraw_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopAccountEnsureData item) {

        helper.setText(R.id.tv_title, "账户提现");
        helper.setText(R.id.tv_time, item.getCreateDate());
        helper.setText(R.id.tv_money, "-" + StringUtils.moneyFormat(item.getMoney()));
        // Status codes map to labels as follows: -1 deleted, 0 under review, 1 approved and
        // awaiting payout, 2 rejected, 3 paid; a code outside -1 to 3 matches no case and sets no
        // label.
        switch (item.getStatus()) {
            case -1:
                helper.setText(R.id.tv_status, "已删除");
                break;
            case 0:
                helper.setText(R.id.tv_status, "审核中");
                break;
            case 1:
                helper.setText(R.id.tv_status, "已同意，等待打款");
                break;
            case 2:
                helper.setText(R.id.tv_status, "已拒绝");
                break;
            case 3:
                helper.setText(R.id.tv_status, "已打款");
                break;
        }

    }

    /**
     * Because the class implements LoadMoreModule, the base adapter calls this to create the
     * load-more helper bound to this adapter.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
