/**
 * Stand-in for the app's API server (the backend behind Authority.URL, URL2, URL3 and IMG_URL), which
 * can't be had here. Plain JDK HTTP server on 127.0.0.1; state in memory, seeded from seed.json beside
 * this file. Routes by the m/c/a query (case-insensitive); each area registers its endpoints in
 * {@link #handlers}. Start: {@code java apiserver.ApiServer <port>} (0 = any free port).
 */
package apiserver;

import com.google.gson.Gson;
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
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.logging.Logger;

public class ApiServer {

    /** One endpoint: computes the reply (serialized with Gson) from the request and the state. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A request: query and form/multipart params, uploaded files, and the user its key names. */
    public class Req {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String path;

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public JsonObject user() {
            String key = params.get("key");
            String uid = key == null ? null : keys.get(key);
            return uid == null ? null : find(state.getAsJsonArray("users"), "uid", uid);
        }

        /** The call's own non-empty params (not those every call carries). */
        public JsonObject sent() {
            JsonObject sent = new JsonObject();
            params.forEach((k, v) -> {
                if (!STD.contains(k) && !v.isEmpty()) {
                    sent.addProperty(k, v);
                }
            });
            return sent;
        }
    }

    /** Params every call carries. */
    private static final List<String> STD = Arrays.asList("openid", "openid_type", "key", "id", "m", "c", "a",
            "token", "timestamp", "sign", "moblie_edition", "order_type", "post_type");

    static final Logger LOG = Logger.getLogger("apiserver");
    public final Map<String, Handler> handlers = new HashMap<>();
    /** Handlers that answer without a signed-in user. */
    public final Map<String, Handler> open = new HashMap<>();
    /** Login key to uid. */
    public final Map<String, String> keys = new HashMap<>();
    /** SMS codes by phone, as the code would be sent. */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by img_id. */
    public final Map<String, byte[]> images = new HashMap<>();
    public final Random random = new Random();
    /** This server's own address, for the URLs it hands out. */
    public String base;
    public JsonObject state;
    private HttpServer http;

    public ApiServer() {
        reset();
        PublicApi.register(this);
        TaskHallApi.register(this);
        MoneyApi.register(this);
        TaskListApi.register(this);
        PayTaskApi.register(this);
        StepTaskApi.register(this);
        DouyinFlowApi.register(this);
        AppealApi.register(this);
        MeApi.register(this);
    }

    /** Puts the state back to the seed. */
    public void reset() {
        state = JsonParser.parseReader(new InputStreamReader(
                ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        keys.clear();
        images.clear();
        codes.clear();
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        form(query, req.params);
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        // m=User&c=X&a=Y routes as x/y; else the path
        String route = req.params.containsKey("c") ? req.p("c") + "/" + req.p("a") : req.path;
        route = route.toLowerCase();
        Object reply;
        Handler h = open.get(route);
        if (route.startsWith("/images/")) {
            reply = images.get(route.substring(8).replace(".jpg", ""));
        } else if (h != null) {
            reply = h.handle(req);
        } else if ((h = handlers.get(route)) == null) {
            reply = null;
        } else if (req.user() == null) {
            reply = envelope(0, -1, "请先登录", null);
        } else {
            reply = h.handle(req);
        }
        LOG.info(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + req.params.keySet() + " -> " + (reply == null ? 404 : 200));
        byte[] out = reply instanceof byte[] ? (byte[]) reply
                : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The standard reply: is_login, status, err and arr. */
    public static Map<String, Object> envelope(int isLogin, int status, String err, Object arr) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_login", isLogin);
        m.put("status", status);
        m.put("err", err);
        if (arr != null) {
            m.put("arr", arr);
        }
        return m;
    }

    /** 1/1 with arr. */
    public static Map<String, Object> ok(String err, Object arr) {
        return envelope(1, 1, err, arr);
    }

    /** 1/0: refused, with the reason. */
    public static Map<String, Object> fail(String err) {
        return envelope(1, 0, err, null);
    }

    /** The signed-in user's order named by the id param, or null. */
    public JsonObject order(Req req) {
        JsonObject o = find(state.getAsJsonArray("orders"), "id", req.p("id"));
        return o != null && o.get("uid").getAsString().equals(req.user().get("uid").getAsString()) ? o : null;
    }

    /** One page (param page, from 1; 10 rows) of the rows. */
    public static JsonArray page(JsonArray rows, Req req) {
        int page = req.p("page").isEmpty() ? 1 : Integer.parseInt(req.p("page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Appends the call's own params to the order's proof.{action} list (one entry a submit) and returns them. */
    public static JsonObject record(JsonObject o, Req req, String action) {
        JsonObject sent = req.sent();
        if (!o.has("proof")) {
            o.add("proof", new JsonObject());
        }
        JsonObject proof = o.getAsJsonObject("proof");
        if (!proof.has(action)) {
            proof.add(action, new JsonArray());
        }
        proof.getAsJsonArray(action).add(sent);
        return sent;
    }

    /** The order waits for the merchant's confirmation (待确认): list bucket 4, status 5, is_status 5. */
    public static void toConfirm(JsonObject o) {
        o.addProperty("bucket", "4");
        o.addProperty("status", 5);
        o.addProperty("status_str", "待确认");
        o.getAsJsonObject("info").addProperty("status_str", "待确认");
        o.getAsJsonObject("info").addProperty("is_status", "5");
    }

    /** A review state as the screens show it: 1 passed, 2 refused, else waiting. */
    public static String reviewText(String status) {
        return status.equals("1") ? "审核通过" : status.equals("2") ? "审核未通过" : "审核中";
    }

    /** The arr {info} the detail beans read. */
    public static JsonObject arr(JsonObject info) {
        JsonObject arr = new JsonObject();
        arr.add("info", info);
        return arr;
    }

    /** Gives info every String, list and object field of bean.renwu.{bean}.ArrBean.InfoBean it lacks ("", [], {}). */
    public static JsonObject fill(JsonObject info, String bean) {
        try {
            return fill(info, Class.forName("com.sr.pineapple.bean.renwu." + bean + "$ArrBean$InfoBean"));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject fill(JsonObject o, Class<?> type) {
        for (Field f : type.getDeclaredFields()) {
            JsonElement v = o.get(f.getName());
            if (Modifier.isStatic(f.getModifiers()) || v != null && !v.isJsonArray() && !v.isJsonObject()) {
                continue;
            }
            if (f.getType() == String.class) {
                o.addProperty(f.getName(), "");
            } else if (List.class.isAssignableFrom(f.getType())) {
                if (v == null) {
                    o.add(f.getName(), v = new JsonArray());
                }
                Object item = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                for (JsonElement e : v.getAsJsonArray()) {
                    if (e.isJsonObject() && item instanceof Class) {
                        fill(e.getAsJsonObject(), (Class<?>) item);
                    }
                }
            } else if (!f.getType().isPrimitive() && !f.getType().getName().startsWith("java")) {
                if (v == null) {
                    o.add(f.getName(), v = new JsonObject());
                }
                fill(v.getAsJsonObject(), f.getType());
            }
        }
        return o;
    }

    /** The time now as the app shows it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The address of an uploaded image. */
    public String imgUrl(String imgId) {
        return base + "images/" + imgId + ".jpg";
    }

    public static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, part.length() - 2);
            if (part.substring(0, head).contains("filename=")) {
                req.files.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/");
    }
}
