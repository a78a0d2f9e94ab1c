package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class OrderDetailActivityTest extends ShopTestBase {
    /** The order with this id, or the takeaway order of this customer. */
    public static Map<String, Object> order(String id) {
        for (Map<String, Object> o : server.store.orders) {
            // && binds tighter than ||. The order_id matches any kind, but the contact matches
            // only takeaway orders. The first match in store order wins.
            if (id.equals(o.get("order_id")) || id.equals(o.get("contact")) && "waimai".equals(o.get("kind"))) return o;
        }
        return null;
    }

    public static String idOf(String contact) {
        // Throws if nothing matches.
        return (String) order(contact).get("order_id");
    }

    static OrderDetailActivity open(Intent i, String contact) {
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        TextView name = a.findViewById(R.id.tv_receive_person_name);
        // Waits until the detail has loaded and shows the receiver's name.
        awaitMain(() -> contact.equals(name.getText().toString()));
        assertEquals(contact, name.getText().toString());
        return a;
    }

    @Test
    public void acceptsTheOrderAndPrintReachesThePrinterCode() {
        String id = idOf("张三");
        OrderDetailActivity a = open(OrderDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), id), "张三");
        TextView status = a.findViewById(R.id.tv_order_status_label);
        assertEquals("待接单", status.getText().toString());
        // The accept button is found by its tag "jiedan". Accepting sets order_status to "2".
        a.findViewById(R.id.ll_bottom).findViewWithTag("jiedan").performClick();
        awaitMain(() -> "已接单".equals(status.getText().toString()));
        assertEquals("已接单", status.getText().toString());
        assertEquals("2", order(id).get("order_status"));
        // With no printer connected, printing shows a dialog asking to connect first.
        a.findViewById(R.id.right_tv).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.打印机未连接请先进行连接), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void olderExtrasOpenTheOrder() {
        String id = idOf("张三");
        // The older extras, "type" plus "order_id", must still open the order.
        open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("type", 2).putExtra("order_id", id), "张三");
    }
}
