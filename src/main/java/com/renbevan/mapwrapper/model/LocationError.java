package com.renbevan.mapwrapper.model;

/**
 * 定位失败的错误码和描述
 */
public class LocationError {
    /**
     * Both values are fixed when constructed and never change.
     */
    private final int errorCode;
    private final String errorInfo;

    public LocationError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
