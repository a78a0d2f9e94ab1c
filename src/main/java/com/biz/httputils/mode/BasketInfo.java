package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的一个口袋及其商品
 */
public class BasketInfo implements Serializable {
    /**
     * product may be null when the basket has no goods listed.
     */
    private String basket_title;
    private List<ProductInfo> product;

    public String getBasket_title() {
        return basket_title;
    }

    public List<ProductInfo> getProduct() {
        return product;
    }
}
