/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 */
package com.amap.api.services.geocoder;

import java.util.List;

/** The places found for a GeocodeQuery; the list is empty when the name matched nothing. */
public class GeocodeResult {

    private final GeocodeQuery mGeocodeQuery;
    private final List<GeocodeAddress> mGeocodeAddressList;

    GeocodeResult(GeocodeQuery geocodeQuery, List<GeocodeAddress> geocodeAddressList) {
        mGeocodeQuery = geocodeQuery;
        mGeocodeAddressList = geocodeAddressList;
    }

    public GeocodeQuery getGeocodeQuery() {
        return mGeocodeQuery;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return mGeocodeAddressList;
    }
}
