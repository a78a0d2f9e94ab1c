package com.renbevan.mapwrapper.model;

/**
 * 定位结果（高德、谷歌通用）
 */
public interface WWLocationInfo {
    double getLatitude();

    double getLongitude();

    String getAddress();

    boolean isLocationSuccess();

    LocationError getErrorInfo();

    String getAdCode();
}
