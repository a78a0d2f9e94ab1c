package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.AdvanceOrderActivity;
import com.dorronor.shbbiz.activity.ScanOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderMangerFragmentTest extends OrderTestBase {
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTabCountsSwitchesTabsAndOpensScanAndPreOrders() {
        OrderMangerFragment hub = hub();
        View v = hub.getView();
        // The counts from the seeded orders: 6 to accept, 3 to send, and 1 each on the last three
        // tabs.
        assertEquals("6 3 1 1 1", text(v, R.id.tv_receive_num) + " " + text(v, R.id.tv_send_order_num) + " "
                + text(v, R.id.tv_take_order_num) + " " + text(v, R.id.tv_reminder_order_num) + " " + text(v, R.id.tv_back_order_num));
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_read_point).getVisibility());
        v.findViewById(R.id.ll_take_order).performClick();
        // The take tab is the third page.
        assertEquals(2, hub.getViewPage().getCurrentItem());
        assertEquals(true, v.findViewById(R.id.ll_take_order).isSelected());
        awaitMain(() -> true); // lets the debounced buttons take clicks again
        v.findViewById(R.id.title_back).performClick();
        assertEquals(ScanOrderActivity.class.getName(),
                shadowOf(hub.getActivity()).getNextStartedActivity().getComponent().getClassName());
        awaitMain(() -> true);
        v.findViewById(R.id.right_second_tv).performClick();
        assertEquals(AdvanceOrderActivity.class.getName(),
                shadowOf(hub.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewOrderPushReloadsTheOrdersToAccept() {
        OrderMangerFragment hub = hub();
        // A copy of order 0 under a new id, placed first so that it is an order to accept.
        Map<String, Object> o = new LinkedHashMap<>(order(0));
        o.put("order_id", server.store.nextId());
        server.store.orders.add(0, o);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Shaped as a JPush custom message: the app's category and package, and a JSON extra with
        // type newOrder.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory(pkg).setPackage(pkg).putExtra("cn.jpush.android.EXTRA",
                        "{\"type\":\"newOrder\",\"order_id\":\"" + o.get("order_id") + "\",\"from\":\"waimai\"}"));
        // The count goes from 6 to 7 only after the push makes the hub reload.
        awaitMain(() -> text(hub.getView(), R.id.tv_receive_num).equals("7"));
        assertEquals("7", text(hub.getView(), R.id.tv_receive_num));
        // The list must finish loading before its rows are searched.
        loaded(hub.getFragmentList().get(0));
        assertNotNull(row(hub.getFragmentList().get(0), (String) o.get("order_id")));
    }
}
