/*
 * Binds a list of cities as selectable chips, of which at most one is highlighted. The highlighted
 * chip is the one whose binding position equals checkedIndex. setCheckedIndex changes it and
 * rebinds all rows, so the old chip returns to the outline style and the new one gets the filled
 * style.
 */
package com.dorravo.merchant.view.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAddressData;

public class PartnerBusinessCityAdapter extends BaseQuickAdapter<ShopApiShopAddressData, BaseViewHolder> {
    /**
     * The position of the selected city. -1, the starting value, matches no row, so nothing is
     * highlighted until a city is chosen.
     */
    private int checkedIndex = -1;

    public PartnerBusinessCityAdapter() {
        super(R.layout.partner_business_city_item_view);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopApiShopAddressData shopApiShopAddressData) {
        baseViewHolder.setText(R.id.cityName, shopApiShopAddressData.getCity());
        // Compares against the row's current binding position, so the index refers to a position
        // in the list, not to a particular city object.
        if (checkedIndex == baseViewHolder.getBindingAdapterPosition()) {
            baseViewHolder.setBackgroundResource(R.id.cityName, R.drawable.solid_primary_corner_2_shape);
            baseViewHolder.setTextColor(R.id.cityName, Color.WHITE);
        } else {
            baseViewHolder.setBackgroundResource(R.id.cityName, R.drawable.stroke_1_dddddd_corner_2_shape);
            // The unselected style sets both the outline background and the dark text colour back,
            // which undoes the selected style on recycled rows.
            baseViewHolder.setTextColor(R.id.cityName, ContextCompat.getColor(getContext(), R.color.color_333333));
        }
    }

    /**
     * Rebinds every row, not just the two that changed, so no row keeps a stale highlight.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }
}
