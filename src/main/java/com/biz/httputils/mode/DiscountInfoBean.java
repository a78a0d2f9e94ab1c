package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * 优惠或运费的一行：名称与金额
 */
public class DiscountInfoBean implements Serializable {
    /**
     * amount is kept as text, so parse it before doing any arithmetic.
     */
    private String title;
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
