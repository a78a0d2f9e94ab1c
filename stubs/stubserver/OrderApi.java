// Stand-in shop server: takeaway orders: lists, counts and actions (biz/waimai/order/...), pickup codes, reviews.
// Store.orders holds every kind of order as a map with com.biz.httputils.mode.Item's field names plus
// "kind": "waimai" | "dinein" | "other" (the app's own "from" stays as it reads it). Takeaway orders (kind waimai) use:
// order_id, from, day_num, contact, mobile, addr, house, lat, lng, pei_type ("1" delivered by the shop, "2" by the
// platform, which the shop may grab (qiang) to deliver itself, "3" self-pickup),
// pei_time ("0" = asap, else unix seconds: a pre-order), pei_time_label, dateline, amount, package_price, freight,
// online_pay, intro, is_new, count_order, products [{basket_title, product:[{product_name, product_number,
// product_price, product_prices, product_oldprices, huodong_id, huangou_id}]}], yuji_info, staff{mobile},
// spend_number (15-digit pickup code), cui_count + cui_reply (urge answered when cui_reply is set),
// refund_status ("1" asked, "2" refunded, "3" refused) + refund_info{reflect, dateline} + refund_reply,
// cancel_reason, comment_info{comment_id} (review in records("comment"): comment_id, order_id, member{nickname, face},
// score, content, dateline, photo_list, reply, reply_time),
// order_status: "1" to accept, "2" accepted, "4" food ready, "5" delivering (all three "under way"), "3" completed,
// "-1" cancelled (as in HistoryApi);
// order_status_label and show_btn are kept up to date by touch(order, store) after every change.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class OrderApi {
    static final int PAGE = 5;

    private OrderApi() {
    }

    static void register(BizServer s) {
        s.on("biz/waimai/order/items", c -> {
            c.account();
            int st = (int) c.num("status");
            Map<String, Object> m = page(c, tab(st == 0 ? 1 : st));
            m.put("count_obj", counts(c.store));
            return m;
        });
        s.on("biz/waimai/order/yuding", c -> {
            c.account();
            long now = System.currentTimeMillis() / 1000;
            String date = c.str("date");
            boolean soon = c.num("status") == 1;
            return page(c, o -> pre(o) && (!soon || num(o, "pei_time") - now <= 7200) && (date == null
                    || date.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(o, "pei_time") * 1000)))));
        });
        s.on("biz/waimai/order/getNewOrders", c -> {
            c.account();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("neworders", String.valueOf(c.store.orders.stream().filter(tab(1)).count()));
            return m;
        });
        act(s, "jiedan", "该订单不能接单", o -> is(o, "1"), (o, c) -> o.put("order_status", "2"));
        act(s, "cancel", "该订单不能取消", o -> is(o, "1", "2"), (o, c) -> {
            o.put("order_status", "-1");
            o.put("cancel_reason", c.str("reason"));
        });
        act(s, "apply_delivery", "该订单不能出餐", o -> is(o, "2") && !pickup(o), (o, c) -> o.put("order_status", "4"));
        act(s, "pei", "该订单不能配送", o -> is(o, "2", "4") && !pickup(o), (o, c) -> o.put("order_status", "5"));
        act(s, "delivered", "该订单不在配送中", o -> is(o, "5"), (o, c) -> o.put("order_status", "3"));
        act(s, "biz/v3/waimai/order/qiang", "该订单不能抢单", o -> is(o, "2", "4") && "2".equals(o.get("pei_type")), (o, c) -> {
            o.put("pei_type", "1");
            o.put("order_status", "5");
        });
        act(s, "refund", "该订单没有待处理的退款", o -> "1".equals(o.get("refund_status")), (o, c) -> {
            o.put("refund_status", "2");
            o.put("refund_reply", c.str("reply"));
            o.put("order_status", "-1");
        });
        act(s, "refund_refused", "该订单没有待处理的退款", o -> "1".equals(o.get("refund_status")), (o, c) -> {
            o.put("refund_status", "3");
            o.put("refund_reply", c.str("reply"));
        });
        act(s, "cui_reply", "该订单没有待回复的催单", OrderApi::urged, (o, c) -> {
            if (c.str("reply") == null || c.str("reply").isEmpty()) {
                throw new ApiError("1", "回复内容不能为空");
            }
            o.put("cui_reply", c.str("reply"));
        });
        s.on("biz/quan/get", c -> {
            Map<String, Object> o = byCode(c);
            Map<String, Object> order = new LinkedHashMap<>();
            for (String k : Arrays.asList("order_id", "dateline", "spend_number", "contact", "mobile", "intro", "amount")) {
                order.put(k, o.get(k));
            }
            order.put("total_price", o.get("amount"));
            order.put("freightInfo", new ArrayList<>());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order", order);
            m.put("products", o.get("products"));
            return m;
        });
        s.on("biz/quan/set", c -> {
            Map<String, Object> o = byCode(c);
            o.put("order_status", "3");
            touch(o, c.store);
            return null;
        });
        s.on("biz/waimai/comment/detail", c -> comment(c));
        s.on("biz/waimai/comment/reply", c -> {
            Map<String, Object> cm = comment(c);
            if (cm.get("reply") != null && !"".equals(cm.get("reply"))) {
                throw new ApiError("1", "该评价已回复");
            }
            cm.put("reply", c.str("reply"));
            cm.put("reply_time", String.valueOf(System.currentTimeMillis() / 1000));
            for (Map<String, Object> o : c.store.orders) {
                if (o.get("order_id").equals(cm.get("order_id"))) {
                    touch(o, c.store);
                }
            }
            return null;
        });
    }

    interface Change {
        void apply(Map<String, Object> o, Call c) throws ApiError;
    }

    /** biz/waimai/order/NAME (or the full API NAME) {order_id}: refused with msg unless the order may take the action. */
    private static void act(BizServer s, String name, String msg, Predicate<Map<String, Object>> may, Change change) {
        s.on(name.startsWith("biz/") ? name : "biz/waimai/order/" + name, c -> {
            c.account();
            Map<String, Object> o = find(c.store, c.str("order_id"));
            if (o == null) {
                throw new ApiError("1", "订单不存在");
            }
            if (!may.test(o)) {
                throw new ApiError("1", msg);
            }
            change.apply(o, c);
            touch(o, c.store);
            return null;
        });
    }

    static Map<String, Object> find(Store st, String id) {
        for (Map<String, Object> o : st.orders) {
            if ("waimai".equals(o.get("kind")) && o.get("order_id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> byCode(Call c) throws ApiError {
        c.account();
        for (Map<String, Object> o : c.store.orders) {
            if (pickup(o) && is(o, "2", "4") && String.valueOf(o.get("spend_number")).equals(c.str("code"))) {
                return o;
            }
        }
        throw new ApiError("1", "核销码无效或已使用");
    }

    private static Map<String, Object> comment(Call c) throws ApiError {
        c.account();
        for (Map<String, Object> cm : c.store.records("comment")) {
            if (cm.get("comment_id").equals(c.str("comment_id"))) {
                return cm;
            }
        }
        throw new ApiError("1", "评价不存在");
    }

    private static Map<String, Object> page(Call c, Predicate<Map<String, Object>> in) throws ApiError {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> o : c.store.orders) {
            if ("waimai".equals(o.get("kind")) && in.test(o)) {
                all.add(o);
            }
        }
        int from = Math.max(0, ((int) c.num("page") - 1) * PAGE);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size()))));
        m.put("total_count", String.valueOf(all.size()));
        return m;
    }

    /** The orders of list tab 1 to accept, 2 to deliver, 3 to pick up, 4 urged, 5 refund asked. */
    static Predicate<Map<String, Object>> tab(int t) {
        return o -> t == 1 ? is(o, "1") : t == 2 ? is(o, "2", "4", "5") && !pickup(o)
                : t == 3 ? is(o, "2", "4") && pickup(o) : t == 4 ? urged(o) : "1".equals(o.get("refund_status"));
    }

    static Map<String, String> counts(Store st) {
        String[] keys = {"wait_jiedan", "wait_pei", "wait_ziti", "cui", "refund"};
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            Predicate<Map<String, Object>> p = tab(i + 1);
            m.put(keys[i], String.valueOf(st.orders.stream().filter(o -> "waimai".equals(o.get("kind")) && p.test(o)).count()));
        }
        m.put("yuding", String.valueOf(st.orders.stream().filter(o -> "waimai".equals(o.get("kind")) && pre(o)).count()));
        return m;
    }

    private static boolean is(Map<String, Object> o, String... st) {
        return Arrays.asList(st).contains(o.get("order_status"));
    }

    private static boolean pickup(Map<String, Object> o) {
        return "3".equals(o.get("pei_type"));
    }

    private static boolean pre(Map<String, Object> o) {
        return !"0".equals(o.get("pei_time")) && is(o, "1", "2", "4", "5");
    }

    private static boolean urged(Map<String, Object> o) {
        return num(o, "cui_count") > 0 && o.get("cui_reply") == null && is(o, "1", "2", "4", "5");
    }

    private static long num(Map<String, Object> o, String k) {
        return o.get(k) == null ? 0 : Long.parseLong(String.valueOf(o.get(k)));
    }

    /** Brings order_status_label and show_btn in line with the order's state. */
    static Map<String, Object> touch(Map<String, Object> o, Store st) {
        boolean p = pickup(o);
        String[] labels = {"1", "待接单", "2", p ? "待自提" : "已接单", "4", p ? "待自提" : "已出餐", "5", "配送中",
                "3", "已完成", "-1", "已取消"};
        for (int i = 0; i < labels.length; i += 2) {
            if (labels[i].equals(o.get("order_status"))) {
                o.put("order_status_label", labels[i + 1]);
            }
        }
        Map<String, String> b = new LinkedHashMap<>();
        if (is(o, "1")) {
            b.put("jiedan", "1");
        }
        if (is(o, "1", "2")) {
            b.put("cancel", "1");
        }
        if (is(o, "2") && !p) {
            b.put("makeProduct", "1");
        }
        if (is(o, "2", "4")) {
            b.put(p ? "setSpend" : "2".equals(o.get("pei_type")) ? "qiang" : "setpei", "1");
        }
        if (is(o, "5")) {
            b.put("delivered", "1");
        }
        if (urged(o)) {
            b.put("replyCui", "1");
        }
        if ("1".equals(o.get("refund_status"))) {
            b.put("agree", "1");
            b.put("refuse", "1");
        }
        Object ci = o.get("comment_info");
        if (ci instanceof Map) {
            Object id = ((Map<?, ?>) ci).get("comment_id");
            boolean replied = false;
            for (Map<String, Object> cm : st.records("comment")) {
                replied |= id.equals(cm.get("comment_id")) && cm.get("reply") != null && !"".equals(cm.get("reply"));
            }
            b.put(replied ? "seeComment" : "replyComment", "1");
        }
        o.put("show_btn", b);
        return o;
    }

    static void seed(Store st) {
        long now = System.currentTimeMillis() / 1000;
        long tomorrowNoon = (now / 86400 + 1) * 86400 + 4 * 3600;
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        String[] names = {"张三", "李四", "王五", "赵六", "钱七", "孙八", "周九", "吴十", "郑一", "冯二", "陈三", "褚四"};
        // status, pei_type, cui_count, refund_status, pre-order
        String[][] spec = {{"1", "1", "0", "0", ""}, {"1", "1", "0", "0", "pre"}, {"1", "1", "0", "0", ""},
                {"1", "1", "0", "0", ""}, {"1", "1", "0", "0", ""}, {"1", "1", "0", "0", ""},
                {"2", "1", "0", "0", ""}, {"5", "1", "2", "0", ""}, {"2", "3", "0", "0", ""},
                {"2", "2", "0", "1", ""}, {"3", "1", "0", "0", ""}, {"-1", "1", "0", "0", ""}};
        for (int i = 0; i < spec.length; i++) {
            String[] sp = spec[i];
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("kind", "waimai");
            o.put("from", "waimai");
            o.put("order_id", st.nextId());
            o.put("day_num", String.valueOf(i + 1));
            o.put("order_status", sp[0]);
            o.put("pei_type", sp[1]);
            o.put("contact", names[i]);
            o.put("mobile", "1390000" + (1000 + i));
            o.put("addr", "合肥市蜀山区望江路" + (10 + i) + "号");
            o.put("house", (i + 1) + "01室");
            o.put("lat", "31.82");
            o.put("lng", "117.22");
            o.put("pei_time", sp[4].isEmpty() ? "0" : String.valueOf(tomorrowNoon));
            o.put("pei_time_label", sp[4].isEmpty() ? "立即送达" : new SimpleDateFormat("MM-dd HH:mm").format(new Date(tomorrowNoon * 1000)));
            o.put("dateline", String.valueOf(Math.max(now - 600 * (i + 1), today + spec.length - i))); // all placed today
            o.put("amount", "36.50");
            o.put("package_price", "2.00");
            o.put("freight", "4.50");
            o.put("online_pay", i % 4 == 3 ? "0" : "1");
            o.put("intro", i % 2 == 0 ? "" : "少放辣");
            o.put("is_new", i % 3 == 0 ? "1" : "0");
            o.put("count_order", String.valueOf(i % 3 + 1));
            o.put("cui_count", sp[2]);
            o.put("refund_status", sp[3]);
            if ("1".equals(sp[3])) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("reflect", "不想要了");
                r.put("dateline", String.valueOf(now - 60));
                o.put("refund_info", r);
            }
            o.put("spend_number", "1000000000000" + (10 + i));
            o.put("staff", map("mobile", "13700000001"));
            o.put("yuji_info", new ArrayList<>());
            o.put("products", Arrays.asList(basket("1号口袋", "宫保鸡丁", "2", "18.00"), basket("2号口袋", "米饭", "1", "2.00")));
            if ("3".equals(sp[0])) {
                String cid = st.nextId();
                Map<String, Object> cm = new LinkedHashMap<>();
                cm.put("comment_id", cid);
                cm.put("order_id", o.get("order_id"));
                cm.put("member", map("nickname", names[i], "face", ""));
                cm.put("score", "4");
                cm.put("content", "味道不错，送餐很快");
                cm.put("dateline", String.valueOf(now - 300));
                cm.put("photo_list", Arrays.asList("upload/c1.jpg", "upload/c2.jpg"));
                cm.put("reply", "");
                st.records("comment").add(cm);
                o.put("comment_info", map("comment_id", cid));
            }
            st.orders.add(touch(o, st));
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> basket(String title, String name, String num, String price) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("product_name", name);
        p.put("product_number", num);
        p.put("product_price", price);
        p.put("product_prices", price);
        p.put("product_oldprices", price);
        p.put("huodong_id", "0");
        p.put("huangou_id", "0");
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("basket_title", title);
        b.put("product", Arrays.asList(p));
        return b;
    }
}
