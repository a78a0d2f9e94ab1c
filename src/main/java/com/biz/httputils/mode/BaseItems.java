package com.biz.httputils.mode;

import java.util.ArrayList;

public class BaseItems<T> {
    private ArrayList<T> items;

    /**
     * Returns null unless items was filled, not an empty list.
     */
    public ArrayList<T> getItems() {
        return items;
    }
}
