package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * 预计收入明细中的一行
 */
public class PriceItemModel implements Serializable {
    private String title;
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
