/*
 * Draws each time slot of a shop setting list as a chip, using one palette for busy slots and
 * another for free ones. A slot counts as busy only when its status equals 1. The busy state sets
 * the hour text colour, whether the busy icon shows, and the chip's stroke and background colours.
 */
package com.dorravo.merchant.view.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopShopSettingListData;
import com.dorravo.merchant.view.widget.RoundConstraintLayout;

public class BusyTimeHourAdapter extends BaseQuickAdapter<ShopApiShopShopSettingListData.Time,
        BaseViewHolder> {

    public BusyTimeHourAdapter() {
        super(R.layout.busy_time_hour_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopApiShopShopSettingListData.Time item) {
        int status = item.getStatus();
        //status 为 1 时繁忙
        boolean busy = status == 1;
        holder.setText(R.id.tv_hour, item.getTime());
        holder.setTextColor(R.id.tv_hour, busy ? Color.parseColor("#C5A481") : Color.parseColor
                ("#333333"));
        // The icon is hidden for free slots on every bind, so a recycled chip never keeps a busy
        // icon from an earlier slot.
        holder.setGone(R.id.iv_busy, !busy);
        // The cast requires the item layout's root view to be a RoundConstraintLayout; any other
        // root makes binding throw ClassCastException.
        RoundConstraintLayout layout = (RoundConstraintLayout) holder.itemView;
        layout.getDelegate().setStrokeColor(Color.parseColor(busy ? "#C5A481" : "#C1C1C1"));
        layout.getDelegate().setBackgroundColor(Color.parseColor(busy ? "#FFF2E4" : "#ffffff"));
    }

}
