/*
 * Shows a bottom dialog with two hour and minute wheel pairs for a start time and an end time.
 * onViewCreated fills all four wheels from string-array resources and preselects any defaults
 * given by setDefaultChecked, so that must be called before the view is created. Confirm reads the
 * four wheel positions back through the same lists and rejects a start later than the end.
 * Otherwise it passes both times as "hour:minute" text to the callback and closes the dialog. The
 * callback is read only on confirm, so it can be set at any time before then.
 */
package com.evdavio.baselibrary.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.evdavio.baselibrary.R;
import com.evdavio.baselibrary.databinding.PickTimeRange1DialogBinding;
import com.evdavio.baselibrary.utils.ToastUtils;
import com.evdavio.baselibrary.widget.dialog.BottomBaseDialog;

import java.util.Arrays;
import java.util.List;

/**
 * 时间段选择dialog
 */
public class PickTimeRange1Dialog extends BottomBaseDialog<PickTimeRange1Dialog> {

    /**
     * Fixed-size lists backed by the resource arrays; a wheel position is used directly as an
     * index into them.
     */
    private List<String> hourList;

    private List<String> minuteList;

    PickTimeRange1DialogBinding mBinding;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Callback callback;
    private String startTime;
    private String endTime;
    /**
     * Each time must be text like "9:30" whose parts match array entries exactly. An empty or null
     * value leaves that wheel pair unselected.
     */
    public void setDefaultChecked(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public PickTimeRange1Dialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        mBinding = PickTimeRange1DialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onViewCreated(View rootView) {
        // Runs the base setup before the wheels are filled.
        super.onViewCreated(rootView);

        String [] hourArray = mContext.getResources().getStringArray(R.array.HourArray);
        hourList = Arrays.asList(hourArray);

        String [] minuteArray = mContext.getResources().getStringArray(R.array.MinuteArray);
        minuteList = Arrays.asList(minuteArray);

        // Both pairs share the same lists, so the start and end positions map back through the
        // same index.
        mBinding.firstHourPicker.setData(hourList);
        mBinding.firstMinutePicker.setData(minuteList);

        mBinding.secondHourPicker.setData(hourList);
        mBinding.secondMinutePicker.setData(minuteList);

        if (!TextUtils.isEmpty(startTime)) {
            // The default selection is posted to run 200 ms later on the current thread's looper
            // instead of right away.
            new Handler().postDelayed(()-> {
                String[] defaultTimes = startTime.split(":");
                int defaultHour = 0;
                int defaultMinute = 0;
                // For example "09:30" splits into "09" and "30", and each is looked up among the
                // entries. If the text does not split into exactly two parts, or a part matches no
                // entry, position 0 is kept. If an entry occurs twice, the last match wins.
                if (defaultTimes.length == 2) {
                    for (int i = 0; i < hourList.size(); i++) {
                        if (TextUtils.equals(hourList.get(i), defaultTimes[0])) {
                            defaultHour = i;
                        }
                    }
                    for (int i = 0; i < minuteList.size(); i++) {
                        if (TextUtils.equals(minuteList.get(i), defaultTimes[1])) {
                            defaultMinute = i;
                        }
                    }
                }
                mBinding.firstHourPicker.setSelectedItemPosition(defaultHour, false);
                mBinding.firstMinutePicker.setSelectedItemPosition(defaultMinute, false);
            },200);
        }

        if (!TextUtils.isEmpty(endTime)) {
            new Handler().postDelayed(()-> {
                String[] defaultTimes = endTime.split(":");
                int defaultHour = 0;
                int defaultMinute = 0;
                if (defaultTimes.length == 2) {
                    for (int i = 0; i < hourList.size(); i++) {
                        if (TextUtils.equals(hourList.get(i), defaultTimes[0])) {
                            defaultHour = i;
                        }
                    }
                    for (int i = 0; i < minuteList.size(); i++) {
                        if (TextUtils.equals(minuteList.get(i), defaultTimes[1])) {
                            defaultMinute = i;
                        }
                    }
                }
                mBinding.secondHourPicker.setSelectedItemPosition(defaultHour, false);
                mBinding.secondMinutePicker.setSelectedItemPosition(defaultMinute, false);
            },200);
        }

        mBinding.tvConfirm.setOnClickListener(view -> {
            // Each wheel's current position is mapped back to its array text.
            String startHour = hourList.get(mBinding.firstHourPicker.getCurrentItemPosition());
            String startMinute = minuteList.get(mBinding.firstMinutePicker.getCurrentItemPosition());
            String endHour = hourList.get(mBinding.secondHourPicker.getCurrentItemPosition());
            String endMinute = minuteList.get(mBinding.secondMinutePicker.getCurrentItemPosition());
            // Compares numerically, hours first and then minutes, so 10:30 to 10:15 is rejected
            // and equal times are allowed. Every array entry must parse as an integer, or parseInt
            // throws here.
            if (Integer.parseInt(startHour) > Integer.parseInt(endHour)
                    || (Integer.parseInt(startHour) == Integer.parseInt(endHour) && Integer.parseInt(startMinute) > Integer.parseInt(endMinute))) {
                ToastUtils.showToast(getContext(), "开始时间不得大于结束时间");
                // On rejection the dialog stays open with a toast and the callback is not called.
                return;
            }
            if (callback != null) {
                // The array text is joined unchanged, so entries "08" and "00" give "08:00".
                callback.updateBusinessTime(startHour+":"+startMinute, endHour+":"+endMinute);
            }
            // Dismissed only after a valid range, whether or not a callback is set.
            dismiss();
        });
    }

    public interface Callback {
        void updateBusinessTime(String start_time, String end_time);
    }
}
