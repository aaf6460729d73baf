package com.evdavio.baselibrary.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot device location through AMap.
 */
public class LocationUtils {

    private static final String TAG = "LocationUtils";

    /**
     * Locates the device once, with address (province/city/district), and hands the fix to
     * listener on the main thread; a failed attempt (no permission, no signal) reaches listener as
     * null. The caller must hold a location permission.
     */
    public static void initLocation(Context context, AMapLocationListener listener) {
        Context appContext = context.getApplicationContext();
        // AMap refuses to work before the app reports that its privacy policy (which the user
        // accepted on the welcome screen before reaching any screen that locates) covers it.
        AMapLocationClient.updatePrivacyShow(appContext, true, true);
        AMapLocationClient.updatePrivacyAgree(appContext, true);
        AMapLocationClient client;
        try {
            client = new AMapLocationClient(appContext);
        } catch (Exception e) {
            Log.w(TAG, "AMap location client not available", e);
            listener.onLocationChanged(null);
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.onDestroy();
                if (location != null && location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    Log.w(TAG, "Location failed: " + location.getErrorCode() + " " + location.getErrorInfo());
                    location = null;
                }
                listener.onLocationChanged(location);
            }
        });
        client.startLocation();
    }
}
