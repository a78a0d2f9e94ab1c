package com.dorronor.shbbiz.model;

import java.util.ArrayList;
import java.util.List;

/**
 * biz/common/get_unit_and_stetime：items 在 data 之外
 */
public class GoodsUnitAndTimeResponse {
    private String error;
    /**
     * items is read from the top level of the response, not from a data wrapper. That is why this
     * class has its own shape.
     */
    private ItemBean items;

    public String getError() {
        return error;
    }

    public ItemBean getItems() {
        return items;
    }

    public static class ItemBean {
        /** 置满时间 */
        private List<String> settime;
        /** 单位 */
        private ArrayList<String> unit;

        public List<String> getSettime() {
            return settime;
        }

        public ArrayList<String> getUnit() {
            return unit;
        }
    }
}
