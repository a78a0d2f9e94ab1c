/*
 * Sets up the app's libraries when the process starts and keeps a few process-wide objects in
 * static fields. onCreate initializes BLE, crash reporting and analytics, then Hawk storage, reads
 * the saved token, fills the shared App settings through initApp, configures OkHttpFinal with
 * App's cookie jar and starts push. Hawk must be built before the token is read, and the token
 * read before initApp copies it into App. It also hands out a lazily created ConfirmDialog and
 * MediaPlayer.
 */
package com.dorronor.shbbiz;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;
import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.GoLogin;
import com.common.bleutils.JHBleManager;
import com.dorronor.shbbiz.dialog.ConfirmDialog;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.ActivityCollector;
import com.dorronor.shbbiz.utils.Utils;
import com.renbevan.mapwrapper.MapWrapper;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 所有初始化，在这个类里面
 */
public class MyApplication extends Application implements GoLogin {

    private static final String TAG = "jyw";

    /**
     * Set in onCreate; GetIntanse and InintConfirmDialog read it.
     */
    private static MyApplication myApplication;
    public static Context context;
    public static String useAgent, cookieStore;
    public static String MAP = Api.GAODE;
    //让屏幕常亮的设置
    public static boolean keepScreenLongLight = true;
    private static ConfirmDialog confirmDialog;//通用提示dialog
    private static MediaPlayer mp;

    @Override
    public void onCreate() {
        super.onCreate();

        JHBleManager.getInstance().init(this);

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);    // 腾讯Bugly
        UMConfigure.setLogEnabled(true); // true or false接受日志模式
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);//友盟统计（统计app使用情况）

        // Stored before initApp runs, so GetIntanse there returns this instance instead of
        // building a new one.
        myApplication = this;
        context = this;

        Hawk.init(this)
                .setEncryption(new NoEncryption())
                .setLogInterceptor(message -> {
                })
                .build();
        try {
            // If the stored token cannot be read, all Hawk data is deleted and Api.TOKEN keeps the
            // value it already had.
            Api.TOKEN = Hawk.get("token", "");
        } catch (Exception e) {
            e.printStackTrace();
            Hawk.deleteAll();
        }
        initApp();
        // 网络请求
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();

        builder.setCookieJar(App.getInstance().getCookieJar());
        builder.setTimeout(1500);

        OkHttpFinal.getInstance().init(builder.build());

        //极光推送
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush

        Log.d(TAG, "onCreate: 极光设备号== " + JPushInterface.getRegistrationID(this));

    }

    /**
     * Copies base URLs, the fixed client type, OS and city id, both tokens, the User-Agent and app
     * version into the App singleton, then sets the map wrapper to the Gaode map type.
     */
    private void initApp() {
        new HttpRequestUtil(this);
        App app = App.getInstance();
        app.setApplication(GetIntanse());
        app.setBaseUrl(Api.BASE_URL); // 基地址
        app.setClientApi("BIZ");//client_api
        app.setClientOs("ANDROID");//client_os
        app.setCityId("0551");//city_id
        app.setTOKEN(Api.TOKEN);   // token
        app.setUploadToken(Api.UPLOAD_TOKEN);
        app.setUseAgent(useAgent);//User-Agent
        app.setClient_ver(Utils.getVersion());         // 版本号
        app.setApp_url(Api.BASE_URL_NOHTTP);
        app.setScheme(Api.SCHEME);
        MapWrapper.init(this, MapWrapper.MapType.GAODE_MAP);
    }

    public static MyApplication GetIntanse() {
        if (myApplication == null) {
            myApplication = new MyApplication();
        }
        return myApplication;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // MultiDex is installed here, before onCreate, so classes from secondary dex files can
        // load during initialization.
        MultiDex.install(this);

    }

    /**
     * One dialog is built on the application context and reused; after IsNullInintConfirmDialog
     * clears it, the next call builds a fresh one.
     */
    public static ConfirmDialog InintConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(myApplication);
        }
        return confirmDialog;
    }

    public static void IsNullInintConfirmDialog() {
        confirmDialog = null;
    }

    /**
     * A single MediaPlayer is created on first call and shared by every caller.
     */
    public static MediaPlayer inIntMediaPlayer() {
        if (mp == null) {
            mp = new MediaPlayer();
        }
        return mp;
    }

    @Override
    public void goLogin() {
        // Login opens from whichever activity ActivityCollector reports on top.
        Utils.goLogin(ActivityCollector.getTopActivity());
    }
}
