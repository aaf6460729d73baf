/*
 * A bottom sheet with a title and two wheel pickers for choosing a time type and a number. Callers
 * set the option lists with setData and the preset with setDefaultChecked before showing it,
 * because setUiBeforShow pushes the lists into the pickers and the preset is applied 200 ms after
 * the view is created. Confirm reports the first picker's index and the selected second-list
 * string to the callback, then dismisses.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BottomBaseDialog;
import com.dorravo.merchant.databinding.PickPreOrderDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class PickPreOrderDialog extends BottomBaseDialog<PickPreOrderDialog> {
    /**
     * Both lists start empty, so a sheet shown without setData has pickers with no entries.
     */
    private List<String> firstList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    private String title;


    public PickPreOrderDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void setData(List<String> firstList, List<String> secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    /**
     * Preset values: a timeType of 1 selects the first picker's second entry and any other value
     * selects its first; timeLength is a one-based position in the second list.
     */
    private int timeType;
    private int timeLength;

    public void setDefaultChecked(int timeType, int timeLength) {
        this.timeType = timeType;
        this.timeLength = timeLength;
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void confirmTimeNumInfo(int timeTypeIndex, String num);
    }

    PickPreOrderDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = PickPreOrderDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        mBinding.tvTitle.setText(title);
        mBinding.firstPicker.setData(firstList);
        mBinding.secondPicker.setData(secondList);
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        // The selection is posted 200 ms later so that it runs after setUiBeforShow has given the
        // pickers their data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timeType == 1) {
                    mBinding.firstPicker.setSelectedItemPosition(1, false);
                } else {
                    mBinding.firstPicker.setSelectedItemPosition(0, false);
                }
                // A timeLength of 3 selects index 2; zero or a negative length falls back to index
                // 0.
                mBinding.secondPicker.setSelectedItemPosition(timeLength > 0 ? timeLength - 1 : 0, false);
            }
        }, 200);

        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second value is looked up in secondList by the picker's current index, so
                // that list has to be the one given to the picker and cannot be empty; the
                // callback must also be set before confirm.
                callback.confirmTimeNumInfo(mBinding.firstPicker.getCurrentItemPosition(), secondList.get(mBinding.secondPicker.getCurrentItemPosition()));
                dismiss();
            }
        });
    }
}
