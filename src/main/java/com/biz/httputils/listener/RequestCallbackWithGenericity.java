package com.biz.httputils.listener;

/**
 * 带泛型参数的 接口回调
 *
 */
public interface RequestCallbackWithGenericity<T> {
    void onSuccess(T t);
    /**
     * failCode -1 means the reply could not be parsed or handled.
     */
    void onFailure(int failCode, String msg);
    void goLogin();
}
