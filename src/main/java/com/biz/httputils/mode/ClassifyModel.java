package com.biz.httputils.mode;

import java.io.Serializable;

/**
 * The fields below are copied by clone(), which makes a shallow copy.
 */
public class ClassifyModel implements Serializable, Cloneable {
    /**
     * 是否被选中
     */
    private boolean selected;
    private String cate_id;
    private String parent_id;
    private String title;
    private String orderby;
    private String show_type;
    private SettingTimeModel settime;


    /**
     * "1" means checked; any other value, including null, reads as unchecked.
     */
    private String is_check;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public boolean isChecked() {
        return "1".equals(is_check);
    }

    /**
     * Always stores "1" or "0", never null.
     */
    public void setChecked(boolean isChecked) {
        if (isChecked) {
            this.is_check = "1";
        } else {
            this.is_check = "0";
        }
    }

    /**
     * Label for show_type: "0" is all day, "-1" is hidden, and "1" is the time range, e.g. stime
     * 09:00 and ltime 21:00 give "09:00~21:00". A "1" without settime, or any other value, gives
     * "".
     */
    public String getDispalySettingStr() {
        if ("0".equals(show_type)) {
            return "全天展示";
        } else if ("-1".equals(show_type)) {
            return "不展示";

        } else if ("1".equals(show_type)) {
            if (settime != null) {
                return settime.getStime() + "~" + settime.getLtime();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }


    /**
     * Shallow copy: the clone shares the same settime object, so a change to settime through one
     * is seen by the other.
     */
    @Override
    public ClassifyModel clone() {
        try {
            return (ClassifyModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Not reached while the class implements Cloneable; the checked exception is wrapped
            // as unchecked.
            throw new RuntimeException(e.getMessage());
        }
    }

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

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public SettingTimeModel getSettime() {
        return settime;
    }

    public void setSettime(SettingTimeModel settime) {
        this.settime = settime;
    }

    @Override
    public String toString() {
        return "ClassifyModel{" +
                "selected=" + selected +
                ", cate_id='" + cate_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", title='" + title + '\'' +
                ", orderby='" + orderby + '\'' +
                ", show_type='" + show_type + '\'' +
                ", settime=" + settime +
                ", is_check='" + is_check + '\'' +
                '}';
    }
}
