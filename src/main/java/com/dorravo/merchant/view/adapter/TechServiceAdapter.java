/*
 * Lists merchant services as checkable rows, each loading the service image with Glide and showing
 * the name, sale price, unit text and a checkbox icon taken from the item's checked flag.
 */
package com.dorravo.merchant.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.MerchantService;

public class TechServiceAdapter extends BaseQuickAdapter<MerchantService, BaseViewHolder> {
    public TechServiceAdapter() {
        super(R.layout.tech_pick_service_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantService item) {
        // Glide is given the adapter's context here, so these loads follow that context's
        // lifecycle.
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_name, item.getServiceName());
        // String.valueOf shows the price as its raw value, with no currency sign and no money
        // formatting.
        helper.setText(R.id.tv_money, String.valueOf(item.getSalePrice()));
        helper.setText(R.id.tv_unit, item.getUnitTypeStr());
        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.mipmap.ic_login_checkbox_checked : R.mipmap.ic_login_checkbox_normal);
    }
}
