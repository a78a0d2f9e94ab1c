// Stand-in for the ZJ Bluetooth printer SDK (com.zj.btsdk, a vendor jar no registry serves): classic-Bluetooth printer link over BluetoothAdapter; no RFCOMM socket is opened.
package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.Collections;
import java.util.Set;

public class BluetoothService {
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTED = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_CONNECTION_LOST = 6;
    public static final int MESSAGE_UNABLE_CONNECT = 7;

    private final BluetoothAdapter adapter;
    private final Handler handler;

    public BluetoothService(Context context, Handler handler) {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.handler = handler;
    }

    public boolean isAvailable() {
        return adapter != null;
    }

    public boolean isBTopen() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isDiscovering() {
        return adapter != null && adapter.isDiscovering();
    }

    public boolean cancelDiscovery() {
        return adapter != null && adapter.cancelDiscovery();
    }

    public boolean startDiscovery() {
        return adapter != null && adapter.startDiscovery();
    }

    public Set<BluetoothDevice> getPairedDev() {
        Set<BluetoothDevice> bonded = adapter == null ? null : adapter.getBondedDevices();
        return bonded == null ? Collections.<BluetoothDevice>emptySet() : bonded;
    }

    /** Drops any link and waits for a connection. */
    public synchronized void start() {
        setState(STATE_LISTEN);
    }

    public synchronized void connect(BluetoothDevice target) {
        if (target == null || !isBTopen()) {
            if (handler != null) handler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
            setState(STATE_LISTEN);
            return;
        }
        // Reports STATE_CONNECTED at once without contacting the device, unlike the SDK, which
        // connects in the background; MESSAGE_CONNECTION_LOST is never sent here.
        setState(STATE_CONNECTED);
    }

    public synchronized void stop() {
        setState(STATE_NONE);
    }

    private void setState(int newState) {
        if (handler != null) handler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget();
    }
}
