package com.evdavio.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Unit conversions and screen sizes.
 */
public class DisplayUtils {

    /**
     * dp to px on the device's screen density, e.g. 30 dp is 90 px at density 3.
     */
    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp to px, following the user's font size setting.
     */
    public static float sp2px(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Size of the area the activity's window may use (the screen without the navigation bar).
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Height in px of the area the activity's window may use.
     */
    public static int getAvailableScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }
}
