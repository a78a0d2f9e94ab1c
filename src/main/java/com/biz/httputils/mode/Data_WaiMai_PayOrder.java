package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * Every value, including amounts and timestamps, is kept as a string exactly as received.
 */
public class Data_WaiMai_PayOrder implements Serializable {

    public String partner;
    public String seller_id;
    public String out_trade_no;
    public String subject;
    public String body;
    public String total_fee;
    public String notify_url;
    public String service;
    public String payment_type;
    public String _input_charset;
    public String sign;
    public String sign_type;
    public String sign_string;

    public String go_order_detail;

    //微信支付
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    /**
     * "package" is a Java keyword, so the field cannot use that name.
     */
    public String packageX;
    public String timestamp;
    public String signstr;

    public String wxpackage;


}
