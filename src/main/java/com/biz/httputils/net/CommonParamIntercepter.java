/*
 * An OkHttp interceptor that rebuilds a POST form body so the shared client parameters from App
 * come first and the original fields follow in their original order. A parameter whose value is
 * null or empty is left out. GET requests, and POSTs whose body is not a FormBody, pass through
 * unchanged, because the new body is attached only after a FormBody is found.
 */
package com.biz.httputils.net;

import android.text.TextUtils;

import com.biz.httputils.App;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonParamIntercepter implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The builder copies the original request, so its URL and headers are kept whichever
        // branch is taken.
        Request.Builder builder = chain.request().newBuilder();
        if ("POST".equals(chain.request().method())){
            FormBody.Builder body = new FormBody.Builder();
            addAndCheck(body, "CLIENT_API",App.getInstance().getClientApi());
            addAndCheck(body, "CLIENT_OS",App.getInstance().getClientOs());
            addAndCheck(body, "CITY_ID",App.getInstance().getCityId());
            addAndCheck(body, "TOKEN",App.getInstance().getTOKEN());
            addAndCheck(body, "CLIENT_VER",App.getInstance().getClient_ver());
            addAndCheck(body, "REGISTER_ID",App.getInstance().getRegistrationID());
            addAndCheck(body, "Agent",App.getInstance().getUseAgent());
            RequestBody reqBody = chain.request().body();
            // only form bodies are rebuilt with the common parameters
            if (reqBody instanceof FormBody){
                FormBody formBody = (FormBody) reqBody;
                for (int i = 0; i < formBody.size(); i++) {
                    // name and value return decoded text and add encodes it again. If the original
                    // form already has a key such as TOKEN, both copies are sent, with the common
                    // one first.
                    body.add(formBody.name(i), formBody.value(i));
                }
                builder.post(body.build());
            }
        }
        return chain.proceed(builder.build());
    }

    /**
     * addEncoded sends the App value as it is, without encoding it first.
     */
    private void addAndCheck(FormBody.Builder body, String key,String value) {
        if (TextUtils.isEmpty(value)){
            return;
        }
        body.addEncoded(key,value);
    }
}
