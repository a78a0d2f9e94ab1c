// Stand-in for the JPush SDK (cn.jpush.android; the served io.github.jpush:jiguang-sdk needs the push service and native parts, which can't run here): a received notification, as handed to JPushMessageReceiver.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** The JSON extras string ("cn.jpush.android.EXTRA"). */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle
                + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
