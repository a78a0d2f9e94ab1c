package com.renbevan.mapwrapper.model;

import java.io.Serializable;

/**
 * 地图上选中的地址
 */
public class AddressModel implements Serializable {
    /**
     * Serializable. Every field must be serializable too, or serializing fails. Latitude and
     * longitude read 0.0 until set.
     */
    private String address;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
