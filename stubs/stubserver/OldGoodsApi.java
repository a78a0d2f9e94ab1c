// Stand-in shop server: the older goods screens (biz/waimai/product/...), over GoodsApi's "waimai" Store.goods /
// Store.cates records (fields listed there). Legacy names: cate_id "1,2" = cate_ids, photo = photo/photo_img, specs =
// spec_data, attributes = specification; legacy-only fields: sale_type ("0" no stock limit, else sale_sku), intro, spec_photo,
// cat_id (the chosen system category).
// System categories: records("syscate"): cate_id, title, childrens [{cate_id, title, childrens []}].
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

final class OldGoodsApi {
    private OldGoodsApi() {
    }

    static void register(BizServer s) {
        s.on("biz/waimai/product/cate/all", c -> {
            c.account();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cate : sorted(c.store.cates)) {
                out.add(legacyCate(cate, false));
            }
            return items(out);
        });
        s.on("biz/waimai/product/cate/create", c -> saveCate(c, newRecord("cate_id", c.store)));
        s.on("biz/waimai/product/cate/update", c -> saveCate(c, find(c.store.cates, "cate_id", c.str("cate_id"), "分类不存在")));
        s.on("biz/waimai/product/cate/delete", c -> {
            c.account();
            List<String> gone = new ArrayList<>();
            for (String id : c.list("cate_id")) {
                find(c.store.cates, "cate_id", id, "分类不存在");
                gone.add(id);
            }
            for (Map<String, Object> x : c.store.cates) {
                if (gone.contains(String.valueOf(x.get("parent_id")))) {
                    gone.add(String.valueOf(x.get("cate_id")));
                }
            }
            for (Map<String, Object> g : c.store.goods) {
                for (String id : cateIds(g)) {
                    if (gone.contains(id)) {
                        throw new ApiError("1", "该分类下还有商品，不能删除");
                    }
                }
            }
            c.store.cates.removeIf(x -> gone.contains(String.valueOf(x.get("cate_id"))));
            return null;
        });
        s.on("biz/waimai/product/product/items", c -> {
            c.account();
            String cate = c.str("cate_id"), order = c.str("orderby");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> g : c.store.goods) {
                if ("waimai".equals(g.get("kind")) && (cate == null || cate.isEmpty() || cateIds(g).contains(cate))) {
                    list.add(g);
                }
            }
            list.sort("1".equals(order) ? Comparator.comparingDouble((Map<String, Object> g) -> -num(g, "sales"))
                    : "2".equals(order) ? Comparator.comparingDouble((Map<String, Object> g) -> num(g, "price"))
                    : Comparator.comparingDouble((Map<String, Object> g) -> num(g, "orderby")));
            int page = Math.max(1, (int) c.num("page"));
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * 20; i < Math.min(list.size(), page * 20); i++) {
                out.add(legacyProduct(c.store, list.get(i)));
            }
            return items(out);
        });
        s.on("biz/waimai/product/product/onsale", c -> {
            c.account();
            String on = "1".equals(c.str("is_onsale")) ? "1" : "0";
            for (Map<String, Object> g : products(c)) {
                g.put("is_onsale", on);
            }
            return new LinkedHashMap<>();
        });
        s.on("biz/waimai/product/product/delete", c -> {
            c.account();
            c.store.goods.removeAll(products(c));
            return new LinkedHashMap<>();
        });
        s.on("biz/waimai/product/product/create", c -> saveProduct(c, newRecord("product_id", c.store)));
        s.on("biz/waimai/product/product/update", c -> saveProduct(c, find(c.store.goods, "product_id", c.str("product_id"), "商品不存在")));
        s.on("biz/waimai/product/product/get_unit", c -> {
            c.account();
            c.top("datas", c.store.titles("unit"));
            return new LinkedHashMap<>();
        });
        s.on("biz/waimai/cate/system", c -> {
            c.account();
            return items(new ArrayList<>(c.store.records("syscate")));
        });
        s.on("biz/waimai/product/product/spec/items", c -> {
            c.account();
            Map<String, Object> g = find(c.store.goods, "product_id", c.str("product_id"), "商品不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sp : specs(g)) {
                Map<String, Object> x = new LinkedHashMap<>(sp);
                x.putIfAbsent("sale_type", "1");
                out.add(x);
            }
            Map<String, Object> m = items(out);
            m.put("product_name", g.get("title"));
            return m;
        });
        s.on("biz/waimai/product/product/spec/create", c -> {
            c.account();
            Map<String, Object> sp = new LinkedHashMap<>();
            sp.put("spec_id", c.store.nextId());
            saveSpec(c, sp);
            specs(find(c.store.goods, "product_id", c.str("product_id"), "商品不存在")).add(sp);
            return sp;
        });
        s.on("biz/waimai/product/product/spec/update", c -> {
            c.account();
            return saveSpec(c, spec(c.store, c.str("spec_id"), false));
        });
        s.on("biz/waimai/product/product/spec/delete", c -> {
            c.account();
            spec(c.store, c.str("spec_id"), true);
            return new LinkedHashMap<>();
        });
        s.on("biz/waimai/product/product/get_specification", c -> {
            c.account();
            c.top("items", attrs(find(c.store.goods, "product_id", c.str("product_id"), "商品不存在")));
            return new LinkedHashMap<>();
        });
        s.on("biz/waimai/product/product/set_specification", c -> {
            c.account();
            List<Map<String, Object>> attrs = attrs(find(c.store.goods, "product_id", c.str("product_id"), "商品不存在"));
            String old = c.str("old_key") == null ? "" : c.str("old_key"), spec = c.str("specification");
            int at = -1;
            for (int i = 0; i < attrs.size(); i++) {
                if (old.equals(attrs.get(i).get("key"))) {
                    at = i;
                }
            }
            if (!old.isEmpty() && at < 0) {
                throw new ApiError("1", "属性不存在");
            }
            if (spec == null || spec.isEmpty()) {
                if (at >= 0) {
                    attrs.remove(at);
                }
                return new LinkedHashMap<>();
            }
            JsonObject a = new Gson().fromJson(spec, JsonObject.class);
            String key = a.has("key") ? a.get("key").getAsString().trim() : "";
            for (Map<String, Object> x : attrs) {
                if (key.equals(x.get("key")) && x != (at < 0 ? null : attrs.get(at))) {
                    throw new ApiError("1", "属性“" + key + "”已存在");
                }
            }
            if (key.isEmpty() || !a.has("val") || a.getAsJsonArray("val").size() == 0) {
                throw new ApiError("1", "属性名和属性值不能为空");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", key);
            m.put("val", new Gson().fromJson(a.get("val"), List.class));
            if (at < 0) {
                attrs.add(m);
            } else {
                attrs.set(at, m);
            }
            return new LinkedHashMap<>();
        });
    }

    static void seed(Store st) {
        String[][] sys = {{"美食", "快餐简餐", "地方菜"}, {"饮品", "奶茶", "果汁"}, {"甜品", "蛋糕", "冰品"}};
        for (int i = 0; i < sys.length; i++) {
            List<Object> ch = new ArrayList<>();
            for (int j = 1; j < sys[i].length; j++) {
                ch.add(cate((31 + i) + "" + j, sys[i][j], new ArrayList<>()));
            }
            st.records("syscate").add(cate((31 + i) + "0", sys[i][0], ch));
        }
    }

    private static Map<String, Object> cate(String id, String title, List<Object> childrens) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cate_id", id);
        m.put("title", title);
        m.put("childrens", childrens);
        return m;
    }

    private static Map<String, Object> items(List<Object> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", list);
        return m;
    }

    private static double num(Map<String, Object> m, String k) {
        try {
            return Double.parseDouble(String.valueOf(m.get(k)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if ("waimai".equals(m.get("kind"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingDouble(m -> num(m, "orderby")));
        return out;
    }

    private static Map<String, Object> newRecord(String idKey, Store st) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(idKey, st.nextId());
        m.put("kind", "waimai");
        return m;
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String idKey, String id, String msg) throws ApiError {
        for (Map<String, Object> m : list) {
            if (String.valueOf(m.get(idKey)).equals(id)) {
                return m;
            }
        }
        throw new ApiError("1", msg);
    }

    private static List<Map<String, Object>> products(Call c) throws ApiError {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : c.list("product_id")) {
            out.add(find(c.store.goods, "product_id", id, "商品不存在"));
        }
        if (out.isEmpty()) {
            throw new ApiError("1", "请选择商品");
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> listOf(Map<String, Object> g, String key) {
        return (List<T>) g.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The product's category ids (strings). */
    static List<String> cateIds(Map<String, Object> g) {
        return listOf(g, "cate_ids");
    }

    private static List<Map<String, Object>> specs(Map<String, Object> g) {
        return listOf(g, "spec_data");
    }

    private static List<Map<String, Object>> attrs(Map<String, Object> g) {
        return listOf(g, "specification");
    }

    private static Map<String, Object> spec(Store st, String id, boolean remove) throws ApiError {
        for (Map<String, Object> g : st.goods) {
            for (Map<String, Object> sp : specs(g)) {
                if (String.valueOf(sp.get("spec_id")).equals(id)) {
                    if (remove) {
                        specs(g).remove(sp);
                    }
                    return sp;
                }
            }
        }
        throw new ApiError("1", "规格不存在");
    }

    /** A category as ClassifyModel reads it: settime is one {stime,ltime} object here. */
    private static Map<String, Object> legacyCate(Map<String, Object> cate, boolean checked) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"cate_id", "parent_id", "title", "orderby", "show_type"}) {
            m.put(k, String.valueOf(cate.get(k)));
        }
        List<Object> times = listOf(cate, "settime");
        m.put("settime", times.isEmpty() ? null : times.get(0));
        m.put("is_check", checked ? "1" : "0");
        return m;
    }

    private static Map<String, Object> legacyProduct(Store st, Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>(g);
        for (String k : new String[]{"kind", "spec_data", "specification", "cate_ids"}) {
            m.remove(k);
        }
        m.putIfAbsent("sale_type", "1");
        m.put("cate_id", String.join(",", cateIds(g)));
        List<Object> cl = new ArrayList<>();
        for (Map<String, Object> cate : sorted(st.cates)) {
            cl.add(legacyCate(cate, cateIds(g).contains(String.valueOf(cate.get("cate_id")))));
        }
        m.put("cate_list", cl);
        return m;
    }

    private static Object saveCate(Call c, Map<String, Object> cate) throws ApiError {
        c.account();
        String title = c.str("title") == null ? "" : c.str("title").trim(), show = c.str("show_type");
        if (title.isEmpty()) {
            throw new ApiError("1", "分类名称不能为空");
        }
        if (!Arrays.asList("0", "1", "-1").contains(show)) {
            throw new ApiError("1", "请选择展示时间");
        }
        List<Object> times = new ArrayList<>();
        if ("1".equals(show)) {
            String st = c.str("stime"), lt = c.str("ltime");
            if (st == null || lt == null || st.compareTo(lt) >= 0) {
                throw new ApiError("1", "展示时间不正确");
            }
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("stime", st);
            t.put("ltime", lt);
            times.add(t);
        }
        cate.put("title", title);
        cate.put("orderby", String.valueOf((int) c.num("order_by")));
        cate.put("parent_id", c.str("parent_id") == null ? "0" : c.str("parent_id"));
        cate.put("show_type", show);
        cate.put("settime", times);
        if (!c.store.cates.contains(cate)) {
            c.store.cates.add(cate);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cate_id", cate.get("cate_id"));
        return m;
    }

    private static Object saveProduct(Call c, Map<String, Object> g) throws ApiError {
        c.account();
        String title = c.str("title") == null ? "" : c.str("title").trim();
        if (title.isEmpty()) {
            throw new ApiError("1", "商品名称不能为空");
        }
        List<String> cates = c.list("cate_id");
        if (cates.isEmpty()) {
            throw new ApiError("1", "请选择商品分类");
        }
        for (String id : cates) {
            find(c.store.cates, "cate_id", id, "分类不存在");
        }
        g.put("title", title);
        money(c, g, "price");
        money(c, g, "package_price");
        stock(c, g);
        g.put("orderby", String.valueOf((int) c.num("orderby")));
        g.put("unit", c.str("unit"));
        for (String k : new String[]{"is_onsale", "is_must", "is_hot", "is_tuijian"}) {
            g.put(k, "1".equals(c.str(k)) ? "1" : "0");
        }
        g.put("intro", c.str("intro") == null ? "" : c.str("intro"));
        if (c.str("cat_id") != null) {
            g.put("cat_id", c.str("cat_id"));
        }
        if (c.file("photo") != null) {
            g.put("photo", c.file("photo"));
            g.put("photo_img", c.file("photo"));
        }
        for (String k : new String[]{"photo", "photo_img", "reset_time_format"}) {
            g.putIfAbsent(k, k.equals("reset_time_format") ? null : "");
        }
        for (String k : new String[]{"sales", "max_sku", "is_reset"}) {
            g.putIfAbsent(k, "0");
        }
        g.putIfAbsent("start_selling", "1");
        specs(g);
        attrs(g);
        cateIds(g).clear();
        cateIds(g).addAll(cates);
        if (!c.store.goods.contains(g)) {
            c.store.goods.add(g);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product_id", g.get("product_id"));
        m.put("photo", g.get("photo"));
        return m;
    }

    private static Map<String, Object> saveSpec(Call c, Map<String, Object> sp) throws ApiError {
        String name = c.str("spec_name") == null ? "" : c.str("spec_name").trim();
        if (name.isEmpty()) {
            throw new ApiError("1", "规格名称不能为空");
        }
        sp.put("spec_name", name);
        money(c, sp, "price");
        money(c, sp, "package_price");
        stock(c, sp);
        if (c.file("spec_photo") != null) {
            sp.put("spec_photo", c.file("spec_photo"));
        }
        sp.putIfAbsent("spec_photo", "");
        return sp;
    }

    private static void money(Call c, Map<String, Object> m, String k) throws ApiError {
        double v = c.num(k);
        if (v < 0) {
            throw new ApiError("1", "价格不能为负数");
        }
        m.put(k, c.str(k) == null ? "0" : c.str(k).trim());
    }

    private static void stock(Call c, Map<String, Object> m) throws ApiError {
        String type = "1".equals(c.str("sale_type")) ? "1" : "0";
        if ("1".equals(type) && c.num("sale_sku") < 0) {
            throw new ApiError("1", "库存不能为负数");
        }
        m.put("sale_type", type);
        if ("1".equals(type)) {
            m.put("sale_sku", String.valueOf((int) c.num("sale_sku")));
        }
        m.putIfAbsent("sale_sku", "0");
    }
}
