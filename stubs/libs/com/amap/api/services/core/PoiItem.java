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

/**
 * One point of interest from a search. getDistance() (metres) and getDirection() (the compass
 * direction, e.g. "东北", seen from the centre) are only filled by a search with a bound: -1 and
 * "" otherwise.
 */
public class PoiItem implements Parcelable {

    private final String mPoiId;
    private final LatLonPoint mLatLonPoint;
    private final String mTitle;
    private final String mSnippet;
    private String mTypeDes = "";
    private String mProvinceName = "";
    private String mCityName = "";
    private String mAdName = "";
    private int mDistance = -1;
    private String mDirection = "";

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        mPoiId = poiId;
        mLatLonPoint = latLonPoint;
        mTitle = title;
        mSnippet = snippet;
    }

    public String getPoiId() {
        return mPoiId;
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The street address. */
    public String getSnippet() {
        return mSnippet;
    }

    public String getTypeDes() {
        return mTypeDes;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public String getCityName() {
        return mCityName;
    }

    /** The district (county-level area) name. */
    public String getAdName() {
        return mAdName;
    }

    public int getDistance() {
        return mDistance;
    }

    public String getDirection() {
        return mDirection;
    }

    void setArea(String typeDes, String provinceName, String cityName, String adName) {
        mTypeDes = typeDes;
        mProvinceName = provinceName;
        mCityName = cityName;
        mAdName = adName;
    }

    void setDistanceAndDirection(int distance, String direction) {
        mDistance = distance;
        mDirection = direction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PoiItem)) {
            return false;
        }
        PoiItem other = (PoiItem) o;
        return mPoiId == null ? other.mPoiId == null : mPoiId.equals(other.mPoiId);
    }

    @Override
    public int hashCode() {
        return mPoiId == null ? 0 : mPoiId.hashCode();
    }

    @Override
    public String toString() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPoiId);
        dest.writeParcelable(mLatLonPoint, flags);
        dest.writeString(mTitle);
        dest.writeString(mSnippet);
        dest.writeString(mTypeDes);
        dest.writeString(mProvinceName);
        dest.writeString(mCityName);
        dest.writeString(mAdName);
        dest.writeInt(mDistance);
        dest.writeString(mDirection);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel source) {
            String id = source.readString();
            LatLonPoint point = source.readParcelable(LatLonPoint.class.getClassLoader());
            PoiItem item = new PoiItem(id, point, source.readString(), source.readString());
            item.setArea(source.readString(), source.readString(), source.readString(), source.readString());
            item.setDistanceAndDirection(source.readInt(), source.readString());
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
