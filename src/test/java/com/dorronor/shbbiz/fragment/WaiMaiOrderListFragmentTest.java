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
import com.dorronor.shbbiz.activity.SelectReasonActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class WaiMaiOrderListFragmentTest extends OrderTestBase {
    /**
     * tab indexes the hub's fragment list, and loaded waits until that list has its data.
     */
    private static Fragment list(int tab) {
        Fragment f = hub().getFragmentList().get(tab);
        loaded(f);
        return f;
    }

    /**
     * Row buttons are found by a tag equal to the action name. order indexes the seeded orders,
     * and id(order) is that order's id.
     */
    private static void click(Fragment list, int order, String button) {
        row(list, id(order)).findViewWithTag(button).performClick();
    }

    /**
     * Waits on the server store, not the screen, for the order's status.
     */
    private static void awaitStatus(int order, String status) {
        awaitMain(() -> status.equals(order(order).get("order_status")));
        assertEquals(status, order(order).get("order_status"));
    }

    private static SmartRefreshLayout srl(Fragment list) {
        return list.getView().findViewById(R.id.srlRefresh);
    }

    @Test
    public void acceptMovesTheOrderToTheDeliverTabAndCountsFollow() {
        Fragment accept = list(0);
        click(accept, 0, "jiedan");
        awaitStatus(0, "2");
        awaitMain(() -> row(accept, id(0)) == null);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // Six orders wait to be accepted, so after one is accepted the count shows 6 − 1 = 5.
        assertEquals("5", ((TextView) accept.getParentFragment().getView().findViewById(R.id.tv_receive_num)).getText().toString());
        Fragment deliver = ((OrderMangerFragment) accept.getParentFragment()).getFragmentList().get(1);
        // The deliver tab shows the accepted order only after it refreshes.
        srl(deliver).autoRefresh();
        awaitMain(() -> row(deliver, id(0)) != null);
        assertNotNull(row(deliver, id(0)).findViewWithTag("setpei"));
    }

    @Test
    public void pagesLoadMore() {
        Fragment accept = list(0);
        // Order 5 is not on the first page. Loading more must add it and keep the earlier rows.
        assertNull(row(accept, id(5)));
        srl(accept).autoLoadMore();
        awaitMain(() -> row(accept, id(5)) != null);
        assertNotNull(row(accept, id(0)));
    }

    @Test
    public void preOrderAcceptAsksFirst() {
        // Order 1 needs a confirmation dialog, and its status changes only after the positive
        // button.
        click(list(0), 1, "jiedan");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        awaitStatus(1, "2");
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void cancelWithAReason() {
        Fragment accept = list(0);
        click(accept, 2, "cancel");
        // Cancelling asks SelectReasonActivity for a result. The test builds that activity from
        // the same intent and passes its result back by hand.
        Intent asked = shadowOf(accept.getActivity()).getNextStartedActivityForResult().intent;
        SelectReasonActivity reasons = Robolectric.buildActivity(SelectReasonActivity.class, asked).setup().get();
        reasons.findViewById(R.id.right_tv).performClick();
        // Confirming without choosing a reason is refused.
        assertEquals("请选择弃单原因", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = reasons.findViewById(R.id.rvList);
        // The list is not laid out, so the first reason row is created and bound by hand, and
        // clicking it selects reason 0.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(h, 0);
        h.itemView.performClick();
        reasons.findViewById(R.id.right_tv).performClick();
        shadowOf(accept.getActivity()).receiveResult(asked, Activity.RESULT_OK, shadowOf(reasons).getResultIntent());
        awaitStatus(2, "-1");
        assertEquals(reasons.getResources().getStringArray(R.array.reason_list)[0], order(2).get("cancel_reason"));
    }

    @Test
    public void foodReadyThenDeliverThenDelivered() {
        Fragment deliver = list(1);
        // Each step is the button to click, the status that follows, and the button the row shows
        // next, where null means the row leaves the list. The statuses run 4, 5, then 3.
        String[][] steps = {{"makeProduct", "4", "setpei"}, {"setpei", "5", "delivered"}, {"delivered", "3", null}};
        for (String[] s : steps) {
            // The previous step reloads the list, so wait for it before clicking.
            loaded(deliver);
            click(deliver, 6, s[0]);
            awaitStatus(6, s[1]);
            awaitMain(() -> s[2] == null ? row(deliver, id(6)) == null : row(deliver, id(6)).findViewWithTag(s[2]) != null);
        }
        assertNull(row(deliver, id(6)));
    }

    @Test
    public void refundAgreedOrRefused() {
        // The expected refund_status and order_status for each reply: agree gives 2 and -1, refuse
        // gives 3 and 2.
        for (String[] c : new String[][]{{"agree", "2 -1"}, {"refuse", "3 2"}}) {
            // The first round changes order 9, so each round starts from a fresh server and login.
            server.reset();
            login();
            Fragment refunds = list(4);
            click(refunds, 9, c[0]);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.et_content)).setText("好的");
            d.findViewById(R.id.positiveButton).performClick();
            awaitMain(() -> !"1".equals(order(9).get("refund_status")));
            assertEquals(c[1] + " 好的", order(9).get("refund_status") + " " + order(9).get("order_status") + " " + order(9).get("refund_reply"));
            awaitMain(() -> row(refunds, id(9)) == null); // the list reloads (before the server is reset again)
            assertNull(row(refunds, id(9)));
        }
    }

    @Test
    public void refusedActionShowsTheServerMessage() {
        Fragment accept = list(0);
        // The status changes only on the server and the row still offers jiedan, so the server
        // refuses and its message is shown.
        order(0).put("order_status", "-1");
        click(accept, 0, "jiedan");
        awaitMain(() -> "该订单不能接单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该订单不能接单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void urgeAndReviewButtonsOpenTheirScreens() {
        Fragment urged = list(3);
        click(urged, 7, "replyCui");
        assertEquals(id(7), shadowOf(urged.getActivity()).getNextStartedActivity().getStringExtra("order_id"));
        // Order 7 takes order 10's comment and gains the seeComment button, which shows once the
        // list refreshes.
        order(7).put("comment_info", order(10).get("comment_info"));
        ((Map<String, String>) order(7).get("show_btn")).put("seeComment", "1");
        srl(urged).autoRefresh();
        awaitMain(() -> row(urged, id(7)).findViewWithTag("seeComment") != null);
        click(urged, 7, "seeComment");
        Intent i = shadowOf(urged.getActivity()).getNextStartedActivity();
        assertEquals(((Map<?, ?>) order(10).get("comment_info")).get("comment_id"), i.getStringExtra("comment_id"));
        assertEquals(true, i.getBooleanExtra("viewComment", false));
    }

    @Test
    public void pickupCodeFromTheListOpensTheConfirmation() {
        Fragment pickup = list(2);
        click(pickup, 8, "setSpend");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_code)).setText((String) order(8).get("spend_number"));
        d.findViewById(R.id.tv_confirm).performClick();
        Intent[] started = new Intent[1];
        awaitMain(() -> (started[0] = shadowOf(pickup.getActivity()).getNextStartedActivity()) != null);
        // The confirmation receives the order as serializable Data under "data".
        assertEquals(id(8), ((Data) started[0].getSerializableExtra("data")).order.order_id);
    }

    @Test
    public void aListWhoseViewIsRebuiltShowsEachOrderOnceAndDoesNotReopenAVerifiedCode() {
        Fragment accept = list(0);
        Fragment pickup = ((OrderMangerFragment) accept.getParentFragment()).getFragmentList().get(2);
        loaded(pickup);
        click(pickup, 8, "setSpend");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_code)).setText((String) order(8).get("spend_number"));
        d.findViewById(R.id.tv_confirm).performClick();
        awaitMain(() -> shadowOf(pickup.getActivity()).getNextStartedActivity() != null);
        // Each list's view is rebuilt and then refreshed.
        for (Fragment f : new Fragment[]{accept, pickup}) { // as a pager does with a page out of its reach
            f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
            f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
            srl(f).autoRefresh();
            loaded(f);
        }
        // After the rebuild, the code already verified must not open its confirmation again.
        assertNull(shadowOf(pickup.getActivity()).getNextStartedActivity());
        srl(accept).autoLoadMore();
        loaded(accept);
        // the six orders to accept, once each, and the settings row
        assertEquals(7, ((RecyclerView) accept.getView().findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
