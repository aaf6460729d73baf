/*
 * Shows the merchant's own services in a paged, draggable list and switches each row's status
 * badge and shelf button on the service's audit status. Rows under review or rejected hide the
 * shelf toggle. Approved rows show the toggle with the action that flips the current shelf state,
 * and rejected rows also reveal the refusal reason. Because rows are recycled, each of the three
 * branches sets every visibility it relies on instead of assuming layout defaults.
 */
package com.dorravo.merchant.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.MerchantService;

/**
 * Implements both the draggable and load-more modules, so the two factory methods at the end
 * supply them.
 */
public class Service1Adapter extends BaseQuickAdapter<MerchantService, BaseViewHolder> implements DraggableModule, LoadMoreModule {

    public Service1Adapter() {
        super(R.layout.service_1_list_item_view);
        // Taps on the shelf toggle reach the host through the child-click listener.
        addChildClickViewIds(R.id.ll_make_on);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, MerchantService item) {
        // Loads with the adapter's context and no placeholder.
        Glide.with(getContext())
                .load(item.getImage())
                .into((ImageView) holder.getView(R.id.iv_photo));

        holder.setText(R.id.tv_name, item.getServiceName());
        holder.setText(R.id.tv_money, StringUtils.moneyFormat(item.getSalePrice()));
        // A null or empty unit both show as blank.
        holder.setText(R.id.tv_unit, TextUtils.isEmpty(item.getUnitTypeStr()) ? "" : item.getUnitTypeStr());

        RoundTextView textView = holder.getView(R.id.tv_function);

        // Per the labels, 0 is under review, 1 approved and 2 rejected; any other value matches no
        // case and leaves the badge and toggles as they were last bound.
        int auditStatus = item.getAuditStatus();


        switch (auditStatus) {
            case 0:
                //审核中
                textView.setVisibility(View.VISIBLE);
                textView.setText("审核中");
                textView.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ffeaea));
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff2400));

                holder.setGone(R.id.view_line, true);
                holder.setGone(R.id.ll_make_on, true);
                holder.setGone(R.id.refuseReasonView, true);
                break;

            case 1:
                //审核通过
                if (item.getStatus() == 1) {
                    textView.setText("上架中");

                    textView.setVisibility(View.INVISIBLE);

                    holder.setImageResource(R.id.iv_operate, R.mipmap.ic_make_off);
                    holder.setText(R.id.tv_operate, "下架");
                } else {
                    textView.setText("下架中");

                    textView.setVisibility(View.VISIBLE);

                    holder.setImageResource(R.id.iv_operate, R.mipmap.ic_make_on);
                    holder.setText(R.id.tv_operate, "上架");
                }
                // Both shelf states share the grey badge with white text.
                textView.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bfbdbd));
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                holder.setGone(R.id.view_line, false);
                holder.setGone(R.id.ll_make_on, false);

                // Hidden so a row recycled from a rejected item does not show its reason.
                holder.setGone(R.id.refuseReasonView, true);


                break;

            case 2:
                //审核未通过
                textView.setVisibility(View.VISIBLE);
                textView.setText("未通过");
                textView.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ffeaea));
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff2400));

                holder.setGone(R.id.view_line, true);
                holder.setGone(R.id.ll_make_on, true);
                holder.setGone(R.id.refuseReasonView, false);

                // The reason text is set only in this branch; the other branches hide its
                // container instead.
                holder.setText(R.id.refuseReason, item.getRefuseReason());
                break;
        }

    }


    /**
     * Supplies the load-more module for paged loading.
     */
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Supplies the drag module that lets rows be reordered.
     */
    public BaseDraggableModule addDraggableModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
