// Stand-in for the JPush SDK (cn.jpush.android): the served SDK (io.github.jpush:jiguang-sdk) needs the Jiguang push service and its own native parts, which can't run here, so this only lets the app's code run: a local registration id (kept in SharedPreferences) and a stopped flag.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String TAG = "JPush";
    private static final String PREFS = "cn.jpush.android.standin";
    private static final String KEY_REG_ID = "registration_id";
    private static final String KEY_STOPPED = "push_stopped";
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    /** "Registers" the device: creates its registration id once and keeps it. */
    public static void init(Context context) {
        SharedPreferences p = prefs(context);
        if (p.getString(KEY_REG_ID, null) == null) {
            p.edit().putString(KEY_REG_ID, newId()).apply();
        }
        if (debug) Log.d(TAG, "init, registrationId=" + getRegistrationID(context));
    }

    /** The registration id, or "" before init (as the real SDK does before registering). */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REG_ID, "");
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
        if (debug) Log.d(TAG, "resumePush");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String newId() {
        byte[] b = new byte[10];
        new SecureRandom().nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.substring(0, 19);
    }
}
