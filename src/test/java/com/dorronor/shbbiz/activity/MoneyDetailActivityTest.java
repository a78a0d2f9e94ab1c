package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;
import com.biz.httputils.App;
import com.biz.httputils.mode.Item;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoneyDetailActivityTest extends ShopTestBase {
    @Test
    public void balanceAndPagedLogLeadToOneEntry() {
        server.store.orders.clear();
        // Twelve completed takeaway orders at 10.00 each give a balance of 12 × 10.00 = 120.00.
        // The cancelled order and the dine-in order below add nothing to it.
        for (int i = 1; i <= 12; i++) {
            CustomerManagerActivityTest.order("waimai", "3", "张三", "13900000001", "10.00", i * 60);
        }
        CustomerManagerActivityTest.order("waimai", "-1", "李四", "13900000002", "99.00", 10);
        CustomerManagerActivityTest.order("dinein", "3", "赵六", "13900000004", "50.00", 10);
        MoneyDetailActivity a = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        // The first page shows 10 of the 12 entries.
        awaitMain(() -> a.lvMessage.getCount() == 10);
        assertEquals("120.00", a.tvAmount.getText().toString());
        String url = App.getInstance().getBaseUrl();
        // A broken base URL makes the next page fail. After the URL is restored, another load-more
        // must still bring the total to 12.
        App.getInstance().setBaseUrl(url + "x"); // the next page fails to load
        a.refreshLayout.startLoadMore();
        awaitAnswers();
        App.getInstance().setBaseUrl(url);
        a.refreshLayout.startLoadMore();
        awaitMain(() -> a.lvMessage.getCount() == 12);
        assertEquals(12, a.lvMessage.getCount());

        // The first row opens its log entry by log_id, and that detail must show the same intro
        // and amount.
        a.lvMessage.performItemClick(null, 0, 0);
        Intent toLog = shadowOf(a).getNextStartedActivity();
        Item first = (Item) a.adapter.getDatas().get(0);
        assertEquals(first.log_id, toLog.getStringExtra("log_id"));
        MoneyListDetailsActivity d = Robolectric.buildActivity(MoneyListDetailsActivity.class, toLog).setup().get();
        TextView intro = d.findViewById(R.id.tv_intro);
        awaitMain(() -> intro.length() > 0);
        assertEquals(first.intro, intro.getText().toString());
        assertEquals("10.00", ((TextView) d.findViewById(R.id.tv_money)).getText().toString());
    }
}
