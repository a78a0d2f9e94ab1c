package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorronor.shbbiz.ShopTestBase;
import com.dorronor.shbbiz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdvanceOrderDetailActivityTest extends ShopTestBase {
    @Test
    public void showsThePreOrderAcceptsItThenCancelsItWithAReason() {
        // The order id is looked up by customer name in the shared store.
        String id = OrderDetailActivityTest.idOf("李四");
        AdvanceOrderDetailActivity a = Robolectric.buildActivity(AdvanceOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvanceOrderDetailActivity.class).putExtra("order_id", id)).setup().get();
        TextView name = a.findViewById(R.id.tv_name), status = a.findViewById(R.id.tv_status);
        awaitMain(() -> "李四".equals(name.getText().toString()));
        assertEquals("待接单", status.getText().toString());
        // tv_two accepts the order, moving it from 待接单 to 已接单 and order_status to "2".
        a.findViewById(R.id.tv_two).performClick();
        awaitMain(() -> "已接单".equals(status.getText().toString()));
        assertEquals("2", OrderDetailActivityTest.order(id).get("order_status"));

        // tv_one asks for a reason through SelectReasonActivity. The cancel is sent only once that
        // result arrives, and the reason is stored as cancel_reason.
        a.findViewById(R.id.tv_one).performClick();
        Intent reason = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SelectReasonActivity.class.getName(), reason.getComponent().getClassName());
        shadowOf(a).receiveResult(reason, Activity.RESULT_OK, new Intent().putExtra(SelectReasonActivity.INTENT_PARAM_REASON, "食材不足"));
        awaitMain(() -> "已取消".equals(status.getText().toString()));
        assertEquals("食材不足", OrderDetailActivityTest.order(id).get("cancel_reason"));
    }
}
