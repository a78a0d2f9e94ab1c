// Stand-in shop server: order details, history, filter and search, the older order lists.
// Orders (Store.orders) carry Item's field names plus "kind" (waimai | dinein | other); order_status: "1" to accept,
// "2" under way, "3" done, "-1" cancelled; refund_status "2" refunded. History: 1 done, 2 refunded, 3 cancelled.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HistoryApi {
    private HistoryApi() {
    }

    static void register(BizServer s) {
        s.on("biz/order/items", c -> {
            c.account();
            String st = c.str("status"), from = c.str("from"), key = c.str("search");
            List<String> range = c.list("dateline");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : c.store.orders) {
                int h = history(o);
                String day = day(o), text = o.get("order_id") + " " + o.get("contact") + " " + o.get("mobile");
                if (h > 0 && (st == null || st.equals(String.valueOf(h))) && (from == null || from.equals(o.get("kind")))
                        && (range.size() < 2 || day.compareTo(range.get(0)) >= 0 && day.compareTo(range.get(1)) <= 0)
                        && (key == null || text.contains(key))) {
                    out.add(o);
                }
            }
            return page(out, (int) Math.max(1, c.num("page")));
        });
        Handler items = s.handler("biz/waimai/order/items");
        s.on("biz/waimai/order/items", c -> { // the older lists: "7" done / "8" cancelled on a date
            int h = "7".equals(c.str("status")) ? 1 : "8".equals(c.str("status")) ? 3 : 0;
            if (h == 0) {
                return items.handle(c);
            }
            c.account();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : c.store.orders) {
                if ("waimai".equals(o.get("kind")) && history(o) == h && day(o).equals(c.str("date"))) {
                    out.add(o);
                }
            }
            return page(out, (int) Math.max(1, c.num("page")));
        });
        s.on("biz/waimai/order/detail", c -> {
            c.account();
            Map<String, Object> o = OrderApi.find(c.store, c.str("order_id"));
            if (o == null) {
                throw new ApiError("1", "订单不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>(o);
            d.put("infos", o.get("yuji_info"));
            return d;
        });
        s.on("biz/waimai/order/total_count", c -> {
            c.account();
            int done = 0, cancel = 0;
            for (Map<String, Object> o : c.store.orders) {
                if ("waimai".equals(o.get("kind")) && day(o).equals(c.str("date"))) {
                    done += history(o) == 1 ? 1 : 0;
                    cancel += history(o) == 3 ? 1 : 0;
                }
            }
            Map<String, Object> d = new HashMap<>();
            d.put("complete_count", String.valueOf(done));
            d.put("cancel_count", String.valueOf(cancel));
            return d;
        });
    }

    /** 1 done, 2 refunded, 3 cancelled, 0 not history yet. */
    static int history(Map<String, Object> o) {
        return "2".equals(o.get("refund_status")) ? 2 : "3".equals(o.get("order_status")) ? 1
                : "-1".equals(o.get("order_status")) ? 3 : 0;
    }

    static String day(Map<String, Object> o) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(String.valueOf(o.get("dateline"))) * 1000));
    }

    static Map<String, Object> find(Store st, String id) {
        for (Map<String, Object> o : st.orders) {
            if (String.valueOf(o.get("order_id")).equals(id)) {
                return o;
            }
        }
        return null;
    }

    static Map<String, Object> page(List<Map<String, Object>> all, int page) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("items", all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)));
        d.put("total_count", String.valueOf(all.size()));
        return d;
    }

    static void seed(Store st) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String kv : ("order_id=" + st.nextId() + ",kind=waimai,from=waimai,day_num=9,order_status=-1,refund_status=2,"
                + "order_status_label=已退款,contact=钱多多,mobile=13900009999,addr=合肥市蜀山区示例路8号,house=2栋101,lat=31.82,"
                + "lng=117.22,pei_type=1,pei_time=0,pei_time_label=立即送达,amount=41.00,yuji_price=35.00,package_price=2.00,"
                + "freight=3.00,online_pay=1,is_new=0,count_order=2,intro=少放辣").split(",")) {
            o.put(kv.split("=")[0], kv.split("=")[1]);
        }
        o.put("dateline", String.valueOf(System.currentTimeMillis() / 1000 - 2 * 86400));
        Map<String, Object> p = new LinkedHashMap<>(), b = new LinkedHashMap<>();
        p.put("product_name", "宫保鸡丁");
        p.put("product_number", "2");
        p.put("product_price", "18.00");
        b.put("basket_title", "1号口袋");
        b.put("product", Collections.singletonList(p));
        o.put("products", Collections.singletonList(b));
        o.put("show_btn", new HashMap<>());
        st.orders.add(o);
    }
}
