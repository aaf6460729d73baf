/*
 * Shows a date as three WheelPicker columns (year, month, day) from an inflated layout and keeps
 * the chosen date in the year, month and day fields, with month and day counted from 1. When a
 * wheel settles, its listener writes the matching field, refills the day column if the month
 * length changed and reports the new date. setDefaultCheck and the constructor go the other way:
 * they set the fields and push them to the wheels without animation. WheelPicker reports nothing
 * for a move without animation, so pushing the fields to the wheels never loops back into the
 * listeners or the date listener. Row positions map as year - minYear, month - 1 and day - 1.
 */
package com.evdavio.baselibrary.widget.wheelpicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evdavio.baselibrary.R;
import com.evdavio.baselibrary.databinding.ViewWheelDatePickerBinding;
import com.evdavio.baselibrary.widget.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年月日滚轮：三列 WheelPicker（view_wheel_date_picker），初始为今天。
 * <p>
 * getDate() gives "yyyy-MM-dd", or "yyyy-MM" when the day column is hidden with
 * {@code app:wdp_showDay="false"} (month pickers). The day column follows the chosen month and
 * leap years, keeping the day where it still exists (31 becomes 30 in April).
 */
public class WheelDatePicker extends LinearLayout {

    /**
     * minYear is the smaller of this and the current year, so the year wheel always holds the
     * current year.
     */
    private static final int MIN_YEAR = 1970;
    /**
     * Years offered after the current one.
     */
    private static final int YEARS_AHEAD = 30;

    /**
     * year, month and day are 1-based values, while the wheel positions are 0-based, so every read
     * and write converts between the two.
     */
    private final ViewWheelDatePickerBinding binding;
    private final boolean showDay;
    private final int minYear;
    private final int maxYear;

    private int year;
    private int month;
    private int day;

    private OnDateChangeListener onDateChangeListener;

    public interface OnDateChangeListener {
        /**
         * @param date the new date, as {@link #getDate()} gives it
         */
        void onDateChange(String date);
    }

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attributes, as in the one-argument constructor, the day column is shown.
        boolean show = true;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WheelDatePicker);
            show = ta.getBoolean(R.styleable.WheelDatePicker_wdp_showDay, true);
            ta.recycle();
        }
        showDay = show;
        setOrientation(HORIZONTAL);
        // The layout is inflated without attaching it, then added with full width and wrapped
        // height.
        binding = ViewWheelDatePickerBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding.dayPicker.setVisibility(showDay ? View.VISIBLE : View.GONE);

        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        // With the day column hidden, day stays 1, so the date keeps a valid day that getDate
        // leaves out.
        day = showDay ? today.get(Calendar.DAY_OF_MONTH) : 1;
        // In 2025, for example, the years run from 1970 to 2055, which is 86 rows, and row 0 is
        // 1970.
        minYear = Math.min(MIN_YEAR, year);
        maxYear = year + YEARS_AHEAD;

        List<String> years = new ArrayList<>();
        for (int y = minYear; y <= maxYear; y++) {
            years.add(String.valueOf(y));
        }
        binding.yearPicker.setData(years);
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(twoDigits(m));
        }
        binding.monthPicker.setData(months);
        // The day column must hold the current month's rows before showSelection picks day - 1.
        // Otherwise the day position would be clamped against an empty or stale list.
        updateDays();
        showSelection();

        binding.yearPicker.setOnWheelChangeListener(new WheelListener() {
            @Override
            public void onWheelSelected(int position) {
                // A new year can change February between 28 and 29 days, so the day column is
                // refilled before the date is reported.
                year = minYear + position;
                updateDays();
                notifyDateChanged();
            }
        });
        binding.monthPicker.setOnWheelChangeListener(new WheelListener() {
            @Override
            public void onWheelSelected(int position) {
                // Before the date is reported, updateDays may pull the day down, for example from
                // 31 to 30. The date sent out then already holds the corrected day, because the
                // day wheel's own move reports nothing.
                month = position + 1;
                updateDays();
                notifyDateChanged();
            }
        });
        binding.dayPicker.setOnWheelChangeListener(new WheelListener() {
            @Override
            public void onWheelSelected(int position) {
                // Choosing a day leaves the month length unchanged, so the column is not refilled.
                day = position + 1;
                notifyDateChanged();
            }
        });
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.onDateChangeListener = listener;
    }

    /**
     * The wheels' date: "yyyy-MM-dd", or "yyyy-MM" when the day column is hidden.
     */
    public String getDate() {
        // Year 2024, month 2 and day 9 give "2024-02-09", or "2024-02" when the day column is
        // hidden.
        String date = year + "-" + twoDigits(month);
        return showDay ? date + "-" + twoDigits(day) : date;
    }

    /**
     * Moves the wheels to a date written "yyyy-MM-dd" ("yyyy-MM" is taken as the 1st). Text that
     * does not parse, or a year outside the wheel, leaves the wheels as they are. Nothing is
     * reported to the listener.
     */
    public void setDefaultCheck(String date) {
        if (date == null) {
            return;
        }
        // "2024-03" splits into two parts and keeps d = 1. "2024" has one part and is ignored. Any
        // parts after the third are not read.
        String[] parts = date.trim().split("-");
        if (parts.length < 2) {
            return;
        }
        int y;
        int m;
        int d = 1;
        try {
            y = Integer.parseInt(parts[0].trim());
            m = Integer.parseInt(parts[1].trim());
            if (parts.length > 2) {
                d = Integer.parseInt(parts[2].trim());
            }
        } catch (NumberFormatException e) {
            return;
        }
        // A day past the month's end is accepted and clamped below, so "2023-02-30" becomes the
        // 28th.
        if (y < minYear || y > maxYear || m < 1 || m > 12 || d < 1) {
            return;
        }
        year = y;
        month = m;
        day = Math.min(d, daysInMonth(y, m));
        // Setting the wheels without animation means no onDateChange fires here.
        updateDays();
        showSelection();
    }

    private void showSelection() {
        binding.yearPicker.setSelectedItemPosition(year - minYear, false);
        binding.monthPicker.setSelectedItemPosition(month - 1, false);
        binding.dayPicker.setSelectedItemPosition(day - 1, false);
    }

    /**
     * Refills the day column for the current year and month, keeping the day where it exists.
     */
    private void updateDays() {
        // setData runs only when the number of days changes. It keeps the wheel's current position
        // where it still exists and otherwise moves it to the last row.
        int count = daysInMonth(year, month);
        if (binding.dayPicker.getData().size() != count) {
            List<String> days = new ArrayList<>();
            for (int d = 1; d <= count; d++) {
                days.add(twoDigits(d));
            }
            binding.dayPicker.setData(days);
        }
        // The stored day follows the same clamp as the wheel, so the two agree before the
        // non-animated reposition below.
        if (day > count) {
            day = count;
        }
        binding.dayPicker.setSelectedItemPosition(day - 1, false);
    }

    private void notifyDateChanged() {
        if (onDateChangeListener != null) {
            onDateChangeListener.onDateChange(getDate());
        }
    }

    private static int daysInMonth(int year, int month) {
        switch (month) {
            case 2:
                // 2024 and 2000 are leap years, while 1900 is not, because it divides by 100 but
                // not by 400.
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    private static String twoDigits(int value) {
        // With Locale.US the digits are ASCII whatever the device's default locale, so getDate's
        // text keeps the "yyyy-MM-dd" form.
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * The date picker only needs the settled row.
     */
    private abstract static class WheelListener implements WheelPicker.OnWheelChangeListener {
        /**
         * Scroll and state events are ignored. Only onWheelSelected is left for each column to
         * implement.
         */
        @Override
        public void onWheelScrolled(int offset) {
        }

        @Override
        public void onWheelScrollStateChanged(int state) {
        }
    }
}
