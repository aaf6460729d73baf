/*
 * Stand-in for the AMap (Gaode) location SDK, com.amap.api.location. The real client locates
 * through AMap's servers, which cannot be reached here, so this plain stand-in (written from the
 * app's callers only) reports a position taken from system properties:
 * amap.lat, amap.lng, amap.province, amap.city, amap.district (defaults: Wulin Square, Hangzhou).
 */
package com.amap.api.location;

/**
 * How the client locates. Only the address flag changes what this stand-in reports (without it,
 * the position comes without province/city/district); the other settings are kept for the caller.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    private boolean mOnceLocation;
    private boolean mOnceLocationLatest;
    private boolean mNeedAddress = true;
    private long mInterval = 2000;
    private long mHttpTimeOut = 30000;
    private boolean mMockEnable;
    private boolean mLocationCacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
        return this;
    }

    public AMapLocationMode getLocationMode() {
        return mLocationMode;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return mOnceLocation;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        mOnceLocationLatest = onceLocationLatest;
        return this;
    }

    public boolean isOnceLocationLatest() {
        return mOnceLocationLatest;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        mNeedAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return mNeedAddress;
    }

    public AMapLocationClientOption setInterval(long interval) {
        mInterval = interval;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        mHttpTimeOut = httpTimeOut;
        return this;
    }

    public long getHttpTimeOut() {
        return mHttpTimeOut;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        mMockEnable = mockEnable;
        return this;
    }

    public boolean isMockEnable() {
        return mMockEnable;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        mLocationCacheEnable = locationCacheEnable;
        return this;
    }

    public boolean isLocationCacheEnable() {
        return mLocationCacheEnable;
    }
}
