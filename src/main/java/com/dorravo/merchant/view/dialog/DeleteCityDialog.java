/*
 * Asks the user to confirm deleting a city. The dialog keeps the index passed at construction and,
 * on confirm, hands it to the registered callback before closing; cancel only closes. The callback
 * must be registered with setCallback before the confirm button is tapped.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BaseDialog;
import com.dorravo.merchant.databinding.DeleteCityDialogBinding;

public class DeleteCityDialog extends BaseDialog<DeleteCityDialog> {
    /**
     * Index of the city to delete; it is fixed at construction and passed back to the callback
     * unchanged.
     */
    private int index;

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void deleteCity(int index);
    }

    public DeleteCityDialog(Context context, int index) {
        super(context);
        this.index = index;
    }

    DeleteCityDialogBinding mBinding;

    @Override
    public View onCreateView() {
        mBinding = DeleteCityDialogBinding.inflate(getLayoutInflater());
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
            // The callback runs before dismiss, so the listener acts while the dialog is still
            // open.
            callback.deleteCity(index);
            dismiss();
        });
    }


}
