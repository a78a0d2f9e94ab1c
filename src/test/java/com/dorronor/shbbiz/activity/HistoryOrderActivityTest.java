package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class HistoryOrderActivityTest extends ShopTestBase {
    /** Orders the server counts as history tab h (1 done, 2 refunded, 3 cancelled) of a kind (null: all). */
    static int count(int h, String kind) {
        int n = 0;
        for (Map<String, Object> o : server.store.orders) {
            // refund_status "2" wins over order_status, so a refunded completed order counts only
            // in tab 2. order_status "3" gives 1, "-1" gives 3, and anything else gives 0, which
            // is no tab.
            int oh = "2".equals(o.get("refund_status")) ? 2 : "3".equals(o.get("order_status")) ? 1 : "-1".equals(o.get("order_status")) ? 3 : 0;
            n += oh == h && (kind == null || kind.equals(o.get("kind"))) ? 1 : 0;
        }
        return n;
    }

    /** Waits for the fragment's list to load, returns it laid out. */
    static RecyclerView loaded(Fragment f) {
        SmartRefreshLayout srl = f.getView().findViewById(R.id.srlRefresh);
        // The list counts as loaded once its refresh has ended.
        awaitMain(() -> !srl.isRefreshing());
        RecyclerView rv = f.getView().findViewById(R.id.rvList);
        // A 5000 px height binds every row of a short list, so findViewHolderForAdapterPosition(0)
        // has a holder to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    /** Taps "filter" and comes back with FilterActivity's result. */
    static void filter(ActivityController<HistoryOrderActivity> c, Intent result) {
        c.get().findViewById(R.id.tv_filter).performClick();
        // Takes the pending request and hands the same intent back, so the result is matched to
        // it.
        Intent filter = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        shadowOf(c.get()).receiveResult(filter, Activity.RESULT_OK, result);
        // Passes through pause and resume, as the screen does when FilterActivity finishes.
        c.pause().resume();
    }

    @Test
    public void tabsListPastOrdersAFilterNarrowsThemAndAnOrderOpensItsDetail() {
        ActivityController<HistoryOrderActivity> c = Robolectric.buildActivity(HistoryOrderActivity.class).setup();
        HistoryOrderActivity a = c.get();
        // Fragment 0 is the done tab, the first page of the pager.
        Fragment done = a.getSupportFragmentManager().getFragments().get(0);
        assertEquals(count(1, null), loaded(done).getAdapter().getItemCount());
        // The filter must drop some orders, or the count check after filtering proves nothing.
        assertTrue(count(1, "dinein") < count(1, null));

        filter(c, new Intent().putExtra("orderType", "dinein"));
        RecyclerView rv = loaded(done);
        assertEquals(count(1, "dinein"), rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TangShiOrderDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFilterReachesTheListsOfARecreatedScreen() {
        // Recreating first means the filter has to reach the fragments the new activity restored.
        ActivityController<HistoryOrderActivity> c = Robolectric.buildActivity(HistoryOrderActivity.class).setup().recreate();
        Fragment done = c.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(count(1, null), loaded(done).getAdapter().getItemCount());
        filter(c, new Intent().putExtra("orderType", "dinein"));
        assertEquals(count(1, "dinein"), loaded(done).getAdapter().getItemCount());
    }

    @Test
    public void refundedAndCancelledTabsAndADateRange() {
        ActivityController<HistoryOrderActivity> c = Robolectric.buildActivity(HistoryOrderActivity.class).setup();
        HistoryOrderActivity a = c.get();
        // A page is selected before its fragment is read, so that tab's list is created and
        // loaded.
        a.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(1);
        Fragment refunded = a.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rv = loaded(refunded);
        assertEquals(count(2, null), rv.getAdapter().getItemCount());
        // This is the row type of a real order, kept to tell it apart from the empty row after the
        // date filter.
        int waimaiRow = rv.getAdapter().getItemViewType(0);
        a.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewPager).setCurrentItem(2);
        Fragment cancelled = a.getSupportFragmentManager().getFragments().get(2);
        assertEquals(count(3, null), loaded(cancelled).getAdapter().getItemCount());
        // Today in the default time zone, in the same yyyy-MM-dd form the filter returns.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        filter(c, new Intent().putExtra("startTime", today).putExtra("endTime", today));
        // the refunded order was placed two days ago: the list shows its "empty" row instead
        assertNotEquals(waimaiRow, loaded(refunded).getAdapter().getItemViewType(0));
    }

    @Test
    public void aTabWhoseViewIsRebuiltShowsEachOrderOnce() {
        Map<String, Object> done = server.store.orders.stream()
                .filter(o -> "3".equals(o.get("order_status")) && !"2".equals(o.get("refund_status"))).findFirst().get();
        for (int i = 0; i < 10; i++) { // a second page
            // The copies differ only in order_id. They stay done and not refunded, so count(1,
            // null) includes them.
            Map<String, Object> o = new java.util.LinkedHashMap<>(done);
            o.put("order_id", "90" + i);
            server.store.orders.add(o);
        }
        HistoryOrderActivity a = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        Fragment f = a.getSupportFragmentManager().getFragments().get(0);
        loaded(f);
        // Detaching and reattaching rebuilds the view. A refresh and a load-more afterwards must
        // end with each order shown exactly once.
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow(); // as a pager does with a page out of its reach
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        SmartRefreshLayout srl = f.getView().findViewById(R.id.srlRefresh);
        srl.autoRefresh();
        loaded(f);
        srl.autoLoadMore();
        awaitMain(() -> !srl.isLoading());
        assertEquals(count(1, null), loaded(f).getAdapter().getItemCount());
    }
}
