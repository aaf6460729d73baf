/*
 * Binds one search result for a user who can be added as a partner. It shows avatar, name, phone,
 * invite count and partner end date. If the end date is now or later, the add button is shown.
 * Otherwise an expiry notice replaces it.
 */
package com.dorravo.merchant.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.UserPartnerVo;
import com.dorravo.merchant.utils.DateUtils;

import java.util.Objects;

/**
 * 搜索的用户类适配器
 */
public class PartnerSearchResultAdapter extends BaseQuickAdapter<UserPartnerVo, BaseViewHolder> {
    public PartnerSearchResultAdapter() {
        super(R.layout.partner_search_item_view);
        // Taps on the add button go to the adapter's child-click listener.
        addChildClickViewIds(R.id.add);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserPartnerVo userPartnerVo) {
        Glide.with(App.getApp()).load(userPartnerVo.getAvatar()).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.nickname, userPartnerVo.getDisplayName());
        holder.setText(R.id.phone, userPartnerVo.getPhone());
        holder.setText(R.id.inviteCount, "已邀请：" + userPartnerVo.getCount() + "人");
        //合伙人有效期
        holder.setText(R.id.endDate, "合伙人有效期至：" +
                userPartnerVo.getEndDate());
        //判读合伙人能否被绑定
        try {
            // An end date equal to or after the current time means the partnership is still valid.
            // The notice is hidden and add is offered. An earlier date shows the expiry text and
            // hides add.
            if (Objects.requireNonNull(DateUtils.dateSdf.parse(userPartnerVo.getEndDate())).getTime() >= System.currentTimeMillis()) {
                holder.setGone(R.id.status, true);
                holder.setGone(R.id.add, false);
            } else {
                holder.setGone(R.id.status, false);
                holder.setText(R.id.status, "此用户合伙人权益已到期，暂不支持绑定。");
                holder.setGone(R.id.add, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
