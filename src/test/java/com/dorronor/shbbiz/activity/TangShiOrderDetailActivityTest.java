package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.clj.fastble.StandInPrinter;
import com.common.bleutils.ValueStoreUtil;
import com.common.service.BleService;
import com.dorronor.shbbiz.DineInTestSupport;
import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

public class TangShiOrderDetailActivityTest extends DineInTestSupport {
    /**
     * The printed bytes are decoded as GBK to read the receipt text.
     */
    private static final Charset GBK = Charset.forName("GBK");

    private TangShiOrderDetailActivity open(String desk) {
        TangShiOrderDetailActivity a = Robolectric.buildActivity(TangShiOrderDetailActivity.class,
                TangShiOrderDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), (String) order(desk).get("order_id"))).setup().get();
        TextView table = a.findViewById(R.id.tvTableNum);
        // The table number is bound when the order answer arrives; waiting on it means the screen
        // is filled in.
        awaitMain(() -> desk.equals(table.getText().toString()));
        return a;
    }

    @Test
    public void showsTheOrderAndConfirmsPayment() {
        TangShiOrderDetailActivity a = open("B5");
        assertEquals("3人", ((TextView) a.findViewById(R.id.tvCustomerNum)).getText().toString());
        assertEquals("客户待支付", ((TextView) a.findViewById(R.id.tv_tag1)).getText().toString());
        assertEquals("未支付", ((TextView) a.findViewById(R.id.tv_pay_way)).getText().toString());
        assertNotNull(text(a.getWindow().getDecorView(), "宫保鸡丁"));
        assertNotNull(text(a.getWindow().getDecorView(), "x3"));
        text(a.getWindow().getDecorView(), "确认支付").performClick();
        awaitMain(() -> "客户已支付".equals(((TextView) a.findViewById(R.id.tv_tag1)).getText().toString()));
        // The server record is changed, not just the label.
        assertEquals("1", order("B5").get("pay_status"));
        assertEquals("已支付", ((TextView) a.findViewById(R.id.tv_order_status_label)).getText().toString());
        // A paid order no longer offers cancelling.
        assertNull(text(a.getWindow().getDecorView(), "取消订单"));
        a.findViewById(R.id.cl_order_status).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").contains("dinein_log"));
    }

    @Test
    public void printsTheReceiptOnTheBluetoothPrinter() {
        bluetoothWithPrinter();
        ValueStoreUtil.getInstance().putValue("connectedBluetooth", MAC);
        // printCount "2" asks for two copies of the receipt.
        ValueStoreUtil.getInstance().putValue("printCount", "2");
        TangShiOrderDetailActivity a = open("C8");
        a.findViewById(R.id.right_tv).performClick();
        Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BleService.class.getName(), print.getComponent().getClassName());
        Robolectric.buildService(BleService.class, print).create().startCommand(0, 1);
        // Two copies split on their title into three pieces: the text before the first copy and
        // each copy's body.
        awaitMain(() -> new String(StandInPrinter.received(MAC), GBK).split("堂食单").length == 3);
        String receipt = new String(StandInPrinter.received(MAC), GBK);
        assertEquals(2, receipt.split("堂食单").length - 1);
        // Columns are counted in GBK bytes. The name is padded to 22 bytes: 宫保鸡丁 is 8 bytes plus
        // 14 spaces, and 米饭 is 4 plus 18. Quantity and price fill 10: "x2"+4+"￥36" and
        // "x3"+5+"￥6". 2×18 + 3×2 = 42.
        assertTrue(receipt, receipt.contains("宫保鸡丁" + " ".repeat(14) + "x2" + " ".repeat(4) + "￥36\n"));
        assertTrue(receipt, receipt.contains("米饭" + " ".repeat(18) + "x3" + " ".repeat(5) + "￥6\n"));
        assertTrue(receipt, receipt.contains("总计" + " ".repeat(8) + "￥42\n"));
        assertTrue(receipt, receipt.contains("订单备注：不要香菜"));
    }

    @Test
    public void withoutBluetoothPrinterUsesTheEnabledCloudPrinters() {
        // No connected printer address is stored here, so printing cannot use bluetooth.
        bluetoothWithPrinter();
        Hawk.put("cloud", true);
        // Cloud printing is on, and printer "1" is set to 2 copies; the job below carries both
        // values.
        Hawk.put("1", 2);
        TangShiOrderDetailActivity a = open("C8");
        a.findViewById(R.id.right_tv).performClick();
        List<Map<String, Object>> jobs = server.store.records("cloud_prints");
        awaitMain(() -> "已发送到前台打印机".equals(ShadowToast.getTextOfLatestToast()));
        // Checked only after the toast, when the job has been sent.
        assertEquals(1, jobs.size());
        assertEquals("1", jobs.get(0).get("plat_id"));
        assertEquals(2, jobs.get(0).get("num"));

        // With cloud printing off too, there is no printer, so the user is offered the print
        // settings.
        Hawk.put("cloud", false);
        a.findViewById(R.id.right_tv).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("打印机未连接请先进行连接", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the button run, so the settings screen gets started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("com.common.activity.PrintSettingActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
