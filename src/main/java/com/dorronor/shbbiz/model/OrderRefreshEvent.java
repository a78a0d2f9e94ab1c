package com.dorronor.shbbiz.model;

/**
 * 推送来了新订单：订单号、类型（0 新订单）、来源
 */
public class OrderRefreshEvent {
    public final String orderId;
    /**
     * All fields are final, so every push needs a new event object.
     */
    public final int type;
    public final String from;

    public OrderRefreshEvent(String orderId, int type, String from) {
        this.orderId = orderId;
        this.type = type;
        this.from = from;
    }
}
