/*
 * Binds partner rows with avatar, name, phone, binding date, invite count and validity end date.
 * Each row is marked active or expired by comparing the end date with the current time, and the QR
 * code button is shown only for active partners. The row's service address is a short summary
 * built from the first entries of the partner's shop address list.
 */
package com.dorravo.merchant.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.utils.ListUtils;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.UserPartnerVo;
import com.dorravo.merchant.utils.DateUtils;

import java.text.ParseException;

/**
 * 合伙人适配器
 */
public class PartnerAdapter extends BaseQuickAdapter<UserPartnerVo, BaseViewHolder> {
    public PartnerAdapter() {
        super(R.layout.partner_item_view);
        // Taps on the phone, disband, QR code and edit views go to the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.telephone, R.id.disband, R.id.qrcode, R.id.edit);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserPartnerVo userPartnerVo) {
        // Images load through the application context, so the request is not tied to a particular
        // screen's lifecycle.
        Glide.with(App.getApp()).load(userPartnerVo.getAvatar()).placeholder(R.drawable.image_placeholder).into((ImageView) holder.getView(R.id.avatar));
        holder.setText(R.id.nickname, userPartnerVo.getDisplayName());
        holder.setText(R.id.phone, userPartnerVo.getPhone());
        holder.setText(R.id.createDate, "绑定时间：" + userPartnerVo.getUpdateDate());
        holder.setText(R.id.inviteCount, "已邀请：" + userPartnerVo.getCount() + "人");
        holder.setText(R.id.endDate, "有效期：" + userPartnerVo.getEndDate());
        try {
            // An end date now or later means active and shows the QR code. Otherwise it is expired
            // and the QR code is hidden. A ParseException is logged, the status text is cleared
            // and the QR code is hidden for that row.
            if (DateUtils.dateSdf.parse(userPartnerVo.getEndDate()).getTime() >= System.currentTimeMillis()) {
                holder.setText(R.id.status, "生效中");
                holder.setGone(R.id.qrcodeLine, false);
                holder.setGone(R.id.qrcode, false);
            } else {
                holder.setText(R.id.status, "已过期");
                holder.setGone(R.id.qrcodeLine, true);
                holder.setGone(R.id.qrcode, true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holder.setText(R.id.status, "");
            holder.setGone(R.id.qrcodeLine, true);
            holder.setGone(R.id.qrcode, true);
        }
        // Builds the address summary from at most two address details joined by "、", and appends
        // "等" when there are more. For example three addresses A, B and C give "A、B等", and one
        // address gives just "A". An empty or null list leaves the text empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (ListUtils.isListNotEmpty(userPartnerVo.getShopAddressList())) {
            if (userPartnerVo.getShopAddressList().size() > 0) {
                stringBuilder.append(userPartnerVo.getShopAddressList().get(0).getDetail());
            }
            if (userPartnerVo.getShopAddressList().size() > 1) {
                stringBuilder.append("、");
                stringBuilder.append(userPartnerVo.getShopAddressList().get(1).getDetail());
            }
            if (userPartnerVo.getShopAddressList().size() > 2) {
                stringBuilder.append("等");
            }
        }
        holder.setText(R.id.address, stringBuilder);
    }
}
