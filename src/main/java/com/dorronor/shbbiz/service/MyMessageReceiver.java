/*
 * Handles the extras of a pushed order event. For new, urged and refund orders it shows a
 * confirmation dialog when one of this app's activities is on top. For several event types it
 * plays a matching alert sound from the assets. isTasKrun does the foreground check and
 * receivingNotification does the dialog and sound work. Values kept between calls live in the
 * soundVoice and fileDescriptor fields. The dialog and the media player come from MyApplication,
 * and choosing to view an order opens MainActivity with a type code.
 */
package com.dorronor.shbbiz.service;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.dialog.ConfirmDialog;
import com.dorronor.shbbiz.model.OrderRefreshEvent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyMessageReceiver {

    public final static String REC_TAG = "receiver";
    private MediaPlayer mp;
    private NotificationManager nm;
    private Context mContext;
    /**
     * Event type from the last map handled. It persists between calls and selects both the dialog
     * branch and the sound.
     */
    String  soundVoice= "";
    /**
     * Asset descriptor for the current sound. Like soundVoice, it is a field and keeps its value
     * across calls.
     */
    AssetFileDescriptor fileDescriptor=null;

    /**
     * Returns true only when the top activity of the most recent task belongs to this app's
     * package. A null context, an empty task list or another package's activity gives false. Of
     * the up to 20 tasks requested, only index 0 is read.
     */
    public boolean isTasKrun(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(20);
            if (taskList.size() > 0) {
                ComponentName cn = taskList.get(0).topActivity;
                if (cn != null && cn.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows a dialog for the pushed order event and plays its alert sound.
     */
    private void receivingNotification(final Context context, Map<String, String> extraMap, String title, String content) {

        if (extraMap != null) {
            try {
                soundVoice = extraMap.get("type");
                final String order_id = extraMap.get("order_id");
                final String from = extraMap.get("from");
                // A missing "type" leaves soundVoice null, so this equals call throws. The catch
                // below logs it, and the sound block then skips because TextUtils.isEmpty treats
                // null as empty.
                if (soundVoice.equals("newOrder")){
                    // The refresh event is posted whether or not the app is in the foreground;
                    // only the dialog depends on isTasKrun.
                    EventBus.getDefault().post(new OrderRefreshEvent(order_id, 0, from));
                    if (isTasKrun(MyApplication.GetIntanse())) {
                        final ConfirmDialog confirmDialog = MyApplication.InintConfirmDialog();
                        confirmDialog.setCaption(title);
                        confirmDialog.setMessage(content);
                        // Touches outside the dialog do not dismiss it; the buttons do.
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setNegativeButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                            }
                        });
                        // The view button opens MainActivity with "type" 1 for a new order; urged
                        // and refund orders use 2 and 3.
                        confirmDialog.setPositiveButton("查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                                Intent intent = new Intent(context, MainActivity.class);
                                // NEW_TASK is required when starting an activity from a context
                                // that is not an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("type", 1);
                                context.startActivity(intent);
                            }
                        });
                        // show is skipped if this dialog is already on screen.
                        if (confirmDialog != null && !confirmDialog.isShowing()) {
                            // A system alert window type lets the dialog appear without an
                            // activity window behind it.
                            confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                            confirmDialog.show();
                        }
                    }
                }else if(soundVoice.equals("cuiOrder")){
                    // Urged orders get the same dialog but post no refresh event, and they pass
                    // type 2 to MainActivity.
                    if (isTasKrun(MyApplication.GetIntanse())) {
                        final ConfirmDialog confirmDialog = MyApplication.InintConfirmDialog();
                        confirmDialog.setCaption(title);
                        confirmDialog.setMessage(content);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setNegativeButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                            }
                        });
                        confirmDialog.setPositiveButton("查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                            confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                            confirmDialog.show();
                        }
                    }

                }else if(soundVoice.equals("tuiOrder")){
                    // Refund orders get the same dialog with no refresh event, and they pass type
                    // 3.
                    if (isTasKrun(MyApplication.GetIntanse())) {
                        final ConfirmDialog confirmDialog = MyApplication.InintConfirmDialog();
                        confirmDialog.setCaption(title);
                        confirmDialog.setMessage(content);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setNegativeButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (confirmDialog != null && confirmDialog.isShowing()) {
                                    confirmDialog.dismiss();
                                    MyApplication.IsNullInintConfirmDialog();
                                }
                            }
                        });
                        confirmDialog.setPositiveButton("查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
                            confirmDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                            confirmDialog.show();
                        }
                    }

                }
            } catch (Exception e) {
                // Any failure in the dialog branch is logged, and the sound step below still runs.
                e.printStackTrace();
            }
        }


        // The sound step also runs when extraMap is null; it then uses the soundVoice left by an
        // earlier call.
        try {//播放提示音
            if (!TextUtils.isEmpty(soundVoice)) {
                // The player comes from MyApplication. Stopping and resetting it first lets a new
                // alert cut off one already playing and puts it back in the idle state that
                // setDataSource needs.
                mp = MyApplication.inIntMediaPlayer();
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.reset();
                // Maps the event type to an asset: newOrder, newMsg, cuiOrder, tuiOrder and
                // autoOrder each have a file. For any other type no file is opened, and
                // fileDescriptor keeps its earlier value.
                if ("newOrder".equals(soundVoice)) {//新订单
                    fileDescriptor = context.getAssets().openFd("neworder.mp3");
                } else if ("newMsg".equals(soundVoice)) {//新消息
                    fileDescriptor = context.getAssets().openFd("newmsg.mp3");
                } else if ("cuiOrder".equals(soundVoice)) {//催单
                    fileDescriptor = context.getAssets().openFd("cuiorder.mp3");
                } else if ("tuiOrder".equals(soundVoice)) {//退单
                    fileDescriptor = context.getAssets().openFd("tuiorder.mp3");
                }else if ("autoOrder".equals(soundVoice)) {//自动接单
                    fileDescriptor = context.getAssets().openFd("autoorder.mp3");
                }
                // The offset and length are needed because an asset is a region inside the APK
                // file, not a separate file.
                if(fileDescriptor.getFileDescriptor()!=null)
                    mp.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                            fileDescriptor.getLength());
                // Closing right after setDataSource is allowed; prepare then loads synchronously
                // before start.
                fileDescriptor.close();
                mp.prepare();
                mp.start();
            }
        } catch (Exception e) {
            // Failures such as a missing asset are logged and the alert is skipped.
            e.printStackTrace();
        }
    }

}
