// Stand-in for the ZJ Bluetooth printer SDK (com.zj.btsdk, a vendor jar no registry serves): classic-Bluetooth printer link over BluetoothAdapter; no RFCOMM socket is opened, written bytes are kept per device address (received(address)).
package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class BluetoothService {
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_CONNECTION_LOST = 6;
    public static final int MESSAGE_UNABLE_CONNECT = 7;

    /** Bundle key of the MESSAGE_DEVICE_NAME message. */
    public static final String DEVICE_NAME = "device_name";

    private static final Map<String, ByteArrayOutputStream> RECEIVED = new HashMap<>();

    private final BluetoothAdapter adapter;
    private final Handler handler;
    private int state = STATE_NONE;
    private BluetoothDevice device;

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

    public synchronized int getState() {
        return state;
    }

    /** Drops any link and waits for a connection. */
    public synchronized void start() {
        device = null;
        setState(STATE_LISTEN);
    }

    public synchronized void connect(BluetoothDevice target) {
        setState(STATE_CONNECTING);
        if (target == null || !isBTopen()) {
            device = null;
            send(MESSAGE_UNABLE_CONNECT, null, null);
            setState(STATE_LISTEN);
            return;
        }
        device = target;
        setState(STATE_CONNECTED);
        Bundle b = new Bundle();
        b.putString(DEVICE_NAME, target.getName());
        send(MESSAGE_DEVICE_NAME, target.getName(), b);
    }

    public synchronized void stop() {
        device = null;
        setState(STATE_NONE);
    }

    /** Sends bytes to the connected printer; ignored when not connected. */
    public void write(byte[] out) {
        BluetoothDevice target;
        synchronized (this) {
            if (state != STATE_CONNECTED || out == null) return;
            target = device;
        }
        receive(target.getAddress(), out);
        send(MESSAGE_WRITE, out, null);
    }

    public void sendMessage(String message, String charset) {
        if (message == null || message.isEmpty()) return;
        byte[] bytes;
        try {
            bytes = message.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            bytes = message.getBytes();
        }
        write(bytes);
    }

    private void setState(int newState) {
        state = newState;
        if (handler != null) handler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget();
    }

    private void send(int what, Object obj, Bundle data) {
        if (handler == null) return;
        Message m = handler.obtainMessage(what, -1, -1, obj);
        if (data != null) m.setData(data);
        m.sendToTarget();
    }

    // ---- the stand-in printer ----

    private static synchronized void receive(String address, byte[] data) {
        String key = key(address);
        ByteArrayOutputStream out = RECEIVED.get(key);
        if (out == null) {
            out = new ByteArrayOutputStream();
            RECEIVED.put(key, out);
        }
        out.write(data, 0, data.length);
    }

    /** Every byte written to the printer at this address so far (empty if none). */
    public static synchronized byte[] received(String address) {
        ByteArrayOutputStream out = RECEIVED.get(key(address));
        return out == null ? new byte[0] : out.toByteArray();
    }

    public static synchronized void clearReceived() {
        RECEIVED.clear();
    }

    private static String key(String address) {
        return address == null ? "" : address.toUpperCase(Locale.ROOT);
    }
}
