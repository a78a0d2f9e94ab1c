package com.biz.httputils.mode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 外卖订单分页列表，附各标签页的数量
 */
public class WaiMaiOrderListBean {
    /**
     * Both fields are public and stay null when absent.
     */
    public ArrayList<Item> items;
    public HashMap<String, String> count_obj;
}
