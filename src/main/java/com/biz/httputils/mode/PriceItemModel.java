package com.biz.httputils.mode;

/**
 * 预计收入明细中的一行：名称与金额
 */
public class PriceItemModel extends DiscountInfoBean {
}
