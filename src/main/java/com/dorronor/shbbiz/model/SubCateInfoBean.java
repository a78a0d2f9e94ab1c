package com.dorronor.shbbiz.model;

import java.io.Serializable;

/**
 * 子分类（商品所属分类）
 */
public class SubCateInfoBean implements Serializable {
    private String cate_id;
    private String parent_id;
    private String title;
    /** 选择分类时是否选中 */
    private transient boolean isSelected;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
