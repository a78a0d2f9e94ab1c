/*
 * Builds one shared Retrofit instance the first time it is needed. It points at App's scheme plus
 * app URL, decodes bodies with Gson and returns calls as RxJava 2 types. The OkHttp client under
 * it uses 20-second timeouts, keeps cookies in SharedPreferences across restarts and runs two
 * interceptors in order. Because the logging interceptor is added after CommonParamIntercepter, a
 * logged POST body already contains the common parameters.
 */
package com.biz.httputils.net;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.biz.httputils.App;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Built once and then reused, so the base URL is read from App only on the first call. A later
     * change to App's URL does not reach this instance.
     */
    private static Retrofit retrofit;

    public static Retrofit getRetrofit(){
        if (retrofit == null){
            retrofit = configRetrofit();
        }
        return retrofit;
    }

    private static Retrofit configRetrofit(){

        // The trailing slash is needed because Retrofit rejects a base URL that does not end in
        // "/".
        return new Retrofit.Builder().baseUrl(App.getInstance().getScheme()+App.getInstance().getApp_url()+"/")
                .client(getOkHttp())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient getOkHttp(){
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {
            // Long messages are logged in 4000-character pieces so that Logcat does not cut them
            // short. For example, a 9000-character body is logged as the ranges 0–4000, 4000–8000
            // and 8000–9000.
            if (message.length() > 4000){
                //输出大于4000的信息
                for (int i = 0; i <= message.length(); i+=4000) {
                    if (i+4000<message.length()){
                        Log.d("TAG_NET",message.substring(i,i+4000));
                    }else {
                        Log.d("TAG_NET",message.substring(i,message.length()));
                    }
                }
            }else {
                Log.d("TAG_NET",message);
            }
        });
        // 请求和应答全文（含 TOKEN）只在调试包里打印
        boolean debuggable = (App.getInstance().getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20,TimeUnit.SECONDS)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(),new SharedPrefsCookiePersistor(App.getInstance().getApplication())))
                .addInterceptor(new CommonParamIntercepter())
                .addInterceptor(loggingInterceptor)
                .build();
    }
}
