/*
 * Shows a bottom sheet offering two choices, reported to the callback as type code 1 or 2, plus a
 * cancel button. The listeners are attached once in onViewCreated, so setUiBeforShow has nothing
 * to do.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BottomBaseDialog;
import com.dorravo.merchant.databinding.TechAttrDialogBinding;

public class TechAttrDialog extends BottomBaseDialog<TechAttrDialog> {

    TechAttrDialogBinding mBinding;

    private Callback callback;

    public TechAttrDialog(Context context) {
        super(context);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView() {
        mBinding = TechAttrDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        mBinding.tvOwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional. Without one, either choice just closes the dialog.
                if (callback!=null) {
                    callback.changeType(1);
                }
                dismiss();
            }
        });

        mBinding.tvPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!=null) {
                    callback.changeType(2);
                }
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

    @Override
    public void setUiBeforShow() {
    }



    public interface Callback{
        void changeType(int type);
    }
}
