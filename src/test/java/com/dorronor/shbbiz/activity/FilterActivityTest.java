package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dorronor.shbbiz.AppTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.bigkoo.pickerview.lib.WheelView;

public class FilterActivityTest extends AppTestBase {
    /** Taps a date field and confirms the picker, first moving its year wheel back by yearsBack. */
    static void pick(FilterActivity a, int field, int yearsBack) {
        a.findViewById(field).performClick();
        // Walks the picker's layout by position: the dialog content's first child, then its second
        // child's first child as the year wheel. A layout change moves these.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        WheelView year = (WheelView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        year.selectItem(year.getCurrentItem() - yearsBack);
        root.findViewWithTag("confirm").performClick();
    }

    @Test
    public void aTypeAndADateRangeGoBackToTheHistory() {
        FilterActivity a = Robolectric.buildActivity(FilterActivity.class).setup().get();
        a.findViewById(R.id.tv_type_tangshi).performClick();
        pick(a, R.id.tvStartTime, 1);
        pick(a, R.id.tvEndTime, 0);
        a.findViewById(R.id.tvComplete).performClick();
        Intent r = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("dinein", r.getStringExtra("orderType"));
        // Uses the default locale and time zone, so the date matches the one the picker starts on.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, r.getStringExtra("endTime"));
        // The start date is the same month and day, one year earlier.
        assertEquals(Integer.parseInt(today.substring(0, 4)) - 1 + today.substring(4), r.getStringExtra("startTime"));
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        FilterActivity a = Robolectric.buildActivity(FilterActivity.class).setup().get();
        pick(a, R.id.tvStartTime, 0);
        // The end date is a year before the start date.
        pick(a, R.id.tvEndTime, 1);
        a.findViewById(R.id.tvComplete).performClick();
        assertEquals(a.getString(R.string.请选择正确到时间), ShadowToast.getTextOfLatestToast());
        // The screen stays open, with no result set.
        assertFalse(a.isFinishing());
    }
}
