package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * A serializable set of verification data: numbers, names and photo strings, plus several verify
 * status values that are strings rather than booleans.
 */
public class Verify implements Serializable {
    public String cy_photo;
    public String yz_photo;
    public String cy_number;
    public String yz_number;
    public String shop_photo;
    public String id_number;
    public String company_name;
    public String id_photo;
    public String verify;
    public String verify_yyzz;
    public String verify_cy;
    public String id_name;
    public String verify_dianzhu;
}
