/*
 * Stand-in for the AMap (Gaode) map SDK, com.amap.api.maps. Its jars are served, but the map draws
 * through native code that a JVM cannot load and needs AMap's servers, so the app gets this plain
 * stand-in, written from the app's callers only.
 */
package com.amap.api.maps.model;

/**
 * An image for the map, named by its drawable/mipmap resource id. The stand-in draws no map, so
 * the image is only kept (for the my-location style), never decoded.
 */
public final class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    public int getResourceId() {
        return mResourceId;
    }
}
