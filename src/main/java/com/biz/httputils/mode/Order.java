/*
 * A serializable order summary whose amounts, discounts and contact values are strings.
 * freightInfo holds a list of DiscountInfoBean entries and stays null until it is set.
 */
package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.ArrayList;

public class Order implements Serializable {
    public String order_id;
    public String intro;
    public String amount;
    public String total_price;
    public String first_youhui;
    public String order_youhui;
    public String spend_number;
    public String coupon;
    public String hongbao;
    public String contact;
    public String maidan_amount;
    public String mobile;
    public String dateline;
    public String unyouhui;
    public ArrayList<DiscountInfoBean> freightInfo;//运费信息
}
