// Stand-in shop server: its in-memory data (accounts, SMS codes sent, uploaded files).
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public final List<Account> accounts = new ArrayList<>();
    public final Map<String, String> sms = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    /** Orders of every kind (takeaway, dine-in, third-party delivery), with the fields the app reads. */
    public final List<Map<String, Object>> orders = new ArrayList<>();
    /** Goods and their categories (takeaway and dine-in), with the fields the app reads. */
    public final List<Map<String, Object>> goods = new ArrayList<>();
    public final List<Map<String, Object>> cates = new ArrayList<>();
    /** Other records by kind (addresses, printers, messages, money log, ...). */
    public final Map<String, List<Map<String, Object>>> records = new HashMap<>();
    private int lastId = 1000;
    private final SecureRandom random = new SecureRandom();

    static class Upload {
        final String type;
        final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public Store() {
        Account a = new Account();
        a.uid = "1";
        a.shopId = "1";
        a.mobile = "13800000000";
        a.passwd = "123456";
        Map<String, Object> s = a.shop;
        s.put("title", "演示小店");
        s.put("phone", "13800000000");
        s.put("spare_phone", "");
        s.put("logo", "");
        s.put("cate_id", "1");
        s.put("cate_str", "美食");
        s.put("addr", "合肥市蜀山区示例路1号");
        s.put("pei_type", "1");
        s.put("open_daofu", "1");
        s.put("online_pay", "1");
        s.put("is_daofu", "0");
        s.put("yuyue_day", "0");
        s.put("is_ziti", "0");
        s.put("zero_ziti", "0");
        s.put("delcare", "");
        s.put("tmpl_type", "waimai");
        Map<String, String> time = new LinkedHashMap<>();
        time.put("stime", "09:00");
        time.put("ltime", "21:00");
        List<Map<String, String>> slots = new ArrayList<>();
        slots.add(time);
        s.put("yy_peitime", slots);
        accounts.add(a);
        OrderApi.seed(this);
        HistoryApi.seed(this);
        DineInApi.seed(this);
        ThirdApi.seed(this);
        GoodsApi.seed(this);
        OldGoodsApi.seed(this);
        ShopApi.seed(this);
        PrinterApi.seed(this);
    }

    public String nextId() {
        return String.valueOf(++lastId);
    }

    public List<Map<String, Object>> records(String kind) {
        return records.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Seeds a fixed list of the store (units, note tags, ...) as records of the kind, one {title} each. */
    void list(String kind, String... titles) {
        for (String t : titles) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", t);
            records(kind).add(m);
        }
    }

    /** The titles of a fixed list's records. */
    public List<Object> titles(String kind) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : records(kind)) {
            out.add(m.get("title"));
        }
        return out;
    }

    public Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    public Account byToken(String token) {
        for (Account a : accounts) {
            if (token != null && token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    /** Gives the account a token (kept across logins) and returns it. */
    public String login(Account a) {
        if (a.token == null) {
            byte[] b = new byte[18];
            random.nextBytes(b);
            a.token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        }
        return a.token;
    }

    String upload(String filename, String type, byte[] bytes) {
        String name = (uploads.size() + 1) + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, new Upload(type, bytes));
        return name;
    }
}
