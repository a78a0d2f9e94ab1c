package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.DineInTestSupport;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.TangShiOrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class TangShiOrderFragmentTest extends DineInTestSupport {
    private AppCompatActivity host;
    private TangShiOrderFragment hub;

    /**
     * Page fragments carry the FragmentPagerAdapter tag "android:switcher:<pager id>:<position>".
     * A page not created yet yields an empty view, so text() finds nothing instead of failing.
     */
    private View tab(int i) {
        // Lays the hub out first so the pages' rows exist.
        layout(hub.requireView());
        androidx.fragment.app.Fragment f = hub.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpList + ":" + i);
        return f == null || f.getView() == null ? new View(host) : f.getView();
    }

    private void open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        hub = new TangShiOrderFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hub).commitNow();
        // Each tab starts with its own seeded order: A3 on tab 0, B5 on tab 1, C8 on tab 2.
        awaitMain(() -> text(tab(0), "A3") != null && text(tab(1), "B5") != null && text(tab(2), "C8") != null);
    }

    /** The order's button in the list row of the given tab. */
    private View button(int tab, String label) {
        View row = text(tab(tab), label);
        assertNotNull(label, row);
        return row;
    }

    @Test
    public void acceptThenConfirmPaymentMovesTheOrderAcrossTabs() {
        open();
        Map<String, Object> o = order("A3");
        button(0, "接单").performClick();
        // Accepting sets order_status "2" on the server and removes the row from tab 0.
        awaitMain(() -> "2".equals(o.get("order_status")) && text(tab(0), "A3") == null);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertNull(text(tab(0), "A3"));

        hub.requireView().findViewById(R.id.tvWaitePay).performClick();
        awaitMain(() -> text(tab(1), "A3") != null && text(tab(1), "B5") != null);
        // tvWaitePay switches to tab 1, and its indicator must show.
        assertEquals(View.VISIBLE, hub.requireView().findViewById(R.id.ivWaitePay).getVisibility());
        row(text(tab(1), "A3")).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TangShiOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail page gets the id under the extra "orderId".
        assertEquals(o.get("order_id"), next.getStringExtra("orderId"));
    }

    @Test
    public void confirmPaymentAndCancelChangeTheServerOrders() {
        open();
        button(1, "确认支付").performClick();
        // Confirming payment sets order_status "3" and pay_status "1", and B5 leaves tab 1.
        awaitMain(() -> "3".equals(order("B5").get("order_status")) && text(tab(1), "B5") == null);
        assertEquals("1", order("B5").get("pay_status"));
        button(0, "取消订单").performClick();
        awaitMain(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("-1", order("A3").get("order_status"));
    }

    @Test
    public void aListWhoseViewIsRebuiltShowsEachOrderOnce() {
        open();
        // Ten more waiting copies of A3, each with its own id and desk, so the list runs past one
        // page.
        for (int i = 0; i < 10; i++) { // a second page of orders to accept
            Map<String, Object> o = new java.util.LinkedHashMap<>(order("A3"));
            o.put("order_id", "90" + i);
            o.put("desk", "D" + i);
            server.store.orders.add(o);
        }
        androidx.fragment.app.FragmentManager fm = hub.getChildFragmentManager();
        androidx.fragment.app.Fragment f = fm.findFragmentByTag("android:switcher:" + R.id.vpList + ":0");
        // Detach and attach destroy and rebuild the view while the fragment instance and its
        // loaded data remain.
        fm.beginTransaction().detach(f).commitNow(); // as a pager does with a page out of its reach
        fm.beginTransaction().attach(f).commitNow();
        SmartRefreshLayout srl = f.requireView().findViewById(R.id.srlRefresh);
        srl.autoRefresh();
        awaitMain(() -> !srl.isRefreshing());
        srl.autoLoadMore();
        awaitMain(() -> !srl.isLoading());
        // Every waiting dine-in order, counted on the server. Any row listed twice after the
        // rebuild makes the adapter count larger.
        long waiting = server.store.orders.stream().filter(o -> "dinein".equals(o.get("kind")) && "1".equals(o.get("order_status"))).count();
        assertEquals(waiting, ((RecyclerView) f.requireView().findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
