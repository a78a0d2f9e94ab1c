// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (com.franmontiel.persistentcookiejar), which no registry serves.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/** Stores each cookie as a JSON string in the "CookiePersistence" SharedPreferences. */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    private static String key(Cookie c) {
        return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name();
    }

    public List<Cookie> loadAll() {
        List<Cookie> out = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Cookie c = decode(String.valueOf(e.getValue()));
            if (c != null) out.add(c);
        }
        return out;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.putString(key(c), encode(c));
        editor.commit();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : cookies) editor.remove(key(c));
        editor.commit();
    }

    private static String encode(Cookie c) {
        try {
            return new JSONObject()
                    .put("name", c.name()).put("value", c.value()).put("expiresAt", c.expiresAt())
                    .put("domain", c.domain()).put("path", c.path()).put("secure", c.secure())
                    .put("httpOnly", c.httpOnly()).put("hostOnly", c.hostOnly()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * JSON here, unlike the library's hex-encoded serialized cookie; a value in that form fails to
     * parse, gives null, and loadAll skips it.
     */
    private static Cookie decode(String s) {
        try {
            JSONObject o = new JSONObject(s);
            Cookie.Builder b = new Cookie.Builder()
                    .name(o.getString("name")).value(o.getString("value"))
                    .expiresAt(o.getLong("expiresAt")).path(o.getString("path"));
            if (o.getBoolean("hostOnly")) b.hostOnlyDomain(o.getString("domain"));
            else b.domain(o.getString("domain"));
            if (o.getBoolean("secure")) b.secure();
            if (o.getBoolean("httpOnly")) b.httpOnly();
            return b.build();
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
