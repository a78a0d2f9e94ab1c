package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.Objects;

public class Comment implements Serializable {

    public String comment_id;
    public String order_id;
    public String shop_id;
    public String staff_id;
    public String uid;
    public String mobile;
    public String name;
    public String face;
    public String score;
    public String content;
    public String reply;
    public String contact;

    public String all_comment;
    public String b_comment;
    public String z_comment;
    public String g_comment;

    public String dateline;
    public String reply_time;
    public String clientip;
    public String closed;
    public String score_fuwu;
    public String score_kouwei;
    public String lat;
    public String lng;
    public String pei_time_label;
    public String pei_time;
    public String have_photo;

    /**
     * Two comments are equal when staff_id matches, including when both are null. A null or
     * non-Comment argument fails the cast and returns false.
     */
    @Override
    public boolean equals(Object obj) {
        try {
            if (Objects.equals(staff_id, ((Comment)obj).staff_id)){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Hashes only staff_id to stay consistent with equals, so a HashSet keeps one comment per
     * staff.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(staff_id);
    }
}
