package com.dorronor.shbbiz.model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */
public class CateInfoBean implements Serializable {
    /**
     * No serialVersionUID is declared, so field changes break reading older serialized copies.
     */
    private String cate_id;
    private String title;
    private String orderby;
    /** "0" 全天展示，"1" 自定义展示，"-1" 不展示 */
    private String show_type;
    /** 自定义展示的时间段 */
    private List<TimeInfoBean> settime;
    private List<SubCateInfoBean> childrens;

    public String getCate_id() {
        return cate_id;
    }

    public String getTitle() {
        return title;
    }

    public String getOrderby() {
        return orderby;
    }

    public String getShow_type() {
        return show_type;
    }

    public List<TimeInfoBean> getSettime() {
        return settime;
    }

    public List<SubCateInfoBean> getChildrens() {
        return childrens;
    }

    /**
     * childrens is the only field that can be replaced after parsing. The list is kept by
     * reference.
     */
    public void setChildrens(List<SubCateInfoBean> childrens) {
        this.childrens = childrens;
    }
}
