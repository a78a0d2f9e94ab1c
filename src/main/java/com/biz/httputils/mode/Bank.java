package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * Payout account of a shop; numbers and types are kept as strings.
 */
public class Bank implements Serializable {

    public String account_name;
    public String account_number;
    public String account_type;
    public String shop_id;

}
