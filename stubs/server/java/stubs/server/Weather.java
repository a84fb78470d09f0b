/*
 * Stand-in for the app's server: the weather answer for GET /weather?source=pc&weather_type=a|b&
 * province=..&city=.., read from the shipped weather.json (a few cities) in the ApiResponseWeather
 * shape {status, message, data}; only the requested groups of the city are returned.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Weather {
    private final JsonObject cities;

    Weather() {
        try (InputStream in = Weather.class.getResourceAsStream("weather.json")) {
            if (in == null) throw new IllegalStateException("stubs/server/weather.json not on the class path");
            cities = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Map<String, Object> answer(String rawQuery) {
        Map<String, String> q = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String city = trim(q.get("city")), province = trim(q.get("province"));
        if (city.isEmpty()) return result(400, "city is required", null);
        JsonObject c = cities.has(city) ? cities.getAsJsonObject(city) : null;
        if (c == null || !province.isEmpty() && !province.equals(trim(c.get("province").getAsString()))) {
            return result(404, "no weather for " + province + " " + city, null);
        }
        JsonObject data = new JsonObject();
        String types = q.getOrDefault("weather_type", "");
        for (String t : types.split("\\|")) {
            JsonElement group = c.get(t);
            if (group != null && !t.equals("province")) data.add(t, group);
        }
        return result(200, "success", data);
    }

    /** "广东省" -> "广东", "深圳市" -> "深圳"; the data file keys cities and provinces without suffix. */
    private static String trim(String s) {
        if (s == null) return "";
        s = s.trim();
        return s.length() > 2 && (s.endsWith("省") || s.endsWith("市")) ? s.substring(0, s.length() - 1) : s;
    }

    private static Map<String, Object> result(int status, String message, JsonObject data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", status);
        r.put("message", message);
        r.put("data", data);
        return r;
    }
}
