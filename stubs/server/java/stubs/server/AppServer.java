/*
 * Stand-in for the app's server: an in-memory JDK HTTP server on 127.0.0.1. Every app call is
 * POST /api/<method> with a JSON object body, answered {"code":200,"msg":..,"data":..} or
 * {"code":4xx,"msg":reason,"data":null}. Keeps accounts, phone captcha codes, cameras with their
 * monitor info, per-user device bindings and suggestions; GET /weather answers from weather.json;
 * GET /agreement/user and /agreement/privacy answer a plain page each.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AppServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] FIELDS = {"pushStreamCamera", "pushStreamElectricity", "pushStreamStatus",
            "cameraName", "focusStatus", "orientationStatus", "clarity", "volume"};

    /** Failure answer: code and reason go back to the app as {"code":code,"msg":msg,"data":null}. */
    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final HttpServer http;
    private final Weather weather = new Weather();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> accounts = new HashMap<>();        // userName -> {userId, password}
    private final Map<String, String> phoneUsers = new HashMap<>();        // phone -> userId
    private final Map<String, String> captchas = new HashMap<>();          // phone -> code issued, not yet used
    private final Map<String, String> lastCaptcha = new HashMap<>();       // phone -> last code issued
    private final Map<String, Map<String, Object>> cameras = new LinkedHashMap<>(); // cameraId -> monitor info
    private final Map<String, Map<String, String>> bindings = new HashMap<>();     // userId -> cameraId -> name
    private final List<Map<String, Object>> suggestions = new ArrayList<>();
    private int nextUserId = 10000001;

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handleApi);
        http.createContext("/weather", this::handleWeather);
        http.createContext("/agreement/", this::handleAgreement);
        http.start();
    }

    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public static void main(String[] args) {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("App server stand-in on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Suggestions received so far, each {userId, content, contact, time}. */
    public synchronized List<Map<String, Object>> suggestions() { return new ArrayList<>(suggestions); }

    /** The last captcha code issued for the phone, or null. */
    public synchronized String lastCaptcha(String phone) { return lastCaptcha.get(phone); }

    /** A copy of the camera's stored monitor info, or null when no such camera. */
    public synchronized Map<String, Object> camera(String cameraId) {
        Map<String, Object> c = cameras.get(cameraId);
        return c == null ? null : new LinkedHashMap<>(c);
    }

    private void handleApi(HttpExchange ex) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Fail(405, "POST only");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            if (!json.isJsonObject()) throw new Fail(400, "body must be a JSON object");
            String method = ex.getRequestURI().getPath().substring("/api/".length());
            Object data;
            synchronized (this) {
                data = call(method, json.getAsJsonObject());
            }
            reply.put("code", 200);
            reply.put("msg", "ok");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            reply.put("data", null);
        } catch (RuntimeException e) {
            reply.put("code", 400);
            reply.put("msg", "bad request: " + e.getMessage());
            reply.put("data", null);
        }
        send(ex, GSON.toJson(reply));
    }

    private void handleWeather(HttpExchange ex) throws IOException {
        send(ex, GSON.toJson(weather.answer(ex.getRequestURI().getRawQuery())));
    }

    /** The user agreement or privacy page: its title and a line of text; any other page is 404. */
    private void handleAgreement(HttpExchange ex) throws IOException {
        String title = Map.of("/agreement/user", "用户协议", "/agreement/privacy", "隐私政策").get(ex.getRequestURI().getPath());
        String page = title == null ? "" : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + title + "的正文由服务器替身提供，此处仅为占位。</p></body></html>";
        send(ex, title == null ? 404 : 200, "text/html; charset=utf-8", page);
    }

    static void send(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json);
    }

    /** Answers the status with the text as body; an empty text sends no body. */
    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object call(String method, JsonObject in) {
        switch (method) {
            case "register": {
                String name = need(in, "userName"), password = need(in, "password");
                if (accounts.containsKey(name)) throw new Fail(409, "该账号已被注册");
                String id = newUserId();
                accounts.put(name, new String[]{id, password});
                return Map.of("userId", id);
            }
            case "login": {
                String[] acc = accounts.get(need(in, "userName"));
                if (acc == null || !acc[1].equals(need(in, "password"))) throw new Fail(401, "账号或密码错误");
                return Map.of("userId", acc[0]);
            }
            case "sendCode": {
                String phone = need(in, "phone");
                String code = String.format("%06d", random.nextInt(1_000_000));
                captchas.put(phone, code);
                lastCaptcha.put(phone, code);
                return Map.of("code", code);
            }
            case "loginByPhone": {
                String phone = need(in, "phone"), code = need(in, "code");
                if (!code.equals(captchas.get(phone))) throw new Fail(401, "验证码错误");
                captchas.remove(phone);
                return Map.of("userId", phoneUsers.computeIfAbsent(phone, p -> newUserId()));
            }
            case "suggestion": {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("userId", str(in, "userId"));
                s.put("content", need(in, "content"));
                s.put("contact", str(in, "contact"));
                s.put("time", System.currentTimeMillis());
                suggestions.add(s);
                return null;
            }
            case "queryDeviceList":
            case "getMonitorList": {
                String user = need(in, "userId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (String cid : bindings.getOrDefault(user, Map.of()).keySet()) list.add(view(cid, user));
                return list;
            }
            case "queryCamera":
            case "updateMonitor":
                return view(existing(in), str(in, "userId"));
            case "addDevice": {
                String user = need(in, "userId"), cid = existing(in), name = str(in, "cameraName");
                Map<String, String> mine = bindings.computeIfAbsent(user, u -> new LinkedHashMap<>());
                mine.put(cid, name != null ? name : mine.get(cid));
                return view(cid, user);
            }
            case "getMonitorInfo": {
                String cid = need(in, "cameraId"), user = str(in, "userId");
                if (cid.equals(user)) camera(cid, true);   // the push phone asks for itself
                return view(existing(in), user);
            }
            case "updateMonitorInfo":
            case "updateCamera": {
                String cid = need(in, "cameraId"), user = str(in, "userId"), name = str(in, "cameraName");
                boolean report = method.equals("updateMonitorInfo");
                Map<String, Object> c = camera(cid, report);
                Map<String, String> mine = user == null ? null : bindings.get(user);
                boolean own = name != null && mine != null && mine.containsKey(cid);
                for (String f : FIELDS) {
                    String v = str(in, f);
                    if (v != null && !(own && f.equals("cameraName"))) c.put(f, v);
                }
                if (own) mine.put(cid, name);   // the user's own name for the camera
                if (report) c.put("reportTime", System.currentTimeMillis());
                return view(cid, user);
            }
            case "removeCamera":
            case "unbindCamera": {
                String user = need(in, "userId"), cid = need(in, "cameraId");
                Map<String, String> mine = bindings.get(user);
                if (mine == null || !mine.containsKey(cid)) throw new Fail(404, "未绑定该设备");
                mine.remove(cid);
                return null;
            }
            default:
                throw new Fail(404, "unknown method " + method);
        }
    }

    private String newUserId() { return String.valueOf(nextUserId++); }

    /** The camera's record; created (stream URLs derived from its id, idle defaults) when create is set. */
    private Map<String, Object> camera(String cid, boolean create) {
        Map<String, Object> c = cameras.get(cid);
        if (c == null) {
            if (!create) throw new Fail(404, "设备不存在");
            c = new LinkedHashMap<>();
            c.put("cameraId", cid);
            c.put("cameraName", null);
            c.put("pullStreamUrl", "rtmp://127.0.0.1:1935/live/cam_" + cid);
            c.put("pushStreamUrl", "rtmp://127.0.0.1:1935/live/cam_" + cid);
            c.put("pushStreamCamera", "0");
            c.put("pushStreamStatus", "1");
            c.put("pushStreamElectricity", null);
            c.put("orientationStatus", "0");
            c.put("volume", "1");
            c.put("focusStatus", "0");
            c.put("clarity", "2");
            c.put("reportTime", null);
            cameras.put(cid, c);
        }
        return c;
    }

    private String existing(JsonObject in) {
        String cid = need(in, "cameraId");
        camera(cid, false);
        return cid;
    }

    /** The camera's monitor info as the user sees it: their own name for it when they bound one. */
    private Map<String, Object> view(String cid, String user) {
        Map<String, Object> v = new LinkedHashMap<>(camera(cid, false));
        String name = user == null ? null : bindings.getOrDefault(user, Map.of()).get(cid);
        if (name != null) v.put("cameraName", name);
        return v;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String need(JsonObject in, String key) {
        String v = str(in, key);
        if (v == null || v.isEmpty()) throw new Fail(400, key + " is required");
        return v;
    }
}
