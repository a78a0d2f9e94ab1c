package com.dorronor.shbbiz;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clj.fastble.StandInPrinter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;
import java.util.Map;

/** Dine-in and printing screens: logged in as the demo shop; view lookup by text; a bonded BLE stand-in printer. */
public abstract class DineInTestSupport extends ShopTestBase {
    /**
     * Used both as the printer's device address and as the key of what StandInPrinter received.
     */
    protected static final String MAC = "00:11:22:33:44:55";

    protected static Map<String, Object> order(String desk) {
        // The first order at this desk. Throws NoSuchElementException if there is none.
        return server.store.orders.stream().filter(o -> desk.equals(o.get("desk"))).findFirst().get();
    }

    /** Turns Bluetooth on (and tells the app, as the system broadcast does) with a bonded BLE printer. */
    protected static BluetoothDevice bluetoothWithPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice d = adapter.getRemoteDevice(MAC);
        ShadowBluetoothDevice sd = shadowOf(d);
        sd.setName("票据打印机");
        // Every GATT connection to the device gets the printer's service, so service discovery
        // finds it.
        sd.setGattConnectionInterceptor(g -> shadowOf(g).addDiscoverableService(StandInPrinter.gattService()));
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(d));
        // setEnabled changes only the adapter. The broadcast is what tells the app's receivers.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return d;
    }

    /**
     * Measures and lays out at 1080 × 6000 px, since a RecyclerView creates its rows only during
     * layout. The tall height lets long lists create more rows.
     */
    protected static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The list row (direct child of the RecyclerView) holding this view. */
    protected static View row(View v) {
        // v must lie inside a RecyclerView. Otherwise the walk passes the root and fails.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The first shown TextView under root whose text is exactly this, or null. */
    protected static TextView text(View root, String text) {
        // Lays out first, so rows not yet created are there to search.
        layout(root);
        return find(root, text);
    }

    private static TextView find(View v, String text) {
        // Hidden or gone subtrees are skipped whole, so their text never matches.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
