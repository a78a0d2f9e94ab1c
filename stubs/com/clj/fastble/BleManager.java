// Stand-in for the FastBle library (com.clj.fastble), which no registry serves: BLE scan/connect/write over android.bluetooth; "scan" lists the adapter's bonded devices and writes land in StandInPrinter.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BleManager {
    private static final String TAG = "FastBle";
    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private Handler mainHandler;
    private boolean log;
    private int maxConnectCount = 7;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig();
    private Runnable pendingScan;
    /** Connections by upper-case MAC, oldest first. */
    private final LinkedHashMap<String, Connection> connections = new LinkedHashMap<>();

    private static class Connection {
        final BleDevice device;
        final BluetoothGatt gatt;
        final BleGattCallback callback;

        Connection(BleDevice device, BluetoothGatt gatt, BleGattCallback callback) {
            this.device = device;
            this.gatt = gatt;
            this.callback = callback;
        }
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        this.context = app;
    }

    public BleManager enableLog(boolean enable) {
        this.log = enable;
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        this.maxConnectCount = Math.max(1, count);
        return this;
    }

    /** Accepted for API shape; connect and write complete at once here, so there is nothing to time out. */
    public BleManager setOperateTimeout(int timeoutMillis) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config == null ? new BleScanRuleConfig() : config;
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public BleDevice convertBleDevice(BluetoothDevice device) {
        return new BleDevice(device);
    }

    // ---- scanning ----

    public synchronized void scan(final BleScanCallback callback) {
        cancelScan();
        final BleScanRuleConfig rule = scanRule;
        pendingScan = new Runnable() {
            @Override
            public void run() {
                synchronized (BleManager.this) {
                    if (pendingScan != this) return;
                    pendingScan = null;
                }
                if (!isBlueEnable()) {
                    callback.onScanStarted(false);
                    return;
                }
                callback.onScanStarted(true);
                List<BleDevice> found = bondedMatching(rule);
                for (BleDevice d : found) callback.onScanning(d);
                callback.onScanFinished(found);
            }
        };
        main().post(pendingScan);
    }

    public synchronized void cancelScan() {
        if (pendingScan != null) {
            main().removeCallbacks(pendingScan);
            pendingScan = null;
        }
    }

    public synchronized void scanAndConnect(final BleScanAndConnectCallback callback) {
        cancelScan();
        final BleScanRuleConfig rule = scanRule;
        pendingScan = new Runnable() {
            @Override
            public void run() {
                synchronized (BleManager.this) {
                    if (pendingScan != this) return;
                    pendingScan = null;
                }
                if (!isBlueEnable()) {
                    callback.onScanStarted(false);
                    return;
                }
                callback.onScanStarted(true);
                List<BleDevice> found = bondedMatching(rule);
                for (BleDevice d : found) callback.onScanning(d);
                BleDevice target = found.isEmpty() ? null : found.get(0);
                callback.onScanFinished(target);
                if (target != null) connectOnMain(target, callback, rule.isAutoConnect());
            }
        };
        main().post(pendingScan);
    }

    private List<BleDevice> bondedMatching(BleScanRuleConfig rule) {
        List<BleDevice> out = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded;
        try {
            bonded = adapter == null ? null : adapter.getBondedDevices();
        } catch (SecurityException e) {
            log("scan: " + e);
            bonded = null;
        }
        if (bonded == null) return out;
        String mac = rule == null ? null : rule.getDeviceMac();
        for (BluetoothDevice d : bonded) {
            if (mac == null || mac.isEmpty() || mac.equalsIgnoreCase(d.getAddress())) out.add(new BleDevice(d));
        }
        return out;
    }

    // ---- connecting ----

    public void connect(final BleDevice bleDevice, final BleGattCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                connectOnMain(bleDevice, callback, false);
            }
        });
    }

    public void connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac.toUpperCase())) {
            final BleGattCallback cb = callback;
            final BleDevice none = new BleDevice(null);
            main().post(new Runnable() {
                @Override
                public void run() {
                    cb.onStartConnect();
                    cb.onConnectFail(none, new BleException(BleException.ERROR_CODE_OTHER, "invalid mac or no Bluetooth adapter"));
                }
            });
            return;
        }
        connect(new BleDevice(adapter.getRemoteDevice(mac.toUpperCase())), callback);
    }

    private void connectOnMain(final BleDevice bleDevice, final BleGattCallback callback, boolean autoConnect) {
        callback.onStartConnect();
        if (bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "device is null"));
            return;
        }
        if (!isBlueEnable()) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "Bluetooth not enable!"));
            return;
        }
        if (context == null) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, "BleManager.init(Application) not called"));
            return;
        }
        String key = key(bleDevice);
        Connection existing;
        synchronized (this) {
            existing = connections.get(key);
        }
        if (existing != null) {
            postSuccess(existing);
            return;
        }
        BluetoothGatt gatt;
        try {
            gatt = bleDevice.getDevice().connectGatt(context, autoConnect, new GattCallback());
        } catch (SecurityException e) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_OTHER, String.valueOf(e.getMessage())));
            return;
        }
        if (gatt == null) {
            callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_GATT, "connectGatt returned null"));
            return;
        }
        gatt.discoverServices();
        Connection c = new Connection(bleDevice, gatt, callback);
        List<Connection> evicted = new ArrayList<>();
        synchronized (this) {
            connections.put(key, c);
            Iterator<Map.Entry<String, Connection>> it = connections.entrySet().iterator();
            while (connections.size() > maxConnectCount && it.hasNext()) {
                evicted.add(it.next().getValue());
                it.remove();
            }
        }
        for (Connection old : evicted) closeActively(old);
        log("connected " + key);
        postSuccess(c);
    }

    private void postSuccess(final Connection c) {
        main().post(new Runnable() {
            @Override
            public void run() {
                c.callback.onConnectSuccess(c.device, c.gatt, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    /** Reports disconnections the app did not ask for (the link dropping). */
    private class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, int newState) {
            if (newState != BluetoothProfile.STATE_DISCONNECTED) return;
            Connection found = null;
            synchronized (BleManager.this) {
                for (Iterator<Connection> it = connections.values().iterator(); it.hasNext(); ) {
                    Connection c = it.next();
                    if (c.gatt == gatt) {
                        found = c;
                        it.remove();
                        break;
                    }
                }
            }
            if (found == null) return;
            final Connection c = found;
            log("link lost " + c.device.getMac());
            main().post(new Runnable() {
                @Override
                public void run() {
                    c.callback.onDisConnected(false, c.device, gatt, status);
                }
            });
        }
    }

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice == null) return;
        Connection c;
        synchronized (this) {
            c = connections.remove(key(bleDevice));
        }
        if (c != null) closeActively(c);
    }

    public void disconnectAllDevice() {
        List<Connection> all;
        synchronized (this) {
            all = new ArrayList<>(connections.values());
            connections.clear();
        }
        for (Connection c : all) closeActively(c);
    }

    private void closeActively(final Connection c) {
        c.gatt.disconnect();
        main().post(new Runnable() {
            @Override
            public void run() {
                c.callback.onDisConnected(true, c.device, c.gatt, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    public synchronized BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        Connection c = bleDevice == null ? null : connections.get(key(bleDevice));
        if (c == null) return null;
        if (c.gatt.getServices().isEmpty()) c.gatt.discoverServices();
        return c.gatt;
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> out = new ArrayList<>();
        for (Connection c : connections.values()) out.add(c.device);
        return out;
    }

    public synchronized boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && bleDevice.getMac() != null && connections.containsKey(key(bleDevice));
    }

    // ---- writing ----

    public void write(BleDevice bleDevice, String serviceUuid, String charUuid, final byte[] data, final BleWriteCallback callback) {
        Connection c;
        synchronized (this) {
            c = bleDevice == null ? null : connections.get(key(bleDevice));
        }
        String error = null;
        if (c == null) {
            error = "device is not connected";
        } else if (data == null) {
            error = "data is null";
        } else {
            BluetoothGattCharacteristic ch = null;
            try {
                BluetoothGattService s = c.gatt.getService(UUID.fromString(serviceUuid));
                ch = s == null ? null : s.getCharacteristic(UUID.fromString(charUuid));
            } catch (IllegalArgumentException | NullPointerException e) {
                ch = null;
            }
            int writable = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
            if (ch == null || (ch.getProperties() & writable) == 0) error = "this characteristic not support write!";
        }
        if (error != null) {
            final BleException ex = new BleException(BleException.ERROR_CODE_OTHER, error);
            log("write failed: " + error);
            if (callback != null) main().post(new Runnable() {
                @Override
                public void run() {
                    callback.onWriteFailure(ex);
                }
            });
            return;
        }
        StandInPrinter.receive(c.device.getMac(), data);
        if (callback != null) main().post(new Runnable() {
            @Override
            public void run() {
                callback.onWriteSuccess(1, 1, data);
            }
        });
    }

    public void destroy() {
        cancelScan();
        List<Connection> all;
        synchronized (this) {
            all = new ArrayList<>(connections.values());
            connections.clear();
        }
        for (Connection c : all) {
            c.gatt.disconnect();
            c.gatt.close();
        }
    }

    // ---- helpers ----

    private static String key(BleDevice d) {
        return d.getMac() == null ? "" : d.getMac().toUpperCase();
    }

    private synchronized Handler main() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main().post(r);
    }

    private void log(String msg) {
        if (log) Log.d(TAG, msg);
    }
}
