/*
 * Stand-in for the AMap (Gaode) map SDK, com.amap.api.maps. Its jars are served, but the map draws
 * through native code that a JVM cannot load and needs AMap's servers, so the app gets this plain
 * stand-in, written from the app's callers only.
 */
package com.amap.api.maps;

/**
 * Which map controls are shown. The stand-in draws no controls; it keeps the settings.
 */
public final class UiSettings {

    private boolean mZoomControlsEnabled = true;
    private boolean mMyLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return mZoomControlsEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return mMyLocationButtonEnabled;
    }
}
