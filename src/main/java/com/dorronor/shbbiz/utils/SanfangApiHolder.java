package com.dorronor.shbbiz.utils;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三方配送（发单）接口：配送费查询、发单、取消、追加小费
 */
public class SanfangApiHolder {
    private static final SanfangApiHolder INSTANCE = new SanfangApiHolder();

    private SanfangApiHolder() {
    }

    public static SanfangApiHolder getInstance() {
        return INSTANCE;
    }

    // 查询起步配送费 data.min_pei
    public void getOrderDeliveryAmount(final SanfangResponseResult result) {
        // The body is an empty JSON object. This call skips startRequest/afterRequest, so no
        // progress UI is tied to it.
        HttpRequestUtil.httpRequest("biz/other/order/pei_amount", new JSONObject().toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                result.onSuccess(response);
            }

            @Override
            public void onFailure(int failCode, String msg) {
                result.onFaluire(msg);
            }
        });
    }

    // 发单 {contact, mobile, addr, lat, lng, tip, intro}
    public void fadan(String jsonParams, SanfangApiResult result) {
        request("biz/other/order/create", jsonParams, result);
    }

    public void cancelOrder(String orderId, SanfangApiResult result) {
        // A null tip means no "tip" key is sent at all.
        request("biz/other/order/cancel", orderParams(orderId, null), result);
    }

    public void addTip(String orderId, String tip, SanfangApiResult result) {
        request("biz/other/order/addtip", orderParams(orderId, tip), result);
    }

    private String orderParams(String orderId, String tip) {
        JSONObject params = new JSONObject();
        try {
            params.put("order_id", orderId);
            if (tip != null) params.put("tip", tip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    private void request(String api, String jsonParams, final SanfangApiResult result) {
        // startRequest runs before the call goes out. afterRequest runs before either result
        // callback, so a progress dialog is closed before any toast or listener.
        result.startRequest();
        HttpRequestUtil.httpRequest(api, jsonParams, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                result.afterRequest();
                // Only the response message is passed on; the response data is not used.
                result.onSuccessResult(response.message);
            }

            @Override
            public void onFailure(int failCode, String msg) {
                result.afterRequest();
                result.onFaluairResult(msg);
            }
        });
    }

    public interface SanfangResponseResult {
        void onSuccess(BizResponse response);

        void onFaluire(String errorInfo);
    }

    /**
     * Callback order is always startRequest, then afterRequest, then exactly one of
     * onSuccessResult or onFaluairResult.
     */
    public interface SanfangApiResult {
        void startRequest();

        void onSuccessResult(String message);

        void onFaluairResult(String errorInfo);

        void afterRequest();
    }
}
