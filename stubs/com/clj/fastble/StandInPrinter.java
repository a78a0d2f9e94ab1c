// Stand-in for the BLE receipt printer that the FastBle library (com.clj.fastble, which no registry serves) writes to: keeps every byte written, per MAC address.
package com.clj.fastble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class StandInPrinter {
    /** Service/characteristic a typical BLE receipt printer exposes for writing. */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    private static final Map<String, ByteArrayOutputStream> RECEIVED = new HashMap<>();

    private StandInPrinter() {
    }

    /** A GATT service with one writable characteristic, as a printer would advertise (e.g. for ShadowBluetoothGatt.addDiscoverableService). */
    public static BluetoothGattService gattService() {
        BluetoothGattService service = new BluetoothGattService(SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    static synchronized void receive(String mac, byte[] data) {
        String key = key(mac);
        ByteArrayOutputStream out = RECEIVED.get(key);
        if (out == null) {
            out = new ByteArrayOutputStream();
            RECEIVED.put(key, out);
        }
        out.write(data, 0, data.length);
    }

    /** Every byte written to the printer at this MAC so far (empty if none). */
    public static synchronized byte[] received(String mac) {
        ByteArrayOutputStream out = RECEIVED.get(key(mac));
        return out == null ? new byte[0] : out.toByteArray();
    }

    public static synchronized void clear() {
        RECEIVED.clear();
    }

    private static String key(String mac) {
        return mac == null ? "" : mac.toUpperCase(Locale.ROOT);
    }
}
