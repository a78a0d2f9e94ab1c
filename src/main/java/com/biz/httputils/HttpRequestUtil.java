package com.biz.httputils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.listener.GoLogin;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Static helpers that post to App's base URL with the client fields the server expects. The
 * server's "error" field decides the outcome: "0" is success, "101" asks for login, and anything
 * else reaches the callback as -220.
 */
public class HttpRequestUtil {


    /**
     * 日志标识
     */
    public static final String TAG = HttpRequestUtil.class.getSimpleName();
    /**
     * Shared by every request, and each new instance replaces it. It must be set before a "101"
     * reply arrives, or goLogin() throws NullPointerException.
     */
    private static GoLogin login;
    private static Gson gson = new Gson();

    /**
     * 注册监听
     *
     * @param login
     */
    public HttpRequestUtil(GoLogin login) {
        HttpRequestUtil.login = login;
    }

    public static GoLogin getLogin() {
        return login;
    }

    /**
     * 用于消息数量的监听
     */
    public interface OnOrderCountChangeListener {
        void onOrderCountChange(HashMap<String, String> countMap);
    }

    /**
     * Duplicates are allowed: a listener added twice is called twice, and one remove call drops
     * only one entry.
     */
    private static List<OnOrderCountChangeListener> listeners = new ArrayList<>();

    public static void addOnOrderCoundChangeListener(OnOrderCountChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeOnOrderChangerListener(OnOrderCountChangeListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners are not called for a null or empty map.
     */
    private static void onOrderCountChange(HashMap<String, String> countMap) {
        if (countMap == null || countMap.size() == 0) {
            return;
        }
        if (listeners.size() == 0) {
            return;
        }
        for (OnOrderCountChangeListener listener : listeners) {
            listener.onOrderCountChange(countMap);
        }
    }

    /**
     * 网络请求
     *
     * @param API      接口名称
     * @param DATA     请求内容
     * @param callback 请求回调
     */
    public static void httpRequest(String API, String DATA, final HttpRequestCallback callback) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("CLIENT_API", App.getInstance().getClientApi());
        params.addFormDataPart("CLIENT_OS", App.getInstance().getClientOs());
        params.addFormDataPart("CITY_ID", App.getInstance().getCityId());
        params.addFormDataPart("TOKEN", App.getInstance().getTOKEN());
        params.addFormDataPart("CLIENT_VER", App.getInstance().getClient_ver());
        params.addFormDataPart("API", API);
        params.addFormDataPart("REGISTER_ID", App.getInstance().getRegistrationID());
        params.addFormDataPart("data", DATA);
        params.addHeader("User-Agent", App.getInstance().getUseAgent());
        HttpRequest.post(App.getInstance().getBaseUrl(), params, new BaseHttpRequestCallback<BizResponse>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onResponse(Response response, String result, Headers headers) {
                super.onResponse(response, result, headers);
                // OkHttp's Headers.get returns the last value, so when several Set-Cookie headers
                // arrive only the last one is stored.
                if (headers != null && headers.get("Set-Cookie") != null) {
                    Logger.e("onResponse: Set-Cookie received");
                    App.getInstance().setCookieStore(headers.get("Set-Cookie"));
                }
                Logger.d(App.getInstance().getBaseUrl() + "?" + params.toString());
                if (!TextUtils.isEmpty(result)) {
                    Logger.json(result);
                }

            }

            @Override
            protected void onSuccess(BizResponse response) {
                super.onSuccess(response);
                if ("0".equals(response.error)) {
                    //消息订单状态
                    if ("biz/waimai/order/items".equals(API)) {
                        // Count listeners hear about the order list before the caller's callback
                        // runs.
                        onOrderCountChange(response.data.count_obj);
                    }
                    callback.onSuccess(response);
                } else if ("101".equals(response.error)) {
                    Log.e("TAG", API);
                    // biz/app/info still gets a 101 failure, but it opens no login screen and
                    // shows no toast.
                    if (!"biz/app/info".equals(API)) {
                        login.goLogin();
                        Toast.makeText(App.getInstance().getApplication(), response.message, Toast.LENGTH_SHORT).show();
                    }
                    callback.onFailure(101, response.message);
                } else {
                    // Server codes other than 0 and 101 are flattened to -220, and only the
                    // message survives. Code 218 reaches the caller without a toast.
                    callback.onFailure(-220, response.message);
                    if (!"218".equals(response.error)) {
                        Toast.makeText(App.getInstance().getApplication(), response.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Failures reported by the library pass through with the library's own code.
                callback.onFailure(errorCode, msg);
                if (!TextUtils.isEmpty(msg)) {
                    Logger.e(msg);
                }
            }
        });
    }


    /**
     * 网络请求
     */
    public static Call post(String API, String DATA) {
        // A new client is built from the shared builder on every call.
        OkHttpClient client = OkHttpFinal.getInstance().getOkHttpClientBuilder().build();
        Map<String, String> params = new HashMap<>();
        params.put("CLIENT_API", App.getInstance().getClientApi());
        params.put("CLIENT_OS", App.getInstance().getClientOs());
        params.put("CITY_ID", App.getInstance().getCityId());
        params.put("TOKEN", App.getInstance().getTOKEN());
        params.put("CLIENT_VER", App.getInstance().getClient_ver());
        params.put("API", API);
        params.put("REGISTER_ID", App.getInstance().getRegistrationID());
        params.put("data", DATA);

        FormBody.Builder bodyBuilder = new FormBody.Builder();
        Set<Map.Entry<String, String>> sets = params.entrySet();
        for (Map.Entry<String, String> entry : sets) {
            // Null or empty values are left out instead of being sent as empty fields.
            if (!TextUtils.isEmpty(entry.getValue()))
                bodyBuilder.add(entry.getKey(), entry.getValue());
        }

        FormBody formBody = bodyBuilder.build();
        Request.Builder request = new Request.Builder().url(App.getInstance().getBaseUrl()).post(formBody);
        if (!TextUtils.isEmpty(App.getInstance().getUseAgent())) {
            request.header("User-Agent", App.getInstance().getUseAgent());
        }
        return client.newCall(request.build());
    }

    /**
     * Sends the same fields as httpRequest except REGISTER_ID. The callback must be a subclass
     * that names T, such as new HttpRequestCallbackWithGenericity<MyResponse>() {}, and T must
     * extend BaseResponse; otherwise onFailure(-1, ...) is called.
     */
    public static <T> void httpRequestWithGenericity(String API, String DATA, final HttpRequestCallbackWithGenericity<T> callback) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("CLIENT_API", App.getInstance().getClientApi());
        params.addFormDataPart("CLIENT_OS", App.getInstance().getClientOs());
        params.addFormDataPart("CITY_ID", App.getInstance().getCityId());
        params.addFormDataPart("TOKEN", App.getInstance().getTOKEN());
        params.addFormDataPart("CLIENT_VER", App.getInstance().getClient_ver());
        params.addFormDataPart("API", API);
        params.addFormDataPart("data", DATA);
        params.addHeader("User-Agent", App.getInstance().getUseAgent());
        HttpRequest.post(App.getInstance().getBaseUrl(), params, new BaseHttpRequestCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Response response, String result, Headers headers) {
                super.onResponse(response, result, headers);
                if (headers != null && headers.get("Set-Cookie") != null) {
                    Logger.e("onResponse: Set-Cookie received");
                    App.getInstance().setCookieStore(headers.get("Set-Cookie"));
                }
                Logger.d(App.getInstance().getBaseUrl() + "?" + params.toString());
                if (!TextUtils.isEmpty(result)) {
                    Logger.json(result);
                }

            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    // Type erasure hides T at run time, but a subclass's generic superclass still
                    // records it. An instance of the base class itself has no type argument, so it
                    // ends in the exception path.
                    Type type = callback.getClass().getGenericSuperclass();
                    if (type instanceof ParameterizedType) {
                        ParameterizedType parameterizedType = (ParameterizedType) type;
                        Type[] types = parameterizedType.getActualTypeArguments();
                        if (types != null && types.length != 0) {
                            /** 泛型的实际类型 */
                            type = types[0];
                            final BaseResponse baseResponse = gson.fromJson(response, type);
                            if ("0".equals(baseResponse.getError())) {
                                callback.onSuccess((T) baseResponse);
                            } else if ("101".equals(baseResponse.getError())) {
                                // Every 101 reply goes to login here, with no biz/app/info
                                // exception, and every other error code shows a toast.
                                login.goLogin();
                                Toast.makeText(App.getInstance().getApplication(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                callback.onFailure(101, baseResponse.getMessage());
                            } else {
                                callback.onFailure(-220, baseResponse.getMessage());
                                Toast.makeText(App.getInstance().getApplication(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            throw new IllegalArgumentException("必须有泛型参数！");
                        }
                    } else {
                        throw new IllegalArgumentException("必须有泛型参数！");
                    }
                } catch (Exception e) {
                    callback.onFailure(-1, "数据解析异常");
                    e.printStackTrace();
                    Log.e(TAG, "response:" + response);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                callback.onFailure(errorCode, msg);
                if (!TextUtils.isEmpty(msg)) {
                    Logger.e(msg);
                }
            }
        });
    }

    /**
     * 带文件网络请求
     *
     * @param API
     * @param DATA
     * @param callback
     */
    public static void requestFileData(String API, RequestParams params, String DATA, final HttpRequestCallback callback) {

        params.addFormDataPart("CLIENT_API", App.getInstance().getClientApi());
        params.addFormDataPart("CLIENT_OS", App.getInstance().getClientOs());
        params.addFormDataPart("CITY_ID", App.getInstance().getCityId());
        params.addFormDataPart("TOKEN", App.getInstance().getTOKEN());
        params.addFormDataPart("API", API);
        params.addFormDataPart("data", DATA);
        HttpRequest.post(App.getInstance().getBaseUrl(), params, new BaseHttpRequestCallback<BizResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResponse(Response response, String result, Headers headers) {
                super.onResponse(response, result, headers);
                Logger.d(App.getInstance().getBaseUrl() + "?" + params.toString());
                if (!TextUtils.isEmpty(result)) {
                    Logger.json(result);
                }

            }

            @Override
            protected void onSuccess(BizResponse response) {
                super.onSuccess(response);
                if ("0".equals(response.error)) {
                    callback.onSuccess(response);

                } else if ("101".equals(response.error)) {
                    login.goLogin();
                    Toast.makeText(App.getInstance().getApplication(), response.message, Toast.LENGTH_SHORT).show();
                    callback.onFailure(101, response.message);
                } else {
                    callback.onFailure(-220, response.message);
                    Toast.makeText(App.getInstance().getApplication(), response.message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                callback.onFailure(errorCode, msg);

            }
        });
    }
}
