// Stand-in for the FastBle library (com.clj.fastble), which no registry serves: scan-then-connect callback (main thread).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

public abstract class BleScanAndConnectCallback extends BleGattCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    /** scanResult is null when the wanted device was not found. */
    public abstract void onScanFinished(BleDevice scanResult);
}
