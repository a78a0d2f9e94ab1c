package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OrderDateSearchTest extends ShopTestBase {
    @Test
    public void aDaysCountsAndItsCompletedOrdersWhichOpenTheirDetail() {
        String id = OrderDetailActivityTest.idOf("陈三");
        // dateline is in seconds and is multiplied by 1000 for Date. The day is taken in the
        // default time zone, as the screen receives it.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(
                new java.util.Date(Long.parseLong((String) OrderDetailActivityTest.order(id).get("dateline")) * 1000));
        OrderDateSearch a = Robolectric.buildActivity(OrderDateSearch.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDateSearch.class).putExtra("date", day)).setup().get();
        TabLayout tabs = a.findViewById(R.id.tableLayout);
        // Tab titles gain "(n)" only once the counts arrive.
        awaitMain(() -> tabs.getTabAt(0).getText().toString().contains("("));
        // Completed and cancelled counts for that day come from the orders already in the store.
        assertEquals("已完成(1)", tabs.getTabAt(0).getText().toString());
        assertEquals("已取消(1)", tabs.getTabAt(1).getText().toString());
        ListView list = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.list_view);
        awaitMain(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("order_id"));
    }

    @Test
    public void aListWhoseViewGoesWhileItLoadsIsQuiet() {
        OrderDateSearch a = Robolectric.buildActivity(OrderDateSearch.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDateSearch.class).putExtra("date", "2020-01-01")).setup().get();
        awaitAnswers();
        androidx.fragment.app.Fragment done = a.getSupportFragmentManager().getFragments().get(0);
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) done.getView().findViewById(R.id.refresh)).startRefresh();
        a.getSupportFragmentManager().beginTransaction().detach(done).commitNow(); // as the pager drops a page
        // Passes if the late answer is dropped without touching the destroyed view.
        awaitAnswers(); // the answer reaches a page whose view is gone
    }
}
