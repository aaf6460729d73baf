/*
 * Asks in an alert whether to call, with the caller's text as the message. The positive button
 * opens the system dialer with the number filled in; goCall can also be used on its own.
 */
package com.evdavio.baselibrary.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallPhoneDialog {

    /**
     * 构建
     */
    public static void build(final Activity activity, String title, final String phoneNum) {
        AlertDialog.Builder alterDialog = new AlertDialog.Builder(activity);
        alterDialog.setTitle("拨打电话");
        alterDialog.setMessage(title);
        alterDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        alterDialog.setPositiveButton("拨号", (dialog, which) -> {
            dialog.dismiss();
            goCall(activity, phoneNum);
        });
        alterDialog.create().show();
    }

    /**
     * 打电话
     */
    public static void goCall(Context context, String phoneNum) {
        // ACTION_DIAL only pre-fills the dialer and places no call, so no call permission is
        // needed; the number is appended as given, so 123 becomes tel:123.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // NEW_TASK lets goCall start the dialer from a Context that is not an Activity.
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(phoneIntent);
    }
}
