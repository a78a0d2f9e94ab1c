/*
 * Singleton over the fastble library's BleManager that implements JHBluetoothManager: scanning,
 * connecting by device or MAC, writing bytes and disconnecting. init must run first; it configures
 * the library for one connection at a time and a 5000 ms operation timeout. Connection events
 * arrive in the two inner callback classes, which forward them to every JHBluetoothConnectCallback
 * in callbacks. write keeps the isWriting flag so that only one write runs at a time, and it
 * targets the last writable characteristic found across the device's GATT services.
 */
package com.common.bleutils;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JHBleManager implements JHBluetoothManager {

    public static final String TAG = JHBleManager.class.getSimpleName();

    private JHBleManager() {
    }

    private Application application;

    /**
     * A CopyOnWriteArrayList lets listeners register or unregister while an event is being
     * delivered. Each loop iterates a snapshot, so this cannot throw
     * ConcurrentModificationException.
     */
    private List<JHBluetoothConnectCallback> callbacks = new CopyOnWriteArrayList<>();

    private List<BluetoothDevice> connectedDevice = new ArrayList<>();

    private Handler mHandler;//暂时不用吧

    /**
     * Set when a write starts. Cleared when the last packet succeeds or when any failure arrives.
     * While it is true, every other write call fails at once.
     */
    private boolean isWriting = false;//是否在writing过程中

    public static JHBleManager getInstance() {
        return JHBleManagerHolder.instance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, with thread safety from
     * class initialization.
     */
    private static class JHBleManagerHolder {
        private static final JHBleManager instance = new JHBleManager();
    }

    public void init(Application application) {
        this.application = application;
        // The handler is bound to the main looper, so its messages run on the UI thread.
        mHandler = new ReScanAndConnecHandler(this, Looper.getMainLooper());
        BleManager.getInstance().init(application);
        BleManager.getInstance()
                .enableLog(true)
                .setMaxConnectCount(1)
                .setOperateTimeout(5000);
    }

    @Override
    public void scanBluetooth(JHBlutoothScanCallback callback) {
        // Resets the scan rule to a default config, so a MAC filter left by scanAndConnect does
        // not restrict this scan.
        BleManager.getInstance().initScanRule(new BleScanRuleConfig());
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                callback.onStartScan();
            }

            @Override
            public void onScanning(BleDevice result) {
                callback.onScaning(result.getDevice());
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Converts the library's results to platform devices, keeping their order.
                List<BluetoothDevice> devices = new ArrayList<>(scanResultList.size());
                for (int i = 0; i < scanResultList.size(); i++) {
                    devices.add(scanResultList.get(i).getDevice());
                }
                callback.onFinishedScan(devices);
            }
        });
    }

    @Override
    public void cancleScan() {
        BleManager.getInstance().cancelScan();
    }

    @Override
    public void connectBlutooth(BluetoothDevice bluetoothDevice) {
        // Each connect gets a fresh ImpBleGattCallback, which forwards its events to all
        // registered callbacks.
        BleManager.getInstance().connect(convertDevice(bluetoothDevice), new ImpBleGattCallback());
    }

    @Override
    public void connectBlutooth(String mac) {
        BleManager.getInstance().connect(mac, new ImpBleGattCallback());
    }

    @Override
    public void registerConnectCallBack(JHBluetoothConnectCallback callBack) {
        callbacks.add(callBack);
    }

    @Override
    public void unRegisterConnectCallBack(JHBluetoothConnectCallback callBack) {
        callbacks.remove(callBack);
    }

    @Override
    public void disConnectBlutooth(BluetoothDevice bluetoothDevice) {
        BleDevice bleDevice = convertDevice(bluetoothDevice);
        BleManager.getInstance().disconnect(bleDevice);
    }

    private BleDevice convertDevice(BluetoothDevice bluetoothDevice) {
        return BleManager.getInstance().convertBleDevice(bluetoothDevice);
    }

    @Override
    public void disConnectAll() {
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public void write(BluetoothDevice device, byte[] bytes, JHWriteDataCallback callBack) {

        // The busy check runs before the connection check, so a second call during a write is
        // refused even if its device differs.
        if (isWriting){
            Log.w(TAG, "正在写入数据，请稍后！");
            callBack.onWriteFailure(new Exception("正在写入数据，请稍后！"));
            return;
        }
        if (!isConnected(device)){
            Log.w(TAG, "设备未连接!");
            callBack.onWriteFailure(new Exception("设备未连接!"));
            return;
        }

        BluetoothGattCharacteristic characteristic = null;
        // Writable characteristics are collected from the device's discovered GATT services at
        // call time.
        List<BluetoothGattCharacteristic> characteristics = getWriteChara(convertDevice(device));
        if (characteristics.isEmpty()) {
            Log.w(TAG, "设备没有可写的特征!");
            callBack.onWriteFailure(new Exception("设备没有可写的特征!"));
            return;
        }
        // The last writable characteristic in service order is used. For example, if two services
        // each expose one, the one in the later service is chosen.
        characteristic = characteristics.get(characteristics.size() - 1);
        isWriting = true;
        BleManager.getInstance().write(convertDevice(device),
                characteristic.getService().getUuid().toString(),
                characteristic.getUuid().toString(),
                bytes,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // The library calls this per packet with current and total. For three
                        // packets, isWriting stays true after 1/3 and 2/3, then clears at 3/3,
                        // when onWriteSuccess fires once.
                        isWriting = (current != total);
                        if (current == total) {
                            callBack.onWriteSuccess();
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // Any failure clears the flag so that the next write can proceed.
                        isWriting = false;
                        callBack.onWriteFailure(new Exception(exception.toString()));
                    }
                });
    }

    /*获取可写的Chara*/
    private List<BluetoothGattCharacteristic> getWriteChara(BleDevice bleDevice) {
        List<BluetoothGattCharacteristic> charas = new ArrayList<>();
        List<BluetoothGattService> bluetoothGattServices = BleManager.getInstance().getBluetoothGatt(bleDevice).getServices();
        // Keeps every characteristic with a write or write-without-response property, across all
        // services, in service order.
        for (BluetoothGattService service : bluetoothGattServices) {
            List<BluetoothGattCharacteristic> bluetoothGattCharacteristic = service.getCharacteristics();
            for (BluetoothGattCharacteristic chara : bluetoothGattCharacteristic) {
                if (validateWriteChara(chara)) {
                    charas.add(chara);
                }
            }
        }
        return charas;
    }


    /**
     * 判断是否是可写的特征
     *
     * @param chara 特征
     * @return true 可写，false不可写
     */
    private boolean validateWriteChara(BluetoothGattCharacteristic chara) {
        // Properties is a bitmask. Having either write bit set is enough; a characteristic with
        // only WRITE_NO_RESPONSE passes.
        int value = chara.getProperties();
        return (value & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0 || (value & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;
    }

    @Override
    public void scanAndConnect(String mac) {
        // The scan rule is limited to this MAC with auto-connect. It stays set until replaced,
        // which scanBluetooth does.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(mac)//固定只打开这个设备。
                .setAutoConnect(true)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        // Connection events from this call are forwarded by ImpBleScanAndConnectCallback.
        BleManager.getInstance().scanAndConnect(new ImpBleScanAndConnectCallback(mac));
    }

    @Override
    public List<BluetoothDevice> getConnectedBluetooths() {
        // Builds a new list on each call and skips entries whose BluetoothDevice is null.
        List<BluetoothDevice> connectedBluetoothDevices = new ArrayList<>();
        List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                BluetoothDevice device = devices.get(i).getDevice();
                if (device != null) {
                    connectedBluetoothDevices.add(device);
                }
            }
        }
        return connectedBluetoothDevices;
    }

    @Override
    public void destroy() {
        // Clears the registered callbacks, so later connection events reach no one, then destroys
        // the library manager.
        application = null;
        callbacks.clear();
        connectedDevice.clear();
        BleManager.getInstance().destroy();
    }

    @Override
    public boolean isEnable() {
        return BleManager.getInstance().isBlueEnable();
    }

    @Override
    public boolean isConnected(BluetoothDevice device) {
        BleDevice bleDevice = convertDevice(device);
        return BleManager.getInstance().isConnected(bleDevice);
    }

    /*重连机制，，暂放*/
    static class ReScanAndConnecHandler extends Handler {
        private final WeakReference<JHBleManager> reference;

        /**
         * MESSAGE_RESCAN expects a MAC String in obj, and MESSAGE_CONNECT expects a
         * BluetoothDevice.
         */
        static final int MESSAGE_RESCAN = 290;
        static final int MESSAGE_CONNECT = 291;


        ReScanAndConnecHandler(JHBleManager manager, Looper looper) {
            super(looper);
            reference = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            JHBleManager bleManager = reference.get();
            // If the weakly held manager is gone, all pending messages are dropped rather than
            // handled.
            if (bleManager == null) {
                removeCallbacksAndMessages(null);
                return;
            }

            switch (msg.what) {
                case MESSAGE_RESCAN:
                    String mac = (String) msg.obj;
                    // A null or empty MAC is ignored.
                    if (TextUtils.isEmpty(mac))
                        return;
                    bleManager.scanAndConnect(mac);
                    break;
                case MESSAGE_CONNECT:
                    BluetoothDevice device = (BluetoothDevice) msg.obj;
                    if (device != null) {
                        bleManager.connectBlutooth(device);
                    }
                    break;
            }
        }
    }

    /**
     * Receives events from scanAndConnect. The scan-phase methods do nothing; only connection
     * events are forwarded.
     */
    private class ImpBleScanAndConnectCallback extends BleScanAndConnectCallback {
        private final String mac;
        private BluetoothDevice device;

        ImpBleScanAndConnectCallback(String mac) {
            this.mac = mac;
        }

        @Override
        public void onStartConnect() {
            for (JHBluetoothConnectCallback callback : callbacks){
                callback.onStartConnect();
            }
        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            for (JHBluetoothConnectCallback callback : callbacks){
                callback.onConnectFailed(new Exception(exception.toString()));
            }
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            for (JHBluetoothConnectCallback callback : callbacks){
                callback.onConnectSuccess(bleDevice.getDevice());
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // The gatt is closed in every case. Disconnects flagged isActiveDisConnected are not
            // reported to listeners; other disconnects are.
            if (gatt != null) {
                gatt.close();
            }
            if (isActiveDisConnected) {
                return;
            }
            for (JHBluetoothConnectCallback callback : callbacks){
                callback.onDisconnected(bleDevice.getDevice());
            }
        }

        @Override
        public void onScanStarted(boolean success) {

        }

        @Override
        public void onScanning(BleDevice result) {

        }

        @Override
        public void onScanFinished(BleDevice scanResult) {
        }
    }

    private class ImpBleGattCallback extends BleGattCallback {
        @Override
        public void onStartConnect() {
            for (JHBluetoothConnectCallback callback : callbacks) {
                callback.onStartConnect();
            }

        }

        @Override
        public void onConnectFail(BleDevice bleDevice, BleException exception) {
            for (JHBluetoothConnectCallback callback : callbacks) {
                callback.onConnectFailed(new Exception(exception.toString()));
            }
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            for (JHBluetoothConnectCallback callback : callbacks) {
                callback.onConnectSuccess(bleDevice.getDevice());
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // Unlike the scan-and-connect callback, this one closes the gatt and then reports
            // every disconnect, including ones flagged isActiveDisConnected.
            Log.e(TAG, "onDisConnected: "+bleDevice.getMac());
            if (gatt != null) {
                gatt.close();
            }

            for (JHBluetoothConnectCallback callback : callbacks) {
                callback.onDisconnected(bleDevice.getDevice());
            }
        }
    }
}
