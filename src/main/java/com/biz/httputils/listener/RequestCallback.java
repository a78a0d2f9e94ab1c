package com.biz.httputils.listener;

import com.biz.httputils.mode.BizResponse;

/**
 * failCode is the library's code, 101 for login, or -220 for server errors.
 */
public interface RequestCallback {
    void onSuccess(BizResponse response);
    void onFailure(int failCode,String msg);
    void goLogin();
}
