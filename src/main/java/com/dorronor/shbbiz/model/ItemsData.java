package com.dorronor.shbbiz.model;

import java.util.ArrayList;

/**
 * 返回 {error, message, items}（items 不在 data 之内）
 */
public class ItemsData<T> {
    private String error;
    private String message;
    private ArrayList<T> items;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is null when the response carries no items field, because nothing else sets it.
     */
    public ArrayList<T> getItems() {
        return items;
    }
}
