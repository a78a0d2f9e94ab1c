// Stands in for OkHttpFinal's OkHttpFinalConfiguration (unpublished library): cookie jar and timeout.
package cn.finalteam.okhttpfinal;

import okhttp3.CookieJar;

public class OkHttpFinalConfiguration {
    final CookieJar cookieJar;
    final long timeout;

    private OkHttpFinalConfiguration(Builder b) {
        cookieJar = b.cookieJar;
        timeout = b.timeout;
    }

    public static class Builder {
        private CookieJar cookieJar;
        private long timeout = 30000;

        public Builder setCookieJar(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public Builder setTimeout(long millis) {
            timeout = millis;
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}
