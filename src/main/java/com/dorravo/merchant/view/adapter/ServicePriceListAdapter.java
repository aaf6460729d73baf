package com.dorravo.merchant.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.MerchantService;

public class ServicePriceListAdapter extends BaseQuickAdapter<MerchantService.ServiceCharge, BaseViewHolder> {

    private String unitName;

    public ServicePriceListAdapter() {
        super(R.layout.service_detail_price_list_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MerchantService.ServiceCharge item) {
        holder.setText(R.id.name,item.getName());

        // A price of zero shows the unit name alone; any other price is formatted after ¥ with the
        // unit appended. getPrice must be non-null here.
        holder.setText(R.id.unitPrice,item.getPrice().doubleValue()==0?unitName: "¥"+StringUtils.moneyFormat(item.getPrice().doubleValue())+unitName);
    }

    /**
     * The unit applies to every row, so all rows are redrawn.
     */
    public void setUnit(String unit){
        this.unitName=unit;
        notifyDataSetChanged();
    }
}
