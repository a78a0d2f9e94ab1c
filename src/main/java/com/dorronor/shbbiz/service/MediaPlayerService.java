/*
 * Runs a foreground service that polls the server for new orders and plays an alert sound from the
 * app's assets when any arrive. Polling runs on a private HandlerThread. Each CheckOrderTask makes
 * one blocking request, then either schedules the next check 30 seconds later or sends the sound
 * name to MainHandler on the main thread. MainHandler calls playSound, and onCompletion of that
 * sound schedules the next check, so checking and playing alternate in one chain. Every start
 * command clears any pending check before it either plays a named sound or just schedules a check.
 */
package com.dorronor.shbbiz.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.mode.BizResponse;
import com.google.gson.Gson;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener {
    public static final String TAG = MediaPlayerService.class.getSimpleName();

    /**
     * Asset file names opened through getAssets().openFd in playSound; callers put one of them in
     * the soundName extra.
     */
    public static final String SOUND_FILE_BOOK_ORDER = "yudingOrder.mp3";
    public static final String SOUND_FILE_NEW_ORDER = "newOrder.mp3";
    public static final String SOUND_FILE_URGED_ORDER = "cuiOrder.mp3";
    public static final String SOUND_FILE_REFUND_ORDER = "tuiOrder.mp3";
    public static final String SOUND_FILE_NEW_MSG = "newMsg.mp3";
    public static final String SOUND_FILE_AUTO_ORDER = "autoOrder.mp3";


    /**
     * Not an asset: handleIntent treats this value as a request to schedule a check without
     * playing anything.
     */
    public static final String SOUND_FILE_CHECK = "check";


    public static final String SOUND_FILE_AUTO_JIE_DAN_ORDER = "autojiedanOrder.mp3";

    public static final String SOUND_FILE_CANCEL_ORDER = "cancelOrder.mp3";

    public static final String SOUND_FILE_UNJIEDAN_ORDER = "unjiedanOrder.mp3";

    public static final String SOUND_FILE_PLAT_AGREE_ORDER = "platagreeOrder.mp3";

    public static final String SOUND_FILE_SYS_AGREE_ORDER = "sysagreeOrder.mp3";

    /**
     * Delay between checks in milliseconds: 1000 * 30 = 30000, i.e. 30 seconds.
     */
    protected static final long TIME_DELAY = 1000 * 30;


    private MediaPlayer mediaPlayer;
    /**
     * mediaHandler runs on playerThread and queues CheckOrderTask runs, which keeps the blocking
     * network call off the main thread; mainHandler is created in onCreate and so uses the main
     * looper.
     */
    private HandlerThread playerThread;
    private Handler mediaHandler;
    private MainHandler mainHandler;
    public static final String NOTIFICATION_CHANNEL = "notificationChannel";
    public static final int FORIGN_SERVICE_NOTIFICATION = 12;


    public MediaPlayerService() {
    }

    /**
     * Builds a start intent with the sound name in the "soundName" extra; pass SOUND_FILE_CHECK to
     * only schedule a check.
     */
    public static Intent buildIntent(Context context, String soundName) {
        Intent intent = new Intent(context, MediaPlayerService.class);
        intent.putExtra("soundName", soundName);
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first in onCreate so the service is in the foreground before any start command is
        // handled.
        setNotification();
        playerThread = new HandlerThread("playerThread");
        playerThread.start();
        mediaHandler = new Handler(playerThread.getLooper());
        mainHandler = new MainHandler(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
    }

    private void setNotification() {
        // NotificationChannel exists only from API 26; on older versions NotificationCompat
        // ignores the channel id and the notification still posts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.订单通知);
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT);
            String description = getString(R.string.请开启订单通知);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);

        }
        // Notification id 12 identifies the ongoing foreground notification; posting with the same
        // id updates it.
        startForeground(FORIGN_SERVICE_NOTIFICATION, new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.正在运行))
                .build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quit drops any queued CheckOrderTask, which ends the polling chain.
        playerThread.quit();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // release frees the native player, so it must be the last use of mediaPlayer.
        mediaPlayer.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent) {
        // The system passes a null intent when it restarts the service after killing it, so
        // polling resumes with a delayed check.
        if (intent == null) {
            mediaHandler.removeCallbacksAndMessages(null);
            mediaHandler.postDelayed(new CheckOrderTask(mainHandler,mediaHandler), TIME_DELAY);
            return;
        }
        String soundName = intent.getStringExtra("soundName");
        // Clearing first keeps a single chain: a new command replaces any scheduled check instead
        // of adding a second one.
        mediaHandler.removeCallbacksAndMessages(null);
        if (SOUND_FILE_CHECK.equals(soundName)) {
            mediaHandler.postDelayed(new CheckOrderTask(mainHandler,mediaHandler), TIME_DELAY);
        } else {
            playSound(soundName);
        }
    }

    /**
     * Runs on the main thread, from onStartCommand or from MainHandler. An empty or null name
     * plays nothing and only schedules the next check. An IOException from opening the asset or
     * preparing also schedules a check, so the chain continues.
     */
    protected void playSound(String soundName) {
        if (TextUtils.isEmpty(soundName)) {
            mediaHandler.postDelayed(new CheckOrderTask(mainHandler,mediaHandler), TIME_DELAY);
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed.
            mediaPlayer.reset();
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd(soundName);
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // MediaPlayer lets the caller close the descriptor as soon as setDataSource returns.
            assetFileDescriptor.close();
            // prepare is synchronous; start begins playback, and onCompletion fires when it ends.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaHandler.postDelayed(new CheckOrderTask(mainHandler,mediaHandler), TIME_DELAY);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // After an alert finishes, the next check is due 30 seconds later.
        mediaHandler.postDelayed(new CheckOrderTask(mainHandler,mediaHandler), TIME_DELAY);
    }

    /**
     * One poll of the new-order endpoint. It is posted on mediaHandler and so runs on
     * playerThread, where the blocking execute call is allowed. It holds only the two handlers,
     * not the service.
     */
    public static class CheckOrderTask implements Runnable {

        private MainHandler mainHandler;
        private Handler mediaHandler;

        public CheckOrderTask(MainHandler mainHandler,Handler mediaHandler) {
            this.mainHandler = mainHandler;
            this.mediaHandler = mediaHandler;
        }

        @Override
        public void run() {
            Log.e(TAG, "run: ");
            JSONObject jsonObject = new JSONObject();
            try {
                // Request body is {"status":"1","page":1}.
                jsonObject.put("status", "1");
                jsonObject.put("page", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Call call = HttpRequestUtil.post("biz/waimai/order/getNewOrders", jsonObject.toString());
            try {
                Response response = call.execute();
                if (response.isSuccessful()) {
                    String responseStr = response.body().string();
                    Log.e(TAG, responseStr);
                    BizResponse bizResponse = new Gson().fromJson(responseStr, BizResponse.class);
                    // Error "0" means success. A positive new-order count triggers the alert, and
                    // a zero count schedules a recheck. The alert path posts no task itself,
                    // because onCompletion or playSound's failure branch schedules the next one.
                    if ("0".equals(bizResponse.error)) {
                        if (Utils.parseInt(bizResponse.data.neworders) > 0) {
                            //播放语音
                            Message message = Message.obtain();
                            message.obj = SOUND_FILE_NEW_ORDER;
                            mainHandler.sendMessage(message);
                        } else {
                            mediaHandler.postDelayed(new CheckOrderTask(mainHandler,mediaHandler), TIME_DELAY);
                        }
                    } else {
                        // Only error "101" retries; any other error code schedules nothing, so
                        // polling stops until a new start command arrives.
                        if ("101".equals(bizResponse.error)) {
                            mediaHandler.postDelayed(new CheckOrderTask(mainHandler,mediaHandler), TIME_DELAY);
                        }
                    }
                } else {
                    // For a non-2xx HTTP status, the response is closed to free the connection and
                    // the check retries in 30 seconds.
                    response.close();
                    mediaHandler.postDelayed(new CheckOrderTask(mainHandler,mediaHandler), TIME_DELAY);
                }
            } catch (Exception e) {
                // Network errors, parse errors and null fields all land here and retry in 30
                // seconds.
                e.printStackTrace();
                mediaHandler.postDelayed(new CheckOrderTask(mainHandler,mediaHandler), TIME_DELAY);
            }
        }
    }

    /**
     * Main-thread handler that turns a sound name in msg.obj into a playSound call on the service.
     */
    public static class MainHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep a destroyed service alive; if the
         * service has been collected, the message is dropped.
         */
        private WeakReference<MediaPlayerService> serviceWeakReference;

        public MainHandler(MediaPlayerService mediaPlayerService) {
            serviceWeakReference = new WeakReference<>(mediaPlayerService);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String soundName = (String) msg.obj;
            if (serviceWeakReference.get() != null) {
                serviceWeakReference.get().playSound(soundName);
            }
        }
    }


}
