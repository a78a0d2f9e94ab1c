package com.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.common.bleutils.ValueStoreUtil;
import com.dorronor.shbbiz.DineInTestSupport;
import com.dorronor.shbbiz.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

public class PrintSettingActivityTest extends DineInTestSupport {
    private PrintSettingActivity open() {
        // Location permissions are granted before the activity is built, so its setup already sees
        // them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
    }

    /** The list row showing this printer name. */
    private static View row(View list, String name) {
        // Fails, naming the printer, when no shown row has that text.
        TextView t = text(list, name);
        assertNotNull(name, t);
        return (View) t.getParent();
    }

    /**
     * The server's printer record with this plat_id. Throws NoSuchElementException if there is
     * none.
     */
    private static Map<String, Object> printer(String id) {
        return server.store.records("printers").stream().filter(p -> id.equals(p.get("plat_id"))).findFirst().get();
    }

    @Test
    public void scansConnectsRemembersAndSetsCopiesOfTheBluetoothPrinter() {
        bluetoothWithPrinter();
        PrintSettingActivity a = open();
        View ble = a.findViewById(R.id.rv_ble);
        awaitMain(() -> text(ble, "票据打印机") != null);
        row(ble, "票据打印机").findViewById(R.id.iv_connect).performClick();
        // Moves main-looper time on 600 ms, so tasks the click posted with a delay run. A plain
        // idle() runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        awaitMain(() -> MAC.equals(ValueStoreUtil.getInstance().getValue("connectedBluetooth")));
        assertTrue(row(ble, "票据打印机").findViewById(R.id.iv_connect).isSelected());
        // One press of add must leave the copy count at "2", both in printCount and in the row.
        row(ble, "票据打印机").findViewById(R.id.iv_add).performClick();
        assertEquals("2", ValueStoreUtil.getInstance().getValue("printCount"));
        assertEquals("2", ((TextView) row(ble, "票据打印机").findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void switchesCloudPrintersAndTheirCopiesOnTheServer() {
        PrintSettingActivity a = open();
        View cloud = a.findViewById(R.id.rv_cloud);
        awaitMain(() -> text(cloud, "后厨打印机") != null);
        // The seeded cloud printers set the "cloud" flag in Hawk. With no cloud printers it stays
        // unset, as the last test checks.
        assertEquals(true, Hawk.get("cloud"));
        row(cloud, "后厨打印机").findViewById(R.id.iv_connect).performClick();
        awaitMain(() -> row(cloud, "后厨打印机").findViewById(R.id.iv_connect).isSelected());
        // Connecting switches plat_id 2 to status "1" on the server; disconnecting plat_id 1 below
        // sets "0". status is compared as a String, num as the Integer 2.
        assertEquals("1", printer("2").get("status"));
        row(cloud, "前台打印机").findViewById(R.id.iv_add).performClick();
        awaitAnswers();
        assertEquals(2, printer("1").get("num"));
        assertEquals(2, (int) Hawk.get("1", 1)); // the copies the order screens print this printer with
        row(cloud, "前台打印机").findViewById(R.id.iv_connect).performClick();
        awaitMain(() -> !row(cloud, "前台打印机").findViewById(R.id.iv_connect).isSelected());
        assertEquals("0", printer("1").get("status"));
    }

    @Test
    public void bluetoothOffAndNoCloudPrintersShowTheTipsAndEmptyLists() {
        // Bluetooth is turned off, and the app is told so, before the screen opens. The screen
        // then shows its prompt dialog at once.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        // Emptying the server's printers makes the cloud list show its empty text.
        server.store.records("printers").clear();
        PrintSettingActivity a = open();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("蓝牙未打开请先打开蓝牙", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        awaitAnswers();
        assertNotNull(text(a.findViewById(R.id.rv_ble), "未搜索到蓝牙打印机"));
        assertNotNull(text(a.findViewById(R.id.rv_cloud), "暂无云打印机"));
        assertNull(Hawk.get("cloud"));
    }
}
