/*
 * Lists the shop's service addresses as selectable rows, each showing the point's detail, its
 * service range in kilometres and a checkbox icon driven by the item's checked flag.
 */
package com.dorravo.merchant.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAddressData;

public class TechAreaAdapter extends BaseQuickAdapter<ShopApiShopAddressData.Address, BaseViewHolder> {
    public TechAreaAdapter() {
        super(R.layout.tech_area_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopAddressData.Address item) {
        helper.setText(R.id.tv_location, "服务点：  " + item.getDetail());
        // The range is divided by 1000.0f before the kilometre suffix, so float division keeps
        // fractions: a stored 2500 displays as 2.5.
        helper.setText(R.id.tv_range, "服务范围：  " + item.getServiceRange() / 1000.0f + "公里");
        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.mipmap.ic_login_checkbox_checked : R.mipmap.ic_login_checkbox_normal);
    }
}
