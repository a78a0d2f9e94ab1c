// Stand-in for the JPush SDK (cn.jpush.android; the served io.github.jpush:jiguang-sdk needs the push service and native parts, which can't run here): a broadcast with action NOTIFICATION_RECEIVED (e.g. sent by a test) becomes onNotifyMessageArrived.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_CONTENT_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) return;
        NotificationMessage m = new NotificationMessage();
        m.msgId = intent.getStringExtra(EXTRA_MSG_ID);
        m.notificationTitle = intent.getStringExtra(EXTRA_NOTIFICATION_CONTENT_TITLE);
        m.notificationContent = intent.getStringExtra(EXTRA_ALERT);
        m.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        onNotifyMessageArrived(context, m);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.d("JPush", "onNotifyMessageArrived: " + message);
    }
}
