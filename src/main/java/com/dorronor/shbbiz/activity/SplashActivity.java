/*
 * Runs the startup screen. onCreate switches to full screen, binds the splash image and calls
 * initView. initView stores the WebView user agent, reads the saved is_verify flag, asks the
 * server for app info to pass to Api.appInfo, and requests runtime permissions. Once permissions
 * are granted, startAny picks the next screen, animates the splash image, and after three seconds
 * starts that screen and finishes. If any permission is denied, showMissingPermissionDialog is
 * called, and onResume asks again when the inherited toSet flag is set.
 */
package com.dorronor.shbbiz.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "jyw";
    ImageView ivSplash;
    /**
     * Passed as one batch to requestRuntimePermission.
     */
    private String[] permission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private boolean isFirstEnter;
    private String is_verify;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initView();
    }

    private void requestPermission() {

        requestRuntimePermission(permission, new PermissionListener() {
            @Override
            public void onGranted() {
                //可以开始正常工作

                startAny(is_verify);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                showMissingPermissionDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (toSet) {
            // The flag is cleared before asking, so each return to the activity triggers at most
            // one new request.
            toSet = false;
            requestPermission();
        }

    }

    private void initView() {
        MyApplication.useAgent = getUserAgent();

        is_verify = Hawk.get("is_verify");

        try {
            HttpRequestUtil.httpRequest("biz/app/info", null, new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse result) {
                    // Api.appInfo is updated only when the response's error is "0"; a failure
                    // leaves it unchanged.
                    if (result.error.equals("0")) {
                        Data data = result.data;
                        Api.appInfo(data.siteurl, data.wmbizurl, data.attachurl);
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {

                }
            });
        } catch (Exception e) {
            ToastUtil.show(SplashActivity.this, R.string.解析异常);
        }

        requestPermission();

    }

    private void startAny(String is_verify) {
        Intent intent = new Intent();
        // The main screen needs a non-empty token and is_verify equal to "1". A null, empty or
        // other value, such as "0", falls to the else branch even when a token is present.
        if (!TextUtils.isEmpty(Api.TOKEN) && !TextUtils.isEmpty(is_verify) && is_verify.equals("1")) {
            intent.setClass(SplashActivity.this, MainActivity.class);
        } else {

            // Hawk's default of true makes the first launch show ProtocolActivity, and the flag is
            // saved as false right away, so every later launch that takes this branch goes to
            // NewLoginActivity.
            isFirstEnter = Hawk.get("is_first_enter", true);
            Log.d(TAG, "onCreate: " + isFirstEnter);
            if (isFirstEnter) {
                Hawk.put("is_first_enter", false);
                intent.setClass(SplashActivity.this, ProtocolActivity.class);
            } else
                intent.setClass(SplashActivity.this, NewLoginActivity.class);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_launcher_anim);
        ivSplash.startAnimation(loadAnimation);
        timer = new Timer();
        // The intent is chosen before the delay, and the 3000 ms wait lets the splash animation
        // play before the screen switches.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // 切换程序页面
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    /**
     * 获取UserAgent
     */
    public String getUserAgent() {

        // Appends a fixed suffix to the default WebView user agent; initView stores the result in
        // MyApplication.useAgent.
        return new WebView(this).getSettings().getUserAgentString() + "com.waimai.android";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops the scheduled switch if the activity is destroyed within the three
            // seconds.
            timer.cancel();
        }
    }

}
