/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the point of a place name (a city, a district or a POI); see PoiStore.geocode for the
 * matching. The result is delivered on the main thread.
 */
public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context can not be null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    /**
     * Looks the name up and hands the result to the listener on the main thread: code 1000 with
     * the places found (possibly none), or null and an error code when the lookup can not run.
     */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        GeocodeResult result = null;
        int code;
        try {
            if (query == null) {
                throw new AMapException("query can not be null");
            }
            List<GeocodeAddress> addresses = new ArrayList<>();
            for (PoiStore.Place place : PoiStore.geocode(query.getLocationName(), query.getCity())) {
                addresses.add(new GeocodeAddress(place.formatAddress(), place.province, place.city,
                        place.district, new LatLonPoint(place.lat, place.lng)));
            }
            result = new GeocodeResult(query, addresses);
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final GeocodeResult delivered = result;
        final int deliveredCode = code;
        mMainHandler.post(() -> {
            OnGeocodeSearchListener listener = mListener;
            if (listener != null) {
                listener.onGeocodeSearched(delivered, deliveredCode);
            }
        });
    }
}
