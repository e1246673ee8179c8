package com.standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * STAND-IN for the app's back end, not the real server (which also commands the child devices and
 * is not rebuilt here). A plain HTTP server on 127.0.0.1 (random port) keeping its state in memory,
 * so that the app's own code can run on this machine. It answers the endpoints the app calls in the
 * FetcherStatusResponse shape ({code, result, detail, data}; result "success" on success) and
 * computes each answer from what the app sent and what it stored:
 * <ul>
 * <li>/api/passport/getSMS issues a code per phone (no SMS is sent: the code is printed and
 * {@link #smsCode(String)} returns it); pLogin checks it and gives tokens (ptoken, puid); pRefresh;
 * change (new phone, with a code issued for it); pGetQRCode.</li>
 * <li>/api/group/get, /api/group/rm, /api/device/info/remark: the account's group and devices.</li>
 * <li>A child device joins the account that last asked pGetQRCode: {@link #joinChildDevice(String)},
 * or the stand-in-only call POST /standin/child/join?os=android|ios.</li>
 * <li>/api/device/rule/get2 and cmd/get2 return what rule/update and cmd/update stored; app list,
 * icons, usage, blocked opens (action/get), keep-alive status (status/get) and forced app pages come
 * from child-data.json beside this file (times there are seconds before the request).</li>
 * <li>/api/config/public/get (from child-data.json), /api/store/order/get, /api/store/wechat/create,
 * /api/store/wechat/query.</li>
 * </ul>
 * Every account is UNPAID: purchase count 0, service time ended when the account was made, device
 * cap (maxGroupNumber) 0, WeChat orders stay NOTPAY and the order list holds only paid orders. Nothing
 * here can set an account or order paid; only test code in this package can.
 */
public class StandInServer {

    private static final String DATA_FILE = "child-data.json";
    private static final String DATA_PATH = "stubs/com/standin/server/" + DATA_FILE;

    private static StandInServer sInstance;

    private final HttpServer server;
    private final JsonObject childData;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Sms> smsByPhone = new HashMap<>();
    final Map<String, Account> accountsByPuid = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private Account qrAccount;

    static class Sms {
        String code;
        String key;
        String purpose;
    }

    static class Account {
        String puid;
        String fgid;
        String phone;
        String ptoken;
        int purchaseCount;
        long serviceTimeMillis;
        int maxGroupNumber;
        final List<Device> devices = new ArrayList<>();
    }

    static class Device {
        String duid;
        String os;
        String devName;
        String remark;
        Account account;
        JsonObject cmd;
        JsonObject conf;
    }

    static class Order {
        String preorderid;
        Account account;
        String productid;
        String totalAmount;
        String platform;
        String couponCode;
        long createdMillis;
        String tradeState = "NOTPAY";
    }

    private StandInServer(HttpServer server, JsonObject childData) {
        this.server = server;
        this.childData = childData;
    }

    public static synchronized StandInServer start() {
        if (sInstance == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                sInstance = new StandInServer(s, loadChildData());
                s.createContext("/", sInstance::handle);
                s.start();
                System.out.println("[stand-in] back-end stand-in at " + sInstance.url());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return sInstance;
    }

    /** The class path first; else the file beside this source, relative to the project folder. */
    private static JsonObject loadChildData() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream(DATA_FILE)) {
            if (in != null) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        return JsonParser.parseString(Files.readString(Path.of(DATA_PATH))).getAsJsonObject();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Forgets every code, account, device and order. */
    public synchronized void reset() {
        smsByPhone.clear();
        accountsByPuid.clear();
        devices.clear();
        orders.clear();
        qrAccount = null;
    }

    /** The last code issued to that phone, or null. */
    public synchronized String smsCode(String phone) {
        Sms sms = smsByPhone.get(phone);
        return sms == null ? null : sms.code;
    }

    /**
     * Plays a child phone ("android" or "ios") scanning the code the account last asked for with
     * pGetQRCode: the device joins that account's group. Returns its duid.
     */
    public synchronized String joinChildDevice(String os) {
        if (qrAccount == null) {
            throw new IllegalStateException("no account has asked /api/passport/pGetQRCode");
        }
        JsonObject report = childReport(os);
        Device device = new Device();
        device.duid = "d" + hex(8);
        device.os = os;
        device.account = qrAccount;
        device.devName = report.get("devName").getAsString();
        device.conf = new JsonObject();
        device.conf.add("app", gson.toJsonTree(Map.of("undefSchedule", "normal", "ver", 1,
                "rules", List.of(), "schedule", List.of())));
        device.conf.add("web", gson.toJsonTree(Map.of("whiteList", List.of(), "blackList", List.of())));
        JsonObject forceApp = new JsonObject();
        forceApp.addProperty("ver", 1);
        forceApp.add("switchFlag", new JsonObject());
        forceApp.add("blackList", report.get("forceApp").deepCopy());
        device.conf.add("forceApp", forceApp);
        device.conf.add("forceWeb", gson.toJsonTree(Map.of("ver", 1, "switchFlag", Map.of())));
        qrAccount.devices.add(device);
        devices.put(device.duid, device);
        return device.duid;
    }

    private JsonObject childReport(String os) {
        JsonObject all = childData.getAsJsonObject("devices");
        if (!all.has(os)) {
            throw new IllegalArgumentException("no child data for os " + os);
        }
        return all.getAsJsonObject(os);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            JsonObject req = readRequest(exchange);
            synchronized (this) {
                answer = answer(exchange.getRequestURI().getPath(), req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = fail("500", "serverError", String.valueOf(e));
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Query, form fields and a JSON object body, in one object. */
    private JsonObject readRequest(HttpExchange exchange) throws IOException {
        JsonObject req = new JsonObject();
        addForm(req, exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json")) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> req.add(e.getKey(), e.getValue()));
            }
        } else {
            addForm(req, body);
        }
        return req;
    }

    private static void addForm(JsonObject req, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            req.addProperty(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, JsonObject req) {
        switch (path) {
            case "/api/passport/getSMS":
                return getSms(req);
            case "/api/passport/pLogin":
                return login(req);
            case "/api/config/public/get":
                return config(req);
            case "/standin/child/join":
                return ok(gson.toJsonTree(Map.of("duid", joinChildDevice(str(req, "os")))));
            default:
                break;
        }
        Account account = accountOf(req);
        if (account == null) {
            return fail("401", "tokenInvalid", "请重新登录");
        }
        switch (path) {
            case "/api/passport/pRefresh":
                return ok(gson.toJsonTree(Map.of("puid", account.puid, "fgid", account.fgid,
                        "mobileNumber", account.phone, "purchaseCount", account.purchaseCount)));
            case "/api/passport/change":
                return changePhone(account, req);
            case "/api/passport/pGetQRCode":
                return qrCode(account);
            case "/api/group/get":
                return group(account);
            case "/api/device/status/get":
                return deviceStatus(account, req);
            case "/api/store/order/get":
                return orderList(account);
            case "/api/store/wechat/create":
                return createOrder(account, req);
            case "/api/store/wechat/query":
                return queryOrder(account, req);
            case "/api/device/info/getAppIcon":
                return appIcons(account, req);
            default:
                break;
        }
        if (!path.startsWith("/api/device/") && !"/api/group/rm".equals(path)) {
            return fail("404", "notFound", "no such endpoint: " + path);
        }
        Device device = devices.get(str(req, "duid"));
        if (device == null || device.account != account) {
            return fail("404", "deviceNotFound", "设备不存在");
        }
        switch (path) {
            case "/api/group/rm":
                account.devices.remove(device);
                devices.remove(device.duid);
                return ok(new JsonObject());
            case "/api/device/info/remark":
                device.remark = str(req, "remark");
                return ok(new JsonObject());
            case "/api/device/info/getAppList":
                return appList(device);
            case "/api/device/cmd/get2":
                JsonObject cmd = new JsonObject();
                if (device.cmd != null) {
                    cmd.add("cmd", device.cmd);
                }
                return ok(cmd);
            case "/api/device/cmd/update":
                device.cmd = req.getAsJsonObject("cmd");
                return ok(new JsonObject());
            case "/api/device/rule/get2":
                return ok(device.conf.deepCopy());
            case "/api/device/rule/update":
                updateRules(device, req.getAsJsonObject("conf"));
                return ok(new JsonObject());
            case "/api/device/usage/get":
                return usage(device);
            case "/api/device/action/get":
                return actions(device);
            default:
                return fail("404", "notFound", "no such endpoint: " + path);
        }
    }

    private JsonObject getSms(JsonObject req) {
        String phone = str(req, "mobileNumber");
        if (phone == null || phone.isEmpty()) {
            return fail("400", "mobileNumberEmpty", "手机号不能为空");
        }
        Sms sms = new Sms();
        sms.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        sms.key = hex(16);
        sms.purpose = str(req, "smsPurpose");
        smsByPhone.put(phone, sms);
        System.out.println("[stand-in] SMS code for " + phone + " (" + sms.purpose + "): " + sms.code);
        return ok(gson.toJsonTree(Map.of("smsKey", sms.key)));
    }

    /** True when code and key are those last issued to the phone for that purpose; they are used up. */
    private boolean useSms(String phone, String purpose, String code, String key) {
        Sms sms = phone == null ? null : smsByPhone.get(phone);
        if (sms == null || !purpose.equals(sms.purpose) || !sms.code.equals(code) || !sms.key.equals(key)) {
            return false;
        }
        smsByPhone.remove(phone);
        return true;
    }

    private JsonObject login(JsonObject req) {
        String phone = str(req, "mobileNumber");
        if (!useSms(phone, "login", str(req, "smsCode"), str(req, "smsKey"))) {
            return fail("400", "smsCodeError", "验证码错误");
        }
        Account account = accountByPhone(phone);
        if (account == null) {
            account = new Account();
            account.puid = "p" + hex(6);
            account.fgid = "g" + hex(6);
            account.phone = phone;
            account.serviceTimeMillis = System.currentTimeMillis();
            accountsByPuid.put(account.puid, account);
        }
        account.ptoken = hex(16);
        return ok(gson.toJsonTree(Map.of("ptoken", account.ptoken, "puid", account.puid, "fgid", account.fgid,
                "phone", account.phone, "purchaseCount", account.purchaseCount)));
    }

    private Account accountByPhone(String phone) {
        for (Account account : accountsByPuid.values()) {
            if (account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    private Account accountOf(JsonObject req) {
        String ptoken = str(req, "ptoken");
        for (Account account : accountsByPuid.values()) {
            if (ptoken != null && ptoken.equals(account.ptoken)) {
                return account;
            }
        }
        return null;
    }

    private JsonObject changePhone(Account account, JsonObject req) {
        String phone = str(req, "newMobile");
        if (!useSms(phone, "change", str(req, "smsCode"), str(req, "smsKey"))) {
            return fail("400", "smsCodeError", "验证码错误");
        }
        if (accountByPhone(phone) != null) {
            return fail("400", "mobileNumberUsed", "该手机号已绑定其他账号");
        }
        account.phone = phone;
        return ok(new JsonObject());
    }

    private JsonObject qrCode(Account account) {
        qrAccount = account;
        JsonObject info = gson.toJsonTree(Map.of("joinKey", hex(8), "mobileNumber", account.phone,
                "fgid", account.fgid)).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("qrImg", qrPng(gson.toJson(info)));
        data.add("qrInfo", info);
        return ok(data);
    }

    private JsonObject group(Account account) {
        JsonArray deviceList = new JsonArray();
        for (Device device : account.devices) {
            JsonObject item = new JsonObject();
            item.addProperty("duid", device.duid);
            item.addProperty("devName", device.devName);
            item.addProperty("devRemark", device.remark);
            item.addProperty("devType", device.os);
            deviceList.add(item);
        }
        JsonObject group = new JsonObject();
        group.addProperty("fgid", account.fgid);
        group.addProperty("puid", account.puid);
        group.addProperty("serviceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(account.serviceTimeMillis)));
        group.add("deviceList", deviceList);
        JsonObject data = new JsonObject();
        data.addProperty("puid", account.puid);
        data.addProperty("fgid", account.fgid);
        data.addProperty("purchaseCount", account.purchaseCount);
        data.add("groupInfo", gson.toJsonTree(List.of(group)));
        data.addProperty("maxGroupNumber", account.maxGroupNumber);
        JsonObject ad = childData.getAsJsonObject("adInfo");
        data.add("adInfo", gson.toJsonTree(Map.of("img", solidPng(ad.get("color").getAsString()))));
        return ok(data);
    }

    private JsonObject config(JsonObject req) {
        String name = str(req, "confName");
        JsonObject config = childData.getAsJsonObject("config");
        if (name == null || !config.has(name)) {
            return fail("404", "configNotFound", "no config " + name);
        }
        JsonObject data = new JsonObject();
        data.add(name, config.get(name).deepCopy());
        return ok(data);
    }

    private JsonObject deviceStatus(Account account, JsonObject req) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        JsonArray duids = req.has("duids") ? req.getAsJsonArray("duids") : new JsonArray();
        for (JsonElement duid : duids) {
            Device device = devices.get(duid.getAsString());
            if (device != null && device.account == account) {
                JsonObject keepAlive = childReport(device.os).getAsJsonObject("keepAlive");
                JsonObject status = new JsonObject();
                status.addProperty("duid", device.duid);
                status.addProperty("lastKeepAlive", now - keepAlive.get("ago").getAsLong());
                status.addProperty("maxKeepLive", keepAlive.get("maxKeepLive").getAsInt());
                list.add(status);
            }
        }
        JsonObject data = new JsonObject();
        data.add("clientStatus", list);
        return ok(data);
    }

    private JsonObject appList(Device device) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JsonArray apps = new JsonArray();
        for (JsonElement e : childReport(device.os).getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("packageId", app.get("packageId"));
            item.add("packageName", app.get("packageName"));
            item.add("categoryName", app.get("categoryName"));
            long installed = System.currentTimeMillis() - app.get("installedDaysAgo").getAsLong() * 86_400_000L;
            item.addProperty("created_time", format.format(new Date(installed)));
            apps.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("apps", apps);
        return ok(data);
    }

    /** Icons of the asked packages (any string array in the body) among the account's devices' apps. */
    private JsonObject appIcons(Account account, JsonObject req) {
        List<String> asked = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (e.getValue().isJsonArray()) {
                e.getValue().getAsJsonArray().forEach(id -> asked.add(id.getAsString()));
            }
        }
        JsonArray icons = new JsonArray();
        for (Device device : account.devices) {
            for (JsonElement e : childReport(device.os).getAsJsonArray("apps")) {
                JsonObject app = e.getAsJsonObject();
                String id = app.get("packageId").getAsString();
                if (asked.remove(id)) {
                    icons.add(gson.toJsonTree(Map.of("packageId", id, "img", solidPng(app.get("color").getAsString()))));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("icons", icons);
        return ok(data);
    }

    /** The keys of each section the app sends replace the stored ones; forceApp.blackList is the child's own report. */
    private void updateRules(Device device, JsonObject conf) {
        if (conf == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> section : conf.entrySet()) {
            if (!section.getValue().isJsonObject()) {
                continue;
            }
            JsonObject stored = device.conf.has(section.getKey()) ? device.conf.getAsJsonObject(section.getKey()) : new JsonObject();
            for (Map.Entry<String, JsonElement> e : section.getValue().getAsJsonObject().entrySet()) {
                if (!("forceApp".equals(section.getKey()) && "blackList".equals(e.getKey()))) {
                    stored.add(e.getKey(), e.getValue());
                }
            }
            device.conf.add(section.getKey(), stored);
        }
    }

    private JsonObject usage(Device device) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray stats = new JsonArray();
        JsonObject names = new JsonObject();
        for (JsonElement e : childReport(device.os).getAsJsonArray("usage")) {
            JsonObject use = e.getAsJsonObject();
            long first = now - use.get("startAgo").getAsLong();
            long total = use.get("totalTimeVisible").getAsLong();
            JsonObject item = new JsonObject();
            item.addProperty("duid", device.duid);
            item.add("packageId", use.get("packageId"));
            item.addProperty("collectTime", now);
            item.addProperty("totalTimeVisible", total);
            item.addProperty("firstTimeStamp", first);
            item.addProperty("lastTimeStamp", first + total);
            item.addProperty("lastTimeVisible", first + total);
            stats.add(item);
            names.add(use.get("packageId").getAsString(), appName(device, use.get("packageId").getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("usageStats", stats);
        data.add("backupName", names);
        return ok(data);
    }

    private JsonElement appName(Device device, String packageId) {
        for (JsonElement e : childReport(device.os).getAsJsonArray("apps")) {
            if (packageId.equals(e.getAsJsonObject().get("packageId").getAsString())) {
                return e.getAsJsonObject().get("packageName");
            }
        }
        return gson.toJsonTree(packageId);
    }

    private JsonObject actions(Device device) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonElement e : childReport(device.os).getAsJsonArray("actions")) {
            JsonObject action = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("actionTime", now - action.get("ago").getAsLong());
            item.add("packageId", action.get("packageId"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("actions", list);
        return ok(data);
    }

    /** Paid orders of the account (none while it is unpaid). */
    private JsonObject orderList(Account account) {
        JsonArray list = new JsonArray();
        for (Order order : orders.values()) {
            if (order.account == account && "SUCCESS".equals(order.tradeState)) {
                JsonObject item = new JsonObject();
                item.add("srcName", gson.toJsonTree(Map.of("cn", order.productid)));
                item.addProperty("platform", order.platform);
                item.addProperty("purchaseTime", order.createdMillis);
                item.addProperty("totalAmount", String.format(Locale.ROOT, "%.2f", Long.parseLong(order.totalAmount) / 100.0));
                item.addProperty("payWay", order.platform);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("order", list);
        return ok(data);
    }

    /** A well-formed WeChat order; it stays NOTPAY. */
    private JsonObject createOrder(Account account, JsonObject req) {
        String productid = str(req, "productid");
        String totalAmount = str(req, "totalAmount");
        if (productid == null || productid.isEmpty() || totalAmount == null || !totalAmount.matches("\\d+")) {
            return fail("400", "badOrder", "订单参数错误");
        }
        Order order = new Order();
        order.preorderid = "o" + hex(10);
        order.account = account;
        order.productid = productid;
        order.totalAmount = totalAmount;
        order.platform = str(req, "platform");
        order.couponCode = str(req, "couponCode");
        order.createdMillis = System.currentTimeMillis();
        orders.put(order.preorderid, order);
        Map<String, String> pay = new LinkedHashMap<>();
        // The appid and partnerid are fixed strings here, whereas WeChat Pay expects the values
        // registered for a real app and merchant.
        pay.put("appid", "wxstandin");
        pay.put("noncestr", hex(16));
        pay.put("package", "Sign=WXPay");
        pay.put("partnerid", "1900000000");
        // The prepayid is made up from random hex, whereas WeChat Pay issues it from its
        // unified-order call; no WeChat service is contacted, so the order can never be paid
        // through WeChat.
        pay.put("prepayid", "wx" + hex(14));
        pay.put("timestamp", String.valueOf(order.createdMillis / 1000));
        // WeChat Pay's APP-payment sign is the uppercase MD5 of the fields joined as
        // key=value&key=value in key order, with the merchant API key appended. This instead
        // hashes the map's toString text: braces, comma-separated entries and no key. Only the
        // shape matches: 32 uppercase hex digits.
        pay.put("sign", md5(pay.toString()));
        pay.put("preorderid", order.preorderid);
        return ok(gson.toJsonTree(pay));
    }

    private JsonObject queryOrder(Account account, JsonObject req) {
        Order order = orders.get(str(req, "preorderid"));
        if (order == null || order.account != account) {
            return fail("404", "orderNotFound", "订单不存在");
        }
        return ok(gson.toJsonTree(Map.of("preorderid", order.preorderid, "trade_state", order.tradeState)));
    }

    private static String str(JsonObject req, String name) {
        JsonElement e = req.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("result", "success");
        answer.addProperty("detail", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String code, String result, String detail) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("result", result);
        answer.addProperty("detail", detail);
        return answer;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02X", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return png(img);
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String solidPng(String rrggbb) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Integer.parseInt(rrggbb, 16)));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        return png(img);
    }

    private static String png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
