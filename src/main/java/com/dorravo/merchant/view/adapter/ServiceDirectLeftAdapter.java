/*
 * Renders a category column where one row can be highlighted. The selected row gets its indicator
 * line, primary-colour bold text and a white background, while the other rows show grey text on
 * light grey. The choice is kept in mSelectedIndex, and setSelectedIndex rebinds every row so the
 * old and new highlight update together.
 */
package com.dorravo.merchant.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopServiceTypesData;

public class ServiceDirectLeftAdapter
        extends BaseQuickAdapter<ShopApiShopServiceTypesData, BaseViewHolder> {

    /**
     * -1 means no row is selected, because no adapter position equals it.
     */
    private int mSelectedIndex = -1;

    public ServiceDirectLeftAdapter() {
        super(R.layout.service_direct_left_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopApiShopServiceTypesData item) {
        // Compared with the holder's binding position, so the index is a position in this
        // adapter's current list.
        boolean selected = mSelectedIndex == holder.getBindingAdapterPosition();

        holder.setVisible(R.id.ll_line, selected);

        TextView textView = holder.getView(R.id.tv_content);
        textView.setTextColor(ContextCompat.getColor(getContext(),selected?R.color.colorPrimary:R.color.color_333333));
        // Fake bold is set false on unselected rows as well, so a recycled row drops the bold of a
        // previous selection.
        textView.getPaint().setFakeBoldText(selected);
        textView.setText(item.getName());

        holder.itemView.setBackgroundColor(Color.parseColor(selected?"#ffffff":"#f2f2f2"));
    }

    public void setSelectedIndex(int index) {
        this.mSelectedIndex = index;
        // A full rebind is needed because both the previously selected row and the new one must
        // redraw.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
