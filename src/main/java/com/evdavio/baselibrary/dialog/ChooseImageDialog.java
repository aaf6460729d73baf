/*
 * Shows a full-width sheet at the bottom of the screen with album, camera and cancel buttons, and
 * reports the pick to the caller as an integer code. Each button closes the sheet through the
 * static dialog field. build assigns that field only after the listeners are attached, and the
 * listeners read it when clicked.
 */
package com.evdavio.baselibrary.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evdavio.baselibrary.databinding.ChooseImageDialogViewBinding;
import com.evdavio.baselibrary.interces.TypeCallback;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;

public class ChooseImageDialog {


    /**
     * Shared by every build call and replaced on each call; the click listeners read it at click
     * time rather than capturing it.
     */
    private static ApplicationDialog dialog;

    public static void build(Activity activity, TypeCallback<Integer> callback) {
        ChooseImageDialogViewBinding viewBinding = ChooseImageDialogViewBinding.inflate(activity.getLayoutInflater());
        viewBinding.openAlbum.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                // The callback may be null, in which case a pick only closes the sheet.
                if (callback != null) {
                    // Code 1 is the album button and code 2 below is the camera button.
                    callback.callback(1);
                }
            }
        });
        viewBinding.openCamera.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.callback(2);
                }
            }
        });
        viewBinding.cancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancel closes the sheet without calling the callback, so the caller gets no
                // code.
                dialog.dismiss();
            }
        });
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(viewBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }

}
