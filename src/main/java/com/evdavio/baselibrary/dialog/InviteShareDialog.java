/*
 * Shows a full-width sheet at the bottom of the screen with two share buttons, and passes code 1
 * or 2 to the caller for the button pressed. There is no cancel button, so if the sheet is closed
 * any other way the callback is never called. The buttons close the sheet through the shared
 * static field that build sets last.
 */
package com.evdavio.baselibrary.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evdavio.baselibrary.databinding.InviteShareDialogViewBinding;
import com.evdavio.baselibrary.interces.TypeCallback;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;

public class InviteShareDialog {

    /**
     * Public and static, so code outside this class can also dismiss the current sheet.
     */
    public static ApplicationDialog dialog;

    public static void build(Activity activity, TypeCallback<Integer> callback) {

        InviteShareDialogViewBinding binding = InviteShareDialogViewBinding.inflate(activity.getLayoutInflater());
        binding.wechatFriend.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    // Code 1 is the wechatFriend button and code 2 below is the wechatCircle
                    // button.
                    callback.callback(1);
                }
            }
        });
        binding.wechatCircle.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.callback(2);
                }
            }
        });
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
