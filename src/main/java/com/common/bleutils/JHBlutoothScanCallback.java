/*
 * Scan progress: start, each device as it is found, then the full list when scanning ends.
 */
package com.common.bleutils;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * 蓝牙扫描回调接口
 */
public interface JHBlutoothScanCallback {
    public void onStartScan();
    public void onScaning(BluetoothDevice device);
    public void onFinishedScan(List<BluetoothDevice> bluetoothDeviceList);
}
