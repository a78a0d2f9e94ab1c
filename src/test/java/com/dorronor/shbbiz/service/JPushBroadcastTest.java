package com.dorronor.shbbiz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.biz.httputils.App;
import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.dialog.ConfirmDialog;
import com.dorronor.shbbiz.model.Api;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** JPush (a stand-in: pushes arrive as the broadcasts the receivers are declared for). */
public class JPushBroadcastTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the push action to this app's package, with its package as category. EXTRA holds JSON
     * with the given type, order "0" and from "waimai".
     */
    private void push(String action, String extra) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "订单提醒")
                .putExtra("cn.jpush.android.ALERT", "您有一条" + extra).putExtra("cn.jpush.android.EXTRA",
                        "{\"type\":\"" + extra + "\",\"order_id\":\"0\",\"from\":\"waimai\"}"));
        // Lets the main looper run, so the receivers finish before the test checks results.
        awaitMain(() -> true);
    }

    @Test
    public void theRegistrationIdIsBoundToTheLoggedInShop() {
        // The registration id can only be bound to a shop while a token is set.
        Api.TOKEN = server.store.login(server.store.byMobile("13800000000"));
        App.getInstance().setTOKEN(Api.TOKEN);
        push("REGISTRATION", "");
        // The binding reaches the server asynchronously, so wait for the stored id.
        awaitMain(() -> server.store.byMobile("13800000000").registerId != null);
        assertEquals("1a0018970a", Api.REGISTRATION_ID);
        assertEquals("1a0018970a", server.store.byMobile("13800000000").registerId);
    }

    @Test
    public void anOrderPushRingsAndItsViewButtonOpensItsTakeawayPage() {
        // MainActivity is made the top task for the pushes below.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        String[] types = {"newOrder", "cuiOrder", "tuiOrder"};
        for (int i = 0; i < types.length; i++) {
            push("MESSAGE_RECEIVED", types[i]);
            // The sound file is the push type plus ".mp3".
            assertEquals(types[i] + ".mp3", shadowOf(app).getNextStartedService().getStringExtra("soundName"));
            ConfirmDialog d = (ConfirmDialog) ShadowDialog.getLatestDialog();
            assertEquals("您有一条" + types[i], ((TextView) d.findViewById(R.id.message)).getText().toString());
            d.findViewById(R.id.positive).performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            // The type extra follows the order of types: newOrder 1, cuiOrder 2, tuiOrder 3.
            assertEquals(i + 1, open.getIntExtra("type", 0));
        }
    }

    @Test
    public void anOpenedNotificationOpensTheMainScreenWithItsExtras() {
        push("NOTIFICATION_RECEIVED", "newMsg"); // also reaches MyJPushMessageReceiver, which only logs
        assertEquals("newMsg.mp3", shadowOf(app).getNextStartedService().getStringExtra("soundName"));
        // A received notification only rings, and nothing opens until it is tapped.
        assertNull(shadowOf(app).getNextStartedActivity());
        push("NOTIFICATION_OPENED", "newOrder");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // An opened notification passes the push extras on to the main screen.
        assertEquals("您有一条newOrder", open.getStringExtra("cn.jpush.android.ALERT"));
    }
}
