/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 *
 * The app only implements the listener method that receives this type; it never asks for a
 * reverse geocode, so the stand-in never produces one.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    RegeocodeResult() {
    }
}
