/*
 * Shows a horizontal strip of dates for rest-time settings. Each date's own text is shown as
 * month-day, under a label worked out from the row position: today, tomorrow, or a short Chinese
 * weekday name. One row at a time can be highlighted through mSelectedIndex, and a busy icon marks
 * dates whose item reports busy. setSelectedIndex redraws every row so the old and new highlight
 * both update; clearData resets the selection and empties the data without redrawing.
 */
package com.dorravo.merchant.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopShopSettingListData;
import com.dorravo.merchant.utils.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 休息时间-date
 */
public class BusyTimeDateAdapter extends BaseQuickAdapter<ShopApiShopShopSettingListData, BaseViewHolder> {


    /**
     * A value of -1 means no row is selected; it is compared against each row's bound position.
     */
    private int mSelectedIndex = -1;
    /**
     * This formats only; parsing goes through DateUtils.yyyymmddSdf, whose pattern is set
     * elsewhere.
     */
    private final DateFormat df = new SimpleDateFormat("MM-dd");

    public BusyTimeDateAdapter() {
        super(R.layout.busy_time_date_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopApiShopShopSettingListData item) {
        // The highlight follows the row's position, not the item, so it moves to a different date
        // if the data is reordered without resetting the index.
        boolean isSelected = mSelectedIndex == helper.getBindingAdapterPosition();
        helper.setTextColor(R.id.tv_date, isSelected ? Color.parseColor("#C5A481") : Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv_week_date, isSelected ? Color.parseColor("#C5A481") : Color.parseColor("#333333"));
        // The busy icon is hidden unless the item reports busy.
        helper.setGone(R.id.iv_busy, !item.isBusy());
        helper.setGone(R.id.view_selected, !isSelected);
        try {
            // An item date that yyyymmddSdf cannot parse is rethrown as RuntimeException, which
            // aborts binding of the list.
            helper.setText(R.id.tv_date, df.format(DateUtils.yyyymmddSdf.parse(item.getDate())));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // The label comes from the position, not from the item's date, so it is correct only when
        // row n holds the date n days after today.
        if (helper.getBindingAdapterPosition() == 0) {
            helper.setText(R.id.tv_week_date, "今天");
        } else if (helper.getBindingAdapterPosition() == 1) {
            helper.setText(R.id.tv_week_date, "明天");
        } else {
            Calendar calendar = Calendar.getInstance();
            // Example: at position 3 on a Monday, three days are added and the CHINA-locale "EEE"
            // pattern yields Thursday's short name.
            calendar.add(Calendar.DAY_OF_MONTH, helper.getBindingAdapterPosition());
            helper.setText(R.id.tv_week_date, new SimpleDateFormat("EEE", Locale.CHINA).format(calendar.getTime()));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
        // A full refresh is used because both the old and the new highlighted rows have to be
        // redrawn.
        notifyDataSetChanged();
    }

    /**
     * No notify call is made here, so the list keeps showing the old rows until the caller
     * refreshes or sets new data.
     */
    public void clearData() {
        mSelectedIndex = -1;
        // getData() is the adapter's backing list, so clearing it empties the adapter itself.
        getData().clear();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
