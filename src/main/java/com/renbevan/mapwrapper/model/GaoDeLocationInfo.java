/*
 * Adapts a Gaode AMapLocation result to WWLocationInfo. The result counts as a success only when
 * its error code equals LOCATION_SUCCESS. Every data getter checks that first and returns a
 * default on failure: 0 for coordinates, an empty string for the address and null for the ad code.
 * A static SparseArray, filled once when the class loads, maps Gaode error codes to user-facing
 * messages. getErrorInfo looks up the current code there and falls back to a generic message for
 * codes not listed.
 */
package com.renbevan.mapwrapper.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.amap.api.location.AMapLocation;

public class GaoDeLocationInfo implements WWLocationInfo {
    private AMapLocation aMapLocation;
    /**
     * Shared by all instances and written only in the static block below; get returns null for any
     * code not appended there.
     */
    private static SparseArray<String> erroDescrption = new SparseArray<>();

    static {
        erroDescrption.append(AMapLocation.ERROR_CODE_FAILURE_WIFI_INFO, "请重新尝试");
        erroDescrption.append(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PARAMETER, "请对所连接网络进行全面检查，请求可能被篡改");
        erroDescrption.append(AMapLocation.ERROR_CODE_FAILURE_CONNECTION, "请检查设备网络是否通畅");
        erroDescrption.append(AMapLocation.ERROR_CODE_FAILURE_PARSER, "您可以稍后再试，或检查网络链路是否存在异常");
        erroDescrption.append(AMapLocation.ERROR_CODE_FAILURE_INIT, "定位初始化时出现异常");
        erroDescrption.append(AMapLocation.ERROR_CODE_FAILURE_CELL, "请检查是否安装SIM卡");
        erroDescrption.append(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "请在设备的设置中开启app的定位权限");
        erroDescrption.append(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用");
        erroDescrption.append(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "GPS 定位失败，由于设备当前 GPS 状态差");
        erroDescrption.append(AMapLocation.ERROR_CODE_AIRPLANEMODE_WIFIOFF, "定位失败，由于手机WIFI功能被关闭同时设置为飞行模式");
        erroDescrption.append(AMapLocation.ERROR_CODE_NOCGI_WIFIOFF, "定位失败，由于手机没插sim卡且WIFI功能被关闭");
    }

    public GaoDeLocationInfo(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    @Override
    public double getLatitude() {
        // 0 is also a valid coordinate, so a caller cannot tell a failure from these values alone
        // and should check isLocationSuccess first.
        return isLocationSuccess() ? aMapLocation.getLatitude() : 0;
    }

    @Override
    public double getLongitude() {
        return isLocationSuccess() ? aMapLocation.getLongitude() : 0;
    }

    @Override
    public String getAddress() {
        if (!isLocationSuccess()) {
            return "";
        }
        // Prefers the area-of-interest name when it is non-empty; otherwise the full address
        // string is returned.
        return TextUtils.isEmpty(aMapLocation.getAoiName()) ? aMapLocation.getAddress() : aMapLocation.getAoiName();
    }

    @Override
    public boolean isLocationSuccess() {
        return aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS;
    }

    @Override
    public LocationError getErrorInfo() {
        if (isLocationSuccess()) {
            return null;
        }
        // Unlisted codes give null here; TextUtils.isEmpty treats null as empty, so those codes
        // get the generic failure message instead.
        String descrtption = erroDescrption.get(aMapLocation
                .getErrorCode());
        return new LocationError(aMapLocation
                .getErrorCode(), TextUtils.isEmpty(descrtption) ? "定位失败" : descrtption);
    }

    @Override
    public String getAdCode() {
        // Unlike getAddress, a failure gives null here rather than an empty string.
        return isLocationSuccess()? aMapLocation.getAdCode() : null;
    }
}
