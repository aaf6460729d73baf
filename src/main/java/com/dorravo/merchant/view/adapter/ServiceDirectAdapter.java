/*
 * Lists services with image, name, sale price and unit, plus a join button that stays visible only
 * while the service is not joined. Taps on the join button reach the host through the child-click
 * id registered in the constructor.
 */
package com.dorravo.merchant.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.MerchantService;

public class ServiceDirectAdapter extends BaseQuickAdapter<MerchantService, BaseViewHolder> implements LoadMoreModule {

    public ServiceDirectAdapter() {
        super(R.layout.service_direct_item_view);
        addChildClickViewIds(R.id.tv_join);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, MerchantService item) {
        Glide.with(getContext())
                .load(item.getImage())
                .into((ImageView) holder.getView(R.id.iv_photo));

        holder.setText(R.id.tv_name, item.getServiceName());
        holder.setText(R.id.tv_money, StringUtils.moneyFormat(item.getSalePrice()));
        // A null or empty unit both show as blank.
        holder.setText(R.id.tv_unit, TextUtils.isEmpty(item.getUnitTypeStr()) ? "" : item.getUnitTypeStr());

        // isJoin returns a boxed Boolean, so null is checked before unboxing. Null or false keeps
        // the button visible; true hides it with INVISIBLE so the row layout does not shift.
        holder.getView(R.id.tv_join).setVisibility(item.isJoin() != null && item.isJoin() ? View.INVISIBLE : View.VISIBLE);

    }


    /**
     * Supplies the load-more module for paged loading.
     */
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

}
