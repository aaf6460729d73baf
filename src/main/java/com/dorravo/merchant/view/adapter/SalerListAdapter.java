/*
 * Fills each row of a paged technician list with avatar, user name, customer count, completed
 * order count and total income. The count and income lines are built as HTML so each number shows
 * in a dark font after a plain label. The binding is attached at holder creation and reused by
 * convert.
 */
package com.dorravo.merchant.view.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.SalerListItemViewBinding;

/**
 * 技师列表
 */
public class SalerListAdapter extends BaseQuickAdapter<Tech, BaseViewBindingHolder<SalerListItemViewBinding>> implements LoadMoreModule {

    public SalerListAdapter() {
        super(R.layout.saler_list_item_view);
        // Registering these ids routes taps on the more icon and the row view to the adapter's
        // child-click listener, so the host handles them instead of this class.
        addChildClickViewIds(R.id.iv_more, R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewBindingHolder<SalerListItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        viewHolder.setViewBinding(SalerListItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(@NonNull BaseViewBindingHolder<SalerListItemViewBinding> holder, Tech item) {
        // Glide is given the application instead of the row's context, so the load is not scoped
        // to a screen; the placeholder shows while the avatar loads.
        Glide.with(App.getApp())
                .load(item.getAvatar())
                .placeholder(R.drawable.image_placeholder)
                .into(holder.binding.avatar);

        holder.binding.name.setText(item.getUserName());
        // The font tag colours only the number, so a count of 12 renders as the label followed by
        // 12 in #111111.
        holder.binding.customerCount.setText(Html.fromHtml("客户：<font color='#111111'>" + item.getCustomCount() + "</font>", Html.FROM_HTML_MODE_LEGACY));
        holder.binding.count.setText(Html.fromHtml("成交：<font color='#111111'>" + item.getWorkOrderCount() + "单</font>", Html.FROM_HTML_MODE_LEGACY));

        // Income uses the single-argument moneyFormat, unlike the calls that pass true in the
        // other technician adapters.
        holder.binding.income.setText(Html.fromHtml("总收入：<font color='#111111'>¥" + StringUtils.moneyFormat(item.getTotalBalance()) + "</font>", Html.FROM_HTML_MODE_LEGACY));

    }

    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
