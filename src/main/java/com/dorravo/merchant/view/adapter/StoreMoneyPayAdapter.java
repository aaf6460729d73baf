/*
 * Lists store fee items with a paid or unpaid status label, a fixed explanation for two fee types
 * and the item's remark as title. The status view's layout colours are captured once and restored
 * on paid rows, because a recycled row may still carry the unpaid colour.
 */
package com.dorravo.merchant.view.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;

public class StoreMoneyPayAdapter extends BaseQuickAdapter<ShopApiShopAccountEnsureData, BaseViewHolder>{

    /**
     * The status view's text colours as inflated, read from the first row bound.
     */
    private ColorStateList defaultStatusColors;

    public StoreMoneyPayAdapter() {
        super(R.layout.store_money_pay_list_item_view);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopApiShopAccountEnsureData item) {

        // Captured before any setTextColor below has run, so it holds the layout's colours rather
        // than the unpaid colour.
        if (defaultStatusColors == null) {
            defaultStatusColors = ((TextView) holder.getView(R.id.tv_status)).getTextColors();
        }
        // Status 1 is paid; any other value shows as unpaid in #FF333333.
        if (item.getStatus()==1){
            holder.setText(R.id.tv_status,"已缴费");
            ((TextView) holder.getView(R.id.tv_status)).setTextColor(defaultStatusColors);
        }else{
            holder.setText(R.id.tv_status,"未缴费");
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF333333"));
        }

        // Only types 3 and 4 set the subtitle; for any other type this method leaves it unchanged.
        if (item.getType()==3){
            holder.setText(R.id.tv_subtitle,"店铺需要按3000-5000元/年缴纳管理费，缴费后可正式上线，平台将为店铺提供开店指导，内容审核及运营支持服务。");
        }else if(item.getType()==4){
            holder.setText(R.id.tv_subtitle,"店铺需要按3000-50000元缴纳服务保证金，该费用专门用于订单交易的结算和履约保证。");
        }

        holder.setText(R.id.tv_title, item.getRemark());

    }


}
