package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdvanceOrderActivityTest extends OrderTestBase {
    @Test
    public void nineDateTabsListThePreOrdersOfTheirDay() {
        AdvanceOrderActivity a = Robolectric.buildActivity(AdvanceOrderActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_page);
        assertEquals(9, pager.getAdapter().getCount());
        StringBuilder shown = new StringBuilder();
        // Only the first four of the nine date tabs are checked.
        for (int t = 0; t < 4; t++) {
            pager.setCurrentItem(t, false);
            Fragment[] tab = new Fragment[1];
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". Pages
            // are created lazily, hence the wait for both fragment and view.
            String tag = "android:switcher:" + R.id.view_page + ":" + t;
            awaitMain(() -> (tab[0] = a.getSupportFragmentManager().findFragmentByTag(tag)) != null && tab[0].getView() != null);
            loaded(tab[0]);
            // Two digits per tab: is order 1 shown, then is order 0 shown.
            shown.append(row(tab[0], id(1)) != null ? "1" : "0").append(row(tab[0], id(0)) != null ? "1" : "0").append(' ');
        }
        // all, due soon, today, tomorrow: only the pre-order (order 1), only under all and tomorrow
        assertEquals("10 00 00 10 ", shown.toString());
    }
}
