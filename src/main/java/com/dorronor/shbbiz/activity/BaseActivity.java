package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ActivityCollector;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    private static final int PERMISSION_REQUEST = 1;
    private PermissionListener permissionListener;
    /**
     * 用户被带去了设置页，回来时重新申请权限
     */
    protected boolean toSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every activity registers itself on create and unregisters on destroy.
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * Only permissions not yet granted are requested. If all are already granted, onGranted runs
     * at once with no system dialog.
     */
    protected void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Each call replaces the listener, so only the latest request gets its result.
        permissionListener = listener;
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || permissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // grantResults and permissions are read in parallel by index.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            permissionListener.onGranted();
        } else {
            // Only the permissions that were refused are passed on.
            permissionListener.onDenied(denied);
        }
    }

    /**
     * The dialog cannot be dismissed. Cancel closes this screen, and Settings opens this app's
     * system details page.
     */
    protected void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.温馨提示)
                .setMessage(R.string.缺少权限)
                .setNegativeButton(R.string.cancel, (dialog, which) -> finish())
                .setPositiveButton(R.string.设置, (dialog, which) -> {
                    toSet = true;
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 显示加载框并提交保存；成功后 onSaved，提示保存成功并关闭页面
     */
    protected void requestSave(String api, String params, Runnable onSaved) {
        // The progress dialog is dismissed on both success and failure.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // onSaved runs before finish so that any setResult it makes is delivered to the
                // caller.
                onSaved.run();
                ToastUtil.show(BaseActivity.this, R.string.保存成功);
                finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the page stays open with its input intact.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(BaseActivity.this);
            }
        });
    }
}
