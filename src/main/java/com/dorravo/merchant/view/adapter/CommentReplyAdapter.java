/*
 * Binds reply comments into rows that show the commenter's avatar, loaded with Glide behind a
 * placeholder image, along with the display name, the content and the creation date as given. The
 * adapter implements LoadMoreModule, so the list can append further pages of replies.
 */
package com.dorravo.merchant.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Comment;

public class CommentReplyAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> implements LoadMoreModule {

    public CommentReplyAdapter() {
        super(R.layout.merchant_comment_reply_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Comment comment) {
        // The request is tied to the adapter's context, so Glide manages it with that context's
        // lifecycle.
        Glide.with(getContext())
                .load(comment.getAvatar())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.userAvatar));
        holder.setText(R.id.displayName, comment.getDisplayName());
        holder.setText(R.id.content, comment.getContent());
        holder.setText(R.id.time, comment.getCreateDate());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
