/*
 * A serializable product row of an order, with every value, including price and number, stored as
 * a string.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

public class ProductList implements Serializable {
    public String amount;
    public String order_id;
    public String package_price;
    public String pid;
    public String product_id;
    public String product_name;
    public String product_number;
    public String product_price;
}
