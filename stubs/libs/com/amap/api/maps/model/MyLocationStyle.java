/*
 * Stand-in for the AMap (Gaode) map SDK, com.amap.api.maps. Its jars are served, but the map draws
 * through native code that a JVM cannot load and needs AMap's servers, so the app gets this plain
 * stand-in, written from the app's callers only.
 */
package com.amap.api.maps.model;

/**
 * How the my-location dot is shown: its icon and the colours of its accuracy circle. Each
 * setter returns this style, so calls can be chained.
 */
public class MyLocationStyle {

    private BitmapDescriptor mMyLocationIcon;
    private int mRadiusFillColor;
    private int mStrokeColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        mMyLocationIcon = icon;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        mRadiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return mMyLocationIcon;
    }

    public int getRadiusFillColor() {
        return mRadiusFillColor;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }
}
