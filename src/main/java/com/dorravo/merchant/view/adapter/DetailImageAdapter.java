/*
 * Shows each image URL in the list in its own item, loading it with Glide into the item's image
 * view and showing a placeholder until the image arrives.
 */
package com.dorravo.merchant.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;

public class DetailImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailImageAdapter() {
        super(R.layout.detail_image_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        Glide.with(getContext())
                .load(s)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.image));
    }

}
