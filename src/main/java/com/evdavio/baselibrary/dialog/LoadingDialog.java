package com.evdavio.baselibrary.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.evdavio.baselibrary.R;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;

/**
 * 加载Dialog
 */
public class LoadingDialog {

    private static ApplicationDialog requestDialog;
    private static Activity mActivity;
    public static void build(Activity activity) {
        // Stored before the finishing check, so dismiss() always tests the activity from the
        // latest call.
        mActivity = activity;
        if (activity.isFinishing()) {
            return;
        }
        // Only one loading dialog at a time. A repeat call while it is showing reuses the current
        // one.
        if (requestDialog == null || !requestDialog.isShowing()) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.loading_dialog_view, null);
            requestDialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                    .setContentView(dialogView)
                    .setWidthAndHeight((int) DisplayUtils.dp2px(200), (int) DisplayUtils.dp2px(130))
                    .setCancelAble(false)
                    .show();
        }
    }

    public static void dismiss() {
        // Over a live activity only a showing dialog is dismissed. Once the activity is finishing,
        // any dialog left is dismissed too, so a later build does not take it for a showing one.
        if (requestDialog != null && (mActivity == null || mActivity.isFinishing() || requestDialog.isShowing())) {
            // A failed dismiss is only logged, and the reference is still cleared.
            try {
                requestDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared so the next build creates a fresh dialog.
            requestDialog = null;
        }
    }
}
