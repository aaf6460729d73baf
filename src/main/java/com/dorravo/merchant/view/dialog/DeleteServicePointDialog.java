/*
 * Confirms deleting a service point without carrying any data of its own. Confirm notifies the
 * registered callback with no arguments and then dismisses; cancel only dismisses. The caller
 * keeps track of which point is meant and has to register a callback before confirm is tapped.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BaseDialog;
import com.dorravo.merchant.databinding.DeleteServicePointDialogBinding;

public class DeleteServicePointDialog extends BaseDialog<DeleteServicePointDialog> {


    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /**
         * This takes no arguments, so the listener needs its own reference to the point being
         * deleted.
         */
        void confirmDeletePoint();
    }

    public DeleteServicePointDialog(Context context) {
        super(context);
    }

    DeleteServicePointDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = DeleteServicePointDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        widthScale(0.8f);
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        mBinding.tvConfirm.setOnClickListener(v -> {
            callback.confirmDeletePoint();
            dismiss();
        });
    }


}
