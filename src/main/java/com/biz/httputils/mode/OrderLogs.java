/*
 * A serializable record of one action on an order, with every value kept as a string.
 */
package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * 订单操作记录
 */
public class OrderLogs implements Serializable {
    public String order_id;
    public String from;
    public String dateline;
    public String log;//操作记录
    public String status;
}
