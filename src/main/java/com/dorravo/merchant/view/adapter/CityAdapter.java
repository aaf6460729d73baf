/*
 * Binds a list of cities, already grouped by letter, into rows that show a letter header only
 * where a new letter group starts. Each row view is tagged to say whether it is the first row, the
 * start of a later group or a row inside a group, and its content description holds its letter, so
 * other code can read both from the view. Headers are chosen by comparing each city's letter with
 * the one before it, so an ungrouped list would repeat headers. Taps on a city name go to an
 * optional listener with the bound position.
 */
package com.dorravo.merchant.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.City;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
    /**
     * Tag values set on row views: the first row, the first row of a later letter group, and a row
     * with no header.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private Context mContext;
    private List<City> mCityList;
    private OnItemClickListener onItemClickListener;

    public CityAdapter(Context context, List<City> cityList) {
        this.mContext = context;
        this.mCityList = cityList;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.city_item_view, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, final int position) {
        // Row 0 always shows its header, in the lighter grey; every later header uses the darker
        // colour.
        if (position == 0) {
            holder.mLetterTv.setVisibility(View.VISIBLE);
            holder.mLetterTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            holder.mLetterTv.setText(mCityList.get(position).getLetter());
            holder.itemView.setTag(FIRST_STICKY_VIEW);
        } else {
            holder.mLetterTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            // Example: letters A, A, B give tags FIRST, NONE and HAS, so only rows 0 and 2 show a
            // header.
            if (!TextUtils.equals(mCityList.get(position).getLetter(), mCityList.get(position -
                    1).getLetter())) {
                holder.mLetterTv.setVisibility(View.VISIBLE);
                holder.mLetterTv.setText(mCityList.get(position).getLetter());
                holder.itemView.setTag(HAS_STICKY_VIEW);
            } else {
                // The header is hidden here on purpose, because a recycled holder may still show a
                // header from an earlier bind.
                holder.mLetterTv.setVisibility(View.GONE);
                holder.itemView.setTag(NONE_STICKY_VIEW);
            }
        }
        holder.itemView.setContentDescription(mCityList.get(position).getLetter());
        holder.mCityNameTv.setText(mCityList.get(position).getName());
        // The listener field is read when the tap happens, so a listener set after binding still
        // gets clicks; the position is the one captured at bind time.
        holder.mCityNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The caller's list is used directly, so any change to it must be followed by a matching
        // notify call.
        return mCityList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public class CityViewHolder extends RecyclerView.ViewHolder {
        TextView mLetterTv;
        TextView mCityNameTv;

        public CityViewHolder(View itemView) {
            super(itemView);
            mLetterTv = itemView.findViewById(R.id.letter);
            mCityNameTv = itemView.findViewById(R.id.city_name);
        }
    }
}
