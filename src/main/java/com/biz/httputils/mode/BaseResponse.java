package com.biz.httputils.mode;

/**
 * 接口返回 {error, message, data}
 */
public class BaseResponse<T> {
    /**
     * There are no setters here, and each getter returns null until the field is filled.
     */
    private String error;
    private String message;
    private T data;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
