package com.renbevan.mapwrapper.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 地图模块自己的 Retrofit（Google Directions 等，接口用 @Url 传完整地址）
 */
public class RetrofitManager {
    private static final String BASE_URL = "https://maps.googleapis.com/";
    private static Retrofit retrofit;

    /**
     * Built once and shared. Synchronized, so two first callers cannot build two instances.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
