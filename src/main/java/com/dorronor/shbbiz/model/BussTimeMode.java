package com.dorronor.shbbiz.model;

import com.biz.httputils.mode.PeiTime;

import java.util.List;

/**
 * 店铺营业时间汇总：预订天数、营业时间、配送时间（文字以逗号结尾）及营业时间段
 */
public class BussTimeMode {
    /**
     * Nothing in this class sets these fields, so each one stays null unless parsing fills it.
     */
    private String yuyue_day;
    private String week_str;
    private String ps_str;
    private List<PeiTime> yy_times;

    public String getYuyue_day() {
        return yuyue_day;
    }

    public String getWeek_str() {
        return week_str;
    }

    public String getPs_str() {
        return ps_str;
    }

    public List<PeiTime> getYy_times() {
        return yy_times;
    }
}
