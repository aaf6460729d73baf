/*
 * Sets whether the status bar shows dark or light icons, choosing the API by Android version:
 * WindowInsetsController on API 30 and up, the decor view's system UI flags on API 23 to 29, and
 * nothing at all below API 23.
 */
package com.evdavio.baselibrary.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class StatusBarUtils {

    /**
     * Dark status bar icons and text (for a light status bar background) when dark is true, light
     * ones otherwise. Call it after setContentView.
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                // The second argument is a mask, so only the light-status-bar bit changes and any
                // other appearance bits stay as they were.
                controller.setSystemBarsAppearance(dark ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Starting from the current flags keeps the other system UI flags; only the
            // light-status-bar bit is set or cleared.
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
