/*
 * Binds customer entries into rows with an avatar, a display name, a phone number and an order
 * count. Through load-more support the list can grow page by page.
 */
package com.dorravo.merchant.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiCustomUserInfoData;

public class BusinessCustomerAdapter extends BaseQuickAdapter<ShopApiCustomUserInfoData, BaseViewHolder> implements LoadMoreModule {



    public BusinessCustomerAdapter() {
        super(R.layout.business_customer_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiCustomUserInfoData item) {
        // Glide shows the placeholder drawable until the avatar URL loads, and it keeps showing it
        // if the avatar fails to load.
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.drawable.image_placeholder).into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id. tv_name,item.getDisplayName());
        helper.setText(R.id. tv_mobile,item.getPhone());
        // The count is turned into a String first, because BaseViewHolder's setText with an int
        // takes the value as a string resource id rather than as text to display.
        helper.setText(R.id. tv_count,String.valueOf(item.getCountOrder()));
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
