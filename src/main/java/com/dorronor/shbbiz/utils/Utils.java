package com.dorronor.shbbiz.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.biz.httputils.App;
import com.bumptech.glide.Glide;
import com.common.utils.NumberParse;
import com.common.utils.TimeFormatUtil;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.NewLoginActivity;
import com.dorronor.shbbiz.model.Api;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class Utils {

    /**
     * 清除登录状态，回到登录页
     */
    public static void goLogin(Context context) {
        // The token is cleared from storage and from both in-memory copies before navigating, so
        // the login screen starts logged out.
        Hawk.delete("token");
        Api.TOKEN = "";
        App.getInstance().setTOKEN("");
        // A null context falls back to the application context.
        if (context == null) {
            context = MyApplication.context;
        }
        Intent intent = new Intent(context, NewLoginActivity.class);
        // NEW_TASK is required when starting from a non-Activity context. CLEAR_TASK drops the
        // back stack, so Back cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static int parseInt(String s) {
        return NumberParse.parseInt(s);
    }

    public static double parseDouble(String s) {
        return NumberParse.parseDouble(s);
    }

    public static boolean isEmpty(String s) {
        // null, "" and the literal text "null" all count as empty.
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    public static boolean isMobileNumber(String s) {
        // Exactly 11 digits with a leading 1, such as "13800000000". Spaces, dashes or a country
        // prefix fail.
        return s != null && s.matches("^1\\d{10}$");
    }

    /**
     * 秒级时间戳按 pattern 格式化
     */
    public static String convertDate(String seconds, String pattern) {
        return TimeFormatUtil.timestampFormat(seconds, pattern);
    }

    public static String convertDate(long seconds, String pattern) {
        // Seconds are turned into milliseconds with long arithmetic, so 1700000000 becomes
        // 1700000000000 without int overflow.
        return TimeFormatUtil.timeFormat(new Date(seconds * 1000), pattern);
    }

    public static String getTime(Date date) {
        return TimeFormatUtil.timeFormat(date, "HH:mm");
    }

    /**
     * 加载图片，相对地址拼上服务器地址
     */
    public static void setImg(Context context, ImageView iv, String url) {
        // Full URLs and paths starting with "/" pass through unchanged. Only bare relative paths
        // get the server prefix, and an empty url goes to Glide as is.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("/")) {
            url = Api.SCHEME + Api.BASE_URL_NOHTTP + "/" + url;
        }
        Glide.with(context).load(url).placeholder(R.mipmap.ic_launcher).into(iv);
    }

    public static void setLocalImg(Context context, ImageView iv, int resId) {
        Glide.with(context).load(resId).into(iv);
    }

    /**
     * 上传用的图片：压缩到缓存目录的副本，原图不动；压缩不成时用原图
     */
    public static File compressedCopy(Context context, String srcPath) {
        // The name comes from the source path's hash, so the same source always overwrites one
        // cache file instead of piling up copies.
        File dest = new File(context.getCacheDir(), "upload_" + Integer.toHexString(srcPath.hashCode()) + ".jpg");
        return compressPicture(srcPath, dest.getPath()) ? dest : new File(srcPath);
    }

    /**
     * 压缩图片（最长边 1280，JPEG 80），覆盖写到 destPath；写不成时删去 destPath，返回 false
     */
    public static boolean compressPicture(String srcPath, String destPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // sample doubles until the longest side is at most 1280. For 4000 px, that is 2000 at 2
        // and 1000 at 4, so sample is 4. If the size could not be read, it stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // This is null when the file is missing or not a decodable image. destPath is then left
        // untouched.
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException("compress failed: " + destPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The partly written file is removed, so no truncated JPEG is left at destPath.
            new File(destPath).delete();
            return false;
        }
        return true;
    }

    public static BluetoothDevice buildInstance(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns null when there is no Bluetooth adapter or the address is empty or malformed.
        // getRemoteDevice throws on an invalid address.
        if (adapter == null || TextUtils.isEmpty(mac) || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }

    public static String getVersion() {
        try {
            Context context = MyApplication.context;
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // An empty string, not null, is returned when the package info cannot be read.
            return "";
        }
    }

    public static void dialPhone(Activity activity, String confirmText, String phone) {
        new AlertDialog.Builder(activity)
                .setMessage(confirmText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.确定, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .show();
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
