/*
 * Performs one blocking BLE write of a byte list. The constructor unboxes the list into a byte
 * array. call() hands the array to JHBleManager.write with this object as the callback, then waits
 * on block until onWriteSuccess or onWriteFailure sets result and notifies. The write callback is
 * passed per call, so nothing is registered or unregistered here.
 */
package com.common.service.task;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.common.bleutils.JHBleManager;
import com.common.bleutils.JHWriteDataCallback;
import com.common.service.BleService;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class BlePrintTask implements Callable<String>, JHWriteDataCallback {
    public static final String RESULT_WRITE_FAILURE = "writeFailure";
    public static final String RESULT_WRITE_SUCCESS = "writeSuccess";
    /**
     * Uses BleService's class name, so this task's log lines appear under that service's tag.
     */
    public final static String TAG = BleService.class.getSimpleName();
    private final Object block;
    private final BluetoothDevice bluetoothDevice;
    private byte[] data;
    private String result;

    public BlePrintTask(ArrayList<Byte> dataList, BluetoothDevice bluetoothDevice) {
        // A null element in the list would fail on unboxing here.
        data = new byte[dataList.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = dataList.get(i);
        }
        block = new Object();
        this.bluetoothDevice = bluetoothDevice;
    }

    @Override
    public String call() throws Exception {
        synchronized (block) {
            Log.e(TAG, "call: ");
            JHBleManager.getInstance().write(bluetoothDevice, data, this);
            // Blocks until one of the write callbacks sets the result (it may have been set already)
            while (result == null) {
                block.wait();
            }
            // A 500 ms pause follows every write result before returning, which spaces consecutive
            // copies in BleService.print at least that far apart.
            Thread.sleep(500);
            return result;
        }
    }

    @Override
    public void onWriteSuccess() {
        synchronized (block) {
            Log.e(TAG, "onWriteSuccess: ");
            result = RESULT_WRITE_SUCCESS;
            block.notify();
        }
    }

    @Override
    public void onWriteFailure(Exception e) {
        synchronized (block) {
            e.printStackTrace();
            Log.e(TAG, "onWriteFailure: ");
            result = RESULT_WRITE_FAILURE;
            block.notify();
        }
    }
}
