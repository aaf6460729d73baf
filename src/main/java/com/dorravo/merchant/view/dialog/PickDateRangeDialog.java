/*
 * A bottom sheet holding a date picker. When confirm is tapped, it writes the picked date into the
 * text view passed at construction and closes. There is no callback: the target view holds the
 * result, and it stays unchanged if the sheet closes any other way.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdavio.baselibrary.widget.dialog.BottomBaseDialog;
import com.dorravo.merchant.databinding.PickDateRangeDialogBinding;

public class PickDateRangeDialog extends BottomBaseDialog<PickDateRangeDialog> {
    public PickDateRangeDialog(Context context, TextView targetView) {
        super(context);
        this.targetView = targetView;
    }

    private TextView targetView;
    PickDateRangeDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = PickDateRangeDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's date text is copied as is, so its format is whatever getDate
                // returns.
                targetView.setText(mBinding.datePicker.getDate());
                dismiss();
            }
        });
    }
}
