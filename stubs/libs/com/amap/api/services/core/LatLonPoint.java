/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/** A point in degrees. */
public class LatLonPoint implements Parcelable {

    private final double mLatitude;
    private final double mLongitude;

    public LatLonPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLonPoint)) {
            return false;
        }
        LatLonPoint other = (LatLonPoint) o;
        return Double.compare(mLatitude, other.mLatitude) == 0 && Double.compare(mLongitude, other.mLongitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(mLatitude) * 31 + Double.hashCode(mLongitude);
    }

    @Override
    public String toString() {
        return mLatitude + "," + mLongitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
    }

    public static final Creator<LatLonPoint> CREATOR = new Creator<LatLonPoint>() {
        @Override
        public LatLonPoint createFromParcel(Parcel source) {
            return new LatLonPoint(source.readDouble(), source.readDouble());
        }

        @Override
        public LatLonPoint[] newArray(int size) {
            return new LatLonPoint[size];
        }
    };
}
