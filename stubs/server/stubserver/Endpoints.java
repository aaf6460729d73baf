// Part of the stand-in for the merchant app's HTTP API server (see ApiServer): the endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.ApiServer.ApiError;
import stubserver.ApiServer.Handler;
import stubserver.ApiServer.Reply;
import stubserver.ApiServer.Req;

import static stubserver.Store.dbl;
import static stubserver.Store.empty;
import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * The endpoints of shared/ref/API.md, each doing its work on the {@link Store}. Paths are routed
 * without the leading slash; any HTTP method is accepted. Handlers run under the server's lock.
 */
final class Endpoints {
    private static final String P = "shop-api/shop/api/";

    /** Shop info keys the server owns: shop/update leaves them alone. */
    private static final Set<String> SHOP_OWNED = new LinkedHashSet<>(Arrays.asList(
            "id", "shopId", "status", "statusInfo", "refuseReason", "shopAuthentication", "printerSn", "openId",
            "publicOpenId", "count", "successCount", "goodRate", "continueRate", "refundRate", "likeCount", "score",
            "serviceStatus", "workStatus", "shopStatus", "allComplete", "coverCities", "inviteCode", "phone"));

    private final ApiServer api;
    private final Map<String, Handler> routes = new HashMap<>();

    Endpoints(ApiServer api) {
        this.api = api;
        // commons / user
        routes.put(P + "commons/login", this::login);
        routes.put(P + "commons/loginByCode", this::loginByCode);
        routes.put(P + "commons/sendMsgCode", this::sendMsgCode);
        routes.put(P + "commons/reg", this::register);
        routes.put(P + "shop/setPassword", this::setPassword);
        routes.put(P + "commons/updatePassword", this::updatePassword);
        routes.put(P + "shop/delete", this::deleteAccount);
        routes.put("user-api/user/api/common/getNewApp", this::getNewApp);
        routes.put("user-api/user/api/common/saveAppVersion", this::saveAppVersion);
        routes.put("manager-admin/manager/admin/commons/getPushOnOff", this::getPushOnOff);
        routes.put(P + "commons/getDict", this::getDict);
        routes.put(P + "commons/getCustomerPhone", this::getCustomerPhone);
        routes.put(P + "notice/page", this::noticePage);
        routes.put(P + "commons/bindWecatInfo", this::bindWechat);
        routes.put(P + "aliSts/upload", this::upload);
        // shop
        routes.put(P + "shop/info", r -> shopInfo(tokenAccount(r)));
        routes.put(P + "shop/update", this::shopUpdate);
        routes.put(P + "shop/shopTypes", this::shopTypes);
        routes.put(P + "shop/setIdentity", this::setIdentity);
        routes.put(P + "shop/openShop", this::openShop);
        routes.put(P + "shop/authentication", this::authentication);
        routes.put(P + "shop/areaList", r -> byCity(shopAddresses(shopAccount(r), false)));
        routes.put(P + "shop/address", r -> byCity(shopAddresses(tokenAccount(r), true)));
        routes.put(P + "shop/saveShopAddress", this::saveShopAddress);
        routes.put(P + "shop/removeShopAddress", r -> removeAddress(r, true));
        routes.put(P + "shop/removeShopAddressAprv", r -> removeAddress(r, false));
        routes.put(P + "shop/removeShopAddressById", this::removeAddressesById);
        routes.put(P + "shop/settings", this::busySettings);
        routes.put(P + "shop/shopSettingList", this::busySettingList);
        routes.put(P + "shopOrder/bindPrinter", this::bindPrinter);
        // money
        routes.put(P + "shopAccount/page", this::accountPage);
        routes.put(P + "shopAccount/ensure", this::ensureList);
        routes.put(P + "shopAccount/payHistory", this::payHistory);
        routes.put(P + "shopAccount/balance", r -> new JsonPrimitive(Store.round2(dbl(shopAccount(r), "balance"))));
        routes.put(P + "shopAccount/creterPayOrder", this::createPayOrder);
        routes.put(P + "shopAccount/setAliAccount", this::setAliAccount);
        routes.put(P + "shopAccount/withdrawal", this::withdrawal);
        // orders
        routes.put(P + "shopOrder/page", this::orderPage);
        routes.put(P + "shopOrder/info", r -> ownOrder(r, tokenAccount(r)).deepCopy());
        routes.put(P + "shopOrder/cancelComment", r -> {
            tokenAccount(r);
            return s().arr("rejectReasons").deepCopy();
        });
        routes.put(P + "shopOrder/cancel", this::cancelOrder);
        routes.put(P + "shopOrder/accept", this::acceptOrder);
        routes.put(P + "shopOrder/getWorkListByOrder", this::workersForOrder);
        routes.put(P + "shopOrder/print", this::printOrder);
        // comments
        routes.put(P + "comment/page", this::commentPage);
        routes.put(P + "comment/sum", this::commentSum);
        routes.put(P + "comment/like", this::commentLike);
        routes.put(P + "comment/info", r -> withReplyCount(ownComment(r, tokenAccount(r))));
        routes.put(P + "comment/comment", this::commentReply);
        // customers / partners
        routes.put(P + "customUser/page", this::customerPage);
        routes.put(P + "userPartner/partnerList", this::partnerList);
        routes.put(P + "userPartner/search", this::partnerSearch);
        routes.put(P + "userPartner/add", this::partnerAdd);
        routes.put(P + "userPartner/delete", this::partnerDelete);
        // services
        routes.put(P + "services/page", this::servicePage);
        routes.put(P + "services/info", this::serviceInfo);
        routes.put(P + "services/sort2", this::serviceSort);
        routes.put(P + "services/upOrDownAlliance", this::serviceShelf);
        routes.put(P + "services/join", this::serviceJoin);
        routes.put(P + "shop/serviceTypes", r -> {
            shopAccount(r);
            return s().arr("serviceTypes").deepCopy();
        });
        routes.put(P + "services/pageCanAlliance", this::servicesCanJoin);
        // staff
        routes.put(P + "workUser/page", this::workerPage);
        routes.put(P + "workUser/info", this::workerInfo);
        routes.put(P + "workUser/update", this::workerUpdate);
        routes.put(P + "workUser/status", this::workerStatus);
        routes.put(P + "workUser/workUserOrderData", this::techOrderData);
        routes.put(P + "workUser/workUserOrderList", this::techOrderList);
        routes.put(P + "workUser/workSum", this::workerSum);
        routes.put(P + "saler/updateRate", this::salerRate);
        routes.put(P + "saler/customs", this::salerCustomers);
        routes.put(P + "saler/order", this::salerOrders);
    }

    Handler route(String path) {
        return routes.get(path);
    }

    private Store s() {
        return api.store();
    }

    // ================================================================ helpers

    private static ApiError fail(String message) {
        return new ApiError(ApiServer.FAILED, message);
    }

    private static ApiError tokenInvalid() {
        return new ApiError(ApiServer.TOKEN_INVALID, "登录已失效，请重新登录");
    }

    private static int sid(JsonObject account) {
        return (int) num(account, "id", 0);
    }

    JsonObject accountByPhone(String phone) {
        for (JsonObject a : s().list("accounts")) {
            if (phone != null && phone.trim().equals(str(a, "phone"))) {
                return a;
            }
        }
        return null;
    }

    /** The account of the "token" header; 10401 when it is missing or unknown. */
    private JsonObject tokenAccount(Req r) {
        String token = r.header("token");
        Integer id = token == null ? null : s().tokens.get(token);
        JsonObject account = id == null ? null : s().byId("accounts", id);
        if (account == null) {
            throw tokenInvalid();
        }
        String uid = r.header("uid");
        if (uid != null && !uid.equals(String.valueOf(id))) {
            throw tokenInvalid();
        }
        return account;
    }

    /** The token's account when a token is sent, else the account of the shopId param. */
    private JsonObject shopAccount(Req r) {
        if (r.header("token") != null) {
            return tokenAccount(r);
        }
        long shopId = r.num("shopId", -1);
        if (shopId < 0) {
            throw tokenInvalid();
        }
        JsonObject account = s().byId("accounts", shopId);
        if (account == null) {
            throw fail("店铺不存在");
        }
        return account;
    }

    private static List<JsonObject> page(List<JsonObject> all, long pageNum, long pageSize) {
        long p = pageNum < 1 ? 1 : pageNum;
        long size = pageSize < 1 ? 10 : pageSize;
        long from = (p - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static JsonArray copies(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o.deepCopy());
        }
        return a;
    }

    private static Comparator<JsonObject> newestFirst(String dateKey) {
        return (a, b) -> {
            String da = str(a, dateKey) == null ? "" : str(a, dateKey);
            String db = str(b, dateKey) == null ? "" : str(b, dateKey);
            int c = db.compareTo(da);
            return c != 0 ? c : Long.compare(num(b, "id", 0), num(a, "id", 0));
        };
    }

    /** True when date (any Store form) lies in [start 00:00:00 .. end 23:59:59]; nulls are open. */
    private static boolean inRange(String date, String start, String end) {
        Date d = Store.parse(date);
        Date from = Store.parse(start);
        Date to = Store.parse(end);
        if (from == null && to == null) {
            return true;
        }
        if (d == null) {
            return false;
        }
        if (from != null && d.before(from)) {
            return false;
        }
        if (to != null) {
            Date limit = to;
            if (end.trim().length() <= Store.DATE.length()) {
                Calendar c = Calendar.getInstance();
                c.setTime(to);
                c.add(end.trim().length() == Store.MONTH.length() ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.SECOND, -1);
                limit = c.getTime();
            }
            return !d.after(limit);
        }
        return true;
    }

    private static List<Long> idList(String csv) {
        List<Long> ids = new ArrayList<>();
        if (csv == null) {
            return ids;
        }
        for (String part : csv.split(",")) {
            String t = part.trim();
            if (t.isEmpty()) {
                continue;
            }
            try {
                ids.add(Long.parseLong(t));
            } catch (NumberFormatException e) {
                throw fail("参数格式错误: " + t);
            }
        }
        return ids;
    }

    private static boolean contains(String text, String key) {
        return text != null && key != null && text.contains(key);
    }

    private static double decimal(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw fail("参数格式错误: " + text);
        }
    }

    private static String rateText(double rate) {
        return new BigDecimal(String.valueOf(rate)).stripTrailingZeros().toPlainString();
    }

    private static double parseRate(String text) {
        double rate;
        try {
            rate = Double.parseDouble(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw fail("请输入正确的提成比例");
        }
        if (rate <= 0 || rate > 100) {
            throw fail("提成比例需在0-100之间");
        }
        return rate;
    }

    private String randomHex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append("0123456789abcdef".charAt(s().random.nextInt(16)));
        }
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ================================================================ commons / user

    private JsonObject loginInfo(JsonObject account, String token) {
        JsonObject shop = account.getAsJsonObject("shop");
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("id", sid(account));
        o.addProperty("status", num(account, "status", 1));
        o.addProperty("inviteCode", str(account, "inviteCode"));
        o.addProperty("shopAvatar", str(shop, "shopAvatar"));
        o.addProperty("phone", str(account, "phone"));
        o.addProperty("shopName", str(shop, "shopName"));
        o.addProperty("shopTypes", str(account, "shopTypes"));
        return o;
    }

    private Object login(Req r) {
        String phone = r.p("phone");
        String password = r.raw("password");
        if (phone == null || empty(password)) {
            throw fail("请输入手机号和密码");
        }
        JsonObject account = accountByPhone(phone);
        if (account == null) {
            throw fail("该手机号未注册");
        }
        if (str(account, "password") == null) {
            throw fail("账号未设置密码，请使用验证码登录");
        }
        if (!password.equals(str(account, "password"))) {
            throw fail("账号或密码错误");
        }
        if (r.p("jpushId") != null) {
            account.addProperty("jpushId", r.p("jpushId"));
        }
        return new Reply(loginInfo(account, s().newToken(sid(account))), "登录成功");
    }

    private Object loginByCode(Req r) {
        String phone = r.p("phone");
        if (phone == null || r.p("code") == null) {
            throw fail("请输入手机号和验证码");
        }
        if (!s().codeMatches(phone, r.p("code"))) {
            throw fail("验证码错误或已过期");
        }
        JsonObject account = accountByPhone(phone);
        if (account == null) {
            throw fail("该手机号未注册");
        }
        s().consumeCode(phone);
        if (r.p("jpushId") != null) {
            account.addProperty("jpushId", r.p("jpushId"));
        }
        return new Reply(loginInfo(account, s().newToken(sid(account))), "登录成功");
    }

    private Object sendMsgCode(Req r) {
        String phone = r.p("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        String code = s().newSmsCode(phone);
        // The code is only kept in the store and written to standard output. No text message is
        // sent to the phone, although the reply says the code was sent.
        System.out.println("[sms] " + phone + " " + code);
        return new Reply(null, "验证码已发送");
    }

    private Object register(Req r) {
        String phone = r.p("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        if (accountByPhone(phone) != null) {
            throw fail("该手机号已注册，请直接登录");
        }
        if (!s().codeMatches(phone, r.p("code"))) {
            throw fail("验证码错误或已过期");
        }
        if (r.p("type") != null && !"1".equals(r.p("type"))) {
            throw fail("注册类型错误");
        }
        s().consumeCode(phone);
        int id = (int) s().nextId("accounts", "id");
        JsonObject account = new JsonObject();
        account.addProperty("id", id);
        account.addProperty("phone", phone);
        account.add("password", null);
        account.addProperty("status", -2);
        StringBuilder invite = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            invite.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(s().random.nextInt(32)));
        }
        account.addProperty("inviteCode", invite.toString());
        account.addProperty("jpushId", r.p("jpushId"));
        account.addProperty("shopTypes", "");
        account.addProperty("balance", 0);
        account.addProperty("createDate", Store.now());
        JsonObject shop = new JsonObject();
        shop.addProperty("shopName", "");
        shop.addProperty("shopAvatar", "");
        shop.addProperty("shopImage", "");
        shop.addProperty("shopDescription", "");
        shop.addProperty("startTime", "08:00");
        shop.addProperty("endTime", "22:00");
        shop.addProperty("timeUnit", 2);
        shop.addProperty("timeNum", 1);
        shop.addProperty("orderMode", 2);
        shop.addProperty("serviceName", "");
        shop.addProperty("servicePhone", phone);
        shop.addProperty("serviceAvatar", "");
        shop.addProperty("status", -1);
        shop.addProperty("likeCount", 0);
        shop.addProperty("continueRate", 0);
        shop.addProperty("refundRate", 0);
        account.add("shop", shop);
        s().arr("accounts").add(account);
        return new Reply(loginInfo(account, s().newToken(id)), "注册成功");
    }

    private Object setPassword(Req r) {
        JsonObject account = tokenAccount(r);
        String password = r.raw("password");
        if (empty(password)) {
            throw fail("请输入密码");
        }
        String old = r.raw("oldPassword");
        if (old != null && !old.equals(str(account, "password"))) {
            throw fail("原密码错误");
        }
        account.addProperty("password", password);
        return null;
    }

    private Object updatePassword(Req r) {
        String phone = r.p("phone");
        JsonObject account = accountByPhone(phone);
        if (account == null) {
            throw fail("该手机号未注册");
        }
        if (!s().codeMatches(phone, r.p("code"))) {
            throw fail("验证码错误或已过期");
        }
        if (empty(r.raw("password"))) {
            throw fail("请输入新密码");
        }
        s().consumeCode(phone);
        account.addProperty("password", r.raw("password"));
        return null;
    }

    private Object deleteAccount(Req r) {
        JsonObject account = tokenAccount(r);
        s().remove("accounts", account);
        s().dropTokens(sid(account));
        return new Reply(null, "注销成功");
    }

    private Object getNewApp(Req r) {
        long type = r.num("type", 3);
        JsonObject best = null;
        for (JsonObject v : s().list("appVersions")) {
            if (num(v, "versionType", -1) == type && num(v, "status", 1) == 1
                    && (best == null || num(v, "versionCode", 0) > num(best, "versionCode", 0))) {
                best = v;
            }
        }
        return best == null ? null : best.deepCopy();
    }

    private Object saveAppVersion(Req r) {
        long code = r.num("versionCode", -1);
        if (code < 0) {
            throw fail("版本号错误");
        }
        if (r.p("downloadUrl") == null) {
            throw fail("缺少下载地址");
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", s().nextId("appVersions", "id"));
        v.addProperty("versionCode", code);
        v.addProperty("versionName", r.p("versionName"));
        v.addProperty("versionDesc", r.p("versionDesc"));
        v.addProperty("downloadUrl", r.p("downloadUrl"));
        v.addProperty("isForce", r.num("isForce", 0));
        v.addProperty("isNew", r.num("isNew", 1));
        v.addProperty("status", r.num("status", 1));
        v.addProperty("versionType", r.num("versionType", 3));
        v.addProperty("createDate", Store.now());
        if (num(v, "isNew", 0) == 1) {
            for (JsonObject old : s().list("appVersions")) {
                if (num(old, "versionType", -1) == num(v, "versionType", -1)) {
                    old.addProperty("isNew", 0);
                }
            }
        }
        s().arr("appVersions").add(v);
        return null;
    }

    private Object getPushOnOff(Req r) {
        return s().obj("pushOnOff").deepCopy();
    }

    private Object getDict(Req r) {
        String code = r.p("code");
        JsonObject dicts = s().obj("dicts");
        return code != null && dicts.has(code) ? dicts.get(code).deepCopy() : new JsonArray();
    }

    private Object getCustomerPhone(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("value", str(s().root, "customerPhone"));
        return o;
    }

    private Object noticePage(Req r) {
        List<JsonObject> all = s().list("notices");
        all.sort(newestFirst("createDate"));
        return copies(page(all, r.num("pageNum", 1), r.num("pageSize", 10)));
    }

    private Object bindWechat(Req r) {
        JsonObject account = tokenAccount(r);
        if (r.p("code") == null) {
            throw fail("微信授权失败");
        }
        // The authorization code itself is stored as openId. Under WeChat's OAuth, the app's code
        // is short-lived and is exchanged through WeChat's server for the user's openid, which is
        // a different value.
        account.getAsJsonObject("shop").addProperty("openId", r.p("code"));
        return new Reply(null, "绑定成功");
    }

    private Object upload(Req r) {
        byte[] bytes = r.files.get("file");
        if (bytes == null) {
            throw fail("请选择要上传的文件");
        }
        String original = r.fileNames.get("file");
        String ext = "";
        if (original != null && original.lastIndexOf('.') >= 0) {
            ext = original.substring(original.lastIndexOf('.')).toLowerCase(Locale.ROOT);
            if (!ext.matches("\\.[a-z0-9]{1,8}")) {
                ext = "";
            }
        }
        String name = randomHex(16) + ext;
        s().files.put(name, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("url", api.baseUrl() + "files/" + name);
        o.addProperty("name", name);
        return o;
    }

    // ================================================================ shop

    private JsonObject shopInfo(JsonObject account) {
        int shopId = sid(account);
        JsonObject shop = account.getAsJsonObject("shop").deepCopy();
        int status = (int) num(shop, "status", -1);
        shop.addProperty("id", shopId);
        shop.addProperty("shopId", shopId);
        shop.addProperty("phone", str(account, "phone"));
        shop.addProperty("inviteCode", str(account, "inviteCode"));
        shop.addProperty("statusInfo", status == 0 ? "审核中" : status == 1 ? "已认证" : status == 2 ? "认证失败" : "未认证");
        Set<String> cities = new LinkedHashSet<>();
        for (JsonObject a : shopAddresses(account, true)) {
            cities.add(str(a, "city"));
        }
        shop.addProperty("coverCities", String.join(",", cities));
        boolean services = false;
        for (JsonObject ss : s().ofShop("shopServices", shopId)) {
            services |= num(ss, "auditStatus", 0) == 1;
        }
        int techs = 0;
        for (JsonObject w : s().ofShop("workers", shopId)) {
            techs += num(w, "workType", 1) == 1 ? 1 : 0;
        }
        boolean infoDone = !empty(str(shop, "shopName")) && !empty(str(shop, "shopAvatar"))
                && !empty(str(shop, "shopDescription")) && !empty(str(shop, "servicePhone"));
        shop.addProperty("serviceStatus", services ? 1 : 0);
        shop.addProperty("workStatus", techs > 0 ? 1 : 0);
        shop.addProperty("shopStatus", infoDone ? 1 : 0);
        shop.addProperty("allComplete", status == 1 && services && techs > 0 && infoDone);
        List<JsonObject> orders = s().ofShop("orders", shopId);
        int done = 0;
        for (JsonObject o : orders) {
            done += num(o, "status", 0) == 3 ? 1 : 0;
        }
        shop.addProperty("count", orders.size());
        shop.addProperty("successCount", done);
        int all = 0;
        int good = 0;
        double scores = 0;
        for (JsonObject c : s().ofShop("comments", shopId)) {
            if (num(c, "pid", 0) == 0) {
                all++;
                good += num(c, "score", 0) >= 4 ? 1 : 0;
                scores += num(c, "score", 0);
            }
        }
        shop.addProperty("goodRate", all == 0 ? 100 : Math.round(good * 100.0 / all));
        shop.addProperty("score", all == 0 ? 5.0 : Math.round(scores * 10.0 / all) / 10.0);
        return shop;
    }

    private Object shopUpdate(Req r) {
        JsonObject account = shopAccount(r);
        JsonObject shop = account.getAsJsonObject("shop");
        JsonObject body = r.body();
        if (body.has("shopName") && empty(str(body, "shopName"))) {
            throw fail("请输入店铺名称");
        }
        if (body.has("orderMode") && !body.get("orderMode").isJsonNull()
                && (num(body, "orderMode", 0) < 1 || num(body, "orderMode", 0) > 3)) {
            throw fail("接单模式错误");
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!SHOP_OWNED.contains(e.getKey())) {
                shop.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return true;
    }

    private Object shopTypes(Req r) {
        JsonObject account = tokenAccount(r);
        String chosen = str(account, "shopTypes") == null ? "" : str(account, "shopTypes");
        JsonArray out = s().arr("shopTypes").deepCopy();
        for (JsonElement e : out) {
            JsonObject t = e.getAsJsonObject();
            t.addProperty("checked", chosen.contains("," + num(t, "id", 0) + ","));
        }
        return out;
    }

    private Object setIdentity(Req r) {
        JsonObject account = tokenAccount(r);
        if (!"1".equals(r.p("type"))) {
            throw fail("身份类型错误");
        }
        boolean opened = !empty(str(account.getAsJsonObject("shop"), "shopName")) && !empty(str(account, "shopTypes"));
        account.addProperty("status", opened ? 1 : -2);
        return null;
    }

    private Object openShop(Req r) {
        JsonObject account = shopAccount(r);
        String name = r.p("name");
        if (name == null || name.length() < 2 || name.length() > 8) {
            throw fail("店铺名称2-8个字符");
        }
        List<Long> ids = idList(r.p("shopTypes"));
        if (ids.isEmpty()) {
            throw fail("请选择店铺分类");
        }
        Set<Long> known = new LinkedHashSet<>();
        for (JsonObject t : s().list("shopTypes")) {
            known.add(num(t, "id", 0));
            if (t.has("childList") && t.get("childList").isJsonArray()) {
                for (JsonElement c : t.getAsJsonArray("childList")) {
                    known.add(num(c.getAsJsonObject(), "id", 0));
                }
            }
        }
        StringBuilder types = new StringBuilder(",");
        for (Long id : ids) {
            if (!known.contains(id)) {
                throw fail("店铺分类不存在");
            }
            types.append(id).append(",");
        }
        account.getAsJsonObject("shop").addProperty("shopName", name);
        account.addProperty("shopTypes", types.toString());
        account.addProperty("status", 1);
        return true;
    }

    private Object authentication(Req r) {
        JsonObject account = shopAccount(r);
        JsonObject shop = account.getAsJsonObject("shop");
        String[] required = {"licenseImage", "companyName", "creditCode", "name", "idNo", "idAImage", "idBImage"};
        for (String k : required) {
            if (r.p(k) == null) {
                throw fail("请完善认证信息");
            }
        }
        long status = num(shop, "status", -1);
        if (status == 0) {
            throw fail("认证审核中，请勿重复提交");
        }
        if (status == 1) {
            throw fail("店铺已认证");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("companyName", r.p("companyName"));
        auth.addProperty("creditCode", r.p("creditCode"));
        auth.addProperty("corporateName", r.p("name"));
        auth.addProperty("corporateIdcard", r.p("idNo"));
        auth.addProperty("licenseImage", r.p("licenseImage"));
        auth.addProperty("otherImage", r.p("otherImage") == null ? "" : r.p("otherImage"));
        auth.addProperty("idAImage", r.p("idAImage"));
        auth.addProperty("idBImage", r.p("idBImage"));
        auth.addProperty("submitDate", Store.now());
        shop.add("shopAuthentication", auth);
        shop.addProperty("status", 0);
        shop.add("refuseReason", null);
        return true;
    }

    // ---------------------------------------------------------------- service points

    private JsonObject partnerLinkOf(long addressId) {
        for (JsonObject l : s().list("partnerLinks")) {
            if (num(l, "shopAddressId", -1) == addressId) {
                return l;
            }
        }
        return null;
    }

    private List<JsonObject> shopAddresses(JsonObject account, boolean approvedOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s().ofShop("addresses", sid(account))) {
            if (approvedOnly && num(a, "status", 0) != 1) {
                continue;
            }
            JsonObject c = a.deepCopy();
            JsonObject link = partnerLinkOf(num(a, "id", 0));
            c.addProperty("partnerUserId", link == null ? 0 : num(link, "userId", 0));
            c.addProperty("checked", false);
            out.add(c);
        }
        out.sort(Comparator.comparingLong(a -> num(a, "id", 0)));
        return out;
    }

    private static JsonArray byCity(List<JsonObject> addresses) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject a : addresses) {
            String city = str(a, "city") == null ? "" : str(a, "city");
            groups.computeIfAbsent(city, k -> new JsonArray()).add(a);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("city", g.getKey());
            o.add("addressList", g.getValue());
            out.add(o);
        }
        return out;
    }

    private Object saveShopAddress(Req r) {
        JsonObject account = tokenAccount(r);
        if (r.p("city") == null || r.p("detail") == null) {
            throw fail("请选择服务点位置");
        }
        long range = r.num("serviceRange", 0);
        if (range <= 0) {
            throw fail("请选择服务范围");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", s().nextId("addresses", "id"));
        a.addProperty("shopId", sid(account));
        a.addProperty("province", r.p("province"));
        a.addProperty("city", r.p("city"));
        a.addProperty("district", r.p("district"));
        a.addProperty("detail", r.p("detail"));
        a.addProperty("lat", decimal(r.p("lat")));
        a.addProperty("lng", decimal(r.p("lng")));
        a.addProperty("serviceRange", range);
        a.addProperty("status", 0);
        a.addProperty("remark", "");
        a.addProperty("createDate", Store.now());
        s().arr("addresses").add(a);
        return null;
    }

    private void dropAddress(JsonObject address) {
        long id = num(address, "id", 0);
        s().remove("addresses", address);
        JsonObject link;
        while ((link = partnerLinkOf(id)) != null) {
            s().remove("partnerLinks", link);
        }
        for (JsonObject w : s().list("workers")) {
            if (w.has("addressList") && w.get("addressList").isJsonArray()) {
                JsonArray list = w.getAsJsonArray("addressList");
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (num(list.get(i).getAsJsonObject(), "shopAddressId", -1) == id) {
                        list.remove(i);
                    }
                }
            }
        }
    }

    private Object removeAddress(Req r, boolean approved) {
        JsonObject account = tokenAccount(r);
        JsonObject a = s().byId("addresses", r.num("addressId", -1));
        if (a == null || num(a, "shopId", -1) != sid(account)) {
            throw fail("服务点不存在");
        }
        if ((num(a, "status", 0) == 1) != approved) {
            throw fail("服务点审核状态已变更，请刷新后重试");
        }
        dropAddress(a);
        return null;
    }

    private Object removeAddressesById(Req r) {
        JsonObject account = tokenAccount(r);
        JsonObject body = r.body();
        int removed = 0;
        for (String key : new String[]{"addressList", "addressAprvList"}) {
            if (!body.has(key) || !body.get(key).isJsonArray()) {
                continue;
            }
            for (JsonElement e : body.getAsJsonArray(key)) {
                JsonObject a = s().byId("addresses", e.getAsLong());
                if (a != null && num(a, "shopId", -1) == sid(account)) {
                    dropAddress(a);
                    removed++;
                }
            }
        }
        if (removed == 0) {
            throw fail("没有可以删除的服务点");
        }
        return null;
    }

    // ---------------------------------------------------------------- busy hours

    private static int hourOf(String hhmm, int def) {
        try {
            return Integer.parseInt(hhmm.trim().split(":")[0]);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private Object busySettingList(Req r) {
        JsonObject account = shopAccount(r);
        JsonObject shop = account.getAsJsonObject("shop");
        int from = hourOf(str(shop, "startTime"), 0);
        int to = hourOf(str(shop, "endTime"), 24);
        if (from >= to) {
            from = 0;
            to = 24;
        }
        JsonArray out = new JsonArray();
        Calendar c = Calendar.getInstance();
        for (int d = 0; d < 7; d++) {
            String date = Store.format(c.getTime(), Store.DATE);
            Set<String> busy = new LinkedHashSet<>();
            for (JsonObject b : s().ofShop("busySettings", sid(account))) {
                if (date.equals(str(b, "date")) && b.has("times")) {
                    for (JsonElement t : b.getAsJsonArray("times")) {
                        busy.add(t.getAsString());
                    }
                }
            }
            JsonArray times = new JsonArray();
            boolean all = true;
            for (int h = from; h < to; h++) {
                String time = String.format("%02d:00", h);
                JsonObject t = new JsonObject();
                t.addProperty("time", time);
                t.addProperty("status", busy.contains(time) ? 1 : 0);
                all &= busy.contains(time);
                times.add(t);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.addProperty("busy", all && times.size() > 0);
            day.add("timeList", times);
            out.add(day);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    private Object busySettings(Req r) {
        JsonObject account = shopAccount(r);
        String date = r.p("date");
        if (date == null || date.length() != Store.DATE.length() || Store.parse(date) == null) {
            throw fail("日期格式错误");
        }
        JsonArray times = new JsonArray();
        if (r.p("times") != null) {
            for (String t : r.p("times").split(",")) {
                if (t.trim().matches("\\d{2}:\\d{2}")) {
                    times.add(t.trim());
                }
            }
        }
        JsonObject row = null;
        for (JsonObject b : s().ofShop("busySettings", sid(account))) {
            if (date.equals(str(b, "date"))) {
                row = b;
            }
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("shopId", sid(account));
            row.addProperty("date", date);
            s().arr("busySettings").add(row);
        }
        row.add("times", times);
        return true;
    }

    private Object bindPrinter(Req r) {
        JsonObject account = tokenAccount(r);
        String sn = r.p("sn");
        if (sn == null) {
            throw fail("请输入打印机SN编号");
        }
        if (!sn.matches("[A-Za-z0-9_-]{6,32}")) {
            throw fail("SN编号格式不正确");
        }
        account.getAsJsonObject("shop").addProperty("printerSn", sn);
        return new Reply(null, "绑定成功");
    }

    // ================================================================ money

    private Object accountPage(Req r) {
        JsonObject account = shopAccount(r);
        long type = r.num("type", 1);
        String start = r.p("startDate");
        String end = r.p("endDate");
        start = Store.parse(start) == null ? null : start;
        end = Store.parse(end) == null ? null : end;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : s().ofShop("accountRecords", sid(account))) {
            if (num(rec, "type", 0) == type && inRange(str(rec, "createDate"), start, end)) {
                rows.add(rec);
            }
        }
        rows.sort(newestFirst("createDate"));
        return copies(page(rows, r.num("pageNum", 1), r.num("pageSize", 15)));
    }

    private Object ensureList(Req r) {
        List<JsonObject> rows = s().ofShop("ensures", sid(shopAccount(r)));
        rows.sort(Comparator.comparingLong(e -> num(e, "type", 0)));
        return copies(rows);
    }

    private Object payHistory(Req r) {
        List<JsonObject> rows = s().ofShop("payHistory", sid(shopAccount(r)));
        rows.sort(newestFirst("payDate"));
        return copies(rows);
    }

    private Object createPayOrder(Req r) {
        JsonObject account = shopAccount(r);
        long payType = r.num("payType", 0);
        if (payType != 1 && payType != 2) {
            throw fail("支付方式错误");
        }
        long type = r.num("type", 0);
        JsonObject ensure = null;
        boolean paid = false;
        for (JsonObject e : s().ofShop("ensures", sid(account))) {
            if (num(e, "type", -1) == type) {
                if (num(e, "status", 0) == 1) {
                    paid = true;
                } else {
                    ensure = e;
                }
            }
        }
        if (ensure == null) {
            throw fail(paid ? "该费用已缴纳" : "缴费项目不存在");
        }
        String orderNo = "PAY" + Store.format(new Date(), "yyyyMMddHHmmss") + String.format("%04d", s().random.nextInt(10000));
        String amount = String.format(Locale.ROOT, "%.2f", dbl(ensure, "money"));
        JsonObject order = new JsonObject();
        order.addProperty("id", s().nextId("payOrders", "id"));
        order.addProperty("orderNo", orderNo);
        order.addProperty("shopId", sid(account));
        order.addProperty("ensureId", num(ensure, "id", 0));
        order.addProperty("type", type);
        order.addProperty("payType", payType);
        order.addProperty("money", dbl(ensure, "money"));
        order.addProperty("status", 0);
        order.addProperty("createDate", Store.now());
        s().arr("payOrders").add(order);

        String biz = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\""
                + str(ensure, "remark") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String unsigned = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8) + "&version=1.0";
        JsonObject sign = new JsonObject();
        sign.addProperty("appid", "wx00000000000000aa");
        sign.addProperty("partnerid", "1600000000");
        // The prepay id is made up here from the date and random hex. In WeChat Pay, the prepay id
        // is issued by WeChat's unified order call.
        sign.addProperty("prepayid", "wx" + Store.format(new Date(), "ddHHmmss") + randomHex(20));
        sign.addProperty("noncestr", randomHex(32));
        sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        sign.addProperty("package", "Sign=WXPay");
        // This sign is an uppercase hex SHA-256 of the joined fields with no merchant key. WeChat
        // Pay's app sign is an MD5 or HMAC-SHA256 over the sorted fields with "&key=" and the
        // merchant's API key appended, so the WeChat client would reject these parameters.
        sign.addProperty("sign", sha256("appid=" + str(sign, "appid") + "&noncestr=" + str(sign, "noncestr")
                + "&package=Sign=WXPay&partnerid=" + str(sign, "partnerid") + "&prepayid=" + str(sign, "prepayid")
                + "&timestamp=" + str(sign, "timestamp")));
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        data.addProperty("payType", payType);
        // The sign appended here is an uppercase hex SHA-256 digest of the unsigned string. With
        // sign_type=RSA2, Alipay expects an SHA256withRSA signature made with the merchant's
        // private key and sent Base64-encoded, so Alipay cannot accept this order string.
        data.addProperty("body", unsigned + "&sign=" + sha256(unsigned));
        data.add("paySignMap", sign);
        order.addProperty("body", str(data, "body"));
        return data;
    }

    private Object setAliAccount(Req r) {
        JsonObject account = shopAccount(r);
        if (r.p("aliAccount") == null || r.p("aliName") == null || r.p("code") == null) {
            throw fail("请输入必填项");
        }
        String phone = str(account, "phone");
        if (!s().codeMatches(phone, r.p("code"))) {
            throw fail("验证码错误或已过期");
        }
        s().consumeCode(phone);
        account.addProperty("aliAccount", r.p("aliAccount"));
        account.addProperty("aliName", r.p("aliName"));
        return new Reply(null, "设置成功");
    }

    private Object withdrawal(Req r) {
        JsonObject account = shopAccount(r);
        double amount;
        try {
            amount = new BigDecimal(r.p("amount") == null ? "" : r.p("amount")).doubleValue();
        } catch (NumberFormatException e) {
            throw fail("请输入正确的提现金额");
        }
        if (amount <= 0 || Store.round2(amount) != amount) {
            throw fail("请输入正确的提现金额");
        }
        if (empty(str(account, "aliAccount"))) {
            throw fail("请先设置提现账户");
        }
        double balance = dbl(account, "balance");
        if (amount > balance + 1e-9) {
            throw fail("提现金额不能大于可提现余额");
        }
        account.addProperty("balance", Store.round2(balance - amount));
        JsonObject rec = new JsonObject();
        rec.addProperty("id", s().nextId("accountRecords", "id"));
        rec.addProperty("shopId", sid(account));
        rec.addProperty("type", 2);
        rec.addProperty("money", amount);
        rec.addProperty("status", 0);
        rec.addProperty("remark", "账户提现");
        rec.addProperty("aliAccount", str(account, "aliAccount"));
        rec.addProperty("createDate", Store.now());
        s().arr("accountRecords").add(rec);
        return new Reply(true, "提现申请已提交");
    }

    // ================================================================ orders

    /** Pending orders past their accept deadline become system-cancelled (-2). */
    private void expireOrders(int shopId) {
        Date now = new Date();
        for (JsonObject o : s().ofShop("orders", shopId)) {
            Date deadline = Store.parse(str(o, "expriceTime"));
            if (num(o, "status", 0) == 1 && empty(str(o, "acceptDate")) && deadline != null && deadline.before(now)) {
                o.addProperty("status", -2);
                o.addProperty("refuseReason", "超时未接单");
                o.addProperty("cancelDate", Store.now());
            }
        }
    }

    private JsonObject ownOrder(Req r, JsonObject account) {
        expireOrders(sid(account));
        JsonObject o = s().byId("orders", r.num("id", -1));
        if (o == null || num(o, "shopId", -1) != sid(account)) {
            throw fail("订单不存在");
        }
        return o;
    }

    private Object orderPage(Req r) {
        JsonObject account = tokenAccount(r);
        expireOrders(sid(account));
        String status = r.p("status");
        String sn = r.p("orderSn");
        String user = r.p("userNameOrMobile");
        String work = r.p("workNameOrPhone");
        long serviceId = r.num("serviceId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s().ofShop("orders", sid(account))) {
            long st = num(o, "status", 0);
            if (status != null && !"99".equals(status)) {
                long want = r.num("status", 99);
                if (want == -1 ? st >= 0 : st != want) {
                    continue;
                }
            }
            if (!inRange(str(o, "createDate"), r.p("startTime"), r.p("endTime"))) {
                continue;
            }
            if (sn != null && !contains(str(o, "orderSn"), sn)) {
                continue;
            }
            if (user != null && !contains(str(o, "contactName"), user) && !contains(str(o, "contactPhone"), user)) {
                continue;
            }
            if (work != null) {
                JsonObject w = s().byId("workers", num(o, "workUserId", 0));
                if (!contains(str(o, "workName"), work) && !contains(w == null ? null : str(w, "phone"), work)) {
                    continue;
                }
            }
            if (serviceId != 0 && !orderServiceIds(o).contains(serviceId)) {
                continue;
            }
            rows.add(o);
        }
        rows.sort(newestFirst("createDate"));
        return copies(page(rows, r.num("pageNum", 1), r.num("pageSize", 10)));
    }

    private static Set<Long> orderServiceIds(JsonObject order) {
        Set<Long> ids = new LinkedHashSet<>();
        if (order.has("userOrderItemList") && order.get("userOrderItemList").isJsonArray()) {
            for (JsonElement e : order.getAsJsonArray("userOrderItemList")) {
                ids.add(num(e.getAsJsonObject(), "serviceId", 0));
            }
        }
        return ids;
    }

    private static void assign(JsonObject order, JsonObject worker) {
        long percent = num(worker, "percent", 0);
        long favorable = num(worker, "favorablePercent", 0);
        order.addProperty("workUserId", num(worker, "id", 0));
        order.addProperty("workName", str(worker, "userName"));
        order.addProperty("workAvatar", str(worker, "avatar"));
        order.addProperty("workTags", str(worker, "skillTags"));
        order.addProperty("workScore", num(worker, "score", 0));
        order.addProperty("workCommentCount", percent);
        order.addProperty("workGoodCommentRate", favorable == 0 || percent == 0 ? 100 : Math.round(favorable * 100.0 / percent));
    }

    private Object acceptOrder(Req r) {
        JsonObject account = tokenAccount(r);
        JsonObject o = ownOrder(r, account);
        if (num(o, "status", 0) != 1 || !empty(str(o, "acceptDate"))) {
            throw new ApiError(ApiServer.ORDER_STATUS_CHANGED, "订单状态已变更");
        }
        long workerId = r.num("workUserId", 0);
        if (workerId == 0) {
            workerId = num(o, "workUserId", 0);
        }
        if (num(o, "orderModel", 1) == 2 && workerId == 0) {
            throw fail("请选择一个服务技师");
        }
        if (workerId != 0) {
            JsonObject w = workerOf(account, workerId, 1);
            if (num(w, "status", 1) != 1) {
                throw fail("该技师已暂停接单");
            }
            assign(o, w);
        }
        o.addProperty("status", 2);
        o.addProperty("acceptDate", Store.now());
        o.addProperty("workOrderStatus", 1);
        return new Reply(null, "接单成功");
    }

    private Object cancelOrder(Req r) {
        JsonObject o = ownOrder(r, tokenAccount(r));
        long st = num(o, "status", 0);
        if (st != 1 && st != 2) {
            throw new ApiError(ApiServer.ORDER_STATUS_CHANGED, "订单状态已变更");
        }
        String reason = r.raw("refuseReason");
        o.addProperty("status", -1);
        o.addProperty("refuseReason", empty(reason) ? "其他" : reason.trim());
        o.addProperty("cancelDate", Store.now());
        return new Reply(null, "订单已取消");
    }

    private Object workersForOrder(Req r) {
        JsonObject account = tokenAccount(r);
        JsonObject o = ownOrder(r, account);
        Set<Long> services = orderServiceIds(o);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : s().ofShop("workers", sid(account))) {
            if (num(w, "workType", 1) != 1 || num(w, "status", 1) != 1) {
                continue;
            }
            boolean offers = false;
            if (w.has("servicesList") && w.get("servicesList").isJsonArray()) {
                for (JsonElement e : w.getAsJsonArray("servicesList")) {
                    offers |= services.contains(num(e.getAsJsonObject(), "serviceId", -1));
                }
            }
            if (offers) {
                out.add(w);
            }
        }
        return copies(out);
    }

    private Object printOrder(Req r) {
        JsonObject account = tokenAccount(r);
        JsonObject o = ownOrder(r, account);
        long st = num(o, "status", 0);
        if (st != 1 && st != 2) {
            throw new ApiError(ApiServer.ORDER_STATUS_CHANGED, "订单状态已变更");
        }
        if (empty(str(account.getAsJsonObject("shop"), "printerSn"))) {
            throw fail("请先绑定打印设备");
        }
        // Only the count and date are recorded. No print job goes to the bound printer, although
        // the reply says the print command was sent.
        o.addProperty("printCount", num(o, "printCount", 0) + 1);
        o.addProperty("printDate", Store.now());
        return new Reply(null, "打印指令发送成功");
    }

    // ================================================================ comments

    private JsonObject ownComment(Req r, JsonObject account) {
        JsonObject c = s().byId("comments", r.num("id", -1));
        if (c == null || num(c, "shopId", -1) != sid(account)) {
            throw fail("评价不存在");
        }
        return c;
    }

    private JsonObject withReplyCount(JsonObject comment) {
        JsonObject c = comment.deepCopy();
        long id = num(comment, "id", 0);
        int replies = 0;
        for (JsonObject o : s().list("comments")) {
            replies += num(o, "pid", 0) == id ? 1 : 0;
        }
        c.addProperty("commentCount", replies);
        return c;
    }

    private static boolean hasImages(JsonObject c) {
        return !empty(str(c, "imageUrl"));
    }

    private static int scoreLevel(JsonObject c) {
        long score = num(c, "score", 0);
        return score >= 4 ? 1 : score == 3 ? 2 : 3;
    }

    private Object commentPage(Req r) {
        JsonObject account = tokenAccount(r);
        long pid = r.num("pid", 0);
        long level = r.num("scoreLevel", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s().ofShop("comments", sid(account))) {
            if (num(c, "pid", 0) != pid) {
                continue;
            }
            if (pid == 0 && level != 0 && (level == 4 ? !hasImages(c) : scoreLevel(c) != level)) {
                continue;
            }
            rows.add(c);
        }
        if (pid == 0) {
            rows.sort(newestFirst("createDate"));
        } else {
            rows.sort(newestFirst("createDate").reversed());
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : page(rows, r.num("pageNum", 1), r.num("pageSize", 20))) {
            out.add(withReplyCount(c));
        }
        return out;
    }

    private Object commentSum(Req r) {
        JsonObject account = tokenAccount(r);
        int all = 0;
        int[] levels = new int[4];
        int images = 0;
        for (JsonObject c : s().ofShop("comments", sid(account))) {
            if (num(c, "pid", 0) != 0) {
                continue;
            }
            all++;
            levels[scoreLevel(c)]++;
            images += hasImages(c) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("all", all);
        o.addProperty("good", levels[1]);
        o.addProperty("jast", levels[2]);
        o.addProperty("wrong", levels[3]);
        o.addProperty("image", images);
        return o;
    }

    private Object commentLike(Req r) {
        JsonObject c = ownComment(r, tokenAccount(r));
        boolean like = !Store.bool(c, "like");
        c.addProperty("like", like);
        c.addProperty("likeCount", Math.max(0, num(c, "likeCount", 0) + (like ? 1 : -1)));
        return new Reply(null, like ? "点赞成功" : "已取消点赞");
    }

    private Object commentReply(Req r) {
        JsonObject account = tokenAccount(r);
        JsonObject parent = ownComment(r, account);
        String text = r.raw("comment");
        if (empty(text)) {
            throw fail("回复内容不能为空");
        }
        JsonObject shop = account.getAsJsonObject("shop");
        JsonObject c = new JsonObject();
        c.addProperty("id", s().nextId("comments", "id"));
        c.addProperty("shopId", sid(account));
        c.addProperty("pid", num(parent, "id", 0));
        c.addProperty("orderId", num(parent, "orderId", 0));
        c.addProperty("displayName", str(shop, "shopName"));
        c.addProperty("avatar", str(shop, "shopAvatar"));
        c.addProperty("content", text.trim());
        c.addProperty("createDate", Store.now());
        c.addProperty("score", 0);
        c.addProperty("tags", "");
        c.addProperty("imageUrl", "");
        c.addProperty("serviceName", str(parent, "serviceName"));
        c.addProperty("likeCount", 0);
        c.addProperty("like", false);
        s().arr("comments").add(c);
        return new Reply(withReplyCount(c), "回复成功");
    }

    // ================================================================ customers / partners

    private Object customerPage(Req r) {
        JsonObject account = shopAccount(r);
        String key = r.p("phoneOrName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s().ofShop("customers", sid(account))) {
            if (key == null || contains(str(c, "phone"), key) || contains(str(c, "displayName"), key)) {
                rows.add(c);
            }
        }
        rows.sort(newestFirst("lastOrderDate"));
        return copies(page(rows, r.num("pageNum", 1), r.num("pageSize", 10)));
    }

    private JsonObject partnerVo(JsonObject user, int shopId) {
        long userId = num(user, "id", 0);
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("displayName", str(user, "displayName"));
        o.addProperty("avatar", str(user, "avatar"));
        o.addProperty("phone", str(user, "phone"));
        o.addProperty("count", num(user, "count", 0));
        o.addProperty("endDate", str(user, "endDate"));
        String updated = str(user, "updateDate");
        JsonArray list = new JsonArray();
        List<JsonObject> links = s().ofShop("partnerLinks", shopId);
        links.sort(Comparator.comparingLong(l -> num(l, "id", 0)));
        for (JsonObject l : links) {
            if (num(l, "userId", -1) != userId) {
                continue;
            }
            JsonObject a = s().byId("addresses", num(l, "shopAddressId", -1));
            JsonObject v = new JsonObject();
            v.addProperty("id", num(l, "id", 0));
            v.addProperty("shopAddressId", num(l, "shopAddressId", 0));
            v.addProperty("detail", a == null ? null : str(a, "detail"));
            v.addProperty("city", a == null ? null : str(a, "city"));
            v.addProperty("district", a == null ? null : str(a, "district"));
            v.addProperty("createDate", str(l, "createDate"));
            v.addProperty("checked", false);
            list.add(v);
            if (updated == null || (str(l, "createDate") != null && str(l, "createDate").compareTo(updated) > 0)) {
                updated = str(l, "createDate");
            }
        }
        o.addProperty("updateDate", updated);
        o.add("shopAddressList", list);
        return o;
    }

    private Object partnerList(Req r) {
        JsonObject account = tokenAccount(r);
        Set<Long> userIds = new LinkedHashSet<>();
        for (JsonObject l : s().ofShop("partnerLinks", sid(account))) {
            userIds.add(num(l, "userId", 0));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Long id : userIds) {
            JsonObject user = s().byId("users", id);
            if (user != null) {
                out.add(partnerVo(user, sid(account)));
            }
        }
        out.sort(newestFirst("updateDate"));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    private Object partnerSearch(Req r) {
        JsonObject account = tokenAccount(r);
        String key = r.p("keyword");
        JsonArray out = new JsonArray();
        if (key == null) {
            return out;
        }
        for (JsonObject u : s().list("users")) {
            if (key.equals(String.valueOf(num(u, "id", -1))) || contains(str(u, "phone"), key)
                    || contains(str(u, "displayName"), key)) {
                out.add(partnerVo(u, sid(account)));
            }
        }
        return out;
    }

    private Object partnerAdd(Req r) {
        JsonObject account = tokenAccount(r);
        JsonObject user = s().byId("users", r.num("userId", -1));
        if (user == null) {
            throw fail("用户不存在");
        }
        long userId = num(user, "id", 0);
        List<Long> ids = idList(r.p("shopAddressIds"));
        if (ids.isEmpty()) {
            throw fail("请选择服务点");
        }
        List<JsonObject> toLink = new ArrayList<>();
        for (Long id : ids) {
            JsonObject a = s().byId("addresses", id);
            if (a == null || num(a, "shopId", -1) != sid(account)) {
                throw fail("服务点不存在");
            }
            if (num(a, "status", 0) != 1) {
                throw fail("只能选择审核通过的服务点");
            }
            JsonObject link = partnerLinkOf(id);
            if (link != null && num(link, "userId", -1) != userId) {
                throw fail("服务点【" + str(a, "detail") + "】已有合伙人");
            }
            if (link == null) {
                toLink.add(a);
            }
        }
        if (toLink.isEmpty()) {
            throw fail("所选服务点已绑定该合伙人");
        }
        for (JsonObject a : toLink) {
            JsonObject l = new JsonObject();
            l.addProperty("id", s().nextId("partnerLinks", "id"));
            l.addProperty("shopId", sid(account));
            l.addProperty("userId", userId);
            l.addProperty("shopAddressId", num(a, "id", 0));
            l.addProperty("createDate", Store.now());
            s().arr("partnerLinks").add(l);
        }
        return new Reply(null, "添加成功");
    }

    private Object partnerDelete(Req r) {
        JsonObject account = tokenAccount(r);
        int removed = 0;
        for (Long id : idList(r.p("ids"))) {
            JsonObject l = s().byId("partnerLinks", id);
            if (l != null && num(l, "shopId", -1) == sid(account)) {
                s().remove("partnerLinks", l);
                removed++;
            }
        }
        if (removed == 0) {
            throw fail("合伙人服务点不存在");
        }
        return null;
    }

    // ================================================================ services

    /** A shop service as the app reads it: the platform service with the shop's own fields. */
    private JsonObject merged(JsonObject shopService) {
        JsonObject platform = s().byId("platformServices", num(shopService, "serviceId", -1));
        JsonObject o = platform == null ? new JsonObject() : platform.deepCopy();
        for (Map.Entry<String, JsonElement> e : shopService.entrySet()) {
            if (!"shopId".equals(e.getKey())) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        o.addProperty("id", num(shopService, "serviceId", 0));
        o.addProperty("join", true);
        o.addProperty("checked", false);
        return o;
    }

    private List<JsonObject> shopServices(int shopId) {
        List<JsonObject> rows = s().ofShop("shopServices", shopId);
        rows.sort(Comparator.comparingLong((JsonObject o) -> num(o, "sort", Long.MAX_VALUE))
                .thenComparingLong(o -> num(o, "shopServiceId", 0)));
        return rows;
    }

    private Object servicePage(Req r) {
        JsonObject account = shopAccount(r);
        JsonArray out = new JsonArray();
        for (JsonObject ss : page(shopServices(sid(account)), r.num("pageNum", 1), r.num("pageSize", 10))) {
            out.add(merged(ss));
        }
        return out;
    }

    private Object serviceInfo(Req r) {
        JsonObject account = tokenAccount(r);
        long id = r.num("id", -1);
        for (JsonObject ss : s().ofShop("shopServices", sid(account))) {
            if (num(ss, "serviceId", -2) == id) {
                return merged(ss);
            }
        }
        JsonObject platform = s().byId("platformServices", id);
        if (platform == null) {
            throw fail("服务不存在");
        }
        JsonObject o = platform.deepCopy();
        o.addProperty("join", false);
        return o;
    }

    private Object serviceSort(Req r) {
        JsonObject account = tokenAccount(r);
        JsonObject body = r.body();
        JsonArray list = body.has("sortList") && body.get("sortList").isJsonArray() ? body.getAsJsonArray("sortList") : null;
        if (list == null) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    list = e.getValue().getAsJsonArray();
                }
            }
        }
        if (list == null || list.size() == 0) {
            throw fail("排序数据为空");
        }
        int changed = 0;
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject();
            JsonObject ss = s().find("shopServices", "shopServiceId", num(item, "id", -1));
            if (ss != null && num(ss, "shopId", -1) == sid(account)) {
                ss.addProperty("sort", num(item, "sort", 0));
                changed++;
            }
        }
        if (changed == 0) {
            throw fail("服务不存在");
        }
        return new Reply(null, "排序成功");
    }

    private Object serviceShelf(Req r) {
        JsonObject account = shopAccount(r);
        JsonObject ss = s().find("shopServices", "shopServiceId", r.num("id", -1));
        if (ss == null || num(ss, "shopId", -1) != sid(account)) {
            throw fail("服务不存在");
        }
        long status = r.num("status", -1);
        if (status != 0 && status != 1) {
            throw fail("上下架状态错误");
        }
        if (num(ss, "auditStatus", 0) != 1) {
            throw fail("服务审核中或已被拒绝");
        }
        ss.addProperty("status", status);
        return new Reply(true, status == 1 ? "上架成功" : "下架成功");
    }

    private Object serviceJoin(Req r) {
        JsonObject account = shopAccount(r);
        List<Long> ids = idList(r.p("ids"));
        if (ids.isEmpty()) {
            throw fail("请选择服务");
        }
        List<JsonObject> mine = s().ofShop("shopServices", sid(account));
        long sort = 0;
        for (JsonObject ss : mine) {
            sort = Math.max(sort, num(ss, "sort", 0));
        }
        int added = 0;
        for (Long id : ids) {
            if (s().byId("platformServices", id) == null) {
                throw fail("服务不存在");
            }
            boolean joined = false;
            for (JsonObject ss : mine) {
                joined |= num(ss, "serviceId", -1) == id;
            }
            if (joined) {
                continue;
            }
            JsonObject ss = new JsonObject();
            ss.addProperty("shopServiceId", s().nextId("shopServices", "shopServiceId"));
            ss.addProperty("shopId", sid(account));
            ss.addProperty("serviceId", id);
            ss.addProperty("status", 1);
            ss.addProperty("auditStatus", 1);
            ss.addProperty("refuseReason", "");
            ss.addProperty("sort", ++sort);
            ss.addProperty("joinDate", Store.now());
            s().arr("shopServices").add(ss);
            added++;
        }
        if (added == 0) {
            throw fail("该服务已加入");
        }
        return new Reply(true, "加入成功");
    }

    private Object servicesCanJoin(Req r) {
        JsonObject account = shopAccount(r);
        long type1 = r.num("serviceType1", 0);
        long type2 = r.num("serviceType2", 0);
        Set<Long> joined = new LinkedHashSet<>();
        for (JsonObject ss : s().ofShop("shopServices", sid(account))) {
            joined.add(num(ss, "serviceId", 0));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : s().list("platformServices")) {
            if ((type1 == 0 || num(p, "serviceType1", -1) == type1) && (type2 == 0 || num(p, "serviceType2", -1) == type2)) {
                JsonObject o = p.deepCopy();
                o.addProperty("join", joined.contains(num(p, "id", 0)));
                rows.add(o);
            }
        }
        return copies(page(rows, r.num("pageNum", 1), r.num("pageSize", 15)));
    }

    // ================================================================ staff

    /** A worker of the shop; workType 0 accepts both technicians (1) and salers (2). */
    private JsonObject workerOf(JsonObject account, long id, int workType) {
        JsonObject w = s().byId("workers", id);
        if (w == null || num(w, "shopId", -1) != sid(account)
                || (workType != 0 && num(w, "workType", 1) != workType)) {
            throw fail(workType == 2 ? "销售不存在" : workType == 1 ? "技师不存在" : "员工不存在");
        }
        return w;
    }

    /** A worker of the shop, or one the shop has unbound, as it is now (in no shop). */
    private Object workerInfo(Req r) {
        JsonObject account = tokenAccount(r);
        long id = r.num("id", -1);
        if (s().byId("workers", id) == null) {
            for (JsonObject gone : s().ofShop("unboundWorkers", sid(account))) {
                if (num(gone, "workerId", 0) == id) {
                    return gone.get("worker").deepCopy();
                }
            }
        }
        return workerOf(account, id, 0).deepCopy();
    }

    private Object workerPage(Req r) {
        JsonObject account = shopAccount(r);
        long type = r.num("workType", 0);
        long status = r.num("status", 0);
        String key = r.p("nameOrMobile");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : s().ofShop("workers", sid(account))) {
            if ((type == 0 || num(w, "workType", 1) == type) && (status == 0 || num(w, "status", 1) == status)
                    && (key == null || contains(str(w, "userName"), key) || contains(str(w, "phone"), key))) {
                rows.add(w);
            }
        }
        rows.sort(Comparator.comparingLong(w -> num(w, "id", 0)));
        JsonArray out = copies(page(rows, r.num("pageNum", 1), r.num("pageSize", 15)));
        for (JsonElement e : out) {
            workerTotals(account, e.getAsJsonObject());
        }
        return out;
    }

    /**
     * The list's 已接/成交 count and 总收入 of a worker, from the records the other endpoints
     * answer: a technician's completed orders and their commission (workUserOrderData's count and
     * orderRateMoney), a saler's saler-order records and their commission (saler/order's
     * orderCount and money).
     */
    private void workerTotals(JsonObject account, JsonObject w) {
        if (num(w, "workType", 1) == 2) {
            List<JsonObject> orders = salerOrdersOf(num(w, "id", 0), null, null);
            double income = 0;
            for (JsonObject o : orders) {
                income += dbl(o, "value");
            }
            w.addProperty("workOrderCount", orders.size());
            w.addProperty("totalBalance", Store.round2(income));
        } else {
            JsonObject totals = techTotals(account, w, null);
            w.add("workOrderCount", totals.get("count"));
            w.add("totalBalance", totals.get("orderRateMoney"));
        }
    }

    private static long firstNum(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                return num(o, k, -1);
            }
        }
        return -1;
    }

    private Object workerUpdate(Req r) {
        JsonObject account = shopAccount(r);
        JsonObject w = workerOf(account, r.num("id", -1), 0);
        JsonObject body = r.body();
        if (r.p("rate") != null) {
            w.addProperty("rate", rateText(parseRate(r.p("rate"))));
        }
        if (body.has("type") && !body.get("type").isJsonNull()) {
            long type = num(body, "type", 0);
            if (type != 1 && type != 2) {
                throw fail("技师属性错误");
            }
            w.addProperty("type", type);
        }
        if (body.has("serviceList") && body.get("serviceList").isJsonArray()) {
            JsonArray list = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("serviceList")) {
                long id = firstNum(e.getAsJsonObject(), "id", "serviceId");
                JsonObject p = s().byId("platformServices", id);
                if (p == null) {
                    throw fail("服务不存在");
                }
                JsonObject item = new JsonObject();
                item.addProperty("serviceId", id);
                item.addProperty("serviceName", str(p, "serviceName"));
                item.addProperty("serviceType", num(p, "serviceType", 0));
                list.add(item);
            }
            w.add("servicesList", list);
        }
        if (body.has("shopAddressList") && body.get("shopAddressList").isJsonArray()) {
            JsonArray list = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("shopAddressList")) {
                long id = firstNum(e.getAsJsonObject(), "id", "shopAddressId", "addressId");
                JsonObject a = s().byId("addresses", id);
                if (a == null || num(a, "shopId", -1) != sid(account) || num(a, "status", 0) != 1) {
                    throw fail("服务区域不存在");
                }
                JsonObject item = new JsonObject();
                item.addProperty("shopAddressId", id);
                item.addProperty("city", str(a, "city"));
                item.addProperty("detail", str(a, "detail"));
                item.addProperty("serviceRange", num(a, "serviceRange", 0));
                list.add(item);
            }
            w.add("addressList", list);
        }
        return true;
    }

    private Object workerStatus(Req r) {
        JsonObject account = shopAccount(r);
        JsonObject w = workerOf(account, r.num("id", -1), 0);
        if (r.params.containsKey("remark") || r.p("status") == null) {
            String remark = r.p("remark");
            if (remark == null) {
                throw fail("请输入解约原因");
            }
            JsonObject gone = new JsonObject();
            gone.addProperty("workerId", num(w, "id", 0));
            gone.addProperty("shopId", sid(account));
            gone.addProperty("userName", str(w, "userName"));
            gone.addProperty("workType", num(w, "workType", 1));
            gone.addProperty("remark", remark);
            gone.addProperty("createDate", Store.now());
            JsonObject former = w.deepCopy();
            former.addProperty("shopId", 0);
            gone.add("worker", former);
            s().arr("unboundWorkers").add(gone);
            s().remove("workers", w);
            return new Reply(true, "解约成功");
        }
        long status = r.num("status", 0);
        if (status != 1 && status != 2) {
            throw fail("状态错误");
        }
        w.addProperty("status", status);
        return true;
    }

    private Object workerSum(Req r) {
        JsonObject account = shopAccount(r);
        int up = 0;
        int down = 0;
        int salers = 0;
        for (JsonObject w : s().ofShop("workers", sid(account))) {
            if (num(w, "workType", 1) == 2) {
                salers++;
            } else if (num(w, "status", 1) == 2) {
                down++;
            } else {
                up++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("upCount", up);
        o.addProperty("downCount", down);
        o.addProperty("salerCount", salers);
        return o;
    }

    /** Completed orders of a technician, in monthStr ("yyyy-MM") when it is sent. */
    private List<JsonObject> completedOrders(JsonObject account, long workerId, String month) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s().ofShop("orders", sid(account))) {
            String day = str(o, "endDate") != null ? str(o, "endDate") : str(o, "createDate");
            if (num(o, "status", 0) == 3 && num(o, "workUserId", -1) == workerId
                    && (month == null || (day != null && day.startsWith(month)))) {
                rows.add(o);
            }
        }
        rows.sort(newestFirst("endDate"));
        return rows;
    }

    private static double rateOf(JsonObject worker) {
        try {
            return Double.parseDouble(str(worker, "rate"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Object techOrderData(Req r) {
        JsonObject account = tokenAccount(r);
        return techTotals(account, workerOf(account, r.num("workUserId", -1), 1), r.p("monthStr"));
    }

    /** A technician's completed orders in month (all when null): count, money and commission. */
    private JsonObject techTotals(JsonObject account, JsonObject w, String month) {
        double money = 0;
        double rateMoney = 0;
        List<JsonObject> done = completedOrders(account, num(w, "id", 0), month);
        for (JsonObject o : done) {
            money += dbl(o, "money");
            rateMoney += dbl(o, "money") * rateOf(w) / 100.0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderMoney", Store.round2(money));
        out.addProperty("orderRateMoney", Store.round2(rateMoney));
        out.addProperty("count", done.size());
        return out;
    }

    private Object techOrderList(Req r) {
        JsonObject account = tokenAccount(r);
        JsonObject w = workerOf(account, r.num("workUserId", -1), 1);
        JsonArray out = new JsonArray();
        List<JsonObject> done = completedOrders(account, num(w, "id", 0), r.p("monthStr"));
        for (JsonObject o : page(done, r.num("pageNum", 1), r.num("pageSize", 20))) {
            JsonObject c = new JsonObject();
            c.addProperty("id", num(o, "id", 0));
            c.addProperty("orderSn", str(o, "orderSn"));
            c.addProperty("serviceDate", str(o, "endDate") != null ? str(o, "endDate") : str(o, "startDate"));
            c.addProperty("money", dbl(o, "money"));
            c.addProperty("rateMoney", Store.round2(dbl(o, "money") * rateOf(w) / 100.0));
            out.add(c);
        }
        return out;
    }

    private Object salerRate(Req r) {
        JsonObject account = shopAccount(r);
        JsonObject w = workerOf(account, r.num("id", -1), 2);
        w.addProperty("rate", rateText(parseRate(r.p("rate"))));
        return new Reply(null, "设置成功");
    }

    /** The saler of workId; with a token it must belong to the token's shop. */
    private JsonObject saler(Req r) {
        JsonObject w = s().byId("workers", r.num("workId", -1));
        if (w == null || num(w, "workType", 1) != 2) {
            throw fail("销售不存在");
        }
        if (r.header("token") != null && num(w, "shopId", -1) != sid(tokenAccount(r))) {
            throw fail("销售不存在");
        }
        return w;
    }

    private Object salerCustomers(Req r) {
        long id = num(saler(r), "id", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : s().list("salerCustomers")) {
            if (num(c, "workId", -1) == id) {
                rows.add(c);
            }
        }
        rows.sort(newestFirst("orderDate"));
        return copies(page(rows, r.num("pageNo", 1), r.num("pageSize", 20)));
    }

    /** A saler's saler-order records dated from start to end (either may be null), newest first. */
    private List<JsonObject> salerOrdersOf(long id, String start, String end) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s().list("salerOrders")) {
            if (num(o, "workId", -1) == id && inRange(str(o, "orderDate"), start, end)) {
                rows.add(o);
            }
        }
        rows.sort(newestFirst("orderDate"));
        return rows;
    }

    private Object salerOrders(Req r) {
        List<JsonObject> rows = salerOrdersOf(num(saler(r), "id", 0), r.p("start"), r.p("end"));
        double orderMoney = 0;
        double money = 0;
        for (JsonObject o : rows) {
            orderMoney += dbl(o, "orderMoney");
            money += dbl(o, "value");
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderMoney", Store.round2(orderMoney));
        out.addProperty("money", Store.round2(money));
        out.addProperty("orderCount", rows.size());
        out.add("list", copies(page(rows, r.num("pageNo", 1), r.num("pageSize", 20))));
        return out;
    }
}
