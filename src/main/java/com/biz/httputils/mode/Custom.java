package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * Customer summary; the totals arrive as strings and must be parsed before any arithmetic.
 */
public class Custom implements Serializable {

    public String uid;
    public String mobile;
    public String nickname;
    public String face;
    public String total_order;
    public String total_amount;
}
