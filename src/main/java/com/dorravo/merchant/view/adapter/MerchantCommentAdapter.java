/*
 * Binds merchant reviews into rows with avatar, name, date and service, star score,
 * comma-separated tags in a flow layout, a three-column grid of images, reply and like counts, and
 * a like icon. Each bind builds a new tag adapter and image adapter for the row's nested views.
 * Taps on the like and comment views are registered as child clicks for the host to handle. Image
 * taps go to a separate listener with both the comment's position and the image's position. The
 * adapter implements LoadMoreModule, so further pages can be loaded.
 */
package com.dorravo.merchant.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdavio.baselibrary.adapter.SquareImageAdapter;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.flowlayout.FlowLayout;
import com.evdavio.baselibrary.widget.flowlayout.TagAdapter;
import com.evdavio.baselibrary.widget.flowlayout.TagFlowLayout;
import com.willy.ratingbar.ScaleRatingBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Comment;
import com.dorravo.merchant.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MerchantCommentAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> implements LoadMoreModule {
    /**
     * Optional; image taps are ignored while it is null.
     */
    private OnCommentImageClickListener onCommentImageClickListener;

    public MerchantCommentAdapter() {
        super(R.layout.merchant_comment_item_view);
        // Registers the like and comment views so that the base adapter's child click listener
        // receives taps on them.
        addChildClickViewIds(R.id.support, R.id.comment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Comment comment) {
        Glide.with(getContext())
                .load(comment.getAvatar())
                .placeholder(R.drawable.image_placeholder)
                .into((ImageView) holder.getView(R.id.userAvatar));
        holder.setText(R.id.userName, comment.getDisplayName());
        try {
            // The stored date is parsed with one DateUtils format and printed with another; if
            // parsing fails, the raw text is shown instead, still followed by a slash and the
            // service name.
            String date = DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(comment.getCreateDate()));
            holder.setText(R.id.date_and_service, date + "/" + comment.getServiceName());
        } catch (ParseException e) {
            holder.setText(R.id.date_and_service, comment.getCreateDate() + "/" + comment.getServiceName());
        }

        ScaleRatingBar commentRatingBar = holder.getView(R.id.commentRatingBar);
        commentRatingBar.setRating(comment.getScore());

        TagFlowLayout skillTagFl = holder.getView(R.id.skillTagFl);
        // A null or empty tag string gives an empty list, so the flow layout shows no tags rather
        // than one blank tag.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(comment.getTags())) {
            list.addAll(StringUtils.split(comment.getTags(), ","));
        }
        skillTagFl.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The view is inflated against the flow layout without attaching it, so it gets
                // matching layout params and the flow layout adds it itself.
                TextView textView = (TextView) LayoutInflater.from(MerchantCommentAdapter.this.getContext()).inflate(R.layout
                        .comment_skill_tag_item_view, skillTagFl, false);
                textView.setText(s);
                return textView;
            }
        });

        holder.setText(R.id.commentContent, comment.getContent());

        RecyclerView commentImageRv = holder.getView(R.id.commentImageRv);
        // A new grid manager and image adapter are set on every bind, so a recycled row never
        // shows the previous comment's images.
        commentImageRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        SquareImageAdapter commentImageAdapter = new SquareImageAdapter();
        if (!TextUtils.isEmpty(comment.getImageUrl())) {
            commentImageAdapter.addData(StringUtils.split(comment.getImageUrl(), ","));
        }
        commentImageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onCommentImageClickListener != null) {
                // The comment position is read from the holder at tap time rather than captured at
                // bind, so it stays correct after rows above are inserted or removed; it can be
                // RecyclerView.NO_POSITION if the row is no longer bound.
                int commentPosition = holder.getBindingAdapterPosition();
                onCommentImageClickListener.onClick(commentPosition, position);
            }
        });
        commentImageRv.setAdapter(commentImageAdapter);

        holder.setText(R.id.commentNumber, String.valueOf(comment.getCommentCount()));
        holder.setText(R.id.supportNumber, String.valueOf(comment.getLikeCount()));
        // Both branches set an icon, so a recycled row never keeps the like state of another
        // comment.
        if (comment.isLike()) {
            holder.setImageResource(R.id.supportIcon, R.mipmap.ic_comment_support_checked);
        } else {
            holder.setImageResource(R.id.supportIcon, R.mipmap.ic_comment_support_normal);
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    public void setOnCommentImageClickListener(OnCommentImageClickListener onCommentImageClickListener) {
        this.onCommentImageClickListener = onCommentImageClickListener;
    }

    /**
     * Gets the position of the tapped comment in this list and the position of the tapped image in
     * that comment's grid.
     */
    public interface OnCommentImageClickListener {
        void onClick(int commentPosition, int imagePosition);
    }
}
