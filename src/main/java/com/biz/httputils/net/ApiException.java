package com.biz.httputils.net;

/**
 * 接口返回的业务错误
 */
public class ApiException extends RuntimeException {
    /**
     * The code is kept as text, exactly as the interface returned it.
     */
    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
