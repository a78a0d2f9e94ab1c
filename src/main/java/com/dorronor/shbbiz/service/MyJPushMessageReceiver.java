/*
 * Receives JPush notification callbacks; when a notification arrives, it lets the base class
 * handle it and then only writes a debug log line.
 */
package com.dorronor.shbbiz.service;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "jyw";

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.d(TAG, "onNotifyMessageArrived: 收到一条消息...");
    }

}
