package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class CustomerManagerActivityTest extends ShopTestBase {
    /**
     * Adds one order to the stub store. The dateline is in Unix seconds, set `ago` seconds before
     * now, so 300 is five minutes earlier. `yuji_price` mirrors `amount`.
     */
    static void order(String kind, String status, String contact, String mobile, String amount, long ago) {
        Map<String, Object> o = new HashMap<>();
        o.put("order_id", server.store.nextId());
        o.put("kind", kind);
        o.put("order_status", status);
        o.put("contact", contact);
        o.put("mobile", mobile);
        o.put("amount", amount);
        o.put("yuji_price", amount);
        o.put("dateline", String.valueOf(System.currentTimeMillis() / 1000 - ago));
        server.store.orders.add(o);
    }

    private static ListView list(Fragment f) {
        return f.getView().findViewById(R.id.list_view);
    }

    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void customersAndFansLeadToDetailsWithCallAndMessage() {
        // Clears the seeded orders so the counts below come only from the four orders added here.
        server.store.orders.clear();
        order("waimai", "3", "张三", "13900000001", "41.00", 300);
        order("waimai", "3", "张三", "13900000001", "20.00", 200);
        order("waimai", "1", "李四", "13900000002", "10.00", 100);
        order("dinein", "3", "赵六", "13900000004", "50.00", 100);
        CustomerManagerActivity a = Robolectric.buildActivity(CustomerManagerActivity.class).setup().get();
        ListView customers = list(a.getSupportFragmentManager().getFragments().get(0));
        // Four orders give two rows. The two orders sharing a mobile merge into one customer with
        // an order count of 2.
        awaitMain(() -> customers.getCount() == 2);
        assertEquals("张三", text(customers, 0, R.id.tv_name));
        assertEquals("下单2次", text(customers, 0, R.id.tv_count));

        // Switches to the second page first so its fragment is the one at index 1 and its list
        // gets loaded.
        a.viewPager.setCurrentItem(1, false);
        ListView fans = list(a.getSupportFragmentManager().getFragments().get(1));
        awaitMain(() -> fans.getCount() == 2);
        // These fans come from the store's own records, not from the orders above, so the first
        // one has no orders.
        assertEquals("小明", text(fans, 0, R.id.tv_name));
        assertEquals("下单0次", text(fans, 0, R.id.tv_count));

        // The customer's mobile, not a numeric id, is passed on as the "uid" extra.
        customers.performItemClick(null, 0, 0);
        Intent toDetails = shadowOf(a).getNextStartedActivity();
        assertEquals("13900000001", toDetails.getStringExtra("uid"));
        CustomerDetailsActivity d = Robolectric.buildActivity(CustomerDetailsActivity.class, toDetails).setup().get();
        awaitMain(() -> d.tvClientName.length() > 0);
        assertEquals("张三", d.tvClientName.getText().toString());
        assertEquals("2", d.tvOrderNum.getText().toString());
        // The total is 41.00 + 20.00 = 61, shown without decimals.
        assertEquals("￥61", d.tvConsumeMoney.getText().toString());
        assertEquals("(2条)", d.tvOrderNumber.getText().toString());
        assertEquals(2, d.listView.getCount());

        click(d.ivCall);
        // The dial intent is only sent after the dialog is confirmed. ACTION_DIAL opens the dialer
        // without placing the call.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
        click(d.rightIv);
        assertEquals("smsto:13900000001", shadowOf(d).getNextStartedActivity().getDataString());
    }

    @Test
    public void unknownCustomerShowsTheErrorState() {
        // No customer has uid 999, so the error state and toast are expected.
        CustomerDetailsActivity d = Robolectric.buildActivity(CustomerDetailsActivity.class,
                new Intent().putExtra("uid", "999")).setup().get();
        awaitMain(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("客户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(d.findViewById(R.id.button).isShown());
        // With no customer loaded there is no number, so messaging is refused with a toast.
        click(d.rightIv);
        assertEquals("号码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
