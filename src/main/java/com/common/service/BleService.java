/*
 * Runs Bluetooth printer work on the worker thread of an IntentService, driven by intents from the
 * two static start helpers. One action connects to the device saved in ValueStoreUtil, and the
 * other writes a byte list to that device a given number of times. onHandleIntent checks that
 * Bluetooth is enabled, rebuilds the saved device and dispatches on the action. The connect and
 * print tasks are invoked synchronously through call(), so each intent blocks the worker until the
 * manager's callbacks deliver a result. Failure tips are posted to the main looper through the
 * shared handler.
 */
package com.common.service;

import android.app.IntentService;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.common.bleutils.JHBleManager;
import com.common.bleutils.ValueStoreUtil;
import com.common.service.task.BleConnectTask;
import com.common.service.task.BlePrintTask;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;

public class BleService extends IntentService {

    private static final String ACTION_PRINT_ORDER = "com.dorronor.waimaibizsass.service.action.PRINT_ORDER";
    private static final String ACTION_CONNECT_BLE = "com.dorronor.waimaibizsass.service.action.CONNECT_BLE";

    private static final String EXTRA_PRINT_DADA = "printData";
    private static final String EXTRA_PRINT_COUNT = "printCount";
    private Handler handler;

    public BleService() {
        super("BleService");
    }

    /**
     * The byte list goes into the intent as a Serializable extra, and printCount is how many
     * copies are written.
     */
    public static void startActionPrint(Context context, ArrayList<Byte> printBytesList, int printCount) {
        Intent intent = new Intent(context, BleService.class);
        intent.setAction(ACTION_PRINT_ORDER);
        intent.putExtra(EXTRA_PRINT_DADA, printBytesList);
        intent.putExtra(EXTRA_PRINT_COUNT, printCount);
        context.startService(intent);
    }

    public static void startActionConnect(Context context) {
        Intent intent = new Intent(context, BleService.class);
        intent.setAction(ACTION_CONNECT_BLE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!JHBleManager.getInstance().isEnable()) {
            return;
        }
        // Created before any path can reach showTip, which posts through this handler and would
        // fail if it were still null.
        handler = new Handler(Looper.getMainLooper());
        if (intent != null) {
            final String action = intent.getAction();
            // The device is rebuilt from the stored value on every intent, and if none can be
            // built the intent is dropped with no tip.
            BluetoothDevice bluetoothDevice = Utils.buildInstance(ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_BLUETOOTH));
            if (bluetoothDevice == null) {
                return;
            }
            if (ACTION_CONNECT_BLE.equals(action)) {
                // Allows up to three connect attempts, and connectBle stops at the first success.
                final int connectCount = 3;
                connectBle(bluetoothDevice, connectCount);
            } else if (ACTION_PRINT_ORDER.equals(action)) {
                ArrayList<Byte> arrayList = (ArrayList<Byte>) intent.getSerializableExtra(EXTRA_PRINT_DADA);
                // When the extra is absent, one copy is printed.
                int printCount = intent.getIntExtra(EXTRA_PRINT_COUNT, 1);
                print(bluetoothDevice, arrayList, printCount);
            }
        }
    }

    /**
     * Connects first only when not already connected, and one failed connect ends the job with a
     * tip and no retry. Each copy then gets a fresh BlePrintTask. A copy whose write fails shows a
     * tip, but the loop goes on, so count 3 with the second copy failing gives three writes and
     * one tip. An exception ends the remaining copies.
     */
    private void print(BluetoothDevice bluetoothDevice, ArrayList<Byte> dataList, int count) {
        try {
            if (!JHBleManager.getInstance().isConnected(bluetoothDevice)) {
                String connectResult = new BleConnectTask(bluetoothDevice).call();
                if (BleConnectTask.CONNECT_FAILURE.equals(connectResult)) {
                    showTip(R.string.重连失败);
                    return;
                }
            }
            for (int i = 0; i < count; i++) {
                String writeResult = new BlePrintTask(dataList, bluetoothDevice).call();
                if (BlePrintTask.RESULT_WRITE_FAILURE.equals(writeResult)) {
                    Thread.sleep(500);
                    showTip(R.string.打印失败);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showTip(R.string.打印失败);
        }
    }

    /**
     * Toasts are shown on the main looper, because the IntentService worker thread has no looper
     * of its own.
     */
    private void showTip(final int resId) {
        handler.post(() -> Toast.makeText(BleService.this, resId, Toast.LENGTH_SHORT).show());
    }

    /**
     * An exception counts as a used attempt. If every attempt fails, the method returns silently
     * and shows no tip.
     */
    private void connectBle(BluetoothDevice bluetoothDevice, int connectCount) {
        for (int i = 0; i < connectCount; i++) {
            try {
                String result = new BleConnectTask(bluetoothDevice).call();
                if (BleConnectTask.CONNECT_SUCCESS.equals(result)) {
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
