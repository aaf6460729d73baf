/*
 * Shows a paged list of technicians through view binding. Each row loads the avatar with Glide and
 * shows the name, last login, working times, order count and total income. Technicians whose
 * status is 2 get grey text and a visible stop badge. The more icon and the whole row are
 * registered as child click targets, so the screen hosting the list handles those taps through the
 * adapter's child click listener.
 */
package com.dorravo.merchant.view.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewBindingHolder;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.TechListItemViewBinding;

public class TechListAdapter extends BaseQuickAdapter<Tech, BaseViewBindingHolder<TechListItemViewBinding>> implements LoadMoreModule {

    public TechListAdapter() {
        super(R.layout.tech_list_item_view);
        addChildClickViewIds(R.id.iv_more, R.id.itemView);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewBindingHolder<TechListItemViewBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // The binding is attached once, when the holder is created, because convert reads
        // helper.binding for every row it fills.
        viewHolder.setViewBinding(TechListItemViewBinding.bind(viewHolder.itemView));
    }

    @Override
    protected void convert(BaseViewBindingHolder<TechListItemViewBinding> helper, Tech item) {
        // Glide is given the application context, so these loads are not tied to any single
        // screen's lifecycle.
        Glide.with(App.getApp())
                .load(item.getAvatar())
                .placeholder(R.drawable.image_placeholder)
                .into(helper.binding.avatar);
        helper.binding.name.setText(item.getUserName());
        // TextUtils.isEmpty also catches null, so a missing login date is formatted as an empty
        // string rather than the text null.
        helper.binding.lastLogin.setText(getContext().getString(R.string.latest_login, !TextUtils.isEmpty(item.getLoginDate()) ? item.getLoginDate() : ""));
        helper.binding.time.setTimes(item.getTimeList());
        String color;
        // Both branches set the badge visibility and the colour, because a recycled row has to be
        // reset in either direction.
        if (item.getStatus() == 2) {
            helper.binding.stopStatus.setVisibility(View.VISIBLE);
            color = "#666666";
        } else {
            helper.binding.stopStatus.setVisibility(View.GONE);
            color = "#111111";
        }
        // Only the values sit inside the font tag, so the label prefix keeps the view's own colour
        // while the count takes the chosen one.
        helper.binding.count.setText(Html.fromHtml("已接：" + "<font color='" + color + "'>" + item.getWorkOrderCount() + "单" + "</font>", Html.FROM_HTML_MODE_LEGACY));
        helper.binding.income.setText(Html.fromHtml("总收入：" + "<font color='" + color + "'>¥" + StringUtils.moneyFormat(item.getTotalBalance()) + "</font>", Html.FROM_HTML_MODE_LEGACY));
        helper.binding.name.setTextColor(Color.parseColor(color));
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
