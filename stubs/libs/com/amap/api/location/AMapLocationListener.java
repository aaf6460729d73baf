/*
 * Stand-in for the AMap (Gaode) location SDK, com.amap.api.location. The real client locates
 * through AMap's servers, which cannot be reached here, so this plain stand-in (written from the
 * app's callers only) reports a position taken from system properties:
 * amap.lat, amap.lng, amap.province, amap.city, amap.district (defaults: Wulin Square, Hangzhou).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
