// Stand-in shop server: the shop record, licences, hours, album, customers, messages and money log.
// Kept in Account.shop (info = bulletin, verify = licences, my_bank, yy_time = business hours, yy_peitime) and in
// records "album", "fans", "msg". Customers, order messages and the money log come from Store.orders (waimai kind;
// completed: order_status 3, not refunded). Reviews: records "comment" (OrderApi's).
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ShopApi {
    static final List<String> BANKS = Arrays.asList("中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行");
    private static final String[] MSG_COUNTS = {"odrmsg_count", "pijmsg_count", "tsumsg_count", "sysmsg_count"};

    private ShopApi() {
    }

    static void register(BizServer s) {
        s.on("biz/shop/shop/info", c -> {
            Map<String, Object> m = new LinkedHashMap<>(c.account().shop);
            int n = 0;
            double sum = 0;
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (Map<String, Object> o : c.store.orders) {
                if (today.equals(day(o)) && !"-1".equals(o.get("order_status"))) {
                    n++;
                    sum += Double.parseDouble(String.valueOf(o.get("amount")));
                }
            }
            m.put("today_order", String.valueOf(n));
            m.put("today_amount", String.format("%.2f", sum));
            m.put("dine_intro_link", c.url("/page/dine_intro"));
            return m;
        });
        s.on("biz/shop/info/info", c -> {
            Map<String, Object> shop = c.account().shop, m = new LinkedHashMap<>();
            m.put("verify", verify(shop));
            m.put("info", shop.get("info"));
            m.put("is_push", shop.get("is_push"));
            m.put("url", c.url("/page/push"));
            return m;
        });
        s.on("biz/shop/shop/edit", c -> {
            Map<String, Object> shop = c.account().shop;
            if (empty(c.str("title")) || empty(c.str("phone"))) {
                throw new ApiError("1", "请将信息补充完整");
            }
            if (!String.valueOf(c.str("yuyue_day")).matches("[0-7]")) {
                throw new ApiError("1", "预订天数只能是0到7天");
            }
            if (!"1".equals(c.str("online_pay")) && !"1".equals(c.str("is_daofu"))) {
                throw new ApiError("1", "请至少支持一种支付方式");
            }
            if ("1".equals(c.str("zero_ziti")) && !"1".equals(c.str("is_ziti"))) {
                throw new ApiError("1", "请先开启自提");
            }
            for (String k : new String[]{"title", "phone", "cate_id", "online_pay", "is_daofu", "yuyue_day", "delcare", "is_ziti", "zero_ziti", "spare_phone"}) {
                if (c.str(k) != null) {
                    shop.put(k, c.str(k));
                }
            }
            if (c.file("logo") != null) {
                shop.put("logo", c.file("logo"));
            }
            return null;
        });
        s.on("biz/shop/info/dianzhu", c -> licence(c, "dianzhu", "id_name", "id_number", "id_photo", "shop_photo"));
        s.on("biz/shop/info/yyzy", c -> licence(c, "yyzz", "yz_number", "company_name", "yz_photo"));
        s.on("biz/shop/info/cyzy", c -> licence(c, "cy", "cy_number", "cy_photo"));
        s.on("biz/shop/info/bulletin", c -> {
            String info = c.str("info");
            if (empty(info)) {
                throw new ApiError("1", "请输入公告内容");
            }
            if (info.length() > 200) {
                throw new ApiError("1", "公告不能超过200字");
            }
            c.account().shop.put("info", info);
            return null;
        });
        s.on("biz/shop/info/bank", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bank_list", BANKS);
            m.put("my_bank", c.account().shop.get("my_bank"));
            return m;
        });
        s.on("biz/shop/info/setbank", c -> {
            Account a = c.account();
            if (!BANKS.contains(c.str("account_type"))) {
                throw new ApiError("1", "请选择开户银行");
            }
            if (empty(c.str("account_name"))) {
                throw new ApiError("1", "请输入开户人姓名");
            }
            if (!String.valueOf(c.str("account_number")).matches("\\d{12,19}")) {
                throw new ApiError("1", "银行卡号格式不正确");
            }
            a.shop.put("my_bank", map("account_type", c.str("account_type"), "account_name", c.str("account_name"),
                    "account_number", c.str("account_number"), "shop_id", a.shopId));
            return null;
        });
        s.on("biz/shop/shop/time_info", c -> {
            Map<String, Object> shop = c.account().shop;
            return map("yuyue_day", shop.get("yuyue_day"), "week_str", joined(shop.get("yy_time")),
                    "ps_str", joined(shop.get("yy_peitime")), "yy_times", shop.get("yy_time"));
        });
        s.on("biz/shop/shop/update_yytime", c -> {
            List<Map<String, String>> times = times(c.str("yy_time"));
            if (times.isEmpty()) {
                throw new ApiError("1", "请添加营业时间");
            }
            c.account().shop.put("yy_time", times);
            return null;
        });
        s.on("biz/waimai/update/yytime", c -> {
            List<Map<String, String>> times = times(c.str("yy_peitime"));
            c.account().shop.put("yy_peitime", times);
            c.top("yy_peitime", times);
            return null;
        });
        s.on("biz/shop/shop/update_yuyue_status", c -> {
            String st = c.str("yuyue_status");
            if (!"0".equals(st) && !"1".equals(st)) {
                throw new ApiError("1", "参数错误");
            }
            c.account().shop.put("yuyue_status", st);
            return null;
        });
        s.on("biz/shop/shop/update_yuyue_day", c -> {
            String d = String.valueOf(c.str("yuyue_day"));
            if (!d.matches("[1-7]")) {
                throw new ApiError("1", "预订天数只能是1到7天");
            }
            c.account().shop.put("yuyue_day", d);
            c.top("message", "设置成功");
            return null;
        });
        s.on("biz/shop/album/items", c -> {
            c.account();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : c.store.records("album")) {
                if (p.get("type").equals(c.str("type"))) {
                    Map<String, Object> q = new LinkedHashMap<>(p);
                    q.put("photo", abs(c, p.get("photo")));
                    out.add(q);
                }
            }
            return map("items", out);
        });
        s.on("biz/shop/album/upload", c -> {
            c.account();
            String type = c.str("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ApiError("1", "相册类型不正确");
            }
            if (c.file("photo") == null) {
                throw new ApiError("1", "请选择照片");
            }
            c.store.records("album").add(0, map("photo_id", c.store.nextId(), "type", type, "photo", c.file("photo")));
            return null;
        });
        s.on("biz/shop/album/delete", c -> {
            c.account();
            List<Map<String, Object>> del = new ArrayList<>();
            for (String id : c.list("photo_id")) {
                Map<String, Object> p = find(c.store.records("album"), "photo_id", id);
                if (p == null || !p.get("type").equals(c.str("type"))) {
                    throw new ApiError("1", "照片不存在");
                }
                del.add(p);
            }
            if (del.isEmpty()) {
                throw new ApiError("1", "没有选中需要删除的照片");
            }
            c.store.records("album").removeAll(del);
            return null;
        });
        s.on("biz/member/items", c -> {
            c.account();
            return page(new ArrayList<>(customers(c.store).values()), (int) Math.max(1, c.num("page")));
        });
        s.on("biz/member/fans", c -> {
            c.account();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : c.store.records("fans")) {
                out.add(customer(c.store, f));
            }
            return page(out, (int) Math.max(1, c.num("page")));
        });
        s.on("biz/member/detail", c -> {
            c.account();
            Map<String, Object> cu = customers(c.store).get(c.str("uid"));
            Map<String, Object> fan = find(c.store.records("fans"), "uid", c.str("uid"));
            if (cu == null && fan == null) {
                throw new ApiError("1", "客户不存在");
            }
            cu = cu != null ? cu : customer(c.store, fan);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> o : c.store.orders) {
                if (cu.get("uid").equals(uid(o))) {
                    items.add(o);
                }
            }
            return map("custom", cu, "items", items);
        });
        s.on("biz/shop/msg/items", c -> {
            c.account();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : msgs(c.store)) {
                if (m.get("type").equals(c.str("type"))) {
                    out.add(m);
                }
            }
            Map<String, Object> d = page(out, (int) Math.max(1, c.num("page")));
            d.putAll(counts(c.store));
            return d;
        });
        s.on("biz/shop/msg/read", c -> {
            c.account();
            Map<String, Object> m = find(msgs(c.store), "msg_id", c.str("msg_id"));
            if (m == null) {
                throw new ApiError("1", "消息不存在");
            }
            m.put("is_read", "1");
            return counts(c.store);
        });
        s.on("biz/shop/money/log", c -> {
            c.account();
            double sum = 0;
            List<Map<String, Object>> logs = logs(c.store);
            for (Map<String, Object> l : logs) {
                sum += Double.parseDouble(String.valueOf(l.get("money")));
            }
            Map<String, Object> d = page(logs, (int) Math.max(1, c.num("page")));
            d.put("money", String.format("%.2f", sum));
            return d;
        });
        s.on("biz/shop/money/detail", c -> {
            c.account();
            Map<String, Object> l = find(logs(c.store), "log_id", c.str("log_id"));
            if (l == null) {
                throw new ApiError("1", "记录不存在");
            }
            return map("log", l);
        });
        s.on("biz/waimai/comment/items", c -> {
            c.account();
            int type = (int) c.num("type");
            int[] n = new int[4];
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cm : c.store.records("comment")) {
                Map<String, Object> m = new LinkedHashMap<>(cm);
                m.putAll((Map<String, Object>) cm.getOrDefault("member", map()));
                double sc = Double.parseDouble(String.valueOf(cm.get("score")));
                int t = sc >= 4 ? 1 : sc >= 3 ? 2 : 3;
                n[0]++;
                n[t]++;
                if (type == 0 || type == t) {
                    out.add(m);
                }
            }
            Map<String, Object> d = page(out, (int) Math.max(1, c.num("page")));
            d.put("comment_info", map("all_comment", "" + n[0], "g_comment", "" + n[1], "z_comment", "" + n[2], "b_comment", "" + n[3]));
            return d;
        });
    }

    private static Object licence(Call c, String kind, String... fields) throws ApiError {
        Map<String, Object> shop = c.account().shop;
        @SuppressWarnings("unchecked")
        Map<String, Object> v = (Map<String, Object>) shop.get("verify");
        if (!"-1".equals(verify(shop).get("verify"))) {
            throw new ApiError("1", "资料审核中，不能修改");
        }
        for (String f : fields) {
            if (f.endsWith("photo") ? c.file(f) == null : empty(c.str(f))) {
                throw new ApiError("1", f.endsWith("photo") ? "请上传照片" : "请将信息补充完整");
            }
        }
        if ("dianzhu".equals(kind) && !c.str("id_number").matches("\\d{17}[\\dXx]")) {
            throw new ApiError("1", "身份证号码格式不正确");
        }
        for (String f : fields) {
            v.put(f, f.endsWith("photo") ? c.file(f) : c.str(f));
        }
        v.put("verify_" + kind, "0");
        return null;
    }

    /** The licences with the overall state the screens read: -1 while one is missing, 0 pending, 1 approved. */
    static Map<String, Object> verify(Map<String, Object> shop) {
        @SuppressWarnings("unchecked")
        Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) shop.get("verify"));
        String all = "1";
        for (String k : new String[]{"verify_dianzhu", "verify_yyzz", "verify_cy"}) {
            all = "-1".equals(v.get(k)) ? "-1" : "0".equals(v.get(k)) && "1".equals(all) ? "0" : all;
        }
        v.put("verify", all);
        return v;
    }

    private static List<Map<String, String>> times(String s) throws ApiError {
        List<Map<String, String>> out = new ArrayList<>();
        for (String t : s == null || s.isEmpty() ? new String[0] : s.split(",")) {
            if (!t.matches("([01]\\d|2[0-3]):[0-5]\\d-([01]\\d|2[0-3]):[0-5]\\d")) {
                throw new ApiError("1", "时间格式不正确");
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("stime", t.substring(0, 5));
            m.put("ltime", t.substring(6));
            out.add(m);
        }
        return out;
    }

    private static String joined(Object times) {
        StringBuilder b = new StringBuilder();
        for (Object o : (List<?>) times) {
            Map<?, ?> t = (Map<?, ?>) o;
            b.append(t.get("stime")).append('-').append(t.get("ltime")).append(',');
        }
        return b.toString();
    }

    private static String uid(Map<String, Object> o) {
        return o.get("uid") != null ? String.valueOf(o.get("uid")) : String.valueOf(o.get("mobile"));
    }

    /** Customers who ordered takeaway, by uid (the mobile when the order has no uid), newest first. */
    private static Map<String, Map<String, Object>> customers(Store st) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map<String, Object> o : st.orders) {
            if ("waimai".equals(o.get("kind"))) {
                out.computeIfAbsent(uid(o), u -> customer(st, map("uid", u, "nickname", o.get("contact"), "mobile", o.get("mobile"), "face", "")));
            }
        }
        return out;
    }

    private static Map<String, Object> customer(Store st, Map<String, Object> who) {
        Map<String, Object> m = new LinkedHashMap<>(who);
        int n = 0;
        double sum = 0;
        for (Map<String, Object> o : st.orders) {
            if (who.get("uid").equals(uid(o)) && "waimai".equals(o.get("kind"))) {
                n++;
                sum += done(o) ? Double.parseDouble(String.valueOf(o.get("amount"))) : 0;
            }
        }
        m.put("count_order", String.valueOf(n));
        m.put("total_order", String.valueOf(n));
        m.put("total_amount", String.format("%.2f", sum));
        return m;
    }

    /** The messages, with one order message per takeaway order (added when the order first shows up). */
    private static List<Map<String, Object>> msgs(Store st) {
        List<Map<String, Object>> all = st.records("msg");
        for (Map<String, Object> o : st.orders) {
            if ("waimai".equals(o.get("kind")) && find(all, "order_id", String.valueOf(o.get("order_id"))) == null) {
                all.add(0, map("msg_id", st.nextId(), "type", "1", "title", "新订单", "content", "订单" + o.get("order_id")
                        + "，顾客" + o.get("contact"), "dateline", o.get("dateline"), "is_read", "0", "order_id", String.valueOf(o.get("order_id"))));
            }
        }
        return all;
    }

    private static Map<String, Object> counts(Store st) {
        int[] n = new int[4];
        for (Map<String, Object> m : msgs(st)) {
            n[Integer.parseInt(String.valueOf(m.get("type"))) - 1] += "1".equals(m.get("is_read")) ? 0 : 1;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) {
            d.put(MSG_COUNTS[i], String.valueOf(n[i]));
        }
        return d;
    }

    /** The money log: one income entry per completed takeaway order (its expected income), newest first. */
    private static List<Map<String, Object>> logs(Store st) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.orders) {
            if ("waimai".equals(o.get("kind")) && done(o)) {
                Object money = o.get("yuji_price") != null ? o.get("yuji_price") : o.get("amount");
                out.add(map("log_id", "o" + o.get("order_id"), "money", money, "intro", "订单" + o.get("order_id") + "收入",
                        "dateline", o.get("dateline")));
            }
        }
        out.sort((a, b) -> Long.compare(Long.parseLong(String.valueOf(b.get("dateline"))), Long.parseLong(String.valueOf(a.get("dateline")))));
        return out;
    }

    private static boolean done(Map<String, Object> o) {
        return "3".equals(o.get("order_status")) && !"2".equals(o.get("refund_status"));
    }

    private static String day(Map<String, Object> o) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(String.valueOf(o.get("dateline"))) * 1000));
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, int page) {
        return map("items", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10))));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get(key)).equals(value)) {
                return m;
            }
        }
        return null;
    }

    private static String abs(Call c, Object path) {
        String p = String.valueOf(path);
        return p.startsWith("/") ? c.url(p) : p;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static void seed(Store st) {
        Map<String, Object> shop = st.accounts.get(0).shop;
        shop.put("info", "本店新开张，欢迎光临");
        shop.put("is_push", "1");
        shop.put("have_dinein", "1");
        shop.put("yuyue_status", "0");
        shop.put("verify", map("verify_dianzhu", "-1", "verify_yyzz", "-1", "verify_cy", "-1"));
        List<Map<String, Object>> hours = new ArrayList<>();
        hours.add(map("stime", "09:00", "ltime", "14:00"));
        hours.add(map("stime", "17:00", "ltime", "21:00"));
        shop.put("yy_time", hours);
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        for (int i = 1; i <= 3; i++) {
            st.records("album").add(map("photo_id", st.nextId(), "type", "1", "photo", "/upload/" + st.upload("shop" + i + ".jpg", "image/jpeg", jpeg)));
        }
        long now = System.currentTimeMillis() / 1000;
        st.records("fans").add(map("uid", "21", "nickname", "小明", "mobile", "13900000021", "face", ""));
        st.records("fans").add(map("uid", "13900000001", "nickname", "张三", "mobile", "13900000001", "face", ""));
        st.records("msg").add(map("msg_id", st.nextId(), "type", "2", "title", "新评价", "content", "顾客给了你一个评价", "dateline", "" + (now - 3600), "is_read", "0",
                "comment_id", st.records("comment").isEmpty() ? null : st.records("comment").get(0).get("comment_id")));
        st.records("msg").add(map("msg_id", st.nextId(), "type", "3", "title", "投诉", "content", "顾客投诉送餐太慢", "dateline", "" + (now - 7200), "is_read", "1"));
        st.records("msg").add(map("msg_id", st.nextId(), "type", "4", "title", "系统通知", "content", "平台服务费调整通知", "dateline", "" + (now - 86400), "is_read", "0"));
    }
}
