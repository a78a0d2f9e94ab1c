/*
 * Wraps an RxJava DisposableSubscriber so callers only implement onSuccess and onFailure: each
 * emitted item goes straight to onSuccess. onError first maps the error type to a short toast or a
 * network check, then always hands the throwable to onFailure. The show flag, fixed at
 * construction, only gates the toasts; the login redirect and the network check run either way.
 */
package com.dorronor.shbbiz.net;

import android.widget.Toast;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.NetTipDialogActivity;
import com.biz.httputils.net.ApiException;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonSyntaxException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ApiSubscriber<T> extends DisposableSubscriber<T> {

    private final boolean show;

    public ApiSubscriber(boolean show) {
        this.show = show;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The checks run in order. An exception matching none of these types gets no toast and no
        // network check, but it still reaches onFailure.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            showToast(apiException.getMessage());
            if ("101".equals(apiException.getCode())) {
                // 需要重新登陆
                HttpRequestUtil.getLogin().goLogin();
            }
        } else if (e instanceof JsonSyntaxException) {
            showToast("数据解析错误");
        } else if (e instanceof HttpException) {
            showToast("服务器错误");
        }else if (e instanceof ConnectException) {
            checkNet();
        }else if (e instanceof UnknownHostException) {
            checkNet();
        }
        // Anything the subclass throws from onFailure is caught and printed here, so it does not
        // escape onError.
        try {
            onFailure(e);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onComplete() {
    }

    private void showToast(String msg) {
        if (show) {
            Toast.makeText(App.getInstance().getApplication(),msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void checkNet() {
        NetworkUtils.isAvailableAsync((isAvailable) -> {
            if (!isAvailable) {
                NetTipDialogActivity.goPage(Utils.getApp());
            }
        });
    }
}
