// Stand-in shop server: a merchant account and its shop's settings (the fields biz/shop/shop/index returns).
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class Account {
    public String uid, shopId, mobile, passwd, token, registerId, isVerify = "1";
    public final Map<String, Object> shop = new LinkedHashMap<>();
}
