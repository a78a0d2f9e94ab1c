package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;

/**
 * Empty defaults, so callers override only the methods they need.
 */
public class HttpRequestCallback implements RequestCallback {
    @Override
    public void onSuccess(BizResponse response) {
    }
    @Override
    public void onFailure(int failCode,String msg) {
    }
    @Override
    public void goLogin() {
    }
}
