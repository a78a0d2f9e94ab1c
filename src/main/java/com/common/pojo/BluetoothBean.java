/*
 * Wraps a BluetoothDevice as an entry for PrintAdapter. The connected state comes from one static
 * MAC address shared by all instances and set through setConnectBlutoothMac, so changing it
 * re-labels every entry at once. The name falls back to the device address.
 */
package com.common.pojo;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.common.adapter.PrintAdapter;
import com.common.utils.NumberParse;

public class BluetoothBean implements PrintAdapter.PrintInfo {
    /**
     * Static, so all instances compare against the same connected MAC.
     */
    private static String CONNECT_BLUTOOTH_MAC;
    private final BluetoothDevice bluetoothDevice;
    /**
     * The number of copies; it starts at 1 and is exposed to the adapter as a string.
     */
    private int count;

    public static void setConnectBlutoothMac(String connectBlutoothMac) {
        CONNECT_BLUTOOTH_MAC = connectBlutoothMac;
    }

    public static String getConnectBlutoothMac() {
        return CONNECT_BLUTOOTH_MAC;
    }

    public BluetoothBean(BluetoothDevice device) {
        this.bluetoothDevice = device;
        count = 1;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    @Override
    public String getName() {
        String name = bluetoothDevice.getName();
        // If the device reports a null or empty name, the MAC address is shown instead.
        if (TextUtils.isEmpty(name)) {
            name = bluetoothDevice.getAddress();
        }
        return name;
    }

    @Override
    public void setCount(String count) {
        this.count = NumberParse.parseInt(count);
    }

    @Override
    public String getCount() {
        return String.valueOf(count);
    }

    @Override
    public boolean isConnect() {
        String address = bluetoothDevice.getAddress();
        // An entry counts as connected only when its address equals the stored MAC; while no MAC
        // is stored, it returns false.
        return address.equals(CONNECT_BLUTOOTH_MAC);
    }

    @Override
    public void setConnect(boolean isConnect) {
    }
}
