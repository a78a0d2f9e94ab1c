package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class MessageManagerActivityTest extends ShopTestBase {
    /**
     * Fragments are indexed in tab order: 0 orders, 1 evaluations.
     */
    private static ListView list(MessageManagerActivity a, int tab) {
        return a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.list_view);
    }

    @Test
    public void tabsShowUnreadBadgesAndReadingClearsThem() {
        // Clearing orders leaves only the two orders below as order messages, which gives an order
        // badge of "2".
        server.store.orders.clear();
        CustomerManagerActivityTest.order("waimai", "1", "张三", "13900000001", "41.00", 300);
        CustomerManagerActivityTest.order("waimai", "1", "李四", "13900000002", "20.00", 200);
        MessageManagerActivity a = Robolectric.buildActivity(MessageManagerActivity.class).setup().get();
        ListView orders = list(a, 0);
        awaitMain(() -> orders.getCount() == 2);
        assertEquals("2", a.orderInfoMsg.getText().toString());
        assertEquals("1", a.evaluateInfoMsg.getText().toString());
        assertEquals(View.GONE, a.complaintInfoMsg.getVisibility());
        assertEquals("1", a.systemInfoMsg.getText().toString());

        // The view argument is null. The list's click handler has to work from the position alone.
        orders.performItemClick(null, 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // Opening a message marks it read on the server, so the badge drops from 2 to 1.
        awaitMain(() -> "1".equals(a.orderInfoMsg.getText().toString()));
        Map<String, Object> read = server.store.records("msg").get(0);
        assertEquals("1", read.get("is_read"));
        assertEquals(read.get("order_id"), open.getStringExtra("order_id"));

        click(a.evaluateInfo);
        ListView evaluations = list(a, 1);
        awaitMain(() -> evaluations.getCount() == 1);
        evaluations.performItemClick(null, 0, 0);
        assertEquals(EvaluationReplyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The badge is hidden, not shown as "0", once nothing is unread.
        awaitMain(() -> a.evaluateInfoMsg.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.evaluateInfoMsg.getVisibility());
    }

    @Test
    public void moreThan99UnreadShows99Plus() {
        // These 99 unread system messages join the one already in the store, making 100, which is
        // over 99 and shows "99+".
        for (int i = 0; i < 99; i++) {
            server.store.records("msg").add(Map.of("msg_id", "s" + i, "type", "4", "title", "系统通知", "content", "通知", "dateline", "0", "is_read", "0"));
        }
        MessageManagerActivity a = Robolectric.buildActivity(MessageManagerActivity.class).setup().get();
        awaitMain(() -> a.systemInfoMsg.getText().length() > 0);
        assertEquals("99+", a.systemInfoMsg.getText().toString());
    }

    @Test
    public void notificationVolumeIsKept() {
        Hawk.put("voice", 30);
        MessageSetActivity a = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        assertEquals(30, a.bubbleSeekBar.getProgress());
        ((SeekBar) a.bubbleSeekBar.getChildAt(0)).setProgress(80);
        // Moving the seek bar saves the value to Hawk straight away.
        assertEquals(80, (int) Hawk.get("voice", 0));
        AudioManager am = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // Music volume is set as a percentage of the maximum with integer division. For example, a
        // maximum of 15 gives 15 * 80 / 100 = 12.
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 80 / 100, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // A new screen reads 80 back from Hawk.
        assertEquals(80, Robolectric.buildActivity(MessageSetActivity.class).setup().get().bubbleSeekBar.getProgress());
    }
}
