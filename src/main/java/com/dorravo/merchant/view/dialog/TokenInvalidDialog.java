/*
 * Shows one non-cancelable prompt that, on confirm, closes itself, opens UserLoginActivity and
 * finishes all activities tracked by AppManager. The static field lets repeated calls reuse the
 * showing state.
 */
package com.dorravo.merchant.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evdavio.baselibrary.utils.AppManager;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.activity.UserLoginActivity;

public class TokenInvalidDialog {

    private static ApplicationDialog dialog;

    public static void build(Context context) {
        // While a dialog is already showing, further calls return early, so several triggers in a
        // row produce a single prompt.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.token_invalid_dialog_view, null);
        view.findViewById(R.id.confirm).setOnClickListener((v) -> {
            dialog.dismiss();
            Intent intent = new Intent(context, UserLoginActivity.class);
            context.startActivity(intent);
            AppManager.getAppManager().finishAllActivity();
        });
        // Setting cancelable to false keeps the dialog from closing on back or outside taps. The
        // width is fixed at 270dp and the height wraps the content.
        dialog = (new ApplicationDialog.Builder(context)).setContentView(view).setWidthAndHeight((int) DisplayUtils.dp2px(270f), LinearLayout.LayoutParams.WRAP_CONTENT).setCancelAble(false).show();


    }
}
