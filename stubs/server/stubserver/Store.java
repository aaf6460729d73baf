// Part of the stand-in for the merchant app's HTTP API server (see ApiServer): its in-memory state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory state of the merchant API stand-in: one JSON tree (the seed after loading) plus the
 * sessions, SMS codes and uploaded files, which are not part of the tree.
 *
 * Seed conventions, applied once at load:
 * - a string "@now", "@now-2d", "@now+30m+5s" becomes a "yyyy-MM-dd HH:mm:ss" time relative to
 *   the load time (units s, m, h, d, M); "@day", "@day+1" a "yyyy-MM-dd" date (unit days);
 *   "@month", "@month-1" a "yyyy-MM" month;
 * - a string "@base/files/x.png" becomes baseUrl + "files/x.png", and files/x.png is then served
 *   (a 1x1 PNG) so that seed images load from the stand-in itself; so does each part of a
 *   comma-separated list of such addresses;
 * - a worker's "busySlots" (48 digits, one a half hour from 00:00) becomes its "timeList" of
 *   {time, status}.
 * Every collection is a top-level array of objects keyed by "id" (shopServices by
 * "shopServiceId"); shop-scoped rows carry "shopId" (= the merchant account id).
 */
final class Store {
    static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    static final String DATE = "yyyy-MM-dd";
    static final String MONTH = "yyyy-MM";

    private static final Pattern RELATIVE = Pattern.compile("^@(now|day|month)((?:[+-]\\d+[smhdM]?)*)$");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([smhdM]?)");

    final SecureRandom random = new SecureRandom();
    final JsonObject root;
    /** token -> account id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> {code, millis sent, "used" once consumed} */
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final String baseUrl;

    /** A 1x1 PNG, served for the seed's "@base/files/..." images. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    Store(JsonObject seed, String baseUrl) {
        this.baseUrl = baseUrl;
        root = seed.deepCopy();
        resolve(root);
        for (JsonElement e : arr("workers")) {
            JsonObject w = e.getAsJsonObject();
            if (w.has("busySlots")) {
                String slots = w.remove("busySlots").getAsString();
                JsonArray list = new JsonArray();
                for (int i = 0; i < 48; i++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("time", String.format("%02d:%02d", i / 2, (i % 2) * 30));
                    t.addProperty("status", i < slots.length() ? slots.charAt(i) - '0' : 0);
                    list.add(t);
                }
                w.add("timeList", list);
            }
        }
    }

    // ---------------------------------------------------------------- collections

    JsonArray arr(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    JsonObject obj(String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Rows of a collection whose "shopId" is the given shop. */
    List<JsonObject> ofShop(String name, int shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (num(o, "shopId", -1) == shopId) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject find(String name, String key, long id) {
        for (JsonObject o : list(name)) {
            if (o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsJsonPrimitive().isNumber()
                    && o.get(key).getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject byId(String name, long id) {
        return find(name, "id", id);
    }

    boolean remove(String name, JsonObject row) {
        JsonArray a = arr(name);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == row) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    long nextId(String name, String key) {
        long max = 0;
        for (JsonObject o : list(name)) {
            if (o.has(key) && o.get(key).isJsonPrimitive()) {
                max = Math.max(max, o.get(key).getAsLong());
            }
        }
        return max + 1;
    }

    // ---------------------------------------------------------------- field access

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static long num(JsonObject o, String key, long def) {
        String s = str(o, key);
        if (s == null) {
            return def;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    static double round2(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    // ---------------------------------------------------------------- time

    static String now() {
        return format(new Date(), DATE_TIME);
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or "yyyy-MM"; null when it is neither. */
    static Date parse(String s) {
        if (empty(s)) {
            return null;
        }
        String t = s.trim().replace('+', ' ');
        String[] patterns = {DATE_TIME, DATE, MONTH};
        for (String p : patterns) {
            if (t.length() != p.length()) {
                continue;
            }
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(t);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** Resolves the seed's relative dates and "@base/" addresses in place (see the class comment). */
    private void resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String r = relative(v.getAsString());
                    if (r != null) {
                        en.setValue(new JsonPrimitive(r));
                    }
                } else {
                    resolve(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String r = relative(v.getAsString());
                    if (r != null) {
                        a.set(i, new JsonPrimitive(r));
                    }
                } else {
                    resolve(v);
                }
            }
        }
    }

    private String relative(String s) {
        if (s.startsWith("@base/")) {
            StringBuilder urls = new StringBuilder();
            for (String part : s.split(",")) {
                String path = part.startsWith("@base/") ? part.substring("@base/".length()) : null;
                if (path != null && path.startsWith("files/")) {
                    files.putIfAbsent(path.substring("files/".length()), PLACEHOLDER_PNG);
                }
                urls.append(urls.length() == 0 ? "" : ",").append(path == null ? part : baseUrl + path);
            }
            return urls.toString();
        }
        Matcher m = RELATIVE.matcher(s);
        if (!m.matches()) {
            return null;
        }
        String kind = m.group(1);
        Calendar c = Calendar.getInstance();
        Matcher o = OFFSET.matcher(m.group(2));
        while (o.find()) {
            int n = Integer.parseInt(o.group(1));
            String unit = o.group(2).isEmpty() ? ("month".equals(kind) ? "M" : "d") : o.group(2);
            switch (unit) {
                case "s":
                    c.add(Calendar.SECOND, n);
                    break;
                case "m":
                    c.add(Calendar.MINUTE, n);
                    break;
                case "h":
                    c.add(Calendar.HOUR_OF_DAY, n);
                    break;
                case "M":
                    c.add(Calendar.MONTH, n);
                    break;
                default:
                    c.add(Calendar.DAY_OF_MONTH, n);
                    break;
            }
        }
        String pattern = "now".equals(kind) ? DATE_TIME : "day".equals(kind) ? DATE : MONTH;
        return format(c.getTime(), pattern);
    }

    // ---------------------------------------------------------------- sessions and codes

    String newToken(int accountId) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append("0123456789abcdef".charAt(random.nextInt(16)));
        }
        tokens.put(sb.toString(), accountId);
        return sb.toString();
    }

    void dropTokens(int accountId) {
        tokens.values().removeIf(v -> v == accountId);
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis()), ""});
        return code;
    }

    /** True when code is the last one sent to phone, unused and at most 10 minutes old. */
    boolean codeMatches(String phone, String code) {
        String[] sent = phone == null ? null : smsCodes.get(phone);
        return sent != null && code != null && sent[0].equals(code.trim()) && sent[2].isEmpty()
                && System.currentTimeMillis() - Long.parseLong(sent[1]) <= 10 * 60 * 1000L;
    }

    /** A code serves one successful request. */
    void consumeCode(String phone) {
        String[] sent = smsCodes.get(phone);
        if (sent != null) {
            sent[2] = "used";
        }
    }

    String lastCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[0];
    }
}
