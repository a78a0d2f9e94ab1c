// Stand-in shop server: goods, specs, attributes and categories (takeaway and dine-in).
// Record fields (shared with OldGoodsApi):
//   Store.goods: product_id, kind ("waimai"|"dinein"), title, unit, photo, photo_img (absolute URLs), price,
//     package_price, sale_sku, max_sku, start_selling, sales, is_onsale ("1"/"0"), is_hot, is_must, is_tuijian,
//     is_reset, reset_time_format, orderby (String), cate_ids (List<String>), spec_data (List<Map>: spec_id, spec_name,
//     price, package_price, sale_sku, max_sku, start_selling), specification (List<Map>: key, val List<String>).
//   Store.cates: cate_id, kind, parent_id ("0" = top), title, orderby (String), show_type ("0"|"1"|"-1"),
//     settime (List<Map>: stime, ltime).
// Also serves biz/waimai/product/product/reset (the new goods list's 沽清), and the units and restock times
// (records "unit", "settime", see Store.list).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GoodsApi {
    private static final String[] ROW = {"product_id", "title", "unit", "photo", "photo_img", "price", "package_price",
            "sale_sku", "max_sku", "start_selling", "sales", "is_onsale", "is_hot", "is_must", "is_tuijian", "is_reset",
            "reset_time_format", "orderby", "spec_data", "specification"};

    private GoodsApi() {
    }

    static void register(BizServer s) {
        for (String kind : new String[]{"waimai", "dinein"}) {
            String p = kind.equals("waimai") ? "biz/product/product/" : "biz/dinein/product/";
            s.on(p + "get_product_cate", c -> items(tree(c, kind, true)));
            s.on(p + "items", c -> {
                c.account();
                String kw = c.str("title") == null ? "" : c.str("title");
                return items(goods(c.store, kind).stream().filter(g -> ((String) g.get("title")).contains(kw))
                        .map(GoodsApi::row).collect(Collectors.toList()));
            });
            s.on(p + "detail", c -> {
                Map<String, Object> g = product(c, kind, c.str("product_id"));
                Map<String, Object> m = row(g);
                List<Map<String, Object>> cd = new ArrayList<>();
                for (Object id : (List<?>) g.get("cate_ids")) {
                    cate(c.store, (String) id).ifPresent(x -> cd.add(sub(x)));
                }
                m.put("cate_data", cd);
                return m;
            });
            s.on(p + "edit", c -> save(c, product(c, kind, c.str("product_id"))));
            s.on(p + "batch_status", c -> batch(c, kind, "product_ids", g -> g.put("is_onsale", "1".equals(c.str("status")) ? "1" : "0")));
            s.on(p + "batch_stock", c -> {
                String n = String.valueOf((int) c.num("stock"));
                return batch(c, kind, "product_ids", g -> stock(g, n));
            });
        }
        s.on("biz/waimai/product/product/reset", c -> batch(c, "waimai", "ids", g -> stock(g, "0")));
        s.on("biz/dinein/product/batch_reset", c -> batch(c, "dinein", "ids", g -> stock(g, "0")));
        s.on("biz/product/product/create", c -> {
            c.account();
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("product_id", c.store.nextId());
            g.put("kind", "waimai");
            g.put("sales", "0");
            g.put("is_onsale", "1");
            return save(c, g);
        });
        s.on("biz/product/product/delete", c -> {
            c.account();
            for (String id : c.list("product_ids")) {
                c.store.goods.remove(product(c, "waimai", id));
            }
            c.top("message", "删除成功");
            return null;
        });
        s.on("biz/product/product/sort", c -> {
            List<String> ids = c.list("product_ids");
            for (int i = 0; i < ids.size(); i++) {
                product(c, null, ids.get(i)).put("orderby", String.valueOf(i + 1));
            }
            return null;
        });
        s.on("biz/product/product/upload_product_img", c -> {
            c.account();
            String url = c.file("photo");
            if (url == null) {
                throw new ApiError("1", "请选择图片");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("img", url);
            m.put("photo", url);
            return m;
        });
        s.on("biz/common/get_unit_and_stetime", c -> {
            c.account();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("unit", c.store.titles("unit"));
            m.put("settime", c.store.titles("settime"));
            c.top("items", m);
            return null;
        });
        s.on("biz/product/cate/items", c -> items(tree(c, "waimai", false)));
        s.on("biz/product/cate/create", c -> {
            c.account();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cate_id", c.store.nextId());
            m.put("kind", "waimai");
            m.put("parent_id", "0");
            return saveCate(c, m);
        });
        s.on("biz/product/cate/edit", c -> {
            c.account();
            return saveCate(c, cate(c.store, c.str("cate_id")).orElseThrow(() -> new ApiError("1", "分类不存在")));
        });
        s.on("biz/product/cate/delete", c -> {
            c.account();
            Map<String, Object> m = cate(c.store, c.str("cate_id")).orElseThrow(() -> new ApiError("1", "分类不存在"));
            List<String> ids = c.store.cates.stream().filter(x -> x == m || m.get("cate_id").equals(x.get("parent_id")))
                    .map(x -> (String) x.get("cate_id")).collect(Collectors.toList());
            if (c.store.goods.stream().anyMatch(g -> ((List<?>) g.get("cate_ids")).stream().anyMatch(ids::contains))) {
                throw new ApiError("1", "该分类下还有商品，不能删除");
            }
            c.store.cates.removeIf(x -> ids.contains(x.get("cate_id")));
            c.top("message", "删除成功");
            return null;
        });
        s.on("biz/product/cate/sort", c -> {
            c.account();
            List<String> ids = c.list("cate_ids");
            for (int i = 0; i < ids.size(); i++) {
                String id = ids.get(i);
                cate(c.store, id).orElseThrow(() -> new ApiError("1", "分类不存在")).put("orderby", String.valueOf(i + 1));
            }
            return null;
        });
    }

    interface Op {
        void apply(Map<String, Object> g) throws ApiError;
    }

    private static Object batch(Call c, String kind, String key, Op op) throws ApiError {
        c.account();
        List<String> ids = c.list(key);
        if (ids.isEmpty()) {
            throw new ApiError("1", "请选择商品");
        }
        for (String id : ids) {
            op.apply(product(c, kind, id));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void stock(Map<String, Object> g, String n) {
        g.put("sale_sku", n);
        for (Map<String, Object> sp : (List<Map<String, Object>>) g.get("spec_data")) {
            sp.put("sale_sku", n);
        }
    }

    private static Map<String, Object> items(Object list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", list);
        return m;
    }

    private static List<Map<String, Object>> goods(Store st, String kind) {
        return st.goods.stream().filter(g -> kind == null || kind.equals(g.get("kind")))
                .sorted(Comparator.comparingInt(g -> Integer.parseInt((String) g.get("orderby")))).collect(Collectors.toList());
    }

    private static Map<String, Object> product(Call c, String kind, String id) throws ApiError {
        c.account();
        return goods(c.store, kind).stream().filter(g -> g.get("product_id").equals(id)).findFirst()
                .orElseThrow(() -> new ApiError("1", "商品不存在"));
    }

    private static java.util.Optional<Map<String, Object>> cate(Store st, String id) {
        return st.cates.stream().filter(x -> x.get("cate_id").equals(id)).findFirst();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> row(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : ROW) {
            m.put(k, g.get(k));
        }
        List<Map<String, Object>> specs = (List<Map<String, Object>>) g.get("spec_data");
        if (!specs.isEmpty()) { // a product with specs shows the lowest spec price and their stocks summed
            m.put("price", specs.stream().min(Comparator.comparingDouble(sp -> Double.parseDouble((String) sp.get("price")))).get().get("price"));
            m.put("sale_sku", String.valueOf(specs.stream().mapToLong(sp -> Long.parseLong((String) sp.get("sale_sku"))).sum()));
        }
        return m;
    }

    private static Map<String, Object> sub(Map<String, Object> x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cate_id", x.get("cate_id"));
        m.put("parent_id", x.get("parent_id"));
        m.put("title", x.get("title"));
        return m;
    }

    /** Top categories of a kind by orderby, with children; with goods (goods list) or display settings (cate list). */
    private static List<Map<String, Object>> tree(Call c, String kind, boolean withGoods) throws ApiError {
        c.account();
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> cs = c.store.cates.stream().filter(x -> kind.equals(x.get("kind")))
                .sorted(Comparator.comparingInt(x -> Integer.parseInt((String) x.get("orderby")))).collect(Collectors.toList());
        for (Map<String, Object> top : cs) {
            if (!"0".equals(top.get("parent_id"))) {
                continue;
            }
            Map<String, Object> m = sub(top);
            List<Map<String, Object>> ch = new ArrayList<>();
            for (Map<String, Object> x : cs) {
                if (top.get("cate_id").equals(x.get("parent_id"))) {
                    Map<String, Object> s = sub(x);
                    if (withGoods) {
                        s.put("product", inCate(c.store, kind, x));
                    }
                    ch.add(s);
                }
            }
            m.put("childrens", ch);
            if (withGoods) {
                m.put("product", inCate(c.store, kind, top));
            } else {
                m.put("orderby", top.get("orderby"));
                m.put("show_type", top.get("show_type"));
                m.put("settime", top.get("settime"));
            }
            out.add(m);
        }
        return out;
    }

    private static List<Map<String, Object>> inCate(Store st, String kind, Map<String, Object> cate) {
        return goods(st, kind).stream().filter(g -> ((List<?>) g.get("cate_ids")).contains(cate.get("cate_id")))
                .map(GoodsApi::row).collect(Collectors.toList());
    }

    private static Object save(Call c, Map<String, Object> g) throws ApiError {
        String title = c.str("title");
        if (title == null || title.trim().isEmpty()) {
            throw new ApiError("1", "请填写商品名称");
        }
        List<String> cates = c.list("cate_id");
        if (cates.isEmpty()) {
            throw new ApiError("1", "请选择商品分类");
        }
        for (String id : cates) {
            cate(c.store, id).orElseThrow(() -> new ApiError("1", "分类不存在"));
        }
        for (String k : new String[]{"title", "unit", "price", "package_price", "sale_sku", "max_sku", "start_selling",
                "is_hot", "is_must", "is_tuijian", "is_reset"}) {
            g.put(k, c.str(k) == null ? "0" : c.str(k));
        }
        String orderby = c.str("orderby");
        g.put("orderby", orderby == null || orderby.isEmpty() ? String.valueOf(c.store.goods.size() + 1) : orderby);
        if (c.str("photo") != null) {
            g.put("photo", c.str("photo"));
            g.put("photo_img", c.str("photo"));
        }
        g.put("reset_time_format", "1".equals(c.str("is_reset")) ? c.str("reset_time") : null);
        g.put("cate_ids", cates);
        List<Map<String, Object>> specs = new ArrayList<>();
        if (c.data.has("spec") && c.data.get("spec").isJsonArray()) {
            for (JsonElement e : c.data.getAsJsonArray("spec")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> sp = new LinkedHashMap<>();
                sp.put("spec_id", o.has("spec_id") ? o.get("spec_id").getAsString() : c.store.nextId());
                for (String k : new String[]{"spec_name", "price", "package_price", "sale_sku", "max_sku", "start_selling"}) {
                    sp.put(k, o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "0");
                }
                specs.add(sp);
            }
        }
        g.put("spec_data", specs);
        List<Map<String, Object>> attrs = new ArrayList<>();
        if (c.data.has("specification") && c.data.get("specification").isJsonArray()) {
            for (JsonElement e : c.data.getAsJsonArray("specification")) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("key", e.getAsJsonObject().get("key").getAsString());
                List<String> vals = new ArrayList<>();
                for (JsonElement v : e.getAsJsonObject().getAsJsonArray("val")) {
                    vals.add(v.getAsString());
                }
                a.put("val", vals);
                attrs.add(a);
            }
        }
        g.put("specification", attrs);
        if (!c.store.goods.contains(g)) {
            c.store.goods.add(g);
        }
        c.top("message", c.api.endsWith("create") ? "添加成功" : "修改成功");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", g.get("product_id"));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Object saveCate(Call c, Map<String, Object> m) throws ApiError {
        String title = c.str("title");
        if (title == null || title.trim().isEmpty()) {
            throw new ApiError("1", "请填写分类名称");
        }
        String type = c.str("show_type") == null ? "0" : c.str("show_type");
        List<Map<String, Object>> times = new ArrayList<>();
        JsonElement t = c.data.get("time");
        if (t != null && t.isJsonArray()) {
            for (JsonElement e : (JsonArray) t) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("stime", e.getAsJsonObject().get("stime").getAsString());
                x.put("ltime", e.getAsJsonObject().get("ltime").getAsString());
                times.add(x);
            }
        }
        if ("1".equals(type) && times.isEmpty()) {
            throw new ApiError("1", "请设置展示时间");
        }
        JsonElement ch = c.data.get("childrens");
        for (JsonElement e : ch != null && ch.isJsonArray() ? (JsonArray) ch : new JsonArray()) {
            if (!e.getAsJsonObject().has("title") || e.getAsJsonObject().get("title").getAsString().trim().isEmpty()) {
                throw new ApiError("1", "请填写子分类名称");
            }
        }
        String orderby = c.str("orderby");
        m.put("title", title);
        m.put("orderby", orderby == null || orderby.isEmpty() ? "0" : orderby);
        m.put("show_type", type);
        m.put("settime", times);
        if (!c.store.cates.contains(m)) {
            c.store.cates.add(m);
        }
        List<String> keep = new ArrayList<>();
        int i = 0;
        if (ch != null && ch.isJsonArray()) {
            for (JsonElement e : (JsonArray) ch) {
                JsonObject o = e.getAsJsonObject();
                String id = o.has("cate_id") ? o.get("cate_id").getAsString() : "0";
                Map<String, Object> x = cate(c.store, id).orElse(null);
                if (x == null) {
                    x = new LinkedHashMap<>();
                    x.put("cate_id", c.store.nextId());
                    x.put("kind", m.get("kind"));
                    x.put("parent_id", m.get("cate_id"));
                    x.put("show_type", "0");
                    x.put("settime", new ArrayList<>());
                    c.store.cates.add(x);
                }
                x.put("title", o.get("title").getAsString());
                x.put("orderby", String.valueOf(++i));
                keep.add((String) x.get("cate_id"));
            }
        }
        c.store.cates.removeIf(x -> m.get("cate_id").equals(x.get("parent_id")) && !keep.contains(x.get("cate_id")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cate_id", m.get("cate_id"));
        return r;
    }

    static void seed(Store st) {
        st.list("unit", "份", "个", "杯", "碗", "斤");
        st.list("settime", "00:00", "06:00", "12:00");
        cate(st, "1", "waimai", "0", "热销", "1");
        cate(st, "2", "waimai", "0", "主食", "2");
        cate(st, "3", "waimai", "2", "米饭", "1");
        cate(st, "4", "waimai", "2", "面条", "2");
        cate(st, "5", "dinein", "0", "堂食套餐", "1");
        good(st, "11", "waimai", "红烧肉饭", "3", "1");
        good(st, "12", "waimai", "牛肉面", "4", "2");
        good(st, "13", "waimai", "扬州炒饭", "3", "3");
        good(st, "14", "waimai", "可乐", "1", "4");
        good(st, "21", "dinein", "双人套餐", "5", "1");
    }

    private static void cate(Store st, String id, String kind, String parent, String title, String orderby) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cate_id", id);
        m.put("kind", kind);
        m.put("parent_id", parent);
        m.put("title", title);
        m.put("orderby", orderby);
        m.put("show_type", "0");
        m.put("settime", new ArrayList<>());
        st.cates.add(m);
    }

    private static void good(Store st, String id, String kind, String title, String cateId, String orderby) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("product_id", id);
        g.put("kind", kind);
        g.put("title", title);
        g.put("unit", "份");
        g.put("photo", "upload/goods_" + id + ".jpg");
        g.put("photo_img", "upload/goods_" + id + ".jpg");
        g.put("price", "15.00");
        g.put("package_price", "1.00");
        g.put("sale_sku", "50");
        g.put("max_sku", "100");
        g.put("start_selling", "1");
        g.put("sales", "10");
        g.put("is_onsale", "1");
        for (String k : new String[]{"is_hot", "is_must", "is_tuijian", "is_reset"}) {
            g.put(k, "0");
        }
        g.put("reset_time_format", null);
        g.put("orderby", orderby);
        g.put("cate_ids", new ArrayList<>(Arrays.asList(cateId)));
        g.put("spec_data", new ArrayList<>());
        g.put("specification", new ArrayList<>());
        st.goods.add(g);
    }
}
