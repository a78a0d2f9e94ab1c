// Stand-in for PersistentCookieJar's SetCookieCache (com.franmontiel.persistentcookiejar), which no registry serves.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/** In-memory cookies; a new cookie replaces one with the same name, domain, path, secure and hostOnly. */
public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    static String key(Cookie c) {
        return c.name() + "|" + c.domain() + "|" + c.path() + "|" + c.secure() + "|" + c.hostOnly();
    }

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) {
            cookies.remove(key(c));
            cookies.put(key(c), c);
        }
    }

    @Override
    public synchronized Iterator<Cookie> iterator() { return cookies.values().iterator(); }
}
