/*
 * Binds one business area row. An area that already belongs to a partner is highlighted and tagged
 * and cannot be checked. A free area shows its check mark only when its checked flag is set.
 */
package com.dorravo.merchant.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAddressData;

public class PartnerBusinessAreaAdapter extends BaseQuickAdapter<ShopApiShopAddressData.Address, BaseViewHolder> {

    public PartnerBusinessAreaAdapter() {
        super(R.layout.partner_business_area_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopApiShopAddressData.Address address) {
        baseViewHolder.setText(R.id.cityName, address.getDetail());
        // A non-zero partner user id means the area is already taken, so the row gets the tinted
        // background and the "has partner" tag, and the check mark is hidden.
        if (address.getPartnerUserId() != 0) {
            baseViewHolder.setBackgroundResource(R.id.itemView, R.color.color_fff5eb);
            baseViewHolder.setGone(R.id.havePartner, false);
            baseViewHolder.setGone(R.id.checkbox, true);
        } else {
            baseViewHolder.setBackgroundResource(R.id.itemView, R.color.app_color_white);
            baseViewHolder.setGone(R.id.havePartner, true);
            // For a free area, the check mark view is shown only while the item's checked flag is
            // set. The row has no separate unchecked image.
            if (address.isChecked()) {
                baseViewHolder.setGone(R.id.checkbox, false);
            } else {
                baseViewHolder.setGone(R.id.checkbox, true);
            }
        }
    }
}
