package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class BusinessHoursSettingActivityTest extends ShopTestBase {
    @Test
    public void hoursPreOrderDaysAndBookingWhileClosed() {
        BusinessHoursSettingActivity a = Robolectric.buildActivity(BusinessHoursSettingActivity.class).setup().get();
        // Both values come from the server. Waiting for the two text fields ensures the whole load
        // has landed.
        awaitMain(() -> a.tvTimeSet.length() > 0 && a.tvBookWhenSnore.length() > 0);
        assertEquals("09:00-14:00,17:00-21:00", a.tvTimeSet.getText().toString());
        assertEquals("09:00-21:00", a.tvDeliveryTime.getText().toString());
        assertEquals("否", a.tvBookWhenSnore.getText().toString());

        click(a.findViewById(R.id.ll_order_time));
        // The picker index is the number of days minus one: index 2 gives 3天 and yuyue_day "3".
        pick(2);
        awaitMain(() -> "3天".equals(a.tvOrderTime.getText().toString()));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", shop().get("yuyue_day"));
        click(a.findViewById(R.id.ll_book_when_snore));
        // Index 0 is 是, saved as yuyue_status "1".
        pick(0);
        awaitMain(() -> "是".equals(a.tvBookWhenSnore.getText().toString()));
        assertEquals("1", shop().get("yuyue_status"));

        click(a.findViewById(R.id.ll_time_set));
        Intent toHours = started(a);
        BusinessHoursActivity hours = Robolectric.buildActivity(BusinessHoursActivity.class, toHours).setup().get();
        ListView list = hours.findViewById(R.id.list_view);
        awaitMain(() -> list.getCount() == 2);
        click(hours.findViewById(R.id.right_tv));
        Dialog d = ShadowDialog.getLatestDialog();
        int[] wheels = {R.id.wv_hour1, R.id.wv_minute1, R.id.wv_hour2, R.id.wv_minute2};
        // The hour wheels select 22 and 23, and the minute wheels index by minute value (0 and
        // 30), giving 22:00-23:30.
        int[] items = {22, 0, 23, 30};
        for (int i = 0; i < 4; i++) {
            ((WheelView) d.findViewById(wheels[i])).selectItem(items[i]);
        }
        click(d.findViewById(R.id.tv_confirm));
        // The new range is only added to the local list. Nothing is saved until bt_commit.
        assertEquals(3, list.getCount());
        click(hours.findViewById(R.id.bt_commit));
        awaitMain(hours::isFinishing);
        assertEquals("22:00", ((Map<?, ?>) ((List<?>) shop().get("yy_time")).get(2)).get("stime"));
        // The settings screen reloads the hours only after RESULT_OK reaches it.
        shadowOf(a).receiveResult(toHours, Activity.RESULT_OK, null);
        awaitMain(() -> a.tvTimeSet.getText().toString().endsWith("22:00-23:30"));
        assertEquals("09:00-14:00,17:00-21:00,22:00-23:30", a.tvTimeSet.getText().toString());

        click(a.findViewById(R.id.ll_delivery_time));
        assertEquals(DeliveryTimeActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void emptyHoursAreRefused() {
        BusinessHoursActivity hours = Robolectric.buildActivity(BusinessHoursActivity.class).setup().get();
        ListView list = hours.findViewById(R.id.list_view);
        awaitMain(() -> list.getCount() == 2);
        // Each long-press asks for confirmation. The positive button removes a range, so both go
        // before the commit.
        for (int i = 0; i < 2; i++) {
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        click(hours.findViewById(R.id.bt_commit));
        assertEquals("请添加营业时间", ShadowToast.getTextOfLatestToast());
        // The refused commit leaves the server's two ranges in place.
        assertEquals(2, ((List<?>) shop().get("yy_time")).size());
    }
}
