package com.dorronor.shbbiz.model;

import java.io.Serializable;

/**
 * 分类的展示时间段
 */
public class TimeInfoBean implements Serializable {
    /**
     * Both ends of the window are kept as strings. Nothing here parses or orders them.
     */
    private String stime;
    private String ltime;

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getLtime() {
        return ltime;
    }

    public void setLtime(String ltime) {
        this.ltime = ltime;
    }
}
