/*
 * Lists the service items of an order, each with image, name, quantity, an optional spec line and
 * price. Images show a placeholder while they load, and the load-more module allows paging.
 */
package com.dorravo.merchant.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ServiceOrderGood;

public class ServiceOrderGoodAdapter extends BaseQuickAdapter<ServiceOrderGood, BaseViewHolder> implements LoadMoreModule {

    public ServiceOrderGoodAdapter() {
        super(R.layout.service_order_good_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ServiceOrderGood item) {

        Glide.with(getContext())
                .load(item.getServiceImage())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.serviceImage));

        holder.setText(R.id.serviceName, item.getServiceName());

        // Quantity is shown with a multiply sign, so 3 becomes ×3.
        holder.setText(R.id.number,"×"+item.getServiceCount());

        // The spec line appears only when the item has a nonzero norm id and a non-null name. When
        // hidden, setVisible keeps the view's space.
        if (item.getNormId()!=0&&item.getNormName()!=null){
            holder.setVisible(R.id.attrSku,true);
            holder.setText(R.id.attrSku,"规格："+item.getNormName());
        }else{
            holder.setVisible(R.id.attrSku,false);
        }

        // Price uses the single-argument moneyFormat with no currency sign added.
        holder.setText(R.id.price, StringUtils.moneyFormat(item.getPrice()));
    }

    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
