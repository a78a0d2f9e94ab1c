package com.dorronor.shbbiz.model;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;

/**
 * 从服务器读取营业时间汇总（biz/shop/shop/time_info）
 */
public class BussTimeModeImp implements IBussTimeMode {
    /**
     * On success with data, the progress dialog is not dismissed here. The listener has to close
     * it.
     */
    @Override
    public void loadBussTime(final OnLoadListener listener) {
        HttpRequestUtil.httpRequestWithGenericity("biz/shop/shop/time_info", "{}", new HttpRequestCallbackWithGenericity<BaseResponse<BussTimeMode>>() {
            @Override
            public void onSuccess(BaseResponse<BussTimeMode> response) {
                // With null data the listener is never called. Only the progress dialog is closed,
                // the same as on failure.
                if (response.getData() != null) {
                    listener.onComplete(response.getData());
                } else {
                    ProgressDialogUtil.dismiss();
                }
            }

            @Override
            public void onFailure(int failCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
