package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
        Fragment[] tabs = new Fragment[9];
        for (int t : new int[]{0, 1, 2, 3}) {
            pager.setCurrentItem(t, false);
            tabs[t] = (Fragment) pager.getAdapter().instantiateItem(pager, t);
            loaded(tabs[t]);
        }
        assertNotNull(row(tabs[0], id(1)));
        assertNull(row(tabs[0], id(0)));
        assertNull(row(tabs[1], id(1)));
        assertNull(row(tabs[2], id(1)));
        assertNotNull(row(tabs[3], id(1)));
    }
}
