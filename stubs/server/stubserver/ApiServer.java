// Stand-in for the merchant app's HTTP API server, which cannot be had: a small working replacement
// on the JDK's HTTP server, with its state in memory. Written from the app's callers only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Stand-in for the merchant app's HTTP API, whose real server cannot be had. It serves every
 * endpoint the app's models call (see shared/ref/API.md), on 127.0.0.1, with its state in memory,
 * loaded from /stubserver/seed.json on the class path (or stubs/server/stubserver/seed.json from
 * the working directory). It is started by the tests and by the start command, and is never
 * packaged into the app.
 *
 * Public API:
 * - {@link #start(int)} (0 = any free port), {@link #port()}, {@link #baseUrl()}, {@link #stop()};
 * - {@link #lastSmsCode(String)}: the last code sent to a phone (also printed as "[sms] phone code");
 * - {@link #state()}: a deep copy of the whole state tree, as seed.json lays it out: arrays
 *   "accounts" (id = merchant/shop id, phone, password, status, inviteCode, shopTypes, balance,
 *   aliAccount, aliName, jpushId, shop = the stored ShopApiShopInfoData), "orders", "workers"
 *   (technicians workType 1 and salers workType 2), "comments" (pid 0 = top level, else a reply),
 *   "addresses" (service points, status 0 review / 1 approved / 2 rejected), "users" and
 *   "partnerLinks" (id = UserPartnerAddressVo id, userId, shopAddressId), "platformServices",
 *   "shopServices" (shopServiceId, serviceId, status, auditStatus, sort), "busySettings" (date,
 *   times), "accountRecords" (type 1 income, 2 withdrawal), "ensures", "payOrders", "payHistory",
 *   "customers", "salerCustomers", "salerOrders", "notices", "appVersions", "unboundWorkers"
 *   (workerId, shopId, remark, ..., worker = the worker as unbound: shopId 0, read by
 *   workUser/info, left out of the shop's lists),
 *   "shopTypes", "serviceTypes", "rejectReasons"; objects "dicts", "pushOnOff"; "customerPhone";
 *   {@link #account(String)} / {@link #order(long)}: copies of one row; {@link #mutate(Consumer)}:
 *   runs a change on the live tree under the server's lock (e.g. to approve a service point);
 * - {@link #issueToken(String)}: logs a phone's account in without a request (returns the token);
 *   a pay order made by creterPayOrder stays unpaid: no pay provider can reach this machine;
 * - {@link #file(String)}: bytes of a file uploaded through aliSts/upload; {@link #reset()}.
 * Answers: HTTP 200 with {"code":10200,"message":"操作成功","data":...}; 10401 token missing or
 * unknown; 20101 order status already changed; 10500 any other failure with a message.
 */
public final class ApiServer {
    static final int OK = 10200;
    static final int ORDER_STATUS_CHANGED = 20101;
    static final int TOKEN_INVALID = 10401;
    static final int FAILED = 10500;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Endpoints endpoints;
    private volatile boolean log;
    private Store store;

    private ApiServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
        this.store = new Store(loadSeed(), baseUrl());
        this.endpoints = new Endpoints(this);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port). */
    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-api");
                t.setDaemon(true);
                return t;
            });
            ApiServer api = new ApiServer(http, pool);
            http.createContext("/", api::serve);
            http.setExecutor(pool);
            http.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8686/" — the value for the merchant.api.url property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Reloads the seed: sessions, codes, files and every change are dropped. */
    public synchronized void reset() {
        store = new Store(loadSeed(), baseUrl());
    }

    public synchronized String lastSmsCode(String phone) {
        return store.lastCode(phone);
    }

    public synchronized JsonObject state() {
        return store.root.deepCopy();
    }

    /** Copy of the account with this phone (password, status, shop, balance, ...), or null. */
    public synchronized JsonObject account(String phone) {
        JsonObject a = endpoints.accountByPhone(phone);
        return a == null ? null : a.deepCopy();
    }

    /** Copy of an order as shopOrder/info answers it, or null. */
    public synchronized JsonObject order(long id) {
        JsonObject o = store.byId("orders", id);
        return o == null ? null : o.deepCopy();
    }

    public synchronized void mutate(Consumer<JsonObject> change) {
        change.accept(store.root);
    }

    /** A fresh session token for the account of this phone, as login would give. */
    public synchronized String issueToken(String phone) {
        JsonObject a = endpoints.accountByPhone(phone);
        if (a == null) {
            throw new IllegalArgumentException("no account with phone " + phone);
        }
        return store.newToken((int) Store.num(a, "id", 0));
    }

    public synchronized byte[] file(String name) {
        return store.files.get(name);
    }

    synchronized Store store() {
        return store;
    }

    /** Start command: -Dstub.port=8686 (default); logs every request. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("stub.port", "8686"));
        ApiServer api = start(port);
        api.log = true;
        System.out.println("[api] merchant API stand-in listening on " + api.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- seed

    private static JsonObject loadSeed() {
        try (InputStream in = seedStream();
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in seed", e);
        }
    }

    private static InputStream seedStream() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in != null) {
            return in;
        }
        Path[] candidates = {Paths.get("stubs/server/stubserver/seed.json"), Paths.get("stubserver/seed.json"),
                Paths.get("seed.json")};
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) {
                return Files.newInputStream(p);
            }
        }
        throw new IOException("seed.json is neither on the class path nor under stubs/server/stubserver");
    }

    // ---------------------------------------------------------------- HTTP

    /** One failed request: the envelope's code and message. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler's answer when the message is not the default one. */
    static final class Reply {
        final Object data;
        final String message;

        Reply(Object data, String message) {
            this.data = data;
            this.message = message;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** One request: the merged params (query, form or multipart fields, top-level JSON values). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        JsonElement json;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A param, trimmed; null when absent, empty or the text "null". */
        String p(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty() || "null".equals(v.trim())) {
                return null;
            }
            return v.trim();
        }

        /** A param as sent (not trimmed), or null. */
        String raw(String name) {
            String v = params.get(name);
            return v == null || "null".equals(v) ? null : v;
        }

        long num(String name, long def) {
            String v = p(name);
            if (v == null) {
                return def;
            }
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                try {
                    return (long) Double.parseDouble(v);
                } catch (NumberFormatException e2) {
                    return def;
                }
            }
        }

        int integer(String name, int def) {
            return (int) num(name, def);
        }

        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        String header(String name) {
            String v = headers.get(name.toLowerCase(Locale.ROOT));
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        Req r = new Req(ex.getRequestMethod(), path);
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            ex.getRequestHeaders().forEach((k, v) -> {
                if (!v.isEmpty()) {
                    r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0));
                }
            });
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, r);
            if (path.startsWith("files/") && "GET".equalsIgnoreCase(r.method)) {
                String name = path.substring("files/".length());
                synchronized (this) {
                    out = store.files.get(name);
                }
                if (out == null) {
                    status = 404;
                    out = envelope(FAILED, "文件不存在", null);
                } else {
                    type = contentType(name);
                }
            } else {
                Handler h = endpoints.route(path);
                if (h == null) {
                    status = 404;
                    out = envelope(404, "接口不存在: " + path, null);
                } else {
                    synchronized (this) {
                        try {
                            Object result = h.handle(r);
                            if (result instanceof Reply) {
                                out = envelope(OK, ((Reply) result).message, ((Reply) result).data);
                            } else {
                                out = envelope(OK, "操作成功", result);
                            }
                        } catch (ApiError e) {
                            out = envelope(e.code, e.getMessage(), null);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(FAILED, "服务器异常: " + e, null);
        }
        if (log) {
            String text = new String(out, StandardCharsets.UTF_8);
            System.out.println("[api] " + r.method + " /" + path + " " + r.params + " -> "
                    + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /**
     * Query strings: "+" stays a plus, since ParamsUtils.appParams appends raw text that OkHttp
     * only percent-encodes; invalid "%" sequences are kept as they are.
     */
    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = percentDecode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : percentDecode(pair.substring(eq + 1));
            into.putIfAbsent(k, v);
        }
    }

    static String percentDecode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                bos.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                if (Character.isHighSurrogate(c) && i + 1 < s.length()) {
                    b = s.substring(i, i + 2).getBytes(StandardCharsets.UTF_8);
                    i++;
                }
                bos.write(b, 0, b.length);
            }
        }
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parseBody(String contentType, byte[] body, Req r) {
        if (body.length == 0) {
            return;
        }
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct.startsWith("multipart/")) {
            parseMultipart(contentType, body, r);
        } else if (ct.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("[")) {
            r.json = JsonParser.parseString(text);
            if (r.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        r.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                try {
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    r.params.putIfAbsent(k, v);
                } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                    r.params.putIfAbsent(percentDecode(eq < 0 ? pair : pair.substring(0, eq)),
                            eq < 0 ? "" : percentDecode(pair.substring(eq + 1)));
                }
            }
        }
    }

    private static void parseMultipart(String contentType, byte[] body, Req r) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            String t = part.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = t.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, data);
                    r.fileNames.put(name, fileName);
                } else {
                    r.params.putIfAbsent(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String attr) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
                continue;
            }
            for (String piece : line.split(";")) {
                String t = piece.trim();
                if (t.startsWith(attr + "=")) {
                    return t.substring(attr.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".webp")) {
            return "image/webp";
        } else if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}
