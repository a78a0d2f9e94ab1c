/*
 * Receives push SDK broadcasts and handles them by action. A connection change is only logged. A
 * registration stores the ID and binds on the server. Every other broadcast is treated as a
 * notification whose JSON extra holds a type field. That type picks an overlay dialog for three
 * order types, shown only while the app's task is on top, and a sound played by
 * MediaPlayerService. A valid new-order id is also posted on EventBus as an OrderRefreshEvent. The
 * soundVoice field carries the type from parsing to dispatchSound.
 */
package com.dorronor.shbbiz.service;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.dialog.ConfirmDialog;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.model.OrderRefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JPushBroadcast extends BroadcastReceiver {
    private static final String TAG = "jyw";
    private NotificationManager nm;
    private MediaPlayer mp;
    /**
     * Set from the extra's type during parsing and read afterwards by dispatchSound; it starts
     * empty.
     */
    String soundVoice = "";
    private Context mContext;
    AssetFileDescriptor fileDescriptor = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // A connection change is only logged and then falls through to the notification path
        // below, as does every action except registration.
        if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.e("onServiceConnected", "[MyReceiver]" + intent.getAction() + " connected:" + connected);
        } else if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The ID is kept in both Api and App before requestRegister runs. The return after it
            // skips the notification handling for this action.
            Api.REGISTRATION_ID = intent.getExtras().getString("cn.jpush.android.REGISTRATION_ID");
            App.getInstance().setRegistrationID(Api.REGISTRATION_ID);
            requestRegister();
            return;
        }
        // Every remaining action, NOTIFICATION_OPENED included, goes through
        // receivingNotification, so the extra's type decides the dialog and the sound there too.
        Bundle bundle = intent.getExtras();
        mp=MyApplication.inIntMediaPlayer();
        // Exceptions from parsing, from the dialog or from starting the sound service are caught,
        // so the open-notification handling below still runs. A null bundle fails inside
        // receivingNotification and also ends up here.
        try {
            receivingNotification(context,bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
        mContext = context;
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            i.putExtras(bundle);
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    private void requestRegister() {
        // Does nothing until a login token exists. With a token it calls biz/bind/bind with an
        // empty body and only logs the server's error and message.
        if (TextUtils.isEmpty(Api.TOKEN)) return;
        HttpRequestUtil.httpRequest("biz/bind/bind", "", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                super.onSuccess(bizResponse);
                Log.e(JPushBroadcast.class.getSimpleName(), "onSuccess: " + bizResponse.error + ";" + bizResponse.message);
            }
        });
    }

    /**
     * 处理接收到的通知
     *
     * @param context
     * @param bundle
     */
    private void receivingNotification(Context context, Bundle bundle) {
        // Declared final so the button listeners can capture it; each branch assigns it exactly
        // once from MyApplication.InintConfirmDialog.
        final ConfirmDialog confirmDialog;
        final String msg_content = bundle.getString("cn.jpush.android.EXTRA");
        String message = bundle.getString("cn.jpush.android.ALERT");
        String msg_title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        // With no extra, nothing is parsed and dispatchSound gets the current soundVoice; when
        // that is still empty, no sound plays.
        if (!TextUtils.isEmpty(msg_content)) {
            try {
                JSONObject jsonObject = new JSONObject(msg_content);
                // type is read before order_id and from. If either of those keys is missing,
                // getString throws into the outer catch after soundVoice is already set. So the
                // sound for that type still plays, but no dialog is shown.
                soundVoice = jsonObject.getString("type");
                String order_id = jsonObject.getString("order_id");
                String from = jsonObject.getString("from");
                if (soundVoice.equals("newOrder")) {//新订单
                    try {
                        // Only a positive integer id posts an OrderRefreshEvent. For example, "0"
                        // is just logged, and "abc" throws a NumberFormatException that is caught
                        // here, so the dialog below is still shown.
                        if (!TextUtils.isEmpty(order_id) && Integer.parseInt(order_id) > 0) {
                            EventBus.getDefault().post(new OrderRefreshEvent(order_id, 0, from));
                        } else {
                            Log.d(TAG, "receivingNotification: 新订单id == " + order_id);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The dialog appears only when the app's task is on top; otherwise only the
                    // sound plays for this notification.
                    if (isTasKrun(MyApplication.GetIntanse())) {
                        confirmDialog = MyApplication.InintConfirmDialog();
                        confirmDialog.setCaption(msg_title);
                        confirmDialog.setMessage(message);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setNegativeButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both buttons dismiss the dialog and call
                                // IsNullInintConfirmDialog only while it is still showing, so a
                                // second tap does nothing.
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                            }
                        });
                        confirmDialog.setPositiveButton("查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // MainActivity receives type 1 from this branch, 2 from the urge
                                // branch and 3 from the refund branch.
                                intent.putExtra("type", 1);
                                context.startActivity(intent);
                            }
                        });
                        // If the dialog is already on screen it is not shown again, but its
                        // caption, message and button listeners have already been replaced above.
                        if (confirmDialog != null && !confirmDialog.isShowing()) {
                            // From Android O an app overlay window must use
                            // TYPE_APPLICATION_OVERLAY; older versions use TYPE_SYSTEM_ALERT.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                            }else{
                                confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);//弹出警告窗口类型
                            }
                            confirmDialog.show();
                        }
                    }
                } else if(soundVoice.equals("cuiOrder")){//催单
                    // Same dialog flow as for new orders, but without the refresh event, and 查看
                    // starts MainActivity with type 2.
                    if (isTasKrun(MyApplication.GetIntanse())) {
                        confirmDialog = MyApplication.InintConfirmDialog();
                        confirmDialog.setCaption(msg_title);
                        confirmDialog.setMessage(message);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setNegativeButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                            }
                        });
                        confirmDialog.setPositiveButton("查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("type", 2);
                                context.startActivity(intent);
                            }
                        });
                        if (confirmDialog != null && !confirmDialog.isShowing()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                            }else{
                                confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);//弹出警告窗口类型
                            }
                            confirmDialog.show();
                        }
                    }
                }else if(soundVoice.equals("tuiOrder")){//退单
                    // Same dialog flow again, and 查看 starts MainActivity with type 3.
                    if (isTasKrun(MyApplication.GetIntanse())) {
                        confirmDialog = MyApplication.InintConfirmDialog();
                        confirmDialog.setCaption(msg_title);
                        confirmDialog.setMessage(message);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setNegativeButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                            }
                        });
                        confirmDialog.setPositiveButton("查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("type", 3);
                                context.startActivity(intent);
                            }
                        });
                        if (confirmDialog != null && !confirmDialog.isShowing()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                            }else{
                                confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);//弹出警告窗口类型
                            }
                            confirmDialog.show();
                        }
                    }
                }
            } catch (Exception e) { // 弹窗失败（如没有悬浮窗权限）也照样响铃
                e.printStackTrace();
            }
        }
        // Runs even when parsing or the dialog failed. Types without a dialog branch, such as
        // newMsg or cancelOrder, only produce a sound.
        dispatchSound(context, soundVoice);


    }

    /**
     * 分发通知对应的音频
     *
     * @param soundVoice
     */
    private void dispatchSound(Context context, String soundVoice) {
        // An empty type plays nothing. An unrecognised type matches no case, leaves service null
        // and returns below.
        if (TextUtils.isEmpty(soundVoice)) return;
        Intent service = null;
        switch (soundVoice) {
            case "newMsg"://收到新消息
                //播放音频
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_NEW_MSG);
                break;
            case "newOrder"://收到新订单
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_NEW_ORDER);
                break;
            case "cuiOrder"://收到催单
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_URGED_ORDER);
                break;
            case "tuiOrder"://收到退单
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_REFUND_ORDER);
                break;
            case "autoOrder":
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_AUTO_ORDER);
                break;
            case "autojiedanOrder":
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_AUTO_JIE_DAN_ORDER);
                break;
            case "cancelOrder"://收到取消订单推送
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_CANCEL_ORDER);
                break;
            case "platagreeOrder":
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_PLAT_AGREE_ORDER);
                break;
            case "sysagreeOrder"://系统同意订单
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_SYS_AGREE_ORDER);
                break;
            case "unjiedanOrder":
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_UNJIEDAN_ORDER);
                break;
            case "yudingOrder"://收到预定单推送
                service = MediaPlayerService.buildIntent(context, MediaPlayerService.SOUND_FILE_BOOK_ORDER);
                break;
        }
        if (service == null) return;
        // From Android O, a service started from the background must go through
        // startForegroundService, and that service then has to call startForeground itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * 判断app是否在前台运行
     *
     * @param context
     * @return
     */
    public boolean isTasKrun(Context context) {
        // Returns false for a null context or an empty task list. Up to 20 tasks are requested,
        // but only the first, the one on top, is compared with this app's package name.
        boolean isInRunning = false;
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
            if (list.size() > 0) {
                //应用程序位于堆栈的顶层
                ComponentName cpn = list.get(0).topActivity;
                if (cpn != null && cpn.getPackageName().equals(context.getPackageName())) {
                    isInRunning = true;
                }
            }
        }
        return isInRunning;
    }
}
