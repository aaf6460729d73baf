/*
 * Draws service categories as round tags, of which one may be selected. The selected tag is filled
 * with the primary colour and has white text; the others are white with a grey border and dark
 * text. The selection is a single position index that setSelectedIndex updates with a full rebind,
 * and clearData empties the list and resets the selection together.
 */
package com.dorravo.merchant.view.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopServiceTypesData;

public class ServiceTagAdapter
        extends BaseQuickAdapter<ShopApiShopServiceTypesData, BaseViewHolder> {

    /**
     * -1 means no tag is selected.
     */
    private int mSelectedIndex = -1;

    public ServiceTagAdapter() {
        super(R.layout.service_tag_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopApiShopServiceTypesData data) {

        holder.setText(R.id.tv_tag,data.getName());

        // Compared with the holder's adapter position, so the index must refer to the current
        // list.
        boolean selected = mSelectedIndex == holder.getBindingAdapterPosition();
        holder.setTextColor(R.id.tv_tag,Color.parseColor(selected?"#ffffff":"#333333"));
        RoundTextView textView = holder.getView(R.id.tv_tag);
        textView.getDelegate().setStrokeColor(ContextCompat.getColor(getContext(),selected?R.color.colorPrimary:R.color.color_bbbbbb));
        textView.getDelegate().setBackgroundColor(ContextCompat.getColor(getContext(),selected?R.color.colorPrimary:R.color.white));
    }

    public void clearData(){
        mSelectedIndex = -1;
        // Clears the backing list with no notify call here, so the shown tags change only when the
        // host next notifies the adapter or sets new data.
        getData().clear();
    }

    public void setSelectedIndex(int index) {
        this.mSelectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
