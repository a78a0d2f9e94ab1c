package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.App;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ItemTouchCallBack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class ManagerClassificationActivityTest extends GoodsTestSupport {
    @Test
    public void dragToSortSaveAndOpenEdit() {
        ManagerClassificationActivity a = Robolectric.buildActivity(ManagerClassificationActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvClassification);
        // Waits until the category list has bound a row showing 主食.
        awaitMain(() -> row(rv, "主食") != null);
        // The first tap on right_tv starts sorting and the second saves the new order.
        a.findViewById(R.id.right_tv).performClick();
        ((ItemTouchCallBack.OnItemTouchListener) rv.getAdapter()).onMove(1, 0);
        a.findViewById(R.id.right_tv).performClick();
        awaitMain(() -> "1".equals(cate("主食").get("orderby")));
        assertEquals("2", cate("热销").get("orderby"));

        row(rv, "热销").findViewById(R.id.iv_edit).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassificationEditActivity.class.getName(), i.getComponent().getClassName());
        String token = App.getInstance().getTOKEN();
        // The login token must never appear in TAG_NET log lines.
        assertTrue(ShadowLog.getLogsForTag("TAG_NET").stream().noneMatch(l -> l.msg.contains(token))); // not a debug build
    }

    @Test
    public void leavingWhileTheListLoadsTakesTheLoadingDialogAway() {
        // A TestScheduler runs nothing until it is advanced, so the list request never answers and
        // the loading dialog stays up.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler()); // the list request stays pending
        try {
            ActivityController<ManagerClassificationActivity> c = Robolectric.buildActivity(ManagerClassificationActivity.class).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            c.pause().stop().destroy();
            assertFalse(loading.isShowing());
        } finally {
            // Resets the handler even on failure, so later tests get the real io scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }
}
