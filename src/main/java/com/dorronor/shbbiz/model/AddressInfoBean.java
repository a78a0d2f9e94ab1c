package com.dorronor.shbbiz.model;

import java.io.Serializable;

/**
 * 地址簿中的一条地址（发单的收货信息）
 */
public class AddressInfoBean implements Serializable {
    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field breaks reading
     * copies serialized before the change.
     */
    private String addr_id;
    private String contact;
    private String mobile;
    private String addr;
    private String house;
    /**
     * Latitude and longitude are kept as strings. Anything that needs numbers must parse them
     * itself.
     */
    private String lat;
    private String lng;

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
