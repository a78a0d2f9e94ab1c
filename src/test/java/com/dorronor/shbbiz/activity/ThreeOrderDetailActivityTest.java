package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.SendOrderListFragmentTest;
import com.dorronor.shbbiz.model.Api;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** 三方订单详情: loads biz/other/order/detail, shows receiver, rider and fee; cancels a waiting order; opens the map. */
public class ThreeOrderDetailActivityTest extends ShopTestBase {
    /**
     * Opens the detail screen for the order id, as the list does.
     */
    private ThreeOrderDetailActivity open(String id) {
        return Robolectric.buildActivity(ThreeOrderDetailActivity.class,
                ThreeOrderDetailActivity.buildIntent(id, org.robolectric.RuntimeEnvironment.getApplication())).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsADeliveringOrderWithItsRiderAndOpensTheMap() {
        Map<String, Object> o = SendOrderListFragmentTest.third("李四");
        ThreeOrderDetailActivity a = open((String) o.get("order_id"));
        // The receiver's name is bound when the detail answer arrives.
        awaitMain(() -> "李四".equals(text(a, R.id.tv_receive_person_name)));
        assertEquals("待配送", text(a, R.id.tv_order_status_label));
        assertEquals("骑手小王", text(a, R.id.tv_delivery_person_name));
        assertEquals("三方配送", text(a, R.id.tv_delivery_way));
        // A delivering order offers no actions.
        assertEquals(View.GONE, a.findViewById(R.id.ll_btn_container).getVisibility());
        // MAP is static and app-wide; it is restored in finally so later tests see GAODE again.
        // GOOGLE picks ShopMapActivityGMS.
        MyApplication.MAP = Api.GOOGLE;
        try {
            a.findViewById(R.id.iv_to_map).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } finally {
            MyApplication.MAP = Api.GAODE;
        }
        android.content.Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopMapActivityGMS.class.getName(), map.getComponent().getClassName());
        // The longitude is passed as the string seeded in the order.
        assertEquals("117.2870", map.getStringExtra("lng"));
    }

    @Test
    public void cancelsAWaitingOrderAndRefreshes() {
        Map<String, Object> o = SendOrderListFragmentTest.third("张三");
        ThreeOrderDetailActivity a = open((String) o.get("order_id"));
        awaitMain(() -> "待接单".equals(text(a, R.id.tv_order_status_label)));
        // A waiting order has no rider yet.
        assertEquals("等待骑手接单", text(a, R.id.tv_delivery_way));
        LinearLayout buttons = a.findViewById(R.id.ll_btn_container);
        assertEquals("取消订单", ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        awaitMain(() -> "已取消".equals(text(a, R.id.tv_order_status_label)));
        // The server updates the seeded map itself; "-1" means cancelled.
        assertEquals("-1", o.get("order_status"));
        assertEquals(View.GONE, buttons.getVisibility());
    }
}
