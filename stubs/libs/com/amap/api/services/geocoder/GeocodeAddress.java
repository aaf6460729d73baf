/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** A place found for a name: its address parts and its centre point. */
public class GeocodeAddress {

    private final String mFormatAddress;
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;
    private final LatLonPoint mLatLonPoint;

    GeocodeAddress(String formatAddress, String province, String city, String district, LatLonPoint latLonPoint) {
        mFormatAddress = formatAddress;
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mLatLonPoint = latLonPoint;
    }

    public String getFormatAddress() {
        return mFormatAddress;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }
}
