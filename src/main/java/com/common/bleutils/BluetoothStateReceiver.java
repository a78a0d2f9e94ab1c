/*
 * Tracks whether Bluetooth is on in a static field and passes each change to registered listeners.
 * The field starts from JHBleManager.isEnable when the class loads. onReceive then updates it on
 * adapter ON and OFF broadcasts and calls every listener; other adapter states are ignored. A new
 * listener is called once at registration with the current state, so it needs no separate query.
 */
package com.common.bleutils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BluetoothStateReceiver extends BroadcastReceiver {

    public static final String TAG = BluetoothStateReceiver.class.getSimpleName();


    public static final int STATE_ON = 18;//OPEN

    public static final int STATE_OFF = 19;//CLOSE

    /**
     * Evaluated once, when the class is first loaded; after that only onReceive changes it.
     */
    private static int currentState = JHBleManager.getInstance().isEnable() ? STATE_ON : STATE_OFF;

    /**
     * Static, so every receiver instance notifies the same listeners. Duplicates are not filtered,
     * so a listener added twice is called twice per change.
     */
    private static List<BluetoothStateChangeListener> listeners = new ArrayList<>();

    public static void registStateListener(BluetoothStateChangeListener listener) {
        listeners.add(listener);
        listener.onBluetoothStateChange(currentState);
    }

    public static void unRegistStateListener(BluetoothStateChangeListener listener) {
        listeners.remove(listener);
    }

    private void changeState() {
        Iterator<BluetoothStateChangeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            BluetoothStateChangeListener listener = iterator.next();
            listener.onBluetoothStateChange(currentState);
        }
    }

    public static int getCurrentBlutoothState() {
        return currentState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // The fallback 0 matches neither adapter state, so a missing extra lands in default
            // and changes nothing.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                case BluetoothAdapter.STATE_OFF:
                    Log.e(TAG, "蓝牙已关闭");
                    currentState = STATE_OFF;
                    changeState();
                    break;
                case BluetoothAdapter.STATE_ON:
                    Log.e(TAG, "蓝牙已开启");
                    currentState = STATE_ON;
                    changeState();
                    break;
                default:
                    break;
            }
        }else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            // An ACL disconnect only logs the device address; the tracked state and the listeners
            // are untouched.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log.e(TAG, "断开连接: "+device.getAddress());
        }
    }

    public interface BluetoothStateChangeListener {
        void onBluetoothStateChange(int newSate);
    }
}
