/*
 * Keeps at most one non-cancellable loading dialog on screen through static state, so build and
 * dismiss can be called from anywhere that has an activity. The dialog and the activity that
 * opened it stay in static fields. dismiss clears the dialog field but not the activity field.
 */
package com.dorravo.merchant.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.dorravo.merchant.R;

public class LoadingDialog {
    private static ApplicationDialog requestDialog;
    private static Activity mActivity;
    public static void build(Activity activity) {
        // A finishing activity cannot host a new window, so nothing is shown for it.
        if (activity.isFinishing())
            return;
        // While a dialog is showing, repeated build calls create no second dialog until dismiss
        // runs.
        if (null != requestDialog && requestDialog.isShowing())
            return;
        View v = LayoutInflater.from(activity).inflate(R.layout.loading_dialog_view, null);
        requestDialog = new ApplicationDialog.Builder(activity, R.style.dialog_scale_anim)
                .setContentView(v)
                .setWidthAndHeight((int) DisplayUtils.dp2px(200), (int) DisplayUtils.dp2px(130))
                .setCancelAble(false).show();
        // The activity is recorded only when a dialog is shown, so dismiss checks the activity that
        // owns it.
        mActivity = activity;
    }

    public static void dismiss() {
        if(null == mActivity) return;
        // Dismissal is skipped when the owning activity is already destroyed; the dialog reference
        // is dropped in every case, so the next build starts fresh.
        if (null != requestDialog && requestDialog.isShowing() && !mActivity.isDestroyed()) {
            requestDialog.dismiss();
        }
        requestDialog = null;
    }
}
