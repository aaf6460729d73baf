/*
 * A bottom sheet offering album, camera and cancel choices. Album and camera forward to the
 * optional CallBack and leave the sheet open, so the listener decides when to dismiss it; cancel
 * only dismisses. With no callback set, the two choices do nothing.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.view.View;

import com.evdavio.baselibrary.widget.dialog.BottomBaseDialog;
import com.dorravo.merchant.databinding.AppPickPhotoDialogBinding;

public class PickPhotoDialog extends BottomBaseDialog<PickPhotoDialog> {
    private AppPickPhotoDialogBinding mBinding;

    public PickPhotoDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        mBinding = AppPickPhotoDialogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void setUiBeforShow() {

    }

    public interface CallBack {
        void onAlbum();

        void onCamera();
    }

    CallBack mCallBack;

    /**
     * This can be called at any time before a tap, because each handler reads mCallBack when it
     * fires.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onViewCreated(View root) {
        super.onViewCreated(root);
        mBinding.tvAlbum.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onAlbum();
            }
        });
        mBinding.tvCamera.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCamera();
            }
        });
        mBinding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });

    }
}
