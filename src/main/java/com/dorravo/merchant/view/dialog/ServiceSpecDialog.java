/*
 * Shows a tip dialog built on BaseDialog rather than the bottom variant. Its only action is a
 * confirm button that closes it.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BaseDialog;
import com.dorravo.merchant.databinding.ServiceSpecTipDialogBinding;

/**
 * desc: 服务规格弹窗
 */
public class ServiceSpecDialog extends BaseDialog<ServiceSpecDialog> {

    ServiceSpecTipDialogBinding mBinding;

    public ServiceSpecDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        mBinding = ServiceSpecTipDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }



    @Override
    public void setUiBeforShow() {
        // The width scale is applied through the base class each time the UI is prepared before
        // showing.
        widthScale(0.8f);
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
