package com.biz.httputils.listener;

/**
 * Called by HttpRequestUtil when the server replies with error "101".
 */
public interface GoLogin {
    void goLogin();
}
