/*
 * Stand-in for the AMap (Gaode) map SDK, com.amap.api.maps. Its jars are served, but the map draws
 * through native code that a JVM cannot load and needs AMap's servers, so the app gets this plain
 * stand-in, written from the app's callers only.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
