/*
 * Turns JHBleManager's callback-based connect into a blocking call. call() registers this object
 * as the connect callback, starts the connection by the device address, and waits on the block
 * monitor. Either the success callback or the failure callback then sets result, unregisters the
 * object and notifies the waiting caller. The result is never reset, so each task serves one
 * connection attempt.
 */
package com.common.service.task;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.common.bleutils.JHBleManager;
import com.common.bleutils.JHBluetoothConnectCallback;

import java.util.concurrent.Callable;

public class BleConnectTask implements Callable<String>, JHBluetoothConnectCallback {
    public static final String CONNECT_SUCCESS = "success";
    public static final String CONNECT_FAILURE = "failure";
    public final static String TAG = BleConnectTask.class.getSimpleName();
    /**
     * Monitor shared by call() and the callbacks, and it guards result.
     */
    private final Object block = new Object();
    private BluetoothDevice bluetoothDevice;
    /**
     * Null until a connect callback fires, and this null state is what keeps call() waiting.
     */
    private String result;

    public BleConnectTask(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    public String call() throws Exception {
        synchronized (block) {
            Log.e(TAG, "call: ");
            // An existing connection returns at once, without registering a callback.
            if (JHBleManager.getInstance().isConnected(bluetoothDevice)) {
                return CONNECT_SUCCESS;
            }
            // The callback is registered before the connect starts, so the outcome cannot be
            // missed. A callback on another thread blocks on the monitor until wait() releases it.
            // A callback on this same thread re-enters the lock and sets result before the loop
            // checks it.
            JHBleManager.getInstance().registerConnectCallBack(this);
            JHBleManager.getInstance().connectBlutooth(bluetoothDevice.getAddress());
            // Blocks until one of the connect callbacks sets the result
            while (result == null) {
                block.wait();
            }
            return result;
        }
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectSuccess(BluetoothDevice bluetoothDevice) {
        synchronized (block) {
            Log.e(TAG, "onConnectSuccess: ");
            // A success reported for a different device is recorded as a failure, yet it still
            // ends the wait.
            if (bluetoothDevice != null && bluetoothDevice.equals(this.bluetoothDevice)) {
                result = CONNECT_SUCCESS;
            } else {
                result = CONNECT_FAILURE;
            }
            JHBleManager.getInstance().unRegisterConnectCallBack(this);
            block.notify();
        }
    }

    @Override
    public void onConnectFailed(Exception e) {
        synchronized (block) {
            Log.e(TAG, "onConnectFailed: ");
            e.printStackTrace();
            result = CONNECT_FAILURE;
            JHBleManager.getInstance().unRegisterConnectCallBack(this);
            block.notify();
        }
    }

    @Override
    public void onDisconnected(BluetoothDevice bluetoothDevice) {

    }
}
