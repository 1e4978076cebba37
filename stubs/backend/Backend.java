/*
 * Stands in for the app's backend server (the host that getPath hands out, the Qiniu upload host and the
 * picture host). It answers every endpoint the app's Java calls with the {code, info, data} envelope,
 * keeps its state in memory, starts from stubs/backend/seed.json and serves the WebView pages, the weex
 * bundles and uploaded files. Runs in the same JVM as the app's tests: Backend.start() ... stop().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public class Backend {

    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] PROFILE_KEYS = {"username", "idCard", "logo", "idCardPic", "handheldIdBodyPic",
            "shippertype", "companyName", "businessLicensePic", "unifiedsocialcreditldentifier", "province", "city",
            "area", "address", "telephone"};

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> areas = new HashMap<>();
    private final Map<String, String> goodsTypeNames = new HashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> staff = new ArrayList<>();
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> tasks = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> inquiries = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10000;

    private Backend() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("/backend/seed.json");
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            areas.put(e.getAsJsonObject().get("linkageid").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement one : seed.getAsJsonArray("goodsTypes")) {
            for (JsonElement two : one.getAsJsonObject().getAsJsonArray("twolist")) {
                goodsTypeNames.put(str(two.getAsJsonObject(), "linkageid"), str(two.getAsJsonObject(), "name"));
            }
        }
        addAll(users, "users");
        addAll(staff, "staff");
        addAll(goods, "goods");
        addAll(tasks, "tasks");
        addAll(orders, "orders");
        addAll(inquiries, "inquiries");
        for (String set : new String[]{"freightSource", "onlineInquiry"}) {
            history.put(set + "Start", new ArrayList<JsonObject>());
            history.put(set + "End", new ArrayList<JsonObject>());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at a free port, with the seed state. */
    public static Backend start() {
        try {
            Backend backend = new Backend();
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets a user's certification status ("1" not certified, "2" certified, "3" under review): the out-of-band review. */
    public synchronized void setStatus(String phone, String status) {
        userByPhone(phone).addProperty("status", status);
    }

    /** The feedback texts a user has sent, as the server received them. */
    public synchronized List<String> feedbackOf(String userid) {
        List<String> list = new ArrayList<>();
        for (JsonObject f : feedback) {
            if (str(f, "userid").equals(userid)) {
                list.add(str(f, "content"));
            }
        }
        return list;
    }

    /** A field of a user's account as the server keeps it (e.g. "pushToken", "menuUpdateTime"); "" when absent. */
    public synchronized String field(String phone, String key) {
        return str(userByPhone(phone), key);
    }

    /** Puts other goods types (JSON text) in place of those getGoodsType answers; returns the ones before. */
    public synchronized String swapGoodsTypes(String json) {
        String before = seed.get("goodsTypes").toString();
        seed.add("goodsTypes", new JsonParser().parse(json));
        return before;
    }

    private void addAll(List<JsonObject> list, String key) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject().deepCopy());
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if ("/".equals(path) && type != null && type.startsWith("multipart/form-data")) {
                upload(ex, body);
                return;
            }
            String html = path.startsWith("/whzIcommon/") ? str(seed.getAsJsonObject("html"), path.substring(12)) : "";
            if (!html.isEmpty()) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/vue/")) {
                String js = str(seed, "weexBundle").replace("%s", path.substring(path.lastIndexOf('/') + 1));
                send(ex, 200, "application/javascript; charset=utf-8", js.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("/whzFreightSource/statisticsPage".equals(path)) {
                String query = ex.getRequestURI().getRawQuery();
                String goodsid = query == null ? "" : URLDecoder.decode(query.replace("goodsid=", ""), "UTF-8");
                send(ex, 200, "text/html; charset=utf-8", statisticsPage(goodsid).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring(1));
            }
            if ("GET".equals(ex.getRequestMethod()) && file != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", file);
                return;
            }
            JsonObject req;
            try {
                JsonElement parsed = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                req = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                req = new JsonObject();
            }
            JsonObject resp;
            synchronized (this) {
                resp = api(path, req);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(resp).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(envelope("7", "服务器错误", new JsonObject())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The Qiniu form upload: multipart fields token, key, file. Answers {key, hash}. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] value = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, value, 0, value.length);
            parts.put(name, value);
            start = next;
        }
        if (parts.get("key") == null) {
            // not a picture upload: the crash reports the app posts to the same address
            send(ex, 200, "application/octet-stream", new byte[0]);
            return;
        }
        // Unlike Qiniu, which rejects a form upload with a missing or invalid token, this handler
        // never reads the token part. It stores the file under its key, replacing any file already
        // there.
        String key = new String(parts.get("key"), StandardCharsets.UTF_8);
        byte[] file = parts.get("file");
        synchronized (this) {
            files.put(key, file);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("key", key);
        try {
            resp.addProperty("hash", Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        send(ex, 200, "application/json", GSON.toJson(resp).getBytes(StandardCharsets.UTF_8));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- API ----

    private JsonObject api(String path, JsonObject req) {
        switch (path) {
            case "/whzIcommon/getPath": {
                JsonObject d = new JsonObject();
                d.addProperty("pathUrl", url());
                d.addProperty("ifFormal", "1");
                return ok(d);
            }
            case "/whzUser/login": {
                JsonObject u = userByPhone(str(req, "mobile"));
                if (u == null || !str(u, "password").equals(str(req, "password"))) {
                    return envelope("3", "用户名或密码错误", new JsonObject());
                }
                u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                return ok(profile(u));
            }
            case "/whzUser/getVerifyCode": {
                String code = String.valueOf(100000 + random.nextInt(900000));
                verifyCodes.put(str(req, "mobile"), code);
                JsonObject d = new JsonObject();
                d.addProperty("mobile", str(req, "mobile"));
                d.addProperty("verifyCode", code);
                return ok(d);
            }
            case "/whzUser/registerByMoblie": {
                if (userByPhone(str(req, "mobile")) != null) {
                    return envelope("1", "该手机号已被注册", new JsonObject());
                }
                JsonObject u = new JsonObject();
                u.addProperty("userid", id());
                u.addProperty("phone", str(req, "mobile"));
                u.addProperty("password", str(req, "password"));
                u.addProperty("token", "");
                u.addProperty("status", "1");
                u.addProperty("statusNote", "");
                u.addProperty("statusNoteBs", str(users.get(0), "statusNoteBs"));
                for (String k : PROFILE_KEYS) {
                    u.addProperty(k, "");
                }
                u.addProperty("provinceName", "");
                u.addProperty("cityName", "");
                u.addProperty("areaName", "");
                u.addProperty("money", "0.00");
                u.add("banklist", new JsonArray());
                users.add(u);
                return ok(new JsonObject());
            }
            case "/whzUser/resetPassword": {
                JsonObject u = userByPhone(str(req, "mobile"));
                if (u == null) {
                    return envelope("13", "该手机号未注册", new JsonObject());
                }
                u.addProperty("password", str(req, "password"));
                return ok(new JsonObject());
            }
            case "/whzIcommon/getGoodsType": {
                JsonObject d = new JsonObject();
                d.add("onelist", seed.getAsJsonArray("goodsTypes").deepCopy());
                return ok(d);
            }
            case "/whzIcommon/getQiNiuToken": {
                // Qiniu's upload token is an access key, a signature and an encoded put policy
                // joined by colons. Here the first two parts are the fixed text "stub", nothing is
                // signed, and the policy is a fixed scope and deadline.
                String policy = "{\"scope\":\"consignor\",\"deadline\":4102444800}";
                JsonObject d = new JsonObject();
                d.addProperty("uptoken", "stub:stub:" + Base64.getUrlEncoder()
                        .encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
                // The prefix is this server's own address, so uploaded files come back from it at
                // prefix plus "/" plus key.
                d.addProperty("prefix", url());
                return ok(d);
            }
            case "/webFreightSource/getTrucksLocationList": {
                JsonArray list = new JsonArray();
                JsonObject truck = seed.getAsJsonObject("trucks").getAsJsonObject(str(req, "trucksList"));
                if (truck != null) {
                    JsonObject t = truck.deepCopy();
                    t.addProperty("utc", String.valueOf(System.currentTimeMillis()));
                    list.add(t);
                }
                return envelope("0", "成功", list);
            }
        }
        if (str(req, "userid").isEmpty()) {
            // no login saved on the device: nobody was logged in elsewhere
            return envelope("2", "参数错误", new JsonObject());
        }
        JsonObject user = userById(str(req, "userid"));
        if (user == null || str(user, "token").isEmpty() || !str(user, "token").equals(str(req, "token"))) {
            return envelope("4", "您的账号在其他设备登录，请重新登录", new JsonObject());
        }
        String me = str(user, "userid");
        switch (path) {
            case "/whzUser/loginWithToken":
                return ok(profile(user));
            case "/whzUser/logOut":
                user.addProperty("token", "");
                return ok(new JsonObject());
            case "/whzUser/modifyPassword":
                if (!str(user, "password").equals(str(req, "oldPassword"))) {
                    return envelope("14", "原密码错误", new JsonObject());
                }
                user.addProperty("password", str(req, "passwordNew"));
                return ok(new JsonObject());
            case "/whzUser/modifyUserMobile": {
                String mobile = str(req, "mobile");
                if (mobile.equals(str(user, "phone"))) {
                    return envelope("15", "新手机号与原手机号相同", new JsonObject());
                }
                if (userByPhone(mobile) != null) {
                    return envelope("1", "该手机号已被注册", new JsonObject());
                }
                user.addProperty("phone", mobile);
                return ok(new JsonObject());
            }
            case "/whzUser/feedback": {
                JsonObject f = new JsonObject();
                f.addProperty("userid", me);
                f.addProperty("content", str(req, "content"));
                f.addProperty("addTime", now());
                feedback.add(f);
                return ok(new JsonObject());
            }
            case "/whzUser/perfectInformation": {
                for (String k : PROFILE_KEYS) {
                    if (req.has(k) && !req.get(k).isJsonNull()) {
                        user.addProperty(k, str(req, k));
                    }
                }
                user.addProperty("provinceName", areaName(str(user, "province")));
                user.addProperty("cityName", areaName(str(user, "city")));
                user.addProperty("areaName", areaName(str(user, "area")));
                if ("2".equals(str(req, "state"))) {
                    user.addProperty("status", "3");
                }
                return ok(profile(user));
            }
            case "/whzUser/submitPushToken":
                user.addProperty("pushToken", str(req, "pushToken"));
                return ok(new JsonObject());
            case "/whzUser/getMenuUpdate": {
                user.addProperty("menuUpdateTime", now());
                JsonObject d = new JsonObject();
                d.add("list", new JsonArray());
                return ok(d);
            }
            case "/whzStaff/getStaffList": {
                JsonArray list = new JsonArray();
                for (JsonObject s : staff) {
                    if (me.equals(str(s, "owner"))) {
                        list.add(staffRow(s));
                    }
                }
                JsonObject d = new JsonObject();
                d.add("staffList", list);
                return ok(d);
            }
            case "/whzStaff/addStaff": {
                for (JsonObject s : staff) {
                    if (str(s, "staffMobile").equals(str(req, "mobile")) || str(s, "staffAccount").equals(str(req, "account"))) {
                        return envelope("6", "该员工已添加", new JsonObject());
                    }
                }
                JsonObject s = new JsonObject();
                s.addProperty("owner", me);
                s.addProperty("staffUserid", id());
                s.addProperty("staffUsername", str(req, "username"));
                s.addProperty("staffMobile", str(req, "mobile"));
                s.addProperty("staffAccount", str(req, "account"));
                s.addProperty("password", str(req, "password"));
                s.addProperty("addTime", now());
                staff.add(s);
                JsonObject d = staffRow(s);
                d.remove("addTime");
                return ok(d);
            }
            case "/whzStaff/delStaff":
                staff.remove(find(staff, "staffUserid", str(req, "staffUserid"), me));
                return ok(new JsonObject());
            case "/whzStaff/resetPassword": {
                JsonObject s = find(staff, "staffUserid", str(req, "staffUserid"), me);
                if (s == null) {
                    return envelope("2", "员工不存在", new JsonObject());
                }
                s.addProperty("password", str(req, "passwordNew"));
                return ok(new JsonObject());
            }
            case "/whzFreightSource/addFreightSource":
                return addFreightSource(me, req);
            case "/whzOnlineInquiry/addOnlineInquiry": {
                JsonObject r = new JsonObject();
                r.addProperty("recordId", id());
                r.addProperty("owner", me);
                r.addProperty("start", str(req, "startAddress"));
                r.addProperty("end", str(req, "endAddress"));
                r.addProperty("deliveryAddress", str(req, "deliveryAddressName"));
                r.addProperty("shippingAddress", str(req, "shippingAddress"));
                r.addProperty("goodsName", str(req, "goodsName"));
                r.addProperty("weight", str(req, "weight"));
                r.addProperty("addTime", now());
                r.addProperty("isBid", "1");
                inquiries.add(0, r);
                addHistory("onlineInquiry", me, req);
                return ok(new JsonObject());
            }
            case "/whzOnlineInquiry/getOnlineInquiryList": {
                JsonArray rows = new JsonArray();
                for (JsonObject r : inquiries) {
                    if (me.equals(str(r, "owner"))) {
                        JsonObject row = copyExcept(r, "owner", "start", "end");
                        regions(row, str(r, "start"), str(r, "end"));
                        row.addProperty("goodsNameId", str(r, "goodsName"));
                        row.addProperty("goodsName", goodsTypeName(str(r, "goodsName")));
                        row.addProperty("phone", str(user, "phone"));
                        rows.add(row);
                    }
                }
                return page(req, "recordList", rows);
            }
            case "/whzOnlineInquiry/delOnlineInquiry":
                inquiries.remove(find(inquiries, "recordId", str(req, "recordId"), me));
                return ok(new JsonObject());
            case "/whzFreightSource/getHistoryStartAddress":
                return historyList("freightSourceStart", me);
            case "/whzFreightSource/getHistoryEndAddress":
                return historyList("freightSourceEnd", me);
            case "/whzOnlineInquiry/getHistoryStartAddress":
                return historyList("onlineInquiryStart", me);
            case "/whzOnlineInquiry/getHistoryEndAddress":
                return historyList("onlineInquiryEnd", me);
            case "/whzFreightSource/delHistoryStartAddress":
                return historyDel("freightSourceStart", "addid", str(req, "addid"), me);
            case "/whzFreightSource/delHistoryEndAddress":
                return historyDel("freightSourceEnd", "endid", str(req, "endid"), me);
            case "/whzOnlineInquiry/delHistoryStartAddress":
                return historyDel("onlineInquiryStart", "addid", str(req, "addid"), me);
            case "/whzOnlineInquiry/delHistoryEndAddress":
                return historyDel("onlineInquiryEnd", "endid", str(req, "endid"), me);
            case "/whzPermission/getHuozhuVue": {
                String moduleUrl = str(seed.getAsJsonObject("weex"), str(req, "type"));
                if (moduleUrl.isEmpty()) {
                    return envelope("2", "参数错误", new JsonObject());
                }
                JsonObject d = new JsonObject();
                d.addProperty("moduleUrl", url() + moduleUrl);
                return ok(d);
            }
            case "/whzDelegateTasks/getTasksNum": {
                int[] n = new int[4];
                for (JsonObject t : tasks) {
                    if (me.equals(str(t, "owner"))) {
                        n[Integer.parseInt(str(t, "type"))]++;
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("consultingNum", String.valueOf(n[1]));
                d.addProperty("ongoingNum", String.valueOf(n[2]));
                d.addProperty("finishedNum", String.valueOf(n[3]));
                return ok(d);
            }
            case "/whzDelegateTasks/getTasksList": {
                JsonArray rows = new JsonArray();
                for (JsonObject t : tasks) {
                    if (me.equals(str(t, "owner")) && str(t, "type").equals(str(req, "type"))) {
                        JsonObject g = find(goods, "goodsid", str(t, "goodsid"), me);
                        JsonObject row = goodsRow(g);
                        for (Map.Entry<String, JsonElement> e : copyExcept(t, "owner").entrySet()) {
                            row.add(e.getKey(), e.getValue());
                        }
                        row.addProperty("entrustContract", url() + "/whzIcommon/contract?taskid=" + str(t, "taskid"));
                        rows.add(row);
                    }
                }
                return page(req, "taskList", rows);
            }
            case "/whzDelegateTasks/delTasks":
                tasks.remove(find(tasks, "taskid", str(req, "taskid"), me));
                return ok(new JsonObject());
            case "/whzDelegateTasks/mapAddress": {
                JsonArray list = new JsonArray();
                for (JsonObject a : areas.values()) {
                    if (!str(req, "key").isEmpty() && str(a, "name").contains(str(req, "key"))) {
                        JsonObject m = new JsonObject();
                        m.addProperty("name", str(a, "name"));
                        m.addProperty("lat", str(a, "lat"));
                        m.addProperty("lng", str(a, "lon"));
                        list.add(m);
                    }
                }
                JsonObject d = new JsonObject();
                d.add("mapList", list);
                return ok(d);
            }
        }
        // the rest are about one freight source of this user
        JsonObject g = find(goods, "goodsid", str(req, "goodsid"), me);
        if (g == null) {
            return envelope("2", "货源不存在", new JsonObject());
        }
        String goodsid = str(g, "goodsid");
        switch (path) {
            case "/whzFreightSource/getGoodsInfo": {
                JsonObject d = goodsRow(g);
                d.add("joinList", new JsonArray());
                return ok(d);
            }
            case "/whzFreightSource/getGoodsStatisticsWeb": {
                JsonObject d = new JsonObject();
                d.addProperty("url", url() + "/whzFreightSource/statisticsPage?goodsid=" + goodsid);
                return ok(d);
            }
            case "/whzDelegateTasks/getProgress": {
                JsonObject d = goodsRow(g);
                double[] sums = sums(goodsid);
                d.addProperty("allMineSentTons", String.valueOf(sums[0]));
                d.addProperty("allPaidInTons", String.valueOf(sums[1]));
                d.add("addList", g.getAsJsonArray("addList").deepCopy());
                return ok(d);
            }
            case "/whzFreightSource/getDriverNum": {
                int run = 0, complete = 0, paid = 0;
                for (JsonObject o : orders) {
                    if (goodsid.equals(str(o, "goodsid"))) {
                        if (o.get("finished").getAsBoolean()) {
                            complete++;
                            paid += "1".equals(str(o, "isPay")) ? 1 : 0;
                        } else {
                            run++;
                        }
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("runNum", String.valueOf(run));
                d.addProperty("completeNum", String.valueOf(complete));
                d.addProperty("havePay", String.valueOf(paid));
                d.addProperty("notPayNum", String.valueOf(complete - paid));
                d.addProperty("commentNum", "0");
                d.addProperty("nocommentNum", String.valueOf(complete));
                return ok(d);
            }
            case "/whzFreightSource/orderShow":
            case "/whzFreightSource/closeOrderShow": {
                boolean finished = path.endsWith("closeOrderShow");
                JsonArray rows = new JsonArray();
                List<JsonObject> found = orders(goodsid, finished, str(req, "searchKeyword"));
                if ("2".equals(str(req, "flag"))) {
                    Collections.reverse(found);
                }
                for (JsonObject o : found) {
                    JsonObject row = goodsRow(g);
                    for (Map.Entry<String, JsonElement> e : copyExcept(o, "finished").entrySet()) {
                        row.add(e.getKey(), e.getValue());
                    }
                    rows.add(row);
                }
                return page(req, "lineList", rows);
            }
            case "/whzFreightSource/getDriverMobile": {
                JsonArray rows = new JsonArray();
                for (JsonObject o : orders(goodsid, "2".equals(str(req, "type")), "")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("sjUsername", str(o, "sjUsername"));
                    row.addProperty("sjMobile", str(o, "sjMobile"));
                    row.addProperty("sjLicensePlate", str(o, "sjLicensePlate"));
                    rows.add(row);
                }
                JsonObject d = new JsonObject();
                d.add("lineList", rows);
                return ok(d);
            }
        }
        return envelope("2", "接口不存在: " + path, new JsonObject());
    }

    private JsonObject addFreightSource(String me, JsonObject req) {
        JsonObject g = new JsonObject();
        String goodsid = id();
        g.addProperty("goodsid", goodsid);
        g.addProperty("owner", me);
        g.addProperty("theAwb", "WB" + goodsid);
        g.addProperty("start", str(req, "startAddress"));
        g.addProperty("end", str(req, "endAddress"));
        g.addProperty("deliveryAddress", str(req, "deliveryAddressName"));
        for (String k : new String[]{"shippingAddress", "goodsName", "weight", "volume", "startTime", "endTime", "carType",
                "carLang", "numType", "carNum", "price", "goodsPrice", "normalLoss", "settlementRules", "note"}) {
            g.addProperty(k, str(req, k));
        }
        g.addProperty("addTime", now());
        g.addProperty("confirmCarNum", "0");
        g.addProperty("audit", "审核中");
        g.addProperty("consignorId", str(req, "consignor"));
        g.addProperty("consigneeId", str(req, "consignee"));
        g.add("addList", new JsonArray());
        goods.add(0, g);
        JsonObject user = userById(me);
        JsonObject t = new JsonObject();
        t.addProperty("taskid", id());
        t.addProperty("owner", me);
        t.addProperty("goodsid", goodsid);
        t.addProperty("type", "1");
        t.addProperty("isBid", "1");
        t.addProperty("progress", "0");
        t.addProperty("todayData", "0");
        t.addProperty("contacts", str(user, "username"));
        t.addProperty("contactPhone", str(user, "phone"));
        t.addProperty("entrustContract", "");
        t.addProperty("note", str(req, "note"));
        tasks.add(0, t);
        addHistory("freightSource", me, req);
        return ok(new JsonObject());
    }

    /** Records the request's start (ids get a 4th part, "0" when no coal mine) and end address. */
    private void addHistory(String set, String me, JsonObject req) {
        String startIds = str(req, "startAddress");
        if (startIds.split(",", -1).length < 4) {
            startIds = startIds + ",0";
        }
        JsonObject s = new JsonObject();
        s.addProperty("owner", me);
        s.addProperty("addid", id());
        s.addProperty("startAddress", startIds);
        s.addProperty("startAddressName", names(str(req, "startAddress")));
        s.addProperty("name", str(req, "deliveryAddressName"));
        history.get(set + "Start").add(0, s);
        JsonObject e = new JsonObject();
        e.addProperty("owner", me);
        e.addProperty("endid", id());
        e.addProperty("endAddress", str(req, "endAddress"));
        e.addProperty("endAddressName", names(str(req, "endAddress")));
        e.addProperty("shippingAddress", str(req, "shippingAddress"));
        history.get(set + "End").add(0, e);
    }

    private JsonObject historyList(String set, String me) {
        JsonArray list = new JsonArray();
        for (JsonObject h : history.get(set)) {
            if (me.equals(str(h, "owner"))) {
                list.add(copyExcept(h, "owner"));
            }
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    private JsonObject historyDel(String set, String key, String value, String me) {
        history.get(set).remove(find(history.get(set), key, value, me));
        return ok(new JsonObject());
    }

    private List<JsonObject> orders(String goodsid, boolean finished, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (goodsid.equals(str(o, "goodsid")) && o.get("finished").getAsBoolean() == finished
                    && (keyword.isEmpty() || keyword.equals(str(o, "sjMobile")) || keyword.equals(str(o, "sjLicensePlate")))) {
                list.add(o);
            }
        }
        return list;
    }

    /** Tons sent from the mine and tons received, over the goods' orders. */
    private double[] sums(String goodsid) {
        double[] sums = new double[2];
        for (JsonObject o : orders) {
            if (goodsid.equals(str(o, "goodsid"))) {
                sums[0] += num(str(o, "mineSentTons"));
                sums[1] += num(str(o, "paidInNum"));
            }
        }
        return sums;
    }

    private String statisticsPage(String goodsid) {
        JsonObject g;
        double[] sums;
        int cars = 0;
        synchronized (this) {
            g = find(goods, "goodsid", goodsid, null);
            sums = sums(goodsid);
            for (JsonObject o : orders) {
                cars += goodsid.equals(str(o, "goodsid")) ? 1 : 0;
            }
        }
        if (g == null) {
            return "<html><head><meta charset=\"utf-8\"></head><body><p>货源不存在</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>数据统计</title></head><body>"
                + "<h3>运单 " + str(g, "theAwb") + "</h3>"
                + "<p>" + names(str(g, "start")) + " → " + names(str(g, "end")) + "，" + goodsTypeName(str(g, "goodsName")) + "</p>"
                + "<p>总车数：" + cars + "</p><p>矿发吨数：" + sums[0] + "</p><p>实收吨数：" + sums[1] + "</p>"
                + "</body></html>";
    }

    // ---- rows ----

    /** The goods' fields as the lists show them: region names and ids, goods type name, consignor/consignee. */
    private JsonObject goodsRow(JsonObject g) {
        JsonObject row = copyExcept(g, "owner", "start", "end", "addList");
        regions(row, str(g, "start"), str(g, "end"));
        row.addProperty("goodsNameId", str(g, "goodsName"));
        row.addProperty("goodsName", goodsTypeName(str(g, "goodsName")));
        JsonObject consignor = find(staff, "staffUserid", str(g, "consignorId"), null);
        JsonObject consignee = find(staff, "staffUserid", str(g, "consigneeId"), null);
        row.addProperty("consignor", str(consignor, "staffUsername"));
        row.addProperty("consignorMobile", str(consignor, "staffMobile"));
        row.addProperty("consignee", str(consignee, "staffUsername"));
        row.addProperty("consigneeMobile", str(consignee, "staffMobile"));
        int vehicles = 0;
        for (JsonObject o : orders) {
            vehicles += str(g, "goodsid").equals(str(o, "goodsid")) ? 1 : 0;
        }
        row.addProperty("vehiclesNum", String.valueOf(vehicles));
        return row;
    }

    /** Fills startAddressPro/startAddress/startAddressArea (names) and their ...ProId/...Id/...AreaId, same for end. */
    private void regions(JsonObject row, String start, String end) {
        String[][] ids = {(start + ",,,").split(","), (end + ",,,").split(",")};
        String[] prefixes = {"start", "end"};
        for (int i = 0; i < 2; i++) {
            String p = prefixes[i] + "Address";
            row.addProperty(p + "ProId", ids[i][0]);
            row.addProperty(p + "Id", ids[i][1]);
            row.addProperty(p + "AreaId", ids[i][2]);
            row.addProperty(p + "Pro", areaName(ids[i][0]));
            row.addProperty(p, areaName(ids[i][1]));
            row.addProperty(p + "Area", areaName(ids[i][2]));
        }
    }

    /** "p,c,a[,mine]" ids -> "P,C,A" names. */
    private String names(String ids) {
        String[] parts = (ids + ",,,").split(",");
        return areaName(parts[0]) + "," + areaName(parts[1]) + "," + areaName(parts[2]);
    }

    private String areaName(String id) {
        return str(areas.get(id), "name");
    }

    private String goodsTypeName(String linkageid) {
        String name = goodsTypeNames.get(linkageid);
        return name == null ? linkageid : name;
    }

    private JsonObject profile(JsonObject user) {
        return copyExcept(user, "password", "pushToken");
    }

    private JsonObject staffRow(JsonObject s) {
        return copyExcept(s, "owner", "password");
    }

    private JsonObject page(JsonObject req, String key, JsonArray rows) {
        // the task lists ask for page "0" first: a page below 1 is the first
        int page = str(req, "page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(str(req, "page")));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            slice.add(rows.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("page", String.valueOf(slice.size() > 0 ? page + 1 : page));
        d.add(key, slice);
        return ok(d);
    }

    // ---- helpers ----

    private JsonObject userByPhone(String phone) {
        return find(users, "phone", phone, null);
    }

    private JsonObject userById(String userid) {
        return find(users, "userid", userid, null);
    }

    /** The first row whose key equals value, and, when owner is given, that belongs to owner. */
    private static JsonObject find(List<JsonObject> list, String key, String value, String owner) {
        for (JsonObject o : list) {
            if (str(o, key).equals(value) && !value.isEmpty() && (owner == null || owner.equals(str(o, "owner")))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject copyExcept(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String k : keys) {
            copy.remove(k);
        }
        return copy;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(String s) {
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static JsonObject ok(JsonElement data) {
        return envelope("0", "成功", data);
    }

    private static JsonObject envelope(String code, String info, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        o.add("data", data);
        return o;
    }
}
