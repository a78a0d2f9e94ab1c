package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.OrderDetailActivity;
import com.dorronor.shbbiz.activity.OrderDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The delivery tab: each row's button follows the order's state and the server's answer.
 */
public class SendOrderFragmentTest extends ShopTestBase {
    /** Shows the fragment as the visible page and waits for its list. */
    static ListView show(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the view at once, so the list can be found below.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Marks it as the visible page, as a pager would.
        f.setUserVisibleHint(true);
        ListView list = f.getView().findViewById(R.id.list_view);
        // Waits for at least one row; an empty answer would time out here.
        awaitMain(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** The row of the given customer, as the list draws it. */
    static View row(ListView list, String contact) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes every row inflated and bound fresh.
            View v = list.getAdapter().getView(i, null, list);
            // Matches on the start of the customer label.
            if (((TextView) v.findViewById(R.id.tv_customer_name)).getText().toString().startsWith(contact)) return v;
        }
        return null;
    }

    static TextView button(View row) {
        // The row's action is the first child of its button container.
        return (TextView) ((ViewGroup) row.findViewById(R.id.ll_btn_container)).getChildAt(0);
    }

    @Test
    public void startsDeliveryThenConfirmsItAndOpensAnOrder() {
        SendOrderFragment f = new SendOrderFragment();
        ListView list = show(f);
        String id = OrderDetailActivityTest.idOf("周九");
        // 周九's own delivery: 开始配送 sets status "5", then 确认送达 sets "3".
        assertEquals("开始配送", button(row(list, "周九")).getText().toString());
        button(row(list, "周九")).performClick();
        awaitMain(() -> "5".equals(OrderDetailActivityTest.order(id).get("order_status")) && "确认送达".equals(button(row(list, "周九")).getText().toString()));
        assertEquals("确认送达", button(row(list, "周九")).getText().toString());
        button(row(list, "周九")).performClick();
        // A delivered order leaves the list.
        awaitMain(() -> "3".equals(OrderDetailActivityTest.order(id).get("order_status")) && row(list, "周九") == null);
        assertEquals(null, row(list, "周九"));
        // The first remaining row opens the detail with type 2.
        list.performItemClick(null, 0, 0);
        Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("type", 0));
    }

    @Test
    public void grabsAPlatformOrderToDeliverItself() {
        ListView list = show(new SendOrderFragment());
        String id = OrderDetailActivityTest.idOf("冯二");
        // A platform order shows 抢单配送, and grabbing it also moves it to "5".
        assertEquals("抢单配送", button(row(list, "冯二")).getText().toString());
        button(row(list, "冯二")).performClick();
        awaitMain(() -> "5".equals(OrderDetailActivityTest.order(id).get("order_status")) && "确认送达".equals(button(row(list, "冯二")).getText().toString()));
        assertEquals("确认送达", button(row(list, "冯二")).getText().toString());
    }

    @Test
    public void aRefusedDeliveryClosesTheProgressAndShowsWhy() {
        ListView list = show(new SendOrderFragment());
        // Only the server record changes, so the row still offers delivery and the server refuses
        // it.
        OrderDetailActivityTest.order("周九").put("order_status", "3"); // delivered meanwhile
        button(row(list, "周九")).performClick();
        awaitMain(() -> "该订单不能配送".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be closed after a refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
