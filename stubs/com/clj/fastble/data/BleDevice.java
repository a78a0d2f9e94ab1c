// Stand-in for the FastBle library (com.clj.fastble), which no registry serves: a scanned/connected device wrapper.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    public String getName() {
        return device == null ? null : device.getName();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && getMac() != null && getMac().equals(((BleDevice) o).getMac());
    }

    @Override
    public int hashCode() {
        return getMac() == null ? 0 : getMac().hashCode();
    }
}
