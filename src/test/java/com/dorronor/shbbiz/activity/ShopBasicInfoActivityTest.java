package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class ShopBasicInfoActivityTest extends ShopTestBase {
    /**
     * Waits until the server's shop name is shown, so the other fields have loaded too.
     */
    private ShopBasicInfoActivity basicInfo() {
        ShopBasicInfoActivity a = Robolectric.buildActivity(ShopBasicInfoActivity.class).setup().get();
        awaitMain(() -> shop().get("title").equals(a.tvShopName.getText().toString()));
        return a;
    }

    @Test
    public void basicInfoAndDeliveryTimesAreSaved() {
        ShopBasicInfoActivity a = basicInfo();
        assertEquals("09:00-21:00", a.tvSendTime.getText().toString());
        click(a.findViewById(R.id.ll_send_time));
        // Basic info starts the slot list, and its right button starts the editor. Each result is
        // handed back by hand, because separately built activities do not deliver results to each
        // other.
        Intent toTimes = started(a);
        SetSendTimeActivity times = Robolectric.buildActivity(SetSendTimeActivity.class, toTimes).setup().get();
        click(times.findViewById(R.id.right_tv));
        Intent toEditor = started(times);
        EditorSendTimeActivity editor = Robolectric.buildActivity(EditorSendTimeActivity.class, toEditor).setup().get();
        click(editor.findViewById(R.id.ll_start_time));
        // These picks give the slot 06:00-08:30.
        pick(6, 0);
        click(editor.findViewById(R.id.ll_end_time));
        pick(8, 30);
        click(editor.findViewById(R.id.bt_keep));
        awaitMain(editor::isFinishing);
        shadowOf(times).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The new slot joins the existing 09:00-21:00, making two.
        assertEquals(2, ((ListView) times.findViewById(R.id.list_view)).getCount());
        shadowOf(a).receiveResult(toTimes, Activity.RESULT_OK, shadowOf(times).getResultIntent());
        // The new slot is listed before the existing one, comma-joined. On the server it is
        // yy_peitime[0] with ltime "08:30".
        assertEquals("06:00-08:30,09:00-21:00", a.tvSendTime.getText().toString());
        assertEquals("08:30", ((Map<?, ?>) ((List<?>) shop().get("yy_peitime")).get(0)).get("ltime"));

        a.tvShopName.setText("演示小店二号");
        ((EditText) a.tvBackupMobile).setText("13900001111");
        click(a.findViewById(R.id.ll_pay_type));
        // Pay type entry 2 saves online_pay "0" and is_daofu "1", and reads back as 仅支持货到付款.
        pick(2);
        click(a.findViewById(R.id.ll_order_time));
        // Entry 3 shows as "3天" and saves yuyue_day "3".
        pick(3);
        assertEquals("3天", a.tvOrderTime.getText().toString());
        // Self pickup must be on before zero-price pickup can be turned on.
        a.tbZiti.setChecked(true);
        a.tbZeroZiti.setChecked(true);
        click(a.findViewById(R.id.bt_commit));
        awaitMain(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> shop = shop();
        assertEquals("演示小店二号", shop.get("title"));
        assertEquals("0", shop.get("online_pay"));
        assertEquals("1", shop.get("is_daofu"));
        assertEquals("3", shop.get("yuyue_day"));
        assertEquals("1", shop.get("zero_ziti"));
        assertEquals("13900001111", shop.get("spare_phone"));
        ShopBasicInfoActivity again = basicInfo();
        assertEquals("3天", again.tvOrderTime.getText().toString());
        assertEquals("仅支持货到付款", again.tvPayType.getText().toString());

        click(again.findViewById(R.id.ll_modify_password));
        assertEquals(ModifyPasswordActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void platformDeliveryKeepsThePickedPayment() {
        // With pei_type "2", the picked payment is still saved as chosen.
        shop().put("pei_type", "2");
        ShopBasicInfoActivity a = basicInfo();
        click(a.findViewById(R.id.ll_pay_type));
        pick(2);
        click(a.findViewById(R.id.bt_commit));
        awaitMain(a::isFinishing);
        assertEquals("0", shop().get("online_pay"));
        assertEquals("1", shop().get("is_daofu"));
    }

    @Test
    public void mistakesGetTheirMessagesAndSlotsCanBeDeleted() {
        ShopBasicInfoActivity a = basicInfo();
        // Zero-price pickup while pickup is off is refused and the toggle reverts.
        a.tbZeroZiti.setChecked(true);
        assertEquals("请先开启自提", ShadowToast.getTextOfLatestToast());
        assertFalse(a.tbZeroZiti.isChecked());
        a.tvShopName.setText("");
        click(a.findViewById(R.id.bt_commit));
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        // An empty name is refused locally and the server title is unchanged.
        assertEquals("演示小店", shop().get("title"));

        EditorSendTimeActivity editor = Robolectric.buildActivity(EditorSendTimeActivity.class,
                new Intent().putExtra("type", "add").putExtra("pei_times", new java.util.ArrayList<>())).setup().get();
        click(editor.findViewById(R.id.bt_keep));
        assertEquals("开始时间不能为空", ShadowToast.getTextOfLatestToast());

        DeliveryTimeActivity times = Robolectric.buildActivity(DeliveryTimeActivity.class).setup().get();
        ListView list = times.findViewById(R.id.list_view);
        awaitMain(() -> list.getCount() == 1);
        assertEquals("09:00-21:00", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        // A long press asks for confirmation. Confirming deletes the slot on the server and sets
        // RESULT_OK.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        awaitMain(() -> list.getCount() == 0);
        assertEquals(0, ((List<?>) shop().get("yy_peitime")).size());
        assertEquals(Activity.RESULT_OK, shadowOf(times).getResultCode());
    }
}
