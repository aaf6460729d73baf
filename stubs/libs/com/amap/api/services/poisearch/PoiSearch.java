/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches POIs by keyword, category and city, or around a centre when a bound is set (nearest
 * first), and pages the matches. The result is delivered on the main thread.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for, and which page of the matches to return. */
    public static class Query {
        private final String mQueryString;
        private final String mCategory;
        private final String mCity;
        private int mPageNum = 1;
        private int mPageSize = 20;

        /**
         * @param query keyword found in the POI's name or address; empty for any
         * @param ctgr  category found in the POI's type; empty for any
         * @param city  city (or province) name; empty for anywhere
         */
        public Query(String query, String ctgr, String city) {
            mQueryString = query;
            mCategory = ctgr;
            mCity = city;
        }

        public String getQueryString() {
            return mQueryString;
        }

        public String getCategory() {
            return mCategory;
        }

        public String getCity() {
            return mCity;
        }

        /** Page number, counted from 1. */
        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }

        public int getPageNum() {
            return mPageNum;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        public int getPageSize() {
            return mPageSize;
        }
    }

    /** A circle around a centre, radius in metres. */
    public static class SearchBound {
        private final LatLonPoint mCenter;
        private final int mRange;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            mCenter = center;
            mRange = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return mCenter;
        }

        public int getRange() {
            return mRange;
        }
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context can not be null");
        }
        mQuery = query;
    }

    public void setQuery(Query query) {
        mQuery = query;
    }

    public Query getQuery() {
        return mQuery;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public SearchBound getBound() {
        return mBound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    /**
     * Runs the search with the query and bound as they are now and hands the page to the
     * listener on the main thread: code 1000 with the result, or null and an error code when the
     * search can not run.
     */
    public void searchPOIAsyn() {
        final Query query = mQuery;
        final SearchBound bound = mBound;
        PoiResult result = null;
        int code;
        try {
            result = search(query, bound);
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final PoiResult delivered = result;
        final int deliveredCode = code;
        mMainHandler.post(() -> {
            OnPoiSearchListener listener = mListener;
            if (listener != null) {
                listener.onPoiSearched(delivered, deliveredCode);
            }
        });
    }

    private static PoiResult search(Query query, SearchBound bound) throws AMapException {
        if (query == null) {
            throw new AMapException("query can not be null");
        }
        List<PoiItem> matches = PoiStore.searchPois(query.getQueryString(), query.getCategory(), query.getCity(),
                bound != null ? bound.getCenter() : null, bound != null ? bound.getRange() : 0);
        int pageSize = query.getPageSize() > 0 ? query.getPageSize() : 20;
        int pageNum = Math.max(1, query.getPageNum());
        int from = (pageNum - 1) * pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < matches.size() && i < from + pageSize; i++) {
            page.add(matches.get(i));
        }
        int pageCount = (matches.size() + pageSize - 1) / pageSize;
        return new PoiResult(query, bound, page, pageCount);
    }
}
