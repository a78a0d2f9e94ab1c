package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.activity.BusinessHoursSettingActivity;
import com.dorronor.shbbiz.activity.EvalueManagerActivity;
import com.dorronor.shbbiz.activity.GoodsManagerActivity;
import com.dorronor.shbbiz.activity.HistoryOrderActivity;
import com.dorronor.shbbiz.activity.ShopSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class ShopManagerFragmentTest extends ShopTestBase {
    /**
     * Builds a takeaway order in the server store. dateline is in seconds since the epoch and is
     * kept as a string, like the other fields.
     */
    private static Map<String, Object> order(String status, String amount, long dateline) {
        Map<String, Object> o = new HashMap<>();
        o.put("order_id", server.store.nextId());
        o.put("kind", "waimai");
        o.put("order_status", status);
        o.put("amount", amount);
        o.put("dateline", String.valueOf(dateline));
        return o;
    }

    @Test
    public void dashboardShowsTodaysOrdersAndOpensItsEntries() {
        long now = System.currentTimeMillis() / 1000;
        server.store.orders.clear();
        server.store.orders.add(order("1", "20.50", now));
        server.store.orders.add(order("3", "9.50", now));
        server.store.orders.add(order("-1", "99.00", now));
        // Three days back (3 × 86400 s), so this order lies outside today and must not count.
        server.store.orders.add(order("3", "15.00", now - 3 * 86400));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShopManagerFragment f = new ShopManagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Today's "1" and "3" orders count and the "-1" one does not, giving 2 orders and 20.50 +
        // 9.50 = 30.00 turnover. The 15.00 order is too old.
        awaitMain(() -> "2".equals(f.tvOrderCount.getText().toString()));
        assertEquals("30.00", f.tvTurnover.getText().toString());
        assertEquals(View.VISIBLE, f.groupTangShi.getVisibility());

        // ids and opens are paired by index, so each click must start the activity at the same
        // position.
        int[] ids = {R.id.iv_waimai, R.id.iv_time, R.id.iv_evaluation, R.id.iv_history, R.id.iv_shop_setting};
        Class<?>[] opens = {GoodsManagerActivity.class, BusinessHoursSettingActivity.class, EvalueManagerActivity.class,
                HistoryOrderActivity.class, ShopSettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(f.getView().findViewById(ids[i]));
            assertEquals(opens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }

        // With have_dinein turned off in the shop data, onHiddenChanged(false) must re-read it and
        // hide the dine-in group.
        shop().put("have_dinein", "0");
        f.onHiddenChanged(false);
        awaitMain(() -> f.groupTangShi.getVisibility() == View.GONE);
        assertEquals(View.GONE, f.groupTangShi.getVisibility());
    }
}
