package com.renbevan.mapwrapper.location;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 逆地理编码结果：成功时带地址，失败时带错误码和描述
 */
public class WWGeoResult {
    private final int errorCode;
    private final String message;
    private String address;
    private String adCode;

    /**
     * The success form: result and its address must be non-null. The error code is set to the AMap
     * success code, and message stays null.
     */
    public WWGeoResult(RegeocodeResult result) {
        this(AMapException.CODE_AMAP_SUCCESS, null);
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        address = regeocodeAddress.getFormatAddress();
        adCode = regeocodeAddress.getAdCode();
    }

    public WWGeoResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Success is judged by the address, not the error code. The error constructor never sets an
     * address, and a success result with a null formatted address also reports false.
     */
    public boolean isSuccess() {
        return address != null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }
}
