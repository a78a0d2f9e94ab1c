package com.dorronor.shbbiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.EvaluationReplyActivity;
import com.dorronor.shbbiz.activity.ReplyReminderActivity;
import com.dorronor.shbbiz.activity.SelectReasonActivity;
import com.dorronor.shbbiz.activity.WaimaiResumeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WaiMaiOrderListFragmentTest extends OrderTestBase {
    private static Fragment list(OrderMangerFragment hub, int tab) {
        Fragment f = hub.getmFragmentList().get(tab);
        loaded(f);
        return f;
    }

    private static void click(Fragment list, int order, String button) {
        row(list, id(order)).findViewWithTag(button).performClick();
    }

    private static void awaitStatus(int order, String status) {
        awaitMain(() -> status.equals(order(order).get("order_status")));
        assertEquals(status, order(order).get("order_status"));
    }

    @Test
    public void acceptMovesTheOrderToTheDeliverTabAndCountsFollow() {
        OrderMangerFragment hub = hub();
        Fragment accept = list(hub, 0);
        click(accept, 0, "jiedan");
        awaitStatus(0, "2");
        awaitMain(() -> row(accept, id(0)) == null);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) hub.getView().findViewById(R.id.tv_receive_num)).getText().toString());
        Fragment deliver = list(hub, 1);
        ((SmartRefreshLayout) deliver.getView().findViewById(R.id.srlRefresh)).autoRefresh();
        awaitMain(() -> row(deliver, id(0)) != null);
        assertNotNull(row(deliver, id(0)).findViewWithTag("setpei"));
    }

    @Test
    public void pagesLoadMore() {
        Fragment accept = list(hub(), 0);
        assertNull(row(accept, id(5)));
        ((SmartRefreshLayout) accept.getView().findViewById(R.id.srlRefresh)).autoLoadMore();
        awaitMain(() -> row(accept, id(5)) != null);
        assertNotNull(row(accept, id(0)));
    }

    @Test
    public void preOrderAcceptAsksFirst() {
        Fragment accept = list(hub(), 0);
        click(accept, 1, "jiedan");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        awaitStatus(1, "2");
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void cancelWithAReason() {
        Fragment accept = list(hub(), 0);
        click(accept, 2, "cancel");
        Intent asked = shadowOf(accept.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(id(2), asked.getStringExtra("orderId"));
        SelectReasonActivity reasons = Robolectric.buildActivity(SelectReasonActivity.class, asked).setup().get();
        reasons.findViewById(R.id.right_tv).performClick();
        assertEquals("请选择弃单原因", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = reasons.findViewById(R.id.rvList);
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, 0);
        a.bindViewHolder(h, 0);
        h.itemView.performClick();
        reasons.findViewById(R.id.right_tv).performClick();
        shadowOf(accept.getActivity()).receiveResult(asked, Activity.RESULT_OK, shadowOf(reasons).getResultIntent());
        awaitStatus(2, "-1");
        assertEquals(reasons.getResources().getStringArray(R.array.reason_list)[0], order(2).get("cancel_reason"));
    }

    @Test
    public void foodReadyThenDeliverThenDelivered() {
        Fragment deliver = list(hub(), 1);
        click(deliver, 6, "makeProduct");
        awaitStatus(6, "4");
        awaitMain(() -> row(deliver, id(6)).findViewWithTag("makeProduct") == null);
        click(deliver, 6, "setpei");
        awaitStatus(6, "5");
        awaitMain(() -> row(deliver, id(6)).findViewWithTag("delivered") != null);
        click(deliver, 6, "delivered");
        awaitStatus(6, "3");
        awaitMain(() -> row(deliver, id(6)) == null);
    }

    private static void answerRefund(String button, String reply) {
        click(list(hub(), 4), 9, button);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_content)).setText(reply);
        d.findViewById(R.id.positiveButton).performClick();
        awaitMain(() -> !"1".equals(order(9).get("refund_status")));
        assertEquals(reply, order(9).get("refund_reply"));
    }

    @Test
    public void refundAgreedCancelsTheOrder() {
        answerRefund("agree", "同意");
        assertEquals("2 -1", order(9).get("refund_status") + " " + order(9).get("order_status"));
    }

    @Test
    public void refundRefusedKeepsTheOrder() {
        answerRefund("refuse", "已在配送");
        assertEquals("3 2", order(9).get("refund_status") + " " + order(9).get("order_status"));
    }

    @Test
    public void refusedActionShowsTheServerMessage() {
        Fragment accept = list(hub(), 0);
        order(0).put("order_status", "-1");
        click(accept, 0, "jiedan");
        awaitMain(() -> "该订单不能接单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该订单不能接单", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", order(0).get("order_status"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void urgeAndReviewButtonsOpenTheirScreens() {
        OrderMangerFragment hub = hub();
        Fragment urged = list(hub, 3);
        click(urged, 7, "replyCui");
        Intent reply = shadowOf(hub.getActivity()).getNextStartedActivity();
        assertEquals(ReplyReminderActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(id(7), reply.getStringExtra("order_id"));
        order(7).put("comment_info", order(10).get("comment_info"));
        ((Map<String, String>) order(7).get("show_btn")).put("replyComment", "1");
        ((SmartRefreshLayout) urged.getView().findViewById(R.id.srlRefresh)).autoRefresh();
        awaitMain(() -> row(urged, id(7)).findViewWithTag("replyComment") != null);
        click(urged, 7, "replyComment");
        Intent i = shadowOf(hub.getActivity()).getNextStartedActivity();
        assertEquals(EvaluationReplyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(((java.util.Map<?, ?>) order(10).get("comment_info")).get("comment_id"), i.getStringExtra("comment_id"));
    }

    @Test
    public void pickupCodeFromTheListOpensTheConfirmation() {
        Fragment pickup = list(hub(), 2);
        click(pickup, 8, "setSpend");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_code)).setText("999");
        d.findViewById(R.id.tv_confirm).performClick();
        awaitMain(() -> "核销码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("核销码无效或已使用", ShadowToast.getTextOfLatestToast());
        click(pickup, 8, "setSpend");
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_code)).setText((String) order(8).get("spend_number"));
        d.findViewById(R.id.tv_confirm).performClick();
        Intent[] started = new Intent[1];
        awaitMain(() -> (started[0] = shadowOf(pickup.getActivity()).getNextStartedActivity()) != null);
        assertEquals(WaimaiResumeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(id(8), ((Data) started[0].getSerializableExtra("data")).order.order_id);
    }
}
