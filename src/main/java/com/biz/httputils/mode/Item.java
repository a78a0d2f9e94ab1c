/*
 * Holds one record as public fields, most of them strings, with nested lists, maps and model
 * objects alongside. It is Serializable, so the whole graph can travel through Java serialization
 * as long as the nested types allow it. Only equals and hashCode carry logic, and both look at the
 * same five order fields and ignore every other field.
 */
package com.biz.httputils.mode;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class Item implements Serializable {
    public String pei_amount;
    public String shop_amount;
    public String face;
    public String from;
    public String hongbao;
    public String coupon;
    public String unit;
    public String score;
    public String day_num;
    public String pay_code;
    public String sales;
    public String manadd;
    public String pei_time;
    public String spec_photo;
    public String count_order;
    public String order_status_label;
    public String order_status;
    public String day;
    public String reply;
    public String reply_time;
    public String dateline;
    public String photo_id;
    public String title;
    public SettingTimeModel settime;
    public String order_id;
    public String amount;
    public String uid;
    public String pei_time_label;
    public String status;
    public String desk;
    public String online_pay;
    public String photo;
    public List<ProductInfo> product;
    public Comment staff;
    public String freight;
    public List<String> photo_list;
    public String is_hot;
    public String is_tuijian;
    public String cate_id;
    public String cate_name;
    public String lat;
    public String tip;
    public String comment_id;
    public String nickname;
    public Comment comment_info;
    public String content;
    public HashMap<String, String> show_btn;
    public String cui_count;
    public String first_youhui;
    public String order_youhui;
    public ArrayList<ClassifyModel> cate_list;
    public String pay_status;
    public String intro;
    public String people_number;
    public String cat_id;
    public String cat_name;
    public String product_id;
    public Member member;
    public String is_must;
    public String is_onsale;
    public String price;
    public String is_read;
    public RefundInfo refund_info;
    public String msg_id;
    public String p_order_id;
    public String plat_id;
    public String lng;
    public List<BasketInfo> products;
    public String pei_type;
    public String juli;
    public String contact;
    public String parent_id;
    public String sale_type;
    public List<List<PriceItemModel>> yuji_info;
    public String yuji_price;
    public String show_type;
    public List<Childrens> childrens;
    public String mobile;
    public String refund_status;
    public String house;
    public String sale_count;
    public String log_id;
    public String money;
    public String addr;
    public String is_new;
    public String spec_name;
    public String spec_id;
    public List<DiscountInfoBean> youhui;
    /**
     * Not read by equals or hashCode, so toggling it never changes whether two records match.
     */
    public boolean isExtend = false;//子品类是否展开 ->个性化字段(本地)
    public String sale_sku;
    public String orderby;
    public String package_price;

    /**
     * Equality rests on order_id, online_pay, p_order_id, refund_status and staff. For example,
     * two records with order_id "12" but refund_status "0" and "1" are not equal. A null argument
     * casts fine, then fails on item.order_id inside the try, and that exception is caught, so the
     * result is false.
     */
    @Override
    public boolean equals(Object obj) {
        Item item = (Item) obj;
        try{
            // Every equals call writes these five comparisons to the error log, one line each,
            // before any result is returned.
            Log.e("TAG", "equals: "+Objects.equals(order_id, item.order_id));
            Log.e("TAG", "equals: "+Objects.equals(online_pay, item.online_pay));
            Log.e("TAG", "equals: "+Objects.equals(p_order_id, item.p_order_id));
            Log.e("TAG", "equals: "+Objects.equals(refund_status, item.refund_status));
            Log.e("TAG", "equals: "+Objects.equals(staff, item.staff));
              // staff is compared through Comment's own equals, so a Comment without an equals
              // override matches only the same instance.
              return Objects.equals(order_id, item.order_id)
                    && Objects.equals(online_pay, item.online_pay)
                    && Objects.equals(p_order_id, item.p_order_id)
                    && Objects.equals(refund_status, item.refund_status)
                    && Objects.equals(staff, item.staff);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Hashes exactly the five fields that equals compares, so records that are equal always get
     * equal hashes, as HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        return Objects.hash(order_id, online_pay, p_order_id, refund_status, staff);
    }
}
