/*
 * Shows a bottom action sheet with delete, edit and cancel. Delete and edit each notify the
 * callback before closing, while cancel only closes.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BottomBaseDialog;
import com.dorravo.merchant.databinding.ServiceCityDeleteDialogBinding;

public class ServiceCityDeleteDialog extends BottomBaseDialog<ServiceCityDeleteDialog> {

    ServiceCityDeleteDialogBinding mBinding;

    private Callback callback;

    public ServiceCityDeleteDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        mBinding = ServiceCityDeleteDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }



    @Override
    public void setUiBeforShow() {
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is made here, so setCallback has to be called before this button
                // is tapped. The same holds for edit below.
                callback.deletePoint();
                dismiss();
            }
        });


        mBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.editPoint();
                dismiss();
            }
        });

        mBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        void deletePoint();
        void editPoint();
    }
}
