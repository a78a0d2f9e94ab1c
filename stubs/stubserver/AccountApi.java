// Stand-in shop server: app bootstrap and account endpoints (biz/app/info, biz/account/login, biz/shop/shop/index).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(BizServer s) {
        s.on("biz/app/info", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("siteurl", c.url("/"));
            m.put("wmbizurl", c.url("/"));
            m.put("attachurl", c.url("/upload/"));
            m.put("privacy_protocol", c.url("/page/privacy_protocol"));
            m.put("privacy_policy", c.url("/page/privacy_policy"));
            m.put("protocol", c.url("/page/protocol"));
            return m;
        });
        s.on("biz/account/login", c -> {
            String mobile = c.str("mobile"), passwd = c.str("passwd");
            if (mobile == null || mobile.isEmpty() || passwd == null || passwd.isEmpty()) {
                throw new ApiError("1", "账号和密码不能为空");
            }
            Account a = c.store.byMobile(mobile);
            if (a == null || !a.passwd.equals(passwd)) {
                throw new ApiError("1", "手机号或密码错误");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", c.store.login(a));
            m.put("uid", a.uid);
            m.put("shop_id", a.shopId);
            m.put("mobile", a.mobile);
            m.put("title", a.shop.get("title"));
            m.put("is_verify", a.isVerify);
            return m;
        });
        s.on("biz/shop/shop/index", c -> {
            Account a = c.account();
            Map<String, Object> m = new LinkedHashMap<>(a.shop);
            m.put("shop_id", a.shopId);
            m.put("is_verify", a.isVerify);
            return m;
        });
    }
}
