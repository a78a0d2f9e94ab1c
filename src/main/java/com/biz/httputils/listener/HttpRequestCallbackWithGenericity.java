package com.biz.httputils.listener;

/**
 * Subclass it with a concrete T, e.g. new HttpRequestCallbackWithGenericity<Foo>() {}, so T can be
 * read.
 */
public class HttpRequestCallbackWithGenericity<T> implements RequestCallbackWithGenericity<T> {
    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onFailure(int failCode, String msg) {
    }

    @Override
    public void goLogin() {
    }
}
