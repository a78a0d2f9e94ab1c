/*
 * Connection events JHBleManager forwards to each registered listener: start, failure, success and
 * disconnect.
 */
package com.common.bleutils;

import android.bluetooth.BluetoothDevice;

public interface JHBluetoothConnectCallback {
    public void onStartConnect();
    public void onConnectFailed(Exception e);
    public void onDisconnected(BluetoothDevice device);
    public void onConnectSuccess(BluetoothDevice device);
}
