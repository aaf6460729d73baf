/*
 * Shows a grid of picked image paths for verification, with an optional trailing "add" cell. The
 * add cell exists only while the list is below the mMaxChoose cap, that cap is non-zero and
 * editing is allowed; getItemViewType and getItemCount apply this same three-part test, so the
 * extra position and its view type always agree. A tap on a cell or its delete icon goes to the
 * single OnItemClickListener with the cell's position, and the listener decides what to do. The
 * adapter reads the caller's list directly, so the caller changes that list and then notifies the
 * adapter.
 */
package com.dorravo.merchant.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorravo.merchant.R;

import java.util.List;

public class BusinessVerifyPostPicAdapter extends RecyclerView.Adapter<BusinessVerifyPostPicAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list itself, stored without a copy; adding or removing paths there changes what
     * the adapter shows after the next notify.
     */
    private List<String> mList;
    /**
     * The upper limit on images. A value of 0 turns the add cell off entirely, whatever the list
     * size.
     */
    private int mMaxChoose;
    /**
     * When false, the add cell is never offered and every delete icon is hidden, which gives a
     * read-only view.
     */
    private boolean isCanEdit;

    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;

    public BusinessVerifyPostPicAdapter(Context context, List<String> list,int maxChoose,boolean isCanEdit) {
        mContext = context;
        mList = list;
        mMaxChoose = maxChoose;
        this.isCanEdit = isCanEdit;

    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the last image can be the add cell. With 2 images, a limit
        // of 3 and editing on, position 2 is TYPE_ADD; with 3 images there is no such position.
        if(position == mList.size() && mList.size() < mMaxChoose && mMaxChoose!=0&&isCanEdit) {
            return TYPE_ADD;
        }
        return TYPE_NORMAL;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both layouts need a view with the delete id, because the holder wires a click listener
        // to it and binding sets its visibility on every row.
        ViewHolder holder = null;
        if(viewType == TYPE_ADD) {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.store_other_image_item_view_add, parent, false));
        } else {
            holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.store_other_image_item_view, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // INVISIBLE rather than GONE keeps the icon's space, so image cells and the add cell stay
        // the same size.
        holder.deleteIv.setVisibility(getItemViewType(position) == TYPE_NORMAL&&isCanEdit ? View.VISIBLE : View.INVISIBLE);
        // The add cell loads no image; its layout supplies its own content.
        if(getItemViewType(position) == TYPE_NORMAL) {
            Glide.with(mContext).load(mList.get(position)).placeholder(R.drawable.image_placeholder).into(holder.imageItem);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 paths, a limit of 3 and editing on gives a count of 3; with a limit of 0 or
        // editing off it stays 2.
        return (mList.size()< mMaxChoose&&mMaxChoose!=0&&isCanEdit) ? mList.size() + 1 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageItem;
        ImageView deleteIv;


        public ViewHolder(View itemView) {
            super(itemView);
            imageItem = itemView.findViewById(R.id.image_item);
            deleteIv = itemView.findViewById(R.id.delete);
            // Taps on the add cell come through here as well, with a position equal to the list
            // size, which is how a listener can tell them apart from image taps.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // getBindingAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                    // row is being removed, so a listener that indexes the list must check for it.
                    mOnItemClickListener.onItemClick(getBindingAdapterPosition(), v);
                }
            });


            deleteIv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteClick(getBindingAdapterPosition(), v);
                }
            });
        }
    }

    /**
     * This stays null until setOnItemClickListener is called, and until then every tap is ignored.
     */
    private BusinessVerifyPostPicAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position, View view);

        void onDeleteClick(int position, View view);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
