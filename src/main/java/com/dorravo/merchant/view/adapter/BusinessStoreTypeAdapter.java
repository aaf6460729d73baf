/*
 * Renders selectable merchant-type rows: the type name, a slash-joined list of its child names,
 * and a checked or unchecked look. The look is driven only by each item's isChecked flag, so the
 * selection lives in the data items, and a caller has to change those flags and refresh the rows
 * to move the highlight.
 */
package com.dorravo.merchant.view.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.MerchantType;

public class BusinessStoreTypeAdapter extends BaseQuickAdapter<MerchantType, BaseViewHolder> {


    public BusinessStoreTypeAdapter() {
        super(R.layout.business_store_type_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantType item) {
        helper.setText(R.id.tv_type_name, item.getName());
        // With no children the description is cleared, so a recycled row never shows another type's
        // text.
        if (item.getChildList() != null && !item.getChildList().isEmpty()) {
            // With children named A, B and C the builder holds "A/B/C/", and the trailing slash is
            // then removed, giving "A/B/C".
            StringBuilder servicePack = new StringBuilder();
            for (int j = 0; j < item.getChildList().size(); j++) {
                servicePack.append(
                        item.getChildList().get(j).getName()).append("/");
            }
            // drop the trailing separator
            helper.setText(R.id.tv_type_desc, servicePack.substring(0, servicePack.length() - 1));
        } else {
            helper.setText(R.id.tv_type_desc, "");
        }
        // Each branch sets the border, the check icon and the name colour together, so a recycled
        // row never mixes a checked look with an unchecked one.
        if (item.isChecked()) {
            helper.setBackgroundResource(R.id.itemView, R.drawable.stroke_1_primary_corner_5_selector);
            helper.setImageResource(R.id.iv_selected, R.mipmap.ic_login_checkbox_checked);
            helper.setTextColor(R.id.tv_type_name, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        } else {
            helper.setBackgroundResource(R.id.itemView, R.drawable.stroke_1_dddddd_corner_5_shape);
            helper.setImageResource(R.id.iv_selected, R.mipmap.ic_login_checkbox_normal);
            helper.setTextColor(R.id.tv_type_name, ContextCompat.getColor(getContext(), R.color.black));
        }
    }
}
