/*
 * Binds a list of image strings to a fixed item layout. Each string is loaded with Glide into the
 * item's image view, and a placeholder drawable shows until the load finishes.
 */
package com.evdavio.baselibrary.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.R;

public class SquareImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SquareImageAdapter() {
        super(R.layout.square_image_item_view);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        Glide.with(getContext()).load(s)
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.commentImage));
    }
}
