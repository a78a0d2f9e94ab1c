/*
 * Bluetooth operations implemented by JHBleManager: scanning, connecting by device or MAC,
 * scan-then-connect, writing, disconnecting, listing connected devices, checking adapter state and
 * teardown. Connection results arrive through registered JHBluetoothConnectCallback listeners;
 * write results arrive through JHWriteDataCallback.
 */
package com.common.bleutils;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface JHBluetoothManager {
    public void scanBluetooth( JHBlutoothScanCallback callback);
    public void cancleScan();
    public void connectBlutooth(BluetoothDevice bluetoothDevice);
    public void connectBlutooth(String mac);
    public void registerConnectCallBack(JHBluetoothConnectCallback callBack);
    public void unRegisterConnectCallBack(JHBluetoothConnectCallback callBack);
    public void disConnectBlutooth(BluetoothDevice bluetoothDevice);
    public void disConnectAll();
    public void write(BluetoothDevice device ,byte[] bytes , JHWriteDataCallback callback);
    public void scanAndConnect(String mac);
    public List<BluetoothDevice> getConnectedBluetooths();
    public void destroy();
    public boolean isEnable();
    public boolean isConnected(BluetoothDevice device);
}
