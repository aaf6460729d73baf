/*
 * Stand-in for the AMap (Gaode) location SDK, com.amap.api.location. The real client locates
 * through AMap's servers, which cannot be reached here, so this plain stand-in (written from the
 * app's callers only) reports a position taken from system properties:
 * amap.lat, amap.lng, amap.province, amap.city, amap.district (defaults: Wulin Square, Hangzhou).
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device. Each startLocation() delivers one position to every listener, on the main
 * thread (the position never moves, so a continuous mode would only repeat it). The position is
 * read from the system properties when it is delivered. Without a location permission, or when
 * the privacy policy was explicitly refused, the listeners get an AMapLocation with an error code
 * instead.
 */
public class AMapLocationClient {

    static final double DEFAULT_LAT = 30.272017;
    static final double DEFAULT_LNG = 120.163413;
    static final String DEFAULT_PROVINCE = "浙江省";
    static final String DEFAULT_CITY = "杭州市";
    static final String DEFAULT_DISTRICT = "拱墅区";

    /** null: never asked; only an explicit refusal blocks locating. */
    private static Boolean sPrivacyShown;
    private static Boolean sPrivacyAgreed;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> mListeners = new ArrayList<>();
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;
    private AMapLocation mLastLocation;

    private final Runnable mDeliver = this::deliverLocation;

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Records whether the app's privacy policy mentions and shows the location SDK. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    /** Records whether the user agreed to the app's privacy policy. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener can not be null");
        }
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        mListeners.remove(listener);
    }

    public void startLocation() {
        mStarted = true;
        mMainHandler.removeCallbacks(mDeliver);
        mMainHandler.post(mDeliver);
    }

    public void stopLocation() {
        mStarted = false;
        mMainHandler.removeCallbacks(mDeliver);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public AMapLocation getLastKnownLocation() {
        return mLastLocation;
    }

    /** Stops locating and forgets every listener. */
    public void onDestroy() {
        stopLocation();
        mListeners.clear();
    }

    private void deliverLocation() {
        if (!mStarted) {
            return;
        }
        AMapLocation location = locate();
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mLastLocation = location;
        }
        if (mOption.isOnceLocation() || mOption.isOnceLocationLatest()) {
            mStarted = false;
        }
        for (AMapLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (Boolean.FALSE.equals(sPrivacyShown) || Boolean.FALSE.equals(sPrivacyAgreed)) {
            location.setError(AMapLocation.ERROR_CODE_PRIVACY_NOT_AGREED, "privacy policy not agreed");
            return location;
        }
        if (mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
            return location;
        }
        location.setLatitude(doubleProperty("amap.lat", DEFAULT_LAT));
        location.setLongitude(doubleProperty("amap.lng", DEFAULT_LNG));
        location.setAccuracy(30f);
        if (mOption.isNeedAddress()) {
            String province = System.getProperty("amap.province", DEFAULT_PROVINCE);
            String city = System.getProperty("amap.city", DEFAULT_CITY);
            String district = System.getProperty("amap.district", DEFAULT_DISTRICT);
            String address = province.equals(city) ? city + district : province + city + district;
            location.setAddressParts(province, city, district, address);
        }
        return location;
    }

    private static double doubleProperty(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
