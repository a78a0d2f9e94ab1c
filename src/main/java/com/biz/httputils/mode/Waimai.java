/*
 * A serializable shop-level record that combines order totals, discounts and the yy_ time and
 * status strings with a nested Order holding further detail.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

public class Waimai implements Serializable {
    public String shop_id;
    public String order_id;
    public String amount;
    public String total_price;
    public String spend_number;
    public String first_youhui;
    public String order_youhui;
    public String hongbao;
    public Order order;
    public String yy_status;
    public String yy_stime;
    public String yy_ltime;
    public String yy_xiuxi;
    public String audit;
}
