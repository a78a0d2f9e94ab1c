// Stand-in shop server: dine-in orders (biz/dinein/order/...). Orders in Store.orders with kind "dinein" (Item's field
// names, see HistoryApi): order_status "1" to accept -> jiedan -> "2" to pay -> setpay -> "3" paid; cancel -> "-1".
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DineInApi {
    private DineInApi() {
    }

    static void register(BizServer s) {
        s.on("biz/dinein/order/items", c -> {
            c.account();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : c.store.orders) {
                if ("dinein".equals(o.get("kind")) && String.valueOf(o.get("order_status")).equals(c.str("status"))) {
                    out.add(0, o);
                }
            }
            return HistoryApi.page(out, (int) Math.max(1, c.num("page")));
        });
        s.on("biz/dinein/order/detail", c -> {
            Map<String, Object> d = new LinkedHashMap<>(order(c));
            d.put("log_link", c.url("/page/dinein_log?order_id=" + d.get("order_id")));
            return d;
        });
        s.on("biz/dinein/order/jiedan", c -> act(c, "1", "2", "0", "待支付", "接单成功", "订单状态已变更，不能接单"));
        s.on("biz/dinein/order/setpay", c -> act(c, "2", "3", "1", "已支付", "已确认支付", "订单状态已变更，不能确认支付"));
        s.on("biz/dinein/order/cancel", c -> act(c, "1,2", "-1", null, "已取消", "订单已取消", "订单状态已变更，不能取消"));
    }

    private static Map<String, Object> order(Call c) throws ApiError {
        c.account();
        Map<String, Object> o = HistoryApi.find(c.store, c.str("order_id"));
        if (o == null || !"dinein".equals(o.get("kind"))) {
            throw new ApiError("1", "订单不存在");
        }
        return o;
    }

    private static Object act(Call c, String from, String to, String pay, String label, String ok, String refused) throws ApiError {
        Map<String, Object> o = order(c);
        if (!Arrays.asList(from.split(",")).contains(String.valueOf(o.get("order_status")))) {
            throw new ApiError("1", refused);
        }
        set(o, to, pay == null ? (String) o.get("pay_status") : pay, label);
        c.top("message", ok);
        return null;
    }

    private static void set(Map<String, Object> o, String status, String pay, String label) {
        Map<String, String> btn = new HashMap<>();
        if ("1".equals(status) || "2".equals(status)) {
            btn.put("cancel", "1");
            btn.put("1".equals(status) ? "jie" : "pay", "1");
        }
        o.put("order_status", status);
        o.put("pay_status", pay);
        o.put("order_status_label", label);
        o.put("show_btn", btn);
    }

    static void seed(Store st) {
        String[][] rows = {{"1", "0", "待接单", "A3"}, {"2", "0", "待支付", "B5"}, {"3", "1", "已支付", "C8"}};
        long now = System.currentTimeMillis() / 1000;
        for (String[] r : rows) {
            Map<String, Object> o = new LinkedHashMap<>(), bill = new LinkedHashMap<>();
            o.put("order_id", st.nextId());
            o.put("kind", "dinein");
            o.put("from", "dinein");
            o.put("day_num", String.valueOf(st.orders.size() + 1));
            o.put("desk", r[3]);
            o.put("people_number", "3");
            o.put("dateline", String.valueOf(now - 600));
            o.put("amount", "42.00");
            o.put("yuji_price", "38.00");
            o.put("online_pay", "0");
            o.put("pei_type", "1");
            o.put("intro", "不要香菜");
            bill.put("basket_title", "1号篮");
            bill.put("product", Arrays.asList(product("宫保鸡丁", "2", "18.00"), product("米饭", "3", "2.00")));
            o.put("products", Arrays.asList(bill));
            Map<String, String> fee = new HashMap<>();
            fee.put("title", "平台服务费");
            fee.put("amount", "4.00");
            o.put("yuji_info", Arrays.asList(Arrays.asList(fee)));
            set(o, r[0], r[1], r[2]);
            st.orders.add(o);
        }
    }

    private static Map<String, Object> product(String name, String number, String price) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("product_name", name);
        p.put("product_number", number);
        p.put("product_price", price);
        p.put("product_prices", String.format("%.2f", Double.parseDouble(price) * Integer.parseInt(number)));
        return p;
    }
}
