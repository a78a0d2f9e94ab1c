// Stands in for OkHttpFinal's BaseHttpRequestCallback (unpublished library): typed request callbacks.
package cn.finalteam.okhttpfinal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.Response;

public abstract class BaseHttpRequestCallback<T> {
    private final Type type;

    public BaseHttpRequestCallback() {
        Type t = getClass().getGenericSuperclass();
        type = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : String.class;
    }

    @SuppressWarnings("unchecked")
    T parse(String body) {
        return type == String.class ? (T) body : (T) new Gson().fromJson(body, type);
    }

    public void onStart() {
    }

    public void onResponse(Response response, String body, Headers headers) {
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }
}
