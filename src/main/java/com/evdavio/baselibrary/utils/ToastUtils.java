/*
 * Shows centred toasts, one built from an inflated custom layout and one from the platform
 * default. Both methods share one static Toast, cancelling the previous toast before a new one is
 * shown.
 */
package com.evdavio.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.evdavio.baselibrary.R;
import com.evdavio.baselibrary.databinding.ToastViewBinding;

/**
 * @desc: Toast 工具
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String tip) {
        // Nothing is shown when tip is empty or context is null.
        if (!TextUtils.isEmpty(tip) && context != null) {
            // Cancelling the previous toast first keeps only the newest message on screen.
            if (toast != null) {
                toast.cancel();
            }
            toast = new Toast(context);
            // The custom layout is inflated with the LayoutInflater of the passed context and
            // becomes the toast's view.
            ToastViewBinding binding = ToastViewBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            if (TextUtils.isEmpty(tip)) {
                binding.content.setText(R.string.unknown_error);
            } else {
                binding.content.setText(tip);
            }
            toast.setView(binding.getRoot());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * android原生toast，无自定义view
     *
     * @param context
     * @param tip
     */
    public static void showAndroidToast(Context context, String tip) {
        // An empty tip shows nothing and leaves any earlier toast in place.
        if (TextUtils.isEmpty(tip)) return;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, tip, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
