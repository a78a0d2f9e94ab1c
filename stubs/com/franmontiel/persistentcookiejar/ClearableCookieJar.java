// Stand-in for PersistentCookieJar's ClearableCookieJar (com.franmontiel.persistentcookiejar), which no registry serves.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    void clearSession();

    void clear();
}
