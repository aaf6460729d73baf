/*
 * Confirms deletion of a service at a list position. The position given to the constructor goes
 * back to the callback when confirm is tapped, and then the dialog closes; cancel closes without
 * calling back. setCallback has to be called before confirm, since the confirm handler calls the
 * callback directly.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BaseDialog;
import com.dorravo.merchant.databinding.DeleteServiceDialogBinding;

public class DeleteServiceDialog extends BaseDialog<DeleteServiceDialog> {

    /**
     * List position of the service to delete; the dialog never checks or updates it, so it has to
     * still match the list when confirm fires.
     */
    private int position;

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void confirmDeleteService(int position);
    }

    public DeleteServiceDialog(Context context, int position) {
        super(context);
        this.position = position;
    }

    DeleteServiceDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = DeleteServiceDialogBinding.inflate(getLayoutInflater());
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
            callback.confirmDeleteService(position);
            dismiss();
        });
    }


}
