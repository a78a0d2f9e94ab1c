package com.dorronor.shbbiz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品属性，如 辣度：微辣、中辣
 */
public class AttributeInfoBean implements Serializable {
    private String key;
    private List<String> val;

    /**
     * The list is stored as given, not copied, so later changes made by the caller show here.
     */
    public AttributeInfoBean(String key, List<String> val) {
        this.key = key;
        this.val = val;
    }

    public String getKey() {
        return key;
    }

    public List<String> getVal() {
        return val;
    }
}
