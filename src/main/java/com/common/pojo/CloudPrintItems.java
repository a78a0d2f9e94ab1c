/*
 * Holds a list of CloudPrintBean entries behind a plain getter and setter; the list stays null
 * until setItems is called.
 */
package com.common.pojo;

import java.util.ArrayList;

/**
 * 云打印机集合
 */
public class CloudPrintItems {
    private ArrayList<CloudPrintBean> items;

    public ArrayList<CloudPrintBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<CloudPrintBean> items) {
        this.items = items;
    }
}
