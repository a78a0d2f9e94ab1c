package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.CreateNewOrderActivity;
import com.dorronor.shbbiz.activity.ShopMapActivity;
import com.dorronor.shbbiz.activity.ThreeOrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** 发单列表: three tabs of third-party delivery orders, cancel / add tip on a waiting order, open detail and map. */
public class SendOrderListFragmentTest extends ShopTestBase {
    private FragmentActivity host;
    private ViewPager pager;

    @Before
    public void start() {
        // Hosts the fragment in a plain activity and waits until the waiting tab and the completed
        // tab both have rows.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SendOrderListFragment f = new SendOrderListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        pager = f.requireView().findViewById(R.id.vpList);
        awaitMain(() -> rows(0) > 0 && rows(2) > 0);
    }

    /** The seeded third-party delivery order of this receiver. */
    public static Map<String, Object> third(String contact) {
        // kind "other" marks third-party orders; this throws if the receiver has none.
        return server.store.orders.stream().filter(m -> "other".equals(m.get("kind")) && contact.equals(m.get("contact"))).findFirst().get();
    }

    @Test
    public void tabsShowOrdersByStatusAndRowsOpenDetailAndMap() {
        assertEquals("张三", text(row(0, 0), R.id.tv_customer_name));
        // Fees are formatted with the app's own formatter, so the asserts do not depend on its
        // decimal places.
        assertEquals(money(5), text(row(0, 0), R.id.tv_delivery_price));
        host.findViewById(R.id.tvComplete).performClick();
        // tvComplete switches to the third page.
        assertEquals(2, pager.getCurrentItem());
        assertEquals("王五", text(row(2, 0), R.id.tv_customer_name));
        assertEquals("已完成", text(row(2, 0), R.id.tv_delivery_status));
        assertEquals(View.GONE, row(2, 0).findViewById(R.id.ll_btn_container).getVisibility());
        row(2, 0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ThreeOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        row(2, 0).findViewById(R.id.iv_location).performClick();
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopMapActivity.class.getName(), map.getComponent().getClassName());
        // The latitude is passed as the string seeded in the order.
        assertEquals("31.8203", map.getStringExtra("lat"));
        host.findViewById(R.id.ivAddOrder).performClick();
        assertEquals(CreateNewOrderActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelMovesTheOrderOutOfTheWaitingTab() {
        Map<String, Object> o = third("张三");
        button(row(0, 0), "取消订单").performClick();
        // A cancelled order leaves the waiting tab.
        awaitMain(() -> "-1".equals(o.get("order_status")) && rows(0) == 0);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addTipAddsToTheFeeAndEmptyTipIsRefused() {
        Map<String, Object> o = third("张三");
        button(row(0, 0), "追加小费").performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog shows the current fee of 5.
        assertEquals(money(5), ((TextView) d.findViewById(R.id.tv_price)).getText().toString());
        d.findViewById(R.id.tv_confirm).performClick();
        // An empty tip is refused with a toast, and the dialog stays open.
        assertEquals("请输入小费", ShadowToast.getTextOfLatestToast());
        // Lets the confirm button take the second click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) d.findViewById(R.id.et_msg)).setText("3");
        d.findViewById(R.id.tv_confirm).performClick();
        // The server stores the tip as "3", and the fee shows 5 + 3 = 8 with the tip named after
        // it.
        awaitMain(() -> "3".equals(o.get("tip")) && text(row(0, 0), R.id.tv_delivery_price).startsWith(money(8)));
        assertEquals(money(8) + "（含小费" + money(3) + "）", text(row(0, 0), R.id.tv_delivery_price));
    }

    private static String money(double d) {
        return com.dorronor.shbbiz.utils.NumberFormatUtils.getInstance().format(d);
    }

    private RecyclerView list(int tab) {
        // The pager and the list are measured and laid out by hand so the RecyclerView creates its
        // child rows; 1000×4000 leaves room for every seeded row, and each call lays out the
        // latest data again.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 4000);
        Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView rv = f.requireView().findViewById(R.id.rvList);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private int rows(int tab) {
        RecyclerView rv = list(tab);
        // A child without a customer name is not an order row, and the tab counts as empty.
        return rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_customer_name) != null ? rv.getChildCount() : 0;
    }

    private View row(int tab, int pos) {
        // pos counts laid-out children, which matches adapter positions because all rows fit.
        return list(tab).getChildAt(pos);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View button(View row, String label) {
        ViewGroup g = row.findViewById(R.id.ll_btn_container);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof TextView && label.equals(((TextView) g.getChildAt(i)).getText().toString())) {
                return g.getChildAt(i);
            }
        }
        // Fails naming the missing label.
        throw new AssertionError("no button " + label);
    }

    @Test
    public void leavingWhileATabIsLoadingIsQuiet() {
        // an exception in an Rx callback goes to the thread's uncaught-exception handler (on a phone the app dies)
        Throwable[] crash = new Throwable[1];
        // The handler is per thread and shared with later tests, so the old one is restored in
        // finally.
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            Fragment waiting = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
            ((SmartRefreshLayout) waiting.requireView().findViewById(R.id.srlRefresh)).autoLoadMore();
            // Removes the list fragment while its tab is still loading.
            host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().getFragments().get(0)).commitNow();
            // Lets the late answer arrive after the views are gone.
            awaitAnswers();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }
        // Any exception from handling the late answer would have been caught above.
        assertNull(crash[0]);
    }
}
