// Stand-in for Umeng's UMConfigure: the served SDK jar fails bytecode verification under Robolectric, and its
// analytics backend can't be had here. It does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) { }

    public static void init(Context ctx, int deviceType, String pushSecret) { }
}
