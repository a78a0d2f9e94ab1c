/*
 * A serializable line of an order's product list. Its ids, name, count and prices are all strings,
 * and specification lists the chosen attributes as key/val pairs.
 */
package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单product
 */
public class ProductInfo implements Serializable {
    public String amount;
    public String huangou_id;
    public String huodong_id;
    public String order_id;
    public String package_price;
    public String pid;
    public String product_id;
    public String product_name;
    public String product_number;
    public String product_oldprices;
    public String product_price;
    public String product_prices;
    public ArrayList<AttrInfoBean> specification;
    public String spec_id;

    /**
     * One attribute of the product, given as a key string and a val string.
     */
    public static class AttrInfoBean {
        public String val;
        public String key;
    }
}
