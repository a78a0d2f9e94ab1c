package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared payload for every endpoint. Each reply fills only its own fields and leaves the rest
 * null, so check a field before using it. Amounts, counts and flags arrive as strings.
 */
public class Data implements Serializable {

    /**
     * A list of groups, where each group is itself a list of price items.
     */
    public List<List<PriceItemModel>> infos;
    public String order_id;
    public String spare_phone;
    public String amount;
    public String info;

    public String total_count;
    public String delcare;
    public String total_price;

    public String intro;

    public ArrayList<String> marks;
    public ArrayList<String> refuse;

    public String code;
    public String msg;

    public String product_name;
    public String sysmsg_count;

    public String dine_intro_link;
    public String privacy_policy;
    public String cancel_count;
    public String today_amount;

    public String today_order;

    public String odrmsg_count;

    public String yy_status;

    public String complete_count;

    public HashMap<String, String> show_btn;
    public String pijmsg_count;
    public String tsumsg_count;
    public String url;

    public String online_pay;
    public String refund_status;

    public List<BasketInfo> product_list;
    public String manadd;
    public String reply;

    public String hongbao;
    public String is_ziti;
    public String is_daofu;
    public String photo;

    public String cui_count;


    public String token;


    public List<Item> items;


    public String open_daofu;

    public String first_youhui;
    public Logs log;
    public String log_link;
    public String logo;
    public String privacy_protocol_content;
    public String privacy_protocol;
    public String protocol;
    public String coupon;
    public String dateline;

    public String freight;
    public String juli;
    public String redirect_url;

    public String order_youhui;
    public String min_pei;
    public String package_price;
    public String yuyue_day;
    public String sms_code;
    public String neworders;
    public String attachurl;

    public List<DiscountInfoBean> youhui;
    public String addr;
    public String have_dinein;
    public String tmpl_type;
    public List<OrderLogs> logs;
    public String shop_title;

    public String contact;
    public String mobile;
    public String qiang_order_url;
    public Order order;
    public String phone;

    public String wmbizurl;
    public Waimai waimai;

    public String apk_biz_force_update;
    public String day_num;
    public String pay_status;
    public String pei_amount;
    public String pei_type;
    public String siteurl;
    public String apk_biz_version;
    public Member member;
    public Custom custom;

    public String house;
    public String apk_biz_intro;
    public String lng;
    public String title;
    public String order_status_label;
    public String pei_time_label;
    public List<ProductInfo> product;
    /**
     * HttpRequestUtil passes this map to count listeners for biz/waimai/order/items replies only.
     * A null or empty map is not passed on.
     */
    public HashMap<String, String> count_obj;
    public List<PeiTime> yy_peitime;
    public String money;

    public List<BasketInfo> products;
    public String cate_str;
    public String pei_time;
    public String cate_id;
    public String reply_time;
    public String score;
    public String apk_biz_download;
    public String comment_id;
    public Verify verify;
    public String p_order_id;
    public String yuyue_status;
    public String yuji_price;
    public String apk_biz_packname;


    public List<String> bank_list;
    public Bank my_bank;

    public String father;

    public String order_status;

    public String is_verify;
    public String is_push;
    public String face;
    public StaffModel staff;
    /**
     * Comment equality looks only at staff_id.
     */
    public Comment comment_info;

    public List<String> photo_list;
    public String zero_ziti;
    public String is_new;
    public String lat;
    public String content;
    public String img;
    public String pay_code;
    public String tip;


    public String qiang_bills_url;




    /**
     * Unlike the rest of Data, this class uses private fields with accessors. Coordinates are kept
     * as strings and must be parsed before use.
     */
    public static class StaffModel {

        private String staff_id;
        private String name;
        private String mobile;
        private String lat;
        private String lng;

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
