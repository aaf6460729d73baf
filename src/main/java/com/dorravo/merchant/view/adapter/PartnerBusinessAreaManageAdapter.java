/*
 * Binds a partner's business areas, with an edit mode that adds a checkbox to every row.
 * setEditMode changes that mode and rebinds all rows. In edit mode each checkbox image reflects
 * the item's checked flag, and outside edit mode the checkbox is hidden.
 */
package com.dorravo.merchant.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.UserPartnerAddressVo;

public class PartnerBusinessAreaManageAdapter extends BaseQuickAdapter<UserPartnerAddressVo, BaseViewHolder> {
    /**
     * Read by convert on every bind, so changing this field only takes effect on rows after a
     * rebind. setEditMode triggers that rebind.
     */
    private boolean isEditMode;

    public PartnerBusinessAreaManageAdapter() {
        super(R.layout.partner_business_area_manage_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserPartnerAddressVo userPartnerAddressVo) {
        baseViewHolder.setText(R.id.areaName, userPartnerAddressVo.getDetail());
        if (isEditMode) {
            baseViewHolder.setGone(R.id.checkbox, false);
            // The same view shows one of two images for checked and unchecked, rather than
            // toggling its visibility.
            if (userPartnerAddressVo.isChecked()) {
                baseViewHolder.setImageResource(R.id.checkbox, R.mipmap.ic_login_checkbox_checked);
            } else {
                baseViewHolder.setImageResource(R.id.checkbox, R.mipmap.ic_login_checkbox_normal);
            }
        } else {
            baseViewHolder.setGone(R.id.checkbox, true);
        }
    }

    /**
     * Rebinds the whole list, because every visible row must show or hide its checkbox at once.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEditMode;
    }
}
