/*
 * Shows a fixed-width confirm dialog that can't be cancelled, with a title, optional content, an
 * optional cancel button and a confirm button. It reports the choice through
 * OnOperateConfirmListener. One dialog is kept in static state together with a weak reference to
 * the activity that showed it. A new build is ignored only while that dialog is showing and its
 * activity is still alive; otherwise a fresh dialog replaces it.
 */
package com.evdavio.baselibrary.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import com.evdavio.baselibrary.databinding.OperateDialogBinding;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;

public class OperateConfirmDialog {

    private static ApplicationDialog dialog;

    /**
     * A weak reference, so the static field does not by itself keep the owning activity reachable
     * after it is gone.
     */
    private static WeakReference<Activity> ownerRef;

    /**
     * Treats a cleared reference, or an activity that is finishing or destroyed, as not alive, so
     * a dialog left over from such an activity never blocks a new one.
     */
    private static boolean isOwnerAlive() {
        Activity owner = ownerRef == null ? null : ownerRef.get();
        return owner != null && !owner.isFinishing() && !owner.isDestroyed();
    }

    public static void build(Activity activity, String title, String content, String cancel, String confirm, OnOperateConfirmListener listener) {
        // While a dialog is already showing over a live activity, the new request is dropped and
        // its listener is never called.
        if (dialog != null && dialog.isShowing() && isOwnerAlive()) {
            return;
        }
        OperateDialogBinding binding = OperateDialogBinding.inflate(activity.getLayoutInflater());
        binding.title.setText(title);
        // The content row is hidden when StringUtils.isNoChars reports no text, so the dialog then
        // shows just the title and buttons.
        if (!StringUtils.isNoChars(content)) {
            binding.content.setVisibility(View.VISIBLE);
            binding.content.setText(content);
        } else {
            binding.content.setVisibility(View.GONE);
        }
        // Without cancel text the cancel button is hidden and confirm is the only way to close the
        // dialog, since it can't be cancelled.
        if (!StringUtils.isNoChars(cancel)) {
            binding.cancel.setVisibility(View.VISIBLE);
            binding.cancel.setText(cancel);
        } else {
            binding.cancel.setVisibility(View.GONE);
        }
        // Confirm is always shown, whatever text is passed.
        binding.confirm.setText(confirm);
        binding.cancel.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // Cancel reports false and confirm reports true; either way the dialog is
                    // dismissed first.
                    listener.onConfirm(false);
                }
            }
        });
        binding.confirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(true);
                }
            }
        });
        dialog = new ApplicationDialog.Builder(activity)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
        // Set after show, so the owner test in later builds refers to the activity of the dialog
        // now showing.
        ownerRef = new WeakReference<>(activity);
    }

    public interface OnOperateConfirmListener {
        void onConfirm(boolean isConfirm);
    }
}
