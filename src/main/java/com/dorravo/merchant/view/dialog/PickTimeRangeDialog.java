/*
 * Shows a bottom dialog with start and end time fields. Tapping either field opens a
 * PickDateRangeDialog given that field's TextView. Confirm passes the text of both fields to the
 * callback and closes the dialog.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BottomBaseDialog;
import com.dorravo.merchant.databinding.PickTimeRangeDialogBinding;

public class PickTimeRangeDialog extends BottomBaseDialog<PickTimeRangeDialog> {

    PickTimeRangeDialogBinding mBinding;

    private Callback callback;

    public PickTimeRangeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        mBinding = PickTimeRangeDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setUiBeforShow() {
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCallback must be called before confirm is tapped. The arguments go in
                // end-then-start order, matching Callback.updateAccountPage.
                callback.updateAccountPage(mBinding.tvEndTime.getText().toString(),mBinding.tvStartTime.getText().toString());
                dismiss();
            }
        });

        mBinding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new picker dialog, bound to the field it was opened from.
                new PickDateRangeDialog(mContext,mBinding.tvStartTime).show();
            }
        });

        mBinding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickDateRangeDialog(mContext,mBinding.tvEndTime).show();
            }
        });
    }

    public interface Callback{
        void updateAccountPage(String endTime,String startTime);
    }
}
