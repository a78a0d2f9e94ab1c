package com.dorronor.shbbiz.model;

/**
 * 接口地址与会话数据。服务器地址可由系统属性 shbbiz.host 指定（如 127.0.0.1:8080），默认为正式服务器；协议由 shbbiz.scheme 指定，默认 https://。
 */
public class Api {
    public static final String GAODE = "gaode";
    public static final String GOOGLE = "google";

    public static String SCHEME = System.getProperty("shbbiz.scheme", "https://");
    public static String BASE_URL_NOHTTP = System.getProperty("shbbiz.host", "www.store.example");
    /**
     * Joined once at class load. Changing SCHEME or BASE_URL_NOHTTP afterwards does not update
     * BASE_URL.
     */
    public static String BASE_URL = SCHEME + BASE_URL_NOHTTP + "/api.php";
    public static String UPLOAD_TOKEN = "";

    public static String TOKEN = "";
    public static String REGISTRATION_ID = "";

    public static String privacy_protocol, privacy_policy, protocol;

    public static String IDENTIFY, ACTIVITYCENTER, DISTRIBUTIONCOOPERATION, RECONCILIATION;

    static {
        appInfo(null, null, null);
    }

    /**
     * biz/app/info 返回的站点地址
     */
    public static void appInfo(String siteurl, String wmbizurl, String attachurl) {
        // A null or empty siteurl falls back to SCHEME + BASE_URL_NOHTTP. A null or empty wmbizurl
        // falls back to site.
        String site = siteurl == null || siteurl.isEmpty() ? SCHEME + BASE_URL_NOHTTP : siteurl;
        String wmbiz = wmbizurl == null || wmbizurl.isEmpty() ? site : wmbizurl;
        IDENTIFY = wmbiz + "/biz/identify";
        ACTIVITYCENTER = wmbiz + "/biz/activity";
        DISTRIBUTIONCOOPERATION = wmbiz + "/biz/distribution";
        RECONCILIATION = wmbiz + "/biz/reconciliation";
    }
}
