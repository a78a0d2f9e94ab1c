// Stands in for OkHttpFinal's HttpRequest (unpublished library): async POST with callbacks on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    private static final int ERROR_EMPTY = 1001;
    private static final int ERROR_PARSE = 1002;
    private static final int ERROR_OTHER = 1003;
    private static final int ERROR_TIMEOUT = 1004;

    public static <T> void post(String url, RequestParams params, final BaseHttpRequestCallback<T> callback) {
        callback.onStart();
        Request request = new Request.Builder().url(url).headers(params.headers()).post(params.body()).build();
        OkHttpFinal.getInstance().client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main(new Runnable() {
                    @Override
                    public void run() {
                        if (e instanceof SocketTimeoutException) {
                            callback.onFailure(ERROR_TIMEOUT, "网络请求超时");
                        } else {
                            callback.onFailure(ERROR_OTHER, "网络异常: " + e.getMessage());
                        }
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                final String body = text;
                main(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(response, body, response.headers());
                        deliver(response, body, callback);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static <T> void deliver(Response response, String body, BaseHttpRequestCallback<T> callback) {
        if (!response.isSuccessful()) {
            callback.onFailure(response.code(), "服务器错误 " + response.code());
            return;
        }
        if (body.isEmpty()) {
            callback.onFailure(ERROR_EMPTY, "返回数据为空");
            return;
        }
        T t;
        try {
            t = callback.parse(body);
        } catch (RuntimeException e) {
            t = null;
        }
        if (t == null) {
            callback.onFailure(ERROR_PARSE, "数据解析失败");
        } else {
            callback.onSuccess(t);
        }
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
