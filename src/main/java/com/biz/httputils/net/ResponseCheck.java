/*
 * An RxJava mapping function that unwraps a BaseResponse. When the error code is the string "0",
 * it returns the data. Any other code, null included, is thrown as an ApiException with that code
 * and the message, so the stream ends in an error.
 */
package com.biz.httputils.net;

import com.biz.httputils.mode.BaseResponse;

import io.reactivex.functions.Function;

public class ResponseCheck<T> implements Function<BaseResponse<T>,T> {
    private final boolean showMsg;

    public ResponseCheck(boolean showMsg) {
        this.showMsg = showMsg;
    }
    @Override
    public T apply(BaseResponse<T> response) throws Exception {
        if (!isSuccess(response.getError())){
            throw new ApiException(response.getError(),response.getMessage());
        }
        return response.getData();
    }

    private boolean isSuccess(String code) {
        return "0".equals(code);
    }
}
