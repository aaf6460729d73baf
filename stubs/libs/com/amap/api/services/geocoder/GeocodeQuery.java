/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 */
package com.amap.api.services.geocoder;

/** A place name to look up, optionally limited to a city (null or empty: anywhere). */
public class GeocodeQuery {

    private final String mLocationName;
    private final String mCity;

    public GeocodeQuery(String locationName, String city) {
        mLocationName = locationName;
        mCity = city;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public String getCity() {
        return mCity;
    }
}
