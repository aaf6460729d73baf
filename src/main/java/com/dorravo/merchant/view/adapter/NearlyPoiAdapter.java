/*
 * Lists AMap point-of-interest results. Each row shows the title and a detail line that joins the
 * province name, city name, getAdName value and title with no separators. The adapter implements
 * LoadMoreModule, so more result pages can be appended.
 */
package com.dorravo.merchant.view.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;

public class NearlyPoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> implements LoadMoreModule {

    public NearlyPoiAdapter() {
        super(R.layout.choose_address_poi_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PoiItem poiItem) {
        holder.setText(R.id.addressTitle, poiItem.getTitle());
        // Example: province P, city C, area A and title T give "PCAT"; a null part appears as the
        // text "null" because of Java string concatenation.
        holder.setText(R.id.addressDetail, poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
