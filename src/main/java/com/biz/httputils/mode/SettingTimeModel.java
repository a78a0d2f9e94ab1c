package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * 分类的展示时间段
 */
public class SettingTimeModel implements Serializable {
    /**
     * Both times are kept as raw text, and their format is left unchecked.
     */
    private String stime;
    private String ltime;

    public String getStime() {
        return stime;
    }

    public String getLtime() {
        return ltime;
    }
}
