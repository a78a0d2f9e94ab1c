// Stand-in shop server: one request's form fields, its parsed "data" JSON, token and uploaded files.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class Call {
    public final String api, token;
    public final JsonObject data;
    public final Map<String, String> form;
    public final Store store;
    final Map<String, Object> extras = new LinkedHashMap<>();
    private final Map<String, String> files;
    private final String base;

    Call(Map<String, String> form, Map<String, String> files, Store store, String base) throws ApiError {
        this.form = form;
        this.files = files;
        this.store = store;
        this.base = base;
        api = form.get("API");
        token = form.get("TOKEN");
        String d = form.get("data") == null ? "" : form.get("data").trim();
        if (d.isEmpty() || d.equals("null")) {
            data = new JsonObject();
            return;
        }
        try {
            JsonElement e = JsonParser.parseString(d);
            if (!e.isJsonObject()) {
                throw new ApiError("1", "data 不是 JSON 对象");
            }
            data = e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiError("1", "data 不是合法的 JSON");
        }
    }

    public Account account() throws ApiError {
        Account a = store.byToken(token);
        if (a == null) {
            throw new ApiError("101", "请重新登录");
        }
        return a;
    }

    /** The value as a string ("2" and 2 both give "2"); null if absent. */
    public String str(String key) {
        JsonElement e = data.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The value as a number; 0 if absent or empty. */
    public double num(String key) throws ApiError {
        String s = str(key);
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("1", key + " 不是数字");
        }
    }

    /** A JSON array or a comma-joined string, as strings. */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = data.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            }
        } else if (str(key) != null) {
            for (String s : str(key).split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** Absolute URL of the file uploaded in the given part, or null. */
    public String file(String part) {
        String name = files.get(part);
        return name == null ? null : url("/upload/" + name);
    }

    /** Absolute URL of a path on this server. */
    public String url(String path) {
        return base + path;
    }

    /** Adds a field beside "data" at the top level of the envelope (e.g. yy_peitime, items). */
    public void top(String key, Object value) {
        extras.put(key, value);
    }
}
