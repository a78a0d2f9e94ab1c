// Stand-in shop server: app bootstrap and account endpoints (biz/app/info, login, sign-up with SMS code and image
// captcha, forgot/modify password, biz/shop/shop/index) and push binding (biz/bind/bind).
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class AccountApi {
    private AccountApi() {
    }

    static void register(BizServer s) {
        s.on("biz/app/info", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("siteurl", c.url(""));
            m.put("wmbizurl", c.url(""));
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
        s.on("magic/sendsms", c -> {
            String mobile = c.str("mobile"), img = c.str("img_code");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new ApiError("1", "手机号码不正确");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            if (c.store.sms.containsKey(mobile) && img == null) { // a resend needs the image captcha
                c.store.sms.put(CAPTCHA, code(4));
                m.put("sms_code", "1");
                return m;
            }
            if (img != null && !img.equalsIgnoreCase(c.store.sms.remove(CAPTCHA))) {
                throw new ApiError("1", "图形验证码错误");
            }
            c.store.sms.put(mobile, code(6));
            m.put("sms_code", "0");
            return m;
        });
        s.on("biz/account/setmobile", c -> {
            String mobile = c.str("mobile"), passwd = passwd(c, "passwd");
            checkSms(c, mobile, c.str("sms"));
            if (c.store.byMobile(mobile) != null) {
                throw new ApiError("1", "该手机号已注册");
            }
            Account a = new Account();
            a.uid = c.store.nextId();
            a.shopId = c.store.nextId();
            a.mobile = mobile;
            a.passwd = passwd;
            a.isVerify = "-1";
            a.shop.put("title", "");
            a.shop.put("phone", mobile);
            a.shop.put("yuyue_day", "0");
            c.store.accounts.add(a);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", c.store.login(a));
            return m;
        });
        s.on("biz/account/forgot", c -> {
            Account a = c.store.byMobile(c.str("mobile"));
            if (a == null) {
                throw new ApiError("1", "该手机号未注册");
            }
            String passwd = passwd(c, "new_passwd");
            checkSms(c, a.mobile, c.str("sms_code"));
            a.passwd = passwd;
            return null;
        });
        s.on("biz/shop/shop/updatepasswd", c -> {
            Account a = c.account();
            String passwd = passwd(c, "new_passwd");
            checkSms(c, a.mobile, c.str("sms_code"));
            a.passwd = passwd;
            return null;
        });
        s.on("biz/bind/bind", c -> {
            c.account().registerId = c.form.get("REGISTER_ID");
            return null;
        });
        s.on("biz/shop/shop/index", c -> {
            Account a = c.account();
            Map<String, Object> m = new LinkedHashMap<>(a.shop);
            m.put("shop_id", a.shopId);
            m.put("is_verify", a.isVerify);
            return m;
        });
    }

    static final String CAPTCHA = "captcha";

    private static final Random RANDOM = new Random();

    private static String code(int len) {
        StringBuilder b = new StringBuilder();
        while (b.length() < len) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    /** The new password in the field; an empty one is refused. */
    private static String passwd(Call c, String key) throws ApiError {
        String p = c.str(key);
        if (p == null || p.isEmpty()) {
            throw new ApiError("1", "密码不能为空");
        }
        return p;
    }

    /** The SMS code last sent to the mobile must match; it is used up. */
    private static void checkSms(Call c, String mobile, String code) throws ApiError {
        if (mobile == null || code == null || !code.equals(c.store.sms.get(mobile))) {
            throw new ApiError("1", "短信验证码不正确");
        }
        c.store.sms.remove(mobile);
    }

    /** GET /magic/verify: the current image captcha as a PNG, digits drawn as seven-segment bars. */
    static byte[] captcha(Store st) {
        String code = st.sms.getOrDefault(CAPTCHA, "");
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), 40);
        g.setColor(java.awt.Color.DARK_GRAY);
        int[] seg = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] r = {{2, 0, 12, 3}, {14, 2, 3, 15}, {14, 18, 3, 15}, {2, 32, 12, 3}, {0, 18, 3, 15}, {0, 2, 3, 15}, {2, 16, 12, 3}};
        for (int i = 0; i < code.length(); i++) {
            for (int k = 0; k < 7; k++) {
                if ((seg[code.charAt(i) - '0'] >> k & 1) == 1) {
                    g.fillRect(6 + 24 * i + r[k][0], 3 + r[k][1], r[k][2], r[k][3]);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
