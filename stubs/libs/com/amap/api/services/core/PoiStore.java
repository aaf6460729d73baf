/*
 * Stand-in for the AMap (Gaode) search SDK, com.amap.api.services. Its jars are served, but the
 * real search asks AMap's servers, which cannot be reached here, so this plain stand-in (written
 * from the app's callers only) searches a small data file on the class path instead:
 * com/amap/api/services/pois.json (POIs in Hangzhou, Shanghai, Beijing and Shenzhen, and the
 * centres of major cities).
 *
 * This class is the stand-in's own (the real SDK has no such class): it reads the data file once
 * and does the matching for PoiSearch and GeocodeSearch.
 */
package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PoiStore {

    private static final String DATA_FILE = "/com/amap/api/services/pois.json";
    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private static Data sData;

    private PoiStore() {
    }

    /** A geocoded place: a city centre, a district centre or a POI. */
    public static final class Place {
        public final String province;
        public final String city;
        public final String district;
        /** The POI's name, or "" for a city or district. */
        public final String title;
        public final double lat;
        public final double lng;

        Place(String province, String city, String district, String title, double lat, double lng) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.title = title;
            this.lat = lat;
            this.lng = lng;
        }

        /** Province, city, district and name run together, the province left out when it is the city. */
        public String formatAddress() {
            String head = province.equals(city) ? city : province + city;
            return head + district + title;
        }
    }

    private static final class Data {
        List<CityRecord> cities;
        List<PoiRecord> pois;
    }

    private static final class CityRecord {
        String province;
        String city;
        double lat;
        double lng;
    }

    private static final class PoiRecord {
        String id;
        String title;
        String type;
        String province;
        String city;
        String adName;
        double lat;
        double lng;
        String address;
    }

    private static synchronized Data data() throws AMapException {
        if (sData == null) {
            InputStream in = PoiStore.class.getResourceAsStream(DATA_FILE);
            if (in == null) {
                throw new AMapException("search data " + DATA_FILE + " is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Data loaded = new Gson().fromJson(reader, Data.class);
                if (loaded == null || loaded.pois == null || loaded.cities == null) {
                    throw new AMapException("search data " + DATA_FILE + " is empty");
                }
                sData = loaded;
            } catch (IOException | RuntimeException e) {
                throw new AMapException("search data " + DATA_FILE + " can not be read: " + e);
            }
        }
        return sData;
    }

    /**
     * POIs whose name or address contains the keyword (any POI for an empty keyword), whose type
     * contains the category (any for an empty one), in the city (any for an empty one; "杭州" and
     * "杭州市" are the same city, and a province name matches its cities). With a centre, only POIs
     * within radius metres are kept, nearest first, with their distance and direction filled in.
     */
    public static List<PoiItem> searchPois(String keyword, String category, String city,
                                           LatLonPoint center, int radius) throws AMapException {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        String type = category == null ? "" : category.trim();
        List<PoiItem> found = new ArrayList<>();
        for (PoiRecord poi : data().pois) {
            if (!key.isEmpty() && !poi.title.toLowerCase(Locale.ROOT).contains(key)
                    && !poi.address.toLowerCase(Locale.ROOT).contains(key)) {
                continue;
            }
            if (!type.isEmpty() && !poi.type.contains(type)) {
                continue;
            }
            if (!inArea(poi.province, poi.city, city)) {
                continue;
            }
            PoiItem item = new PoiItem(poi.id, new LatLonPoint(poi.lat, poi.lng), poi.title, poi.address);
            item.setArea(poi.type, poi.province, poi.city, poi.adName);
            if (center != null) {
                int distance = distance(center.getLatitude(), center.getLongitude(), poi.lat, poi.lng);
                if (distance > radius) {
                    continue;
                }
                item.setDistanceAndDirection(distance,
                        direction(center.getLatitude(), center.getLongitude(), poi.lat, poi.lng, distance));
            }
            found.add(item);
        }
        if (center != null) {
            Collections.sort(found, Comparator.comparingInt(PoiItem::getDistance));
        }
        return found;
    }

    /**
     * Places named by the text, most exact first: a POI of that exact name; a city ("杭州",
     * "杭州市", "浙江省杭州市"); a district ("西湖区", "西湖", "杭州市西湖区") at the centre of its
     * POIs; a POI whose name contains the text or is contained in it; a city named in the text.
     * The first of these that matches gives the result. A non-empty city limits every match to it.
     */
    public static List<Place> geocode(String name, String city) throws AMapException {
        List<Place> places = new ArrayList<>();
        String q = name == null ? "" : name.trim();
        if (q.isEmpty()) {
            return places;
        }
        Data data = data();

        for (PoiRecord poi : data.pois) {
            if (poi.title.equalsIgnoreCase(q) && inArea(poi.province, poi.city, city)) {
                places.add(poiPlace(poi));
            }
        }
        if (!places.isEmpty()) {
            return places;
        }

        String shortQ = shortName(q);
        for (CityRecord c : data.cities) {
            if (!inArea(c.province, c.city, city)) {
                continue;
            }
            if (shortQ.equals(shortName(c.city)) || q.equals(c.province + c.city)
                    || q.equals(shortName(c.province) + c.city)) {
                places.add(new Place(c.province, c.city, "", "", c.lat, c.lng));
            }
        }
        if (!places.isEmpty()) {
            return places;
        }

        Map<String, List<PoiRecord>> districts = new LinkedHashMap<>();
        for (PoiRecord poi : data.pois) {
            if (!inArea(poi.province, poi.city, city)) {
                continue;
            }
            boolean named = q.equals(poi.adName) || shortQ.equals(shortDistrict(poi.adName))
                    || (q.endsWith(poi.adName) && q.contains(shortName(poi.city)));
            if (named) {
                String key = poi.city + "|" + poi.adName;
                if (!districts.containsKey(key)) {
                    districts.put(key, new ArrayList<>());
                }
                districts.get(key).add(poi);
            }
        }
        for (List<PoiRecord> members : districts.values()) {
            double lat = 0;
            double lng = 0;
            for (PoiRecord poi : members) {
                lat += poi.lat;
                lng += poi.lng;
            }
            PoiRecord first = members.get(0);
            places.add(new Place(first.province, first.city, first.adName, "",
                    lat / members.size(), lng / members.size()));
        }
        if (!places.isEmpty()) {
            return places;
        }

        for (PoiRecord poi : data.pois) {
            if ((poi.title.contains(q) || q.contains(poi.title)) && inArea(poi.province, poi.city, city)) {
                places.add(poiPlace(poi));
            }
        }
        if (!places.isEmpty()) {
            return places;
        }

        for (CityRecord c : data.cities) {
            if (q.contains(shortName(c.city)) && inArea(c.province, c.city, city)) {
                places.add(new Place(c.province, c.city, "", "", c.lat, c.lng));
            }
        }
        return places;
    }

    private static Place poiPlace(PoiRecord poi) {
        return new Place(poi.province, poi.city, poi.adName, poi.title, poi.lat, poi.lng);
    }

    /** True when the wanted area is empty or names the city or the province. */
    private static boolean inArea(String province, String city, String wanted) {
        if (wanted == null || wanted.trim().isEmpty()) {
            return true;
        }
        String w = shortName(wanted.trim());
        return w.equals(shortName(city)) || w.equals(shortName(province));
    }

    /** "杭州市" → "杭州", "浙江省" → "浙江"; other names unchanged. */
    private static String shortName(String name) {
        if (name.length() > 2 && (name.endsWith("市") || name.endsWith("省"))) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    /** "西湖区" → "西湖", "余杭县" → "余杭"; other names unchanged. */
    private static String shortDistrict(String name) {
        if (name.length() > 2 && (name.endsWith("区") || name.endsWith("县"))) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    /** Great-circle distance in whole metres. */
    public static int distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(a))));
    }

    /** Compass direction (eight points, in Chinese) from the first point to the second. */
    private static String direction(double lat1, double lng1, double lat2, double lng2, int distance) {
        if (distance < 1) {
            return "";
        }
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
        return DIRECTIONS[(int) Math.round(bearing / 45.0) % 8];
    }
}
