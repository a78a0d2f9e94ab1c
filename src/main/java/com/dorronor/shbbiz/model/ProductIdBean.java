package com.dorronor.shbbiz.model;

/**
 * 创建或编辑商品的结果
 */
public class ProductIdBean {
    private String product_id;
}
