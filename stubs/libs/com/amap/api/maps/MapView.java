/*
 * Stand-in for the AMap (Gaode) map SDK, com.amap.api.maps. Its jars are served, but the map draws
 * through native code that a JVM cannot load and needs AMap's servers, so the app gets this plain
 * stand-in, written from the app's callers only.
 *
 * The view draws nothing; it owns the AMap, forwards the lifecycle calls to it and keeps the
 * camera across a saved instance state.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {

    private static final String STATE_LAT = "com.amap.api.maps.MapView.lat";
    private static final String STATE_LNG = "com.amap.api.maps.MapView.lng";
    private static final String STATE_ZOOM = "com.amap.api.maps.MapView.zoom";

    private final AMap mMap = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return mMap;
    }

    /** Restores the camera saved by onSaveInstanceState, if the bundle holds one. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_LAT)) {
            mMap.restoreCamera(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(STATE_LAT), savedInstanceState.getDouble(STATE_LNG)),
                    savedInstanceState.getFloat(STATE_ZOOM)));
        }
    }

    /** Nothing to resume: the stand-in renders no map. */
    public void onResume() {
    }

    /** Nothing to pause: the stand-in renders no map. */
    public void onPause() {
    }

    /** Releases the map: its location source is deactivated and its listeners dropped. */
    public void onDestroy() {
        mMap.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mMap.getCameraPosition();
        outState.putDouble(STATE_LAT, camera.target.latitude);
        outState.putDouble(STATE_LNG, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }
}
