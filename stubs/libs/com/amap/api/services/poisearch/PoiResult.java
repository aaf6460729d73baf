/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/** One page of a POI search. */
public class PoiResult {

    private final PoiSearch.Query mQuery;
    private final PoiSearch.SearchBound mBound;
    private final ArrayList<PoiItem> mPois;
    private final int mPageCount;

    PoiResult(PoiSearch.Query query, PoiSearch.SearchBound bound, ArrayList<PoiItem> pois, int pageCount) {
        mQuery = query;
        mBound = bound;
        mPois = pois;
        mPageCount = pageCount;
    }

    /** The POIs of the requested page (empty past the last page). */
    public ArrayList<PoiItem> getPois() {
        return mPois;
    }

    /** How many pages of the query's page size all matches fill. */
    public int getPageCount() {
        return mPageCount;
    }

    public PoiSearch.Query getQuery() {
        return mQuery;
    }

    public PoiSearch.SearchBound getBound() {
        return mBound;
    }
}
