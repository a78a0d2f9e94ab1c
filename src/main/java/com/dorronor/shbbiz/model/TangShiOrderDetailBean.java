package com.dorronor.shbbiz.model;

import com.biz.httputils.mode.BasketInfo;
import com.biz.httputils.mode.PriceItemModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 堂食订单详情（biz/dinein/order/detail）
 */
public class TangShiOrderDetailBean implements Serializable {
    /**
     * Plain public fields with no logic. Every value, money included, is a string as parsed.
     */
    public String order_id;
    public String day_num;
    public String order_status_label;
    /** 订单日志网页 */
    public String log_link;
    public String amount;
    public String yuji_price;
    /** "0" 未支付 */
    public String pay_status;
    /** "0" 线下支付 */
    public String online_pay;
    public String pei_type;
    public String intro;
    /** 桌号 */
    public String desk;
    public String people_number;
    public String dateline;
    public List<BasketInfo> products;
    /** 按钮 cancel / pay / jie，值为 "1" 时显示 */
    public HashMap<String, String> show_btn;
    public List<List<PriceItemModel>> yuji_info;
}
