// Stand-in shop server: third-party delivery orders (发单, biz/other/order/...) and the address book (biz/shop/addr/...).
// Orders live in Store.orders with Item's field names, kind "other", from "own": order_id, day_num, contact, mobile,
//   addr, house, lat, lng, intro, pei_amount, tip, amount, online_pay, dateline (s), pei_time_label,
//   order_status ("1" 待接单 | "2" 待配送 | "3" 已完成 | "-1" 已取消), order_status_label, staff {name, mobile}, product [].
// Addresses: records("addr"): addr_id, contact, mobile, addr, house, lat, lng. Minimum delivery fee: records("pei_amount")
// {min_pei}; order-note tags: records("intro") (see Store.list).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ThirdApi {
    private static final String[] LABELS = {"已取消", "待接单", "待配送", "已完成"};
    private static final String[] ADDR = {"contact", "mobile", "addr", "house", "lat", "lng"};

    private ThirdApi() {
    }

    static void register(BizServer s) {
        s.on("biz/other/order/pei_amount", c -> {
            c.account();
            return c.store.records("pei_amount").get(0);
        });
        s.on("biz/other/order/intro", c -> {
            c.account();
            List<Object> marks = c.store.titles("intro");
            c.top("items", marks);
            return map("items", marks);
        });
        s.on("biz/other/order/items", c -> {
            c.account();
            String status = c.str("status") == null ? "1" : c.str("status");
            List<Map<String, Object>> all = orders(c.store).stream().filter(o -> status.equals(o.get("order_status")))
                    .collect(Collectors.toList());
            return map("items", page(all, (int) c.num("page")));
        });
        s.on("biz/other/order/detail", c -> order(c));
        s.on("biz/other/order/create", c -> {
            c.account();
            for (String k : new String[]{"contact", "mobile", "addr"}) {
                if (empty(c.str(k))) {
                    throw new ApiError("1", "请将收货信息填写完整");
                }
            }
            if (!c.str("mobile").matches("1\\d{10}")) {
                throw new ApiError("1", "手机号码格式不正确");
            }
            if (empty(c.str("lat")) || empty(c.str("lng"))) {
                throw new ApiError("1", "请在地图上选择收货地址");
            }
            double tip = tip(c);
            Map<String, Object> o = order(c.store, c.str("contact"), c.str("mobile"), c.str("addr"), c.str("lat"), c.str("lng"), "1");
            o.put("intro", c.str("intro") == null ? "" : c.str("intro"));
            o.put("tip", fmt(tip));
            c.store.orders.add(0, o);
            c.top("message", "发单成功");
            return map("order_id", o.get("order_id"));
        });
        s.on("biz/other/order/cancel", c -> {
            Map<String, Object> o = waiting(order(c), "取消");
            status(o, "-1");
            c.top("message", "订单已取消");
            return null;
        });
        s.on("biz/other/order/addtip", c -> {
            Map<String, Object> o = order(c);
            double tip = tip(c);
            if (tip <= 0) {
                throw new ApiError("1", "请输入正确的小费金额");
            }
            waiting(o, "追加小费");
            o.put("tip", fmt(Double.parseDouble((String) o.get("tip")) + tip));
            c.top("message", "小费已追加");
            return null;
        });
        s.on("biz/shop/addr/items", c -> {
            c.account();
            List<Map<String, Object>> items = page(c.store.records("addr"), (int) c.num("page"));
            c.top("items", items);
            return map("items", items);
        });
        s.on("biz/shop/addr/create", c -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("addr_id", c.store.nextId());
            fill(c, a);
            c.store.records("addr").add(0, a);
            return map("addr_id", a.get("addr_id"));
        });
        s.on("biz/shop/addr/edit", c -> fill(c, addr(c)));
        s.on("biz/shop/addr/del", c -> {
            c.store.records("addr").remove(addr(c));
            return null;
        });
    }

    static void seed(Store st) {
        st.records("pei_amount").add(map("min_pei", "5"));
        st.list("intro", "请尽快送达", "易碎物品", "小心轻放", "送到门口");
        st.orders.add(order(st, "张三", "13911112222", "合肥市蜀山区长江西路100号", "31.8612", "117.2452", "1"));
        Map<String, Object> o = order(st, "李四", "13933334444", "合肥市庐阳区淮河路8号", "31.8701", "117.2870", "2");
        o.put("staff", map("name", "骑手小王", "mobile", "13700001111"));
        st.orders.add(o);
        o = order(st, "王五", "13955556666", "合肥市包河区徽州大道3号", "31.8203", "117.2901", "3");
        o.put("staff", map("name", "骑手小刘", "mobile", "13700002222"));
        st.orders.add(o);
        Map<String, Object> a = map("addr_id", st.nextId(), "contact", "赵六", "mobile", "13812345678");
        a.putAll(map("addr", "合肥市蜀山区黄山路5号", "house", "2栋301", "lat", "31.8456", "lng", "117.2501"));
        st.records("addr").add(a);
    }

    private static Map<String, Object> order(Store st, String contact, String mobile, String addr, String lat, String lng, String status) {
        Map<String, Object> o = map("order_id", st.nextId(), "kind", "other", "from", "own", "contact", contact, "mobile", mobile);
        o.putAll(map("addr", addr, "house", "", "lat", lat, "lng", lng, "intro", ""));
        Object min = st.records("pei_amount").get(0).get("min_pei");
        o.putAll(map("pei_amount", min, "tip", "0", "amount", min, "online_pay", "1", "pei_time_label", "立即送达"));
        o.putAll(map("dateline", String.valueOf(System.currentTimeMillis() / 1000), "staff", new LinkedHashMap<>(), "product", new ArrayList<>()));
        o.put("day_num", String.valueOf(orders(st).size() + 1));
        status(o, status);
        return o;
    }

    private static List<Map<String, Object>> orders(Store st) {
        return st.orders.stream().filter(o -> "other".equals(o.get("kind"))).collect(Collectors.toList());
    }

    private static Map<String, Object> order(Call c) throws ApiError {
        c.account();
        for (Map<String, Object> o : orders(c.store)) {
            if (o.get("order_id").equals(c.str("order_id"))) {
                return o;
            }
        }
        throw new ApiError("1", "订单不存在");
    }

    private static Map<String, Object> waiting(Map<String, Object> o, String what) throws ApiError {
        if (!"1".equals(o.get("order_status"))) {
            throw new ApiError("1", "骑手已接单，不能" + what);
        }
        return o;
    }

    private static void status(Map<String, Object> o, String status) {
        o.put("order_status", status);
        o.put("order_status_label", LABELS[Math.max(0, Integer.parseInt(status))]);
    }

    private static double tip(Call c) throws ApiError {
        return c.num("tip");
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static Map<String, Object> addr(Call c) throws ApiError {
        c.account();
        for (Map<String, Object> a : c.store.records("addr")) {
            if (a.get("addr_id").equals(c.str("addr_id"))) {
                return a;
            }
        }
        throw new ApiError("1", "地址不存在");
    }

    private static Object fill(Call c, Map<String, Object> a) throws ApiError {
        c.account();
        for (String k : ADDR) {
            if (empty(c.str(k))) {
                throw new ApiError("1", "请将地址信息填写完整");
            }
        }
        for (String k : ADDR) {
            a.put(k, c.str(k));
        }
        return null;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
