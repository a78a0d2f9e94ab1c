package com.dorronor.shbbiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorronor.shbbiz.DineInTestSupport;
import com.dorronor.shbbiz.R;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.orhanobut.hawk.GsonParser;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class PrintNewSetActivityTest extends DineInTestSupport {
    /**
     * Sets up storage and a Bluetooth adapter that already knows one printer, and runs
     * MainActivity before opening the printer settings.
     */
    private PrintNewSetActivity open() {
        // the screen keeps the BluetoothDevice in Hawk (Gson); the JVM's module rules refuse the framework objects it
        // refers to, so keep BluetoothDevice's own fields only
        Hawk.init(RuntimeEnvironment.getApplication()).setEncryption(new NoEncryption()).setParser(new GsonParser(new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    public boolean shouldSkipField(FieldAttributes f) {
                        // && binds before ||. A field is skipped if its name starts with "__robo",
                        // or if an android.* class other than BluetoothDevice declares it.
                        return f.getName().startsWith("__robo") || f.getDeclaringClass() != BluetoothDevice.class
                                && f.getDeclaringClass().getName().startsWith("android.");
                    }

                    public boolean shouldSkipClass(Class<?> c) {
                        return false;
                    }
                }).create())).build();
        bluetoothWithPrinter();
        Robolectric.buildActivity(MainActivity.class).setup();
        return Robolectric.buildActivity(PrintNewSetActivity.class).setup().get();
    }

    /**
     * Returns the switch in the same row as the visible name. If no row shows the name, the
     * assertion fails and reports it.
     */
    private static CheckBox switchOf(View list, String name) {
        TextView t = text(list, name);
        assertNotNull(name, t);
        return ((View) t.getParent()).findViewById(R.id.cb_print_switch);
    }

    /**
     * Returns the server-side printer whose plat_id matches. get() throws if none does.
     */
    private static Map<String, Object> printer(String id) {
        return server.store.records("printers").stream().filter(p -> id.equals(p.get("plat_id"))).findFirst().get();
    }

    @Test
    public void turnsBluetoothOnFindsAndConnectsAPrinter() {
        PrintNewSetActivity a = open();
        // With Bluetooth off, the screen first asks the system to enable it. Answering RESULT_OK
        // stores true under "blu".
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, null);
        assertEquals(true, Hawk.get("blu"));
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:55:44:33:22:11");
        shadowOf(other).setName("厨房打印机");
        // A device only joins the list after a found broadcast followed by discovery finished.
        a.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        a.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        View list = a.findViewById(R.id.lv_blu);
        awaitMain(() -> text(list, "厨房打印机") != null);

        switchOf(list, "票据打印机").performClick();
        // Connecting is asynchronous. Success is recorded as the printer's MAC under "connect".
        awaitMain(() -> MAC.equals(Hawk.get("connect")));
        assertTrue(switchOf(list, "票据打印机").isChecked());
        // Connecting one printer leaves the other printer's switch off.
        assertFalse(switchOf(list, "厨房打印机").isChecked());
        switchOf(list, "票据打印机").performClick();
        awaitMain(() -> !switchOf(list, "票据打印机").isChecked());
        switchOf(list, "票据打印机").performClick(); // the same printer again: reconnects
        // A single idle pass is enough here; the switch must be on straight after it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(switchOf(list, "票据打印机").isChecked());
    }

    @Test
    public void switchesCloudPrintersOnTheServerAndKeepsStateOnRefusal() {
        PrintNewSetActivity a = open();
        View cloud = a.findViewById(R.id.lv_cloud);
        awaitMain(() -> text(cloud, "后厨打印机") != null);
        assertTrue(switchOf(cloud, "前台打印机").isChecked());
        switchOf(cloud, "后厨打印机").performClick();
        // The switch goes to the server first. The record's status becomes "1" before the switch
        // shows on.
        awaitMain(() -> "1".equals(printer("2").get("status")));
        awaitMain(() -> switchOf(cloud, "后厨打印机").isChecked());
        assertTrue(switchOf(cloud, "后厨打印机").isChecked());

        // Without its server record, the next switch is refused, and the switch keeps its current
        // on state.
        server.store.records("printers").remove(printer("1"));
        switchOf(cloud, "前台打印机").performClick();
        awaitMain(() -> switchOf(cloud, "前台打印机").isChecked());
        assertTrue(switchOf(cloud, "前台打印机").isChecked());
    }
}
