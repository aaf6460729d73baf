/*
 * Stand-in for the AMap (Gaode) map SDK, com.amap.api.maps. Its jars are served, but the map draws
 * through native code that a JVM cannot load and needs AMap's servers, so the app gets this plain
 * stand-in, written from the app's callers only.
 *
 * The map keeps its camera and its my-location layer but draws nothing. Camera changes are
 * reported to the OnCameraChangeListener at once (there is no animation to wait for), and only
 * when the camera really changed.
 */
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    /** Camera of a map that has not been moved yet. */
    static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.908692, 116.397477), 10f);

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    private CameraPosition mCameraPosition = DEFAULT_CAMERA;
    private OnCameraChangeListener mOnCameraChangeListener;
    private final UiSettings mUiSettings = new UiSettings();

    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private boolean mSourceActive;
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private Location mMyLocation;

    /**
     * Handed to the location source: keeps the reported position as the my-location dot and
     * centres the camera on it.
     */
    private final LocationSource.OnLocationChangedListener mMyLocationListener = location -> {
        if (location == null || !mMyLocationEnabled || !mSourceActive) {
            return;
        }
        mMyLocation = new Location(location);
        moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    };

    AMap() {
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.applyTo(mCameraPosition);
        if (next.equals(mCameraPosition)) {
            return;
        }
        mCameraPosition = next;
        OnCameraChangeListener listener = mOnCameraChangeListener;
        if (listener != null) {
            listener.onCameraChange(next);
            listener.onCameraChangeFinish(next);
        }
    }

    /** Same as moveCamera: with nothing drawn, the move has no frames to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    /** Replaces the source of the my-location layer; an active old source is deactivated. */
    public void setLocationSource(LocationSource source) {
        if (source == mLocationSource) {
            return;
        }
        deactivateSource();
        mLocationSource = source;
        activateSourceIfEnabled();
    }

    /** Enabling activates the location source; disabling deactivates it and drops the dot. */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        if (enabled) {
            activateSourceIfEnabled();
        } else {
            deactivateSource();
            mMyLocation = null;
        }
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return mMyLocationStyle;
    }

    /** The last position the location source reported while my-location was on, or null. */
    public Location getMyLocation() {
        return mMyLocation;
    }

    private void activateSourceIfEnabled() {
        if (mMyLocationEnabled && mLocationSource != null && !mSourceActive) {
            mSourceActive = true;
            mLocationSource.activate(mMyLocationListener);
        }
    }

    private void deactivateSource() {
        if (mSourceActive && mLocationSource != null) {
            mSourceActive = false;
            mLocationSource.deactivate();
        }
        mSourceActive = false;
    }

    /** Called by MapView.onSaveInstanceState / onCreate. */
    void restoreCamera(CameraPosition position) {
        mCameraPosition = position;
    }

    /** Called by MapView.onDestroy: the location source is released. */
    void destroy() {
        deactivateSource();
        mOnCameraChangeListener = null;
    }
}
