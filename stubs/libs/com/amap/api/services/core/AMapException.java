/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 */
package com.amap.api.services.core;

/**
 * A search failure, and the result codes handed to the search listeners.
 */
public class AMapException extends Exception {

    /** Result code of a search that worked (with or without matches). */
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** Result code of a search that could not run (e.g. its data could not be read). */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;

    private final int mErrorCode;

    public AMapException(String errorMessage) {
        this(errorMessage, CODE_AMAP_CLIENT_UNKNOWN_ERROR);
    }

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        mErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
