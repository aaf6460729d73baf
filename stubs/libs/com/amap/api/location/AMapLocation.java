/*
 * Stand-in for the AMap (Gaode) location SDK, com.amap.api.location. The real client locates
 * through AMap's servers, which cannot be reached here, so this plain stand-in (written from the
 * app's callers only) reports a position taken from system properties:
 * amap.lat, amap.lng, amap.province, amap.city, amap.district (defaults: Wulin Square, Hangzhou).
 */
package com.amap.api.location;

import android.location.Location;

/**
 * A position with its administrative address. getErrorCode() is LOCATION_SUCCESS (0) for a
 * usable position; otherwise getErrorInfo() says why there is none.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** The app holds neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** The user has not been shown, or has not agreed to, the privacy policy. */
    public static final int ERROR_CODE_PRIVACY_NOT_AGREED = 555570;

    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mAddress = "";
    private int mErrorCode = LOCATION_SUCCESS;
    private String mErrorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    void setAddressParts(String province, String city, String district, String address) {
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mAddress = address;
    }

    void setError(int errorCode, String errorInfo) {
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }
}
