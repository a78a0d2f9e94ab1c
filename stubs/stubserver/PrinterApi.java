// Stand-in shop server: cloud printers (records "printers": plat_id, title, status "1" on / "0" off, num copies) and the
// receipts sent to them (records "cloud_prints": plat_id, order_id, num).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class PrinterApi {
    private PrinterApi() {
    }

    static void register(BizServer s) {
        s.on("biz/printer/items", c -> {
            c.account();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("items", c.store.records("printers"));
            return d;
        });
        s.on("biz/printer/setstatus", c -> {
            Map<String, Object> p = printer(c);
            if (!"0".equals(c.str("status")) && !"1".equals(c.str("status"))) {
                throw new ApiError("1", "打印机状态不正确");
            }
            p.put("status", c.str("status"));
            if (c.num("num") >= 1) {
                p.put("num", (int) c.num("num"));
            }
            return null;
        });
        s.on("biz/printer/printorder", c -> {
            Map<String, Object> p = printer(c);
            if (HistoryApi.find(c.store, c.str("order_id")) == null) {
                throw new ApiError("1", "订单不存在");
            }
            if (!"1".equals(p.get("status"))) {
                throw new ApiError("1", "打印机未开启");
            }
            Map<String, Object> job = new LinkedHashMap<>();
            job.put("plat_id", p.get("plat_id"));
            job.put("order_id", c.str("order_id"));
            job.put("num", (int) Math.max(1, c.num("num")));
            c.store.records("cloud_prints").add(job);
            c.top("message", "已发送到" + p.get("title"));
            return null;
        });
    }

    private static Map<String, Object> printer(Call c) throws ApiError {
        c.account();
        for (Map<String, Object> p : c.store.records("printers")) {
            if (p.get("plat_id").equals(c.str("plat_id"))) {
                return p;
            }
        }
        throw new ApiError("1", "打印机不存在");
    }

    static void seed(Store st) {
        String[][] rows = {{"1", "前台打印机", "1"}, {"2", "后厨打印机", "0"}};
        for (String[] r : rows) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("plat_id", r[0]);
            p.put("title", r[1]);
            p.put("status", r[2]);
            p.put("num", 1);
            st.records("printers").add(p);
        }
    }
}
