// Stands in for OkHttpFinal's OkHttpFinal (unpublished library): holds the configured OkHttp client.
package cn.finalteam.okhttpfinal;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpFinal {
    private static final OkHttpFinal INSTANCE = new OkHttpFinal();
    private OkHttpClient client = new OkHttpClient();

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public synchronized void init(OkHttpFinalConfiguration config) {
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(config.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(config.timeout, TimeUnit.MILLISECONDS);
        if (config.cookieJar != null) {
            b.cookieJar(config.cookieJar);
        }
        client = b.build();
    }

    public synchronized OkHttpClient.Builder getOkHttpClientBuilder() {
        return client.newBuilder();
    }

    synchronized OkHttpClient client() {
        return client;
    }
}
