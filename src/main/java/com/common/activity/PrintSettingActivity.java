/*
 * Shows a printer settings screen with two lists: Bluetooth printers found by scanning and cloud
 * printers loaded from the server. When the Bluetooth adapter reports on, location permissions are
 * requested and scan results fill the Bluetooth list. Tapping a device drops all connections and,
 * 500 ms later, connects the chosen one. The connect callbacks store its address under
 * KEY_BLUETOOTH and in BluetoothBean's static MAC, then refresh the list. Cloud entries come from
 * biz/printer/items; a tap or a count change posts biz/printer/setstatus and reloads the list.
 */
package com.common.activity;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.common.adapter.PrintAdapter;
import com.common.bleutils.BluetoothStateReceiver;
import com.common.bleutils.JHBleManager;
import com.common.bleutils.JHBluetoothConnectCallback;
import com.common.bleutils.JHBlutoothScanCallback;
import com.common.bleutils.ValueStoreUtil;
import com.common.pojo.BluetoothBean;
import com.common.pojo.CloudPrintBean;
import com.common.pojo.CloudPrintItems;
import com.common.utils.DialogUtil;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself in initView both as the Bluetooth on/off listener and as the JHBleManager
 * connect callback; onDestroy removes both registrations.
 */
public class PrintSettingActivity extends AppCompatActivity implements BluetoothStateReceiver.BluetoothStateChangeListener,
        JHBluetoothConnectCallback {

    public static final String TAG = PrintSettingActivity.class.getSimpleName();

    /**
     * These view fields are assigned by the generated binder during ButterKnife.bind; they are
     * package-private so that binder can set them.
     */
    ImageButton ibBack;
    TextView tvTitle;
    RecyclerView rvBle;
    RecyclerView rvCloud;
    TextView tvPhone;

    /**
     * Only bleAdapter is switched to the Bluetooth device type; cloudAdapter keeps the adapter's
     * default type.
     */
    private PrintAdapter bleAdapter;
    private PrintAdapter cloudAdapter;

    /**
     * Collects the permission-request subscriptions so that onDestroy can dispose them.
     */
    private CompositeDisposable compositeDisposable;
    private RxPermissions rxPermissions;

    /**
     * Created only when a connect starts on the main thread, so it may still be null when the
     * connect callbacks run.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding must follow setContentView, because the binder looks the views up in that
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        tvTitle.setText(R.string.打印机设置);
        compositeDisposable = new CompositeDisposable();
        rxPermissions = new RxPermissions(this);

        rvBle.setLayoutManager(new LinearLayoutManager(this));
        bleAdapter = new PrintAdapter(this);
        bleAdapter.setDeviceType(true);
        rvBle.setAdapter(bleAdapter);
        // A tap passes the previously connected item and the tapped item to connectBleDevice.
        bleAdapter.setOnClickConnectListener((preConnected, item) -> connectBleDevice(preConnected, item));
        // The Bluetooth copy count is stored as one string value, not per device.
        bleAdapter.setOnCountChangeListener((printInfo, count) -> ValueStoreUtil.getInstance().putValue(ValueStoreUtil.KEY_PRINT_COUNT, String.valueOf(count)));

        rvCloud.setLayoutManager(new LinearLayoutManager(this));
        cloudAdapter = new PrintAdapter(this);
        rvCloud.setAdapter(cloudAdapter);
        // A cloud count change caches the count in Hawk under the plat_id, then sends the
        // printer's status and count to the server.
        cloudAdapter.setOnCountChangeListener((printInfo, count) -> {
            if (printInfo instanceof CloudPrintBean) {
                CloudPrintBean cloudPrintBean = (CloudPrintBean) printInfo;
                Hawk.put(cloudPrintBean.getPlat_id(), cloudPrintBean.getNum()); // 订单详情按此联数云打印
                changeCloudPrint(String.valueOf(cloudPrintBean.getPlat_id()), cloudPrintBean.getStatus(), cloudPrintBean.getNum());
            }
        });
        // A tap sends the item's current status and count; the server call's success reloads the
        // whole list.
        cloudAdapter.setOnClickConnectListener((preConnected, item) -> {
            if (item instanceof CloudPrintBean) {
                CloudPrintBean cloudPrintBean = (CloudPrintBean) item;
                changeCloudPrint(String.valueOf(cloudPrintBean.getPlat_id()), cloudPrintBean.getStatus(), cloudPrintBean.getNum());
            }
        });
        requestCloudPrint();

        BluetoothStateReceiver.registStateListener(this);
        JHBleManager.getInstance().registerConnectCallBack(this);
        // Scanning is not started here; it only starts from onBluetoothStateChange.
        if (!JHBleManager.getInstance().isEnable()) {
            showTipDialog();
        }
        // Restores the address saved by onConnectSuccess into the static connected MAC.
        String address = ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_BLUETOOTH);
        if (address != null) {
            BluetoothBean.setConnectBlutoothMac(address);
        }
    }

    private void showTipDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.温馨提示)
                .setMessage(R.string.蓝牙未打开请先打开蓝牙)
                .setPositiveButton(R.string.知道了, (dialog, which) -> dialog.dismiss())
                .create();
        // The button colours are set once the dialog is shown, because AlertDialog creates its
        // buttons during show.
        alertDialog.setOnShowListener(dialog -> {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(PrintSettingActivity.this, R.color.color_00A6F0));
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(PrintSettingActivity.this, R.color.color_00A6F0));
        });
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing drops any pending permission result, so it cannot call scanBle on a destroyed
        // activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        // Teardown errors are printed, not thrown; a failing step skips the steps after it.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            BluetoothStateReceiver.unRegistStateListener(this);
            JHBleManager.getInstance().unRegisterConnectCallBack(this);
            JHBleManager.getInstance().cancleScan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every Bluetooth tap first drops all connections and clears the saved address and count.
     * Tapping an already connected item therefore ends as a disconnect. Tapping any other item
     * saves its count and reconnects to that device.
     */
    private void connectBleDevice(PrintAdapter.PrintInfo preConnected, PrintAdapter.PrintInfo item) {
        if (!(item instanceof BluetoothBean)) {
            return;
        }
        Log.e(TAG, "connectBleDevice: ");
        JHBleManager.getInstance().disConnectAll();
        ValueStoreUtil.getInstance().deleteValue(ValueStoreUtil.KEY_BLUETOOTH);
        ValueStoreUtil.getInstance().deleteValue(ValueStoreUtil.KEY_PRINT_COUNT);
        if (item.isConnect()) {
            BluetoothBean.setConnectBlutoothMac(null);
        } else {
            BluetoothBean.setConnectBlutoothMac(null);
            ValueStoreUtil.getInstance().putValue(ValueStoreUtil.KEY_PRINT_COUNT, item.getCount());
            // A Handler created this way posts to the calling thread's looper; the connect runs
            // 500 ms after disConnectAll.
            new Handler().postDelayed(() -> {
                JHBleManager.getInstance().connectBlutooth(((BluetoothBean) item).getBluetoothDevice());
            }, 500);
        }
    }

    /**
     * Error "0" means success. An empty or null item list returns early, which keeps the old
     * entries and leaves the "cloud" flag untouched. A non-zero error shows the server message and
     * sets "cloud" to false. Network failures are ignored.
     */
    private void requestCloudPrint() {
        HttpRequestUtil.httpRequestWithGenericity("biz/printer/items", new JSONObject().toString(), new HttpRequestCallbackWithGenericity<BaseResponse<CloudPrintItems>>() {
            @Override
            public void onSuccess(BaseResponse<CloudPrintItems> response) {
                super.onSuccess(response);
                if ("0".equals(response.getError())) {
                    if (response.getData().getItems() == null || response.getData().getItems().size() == 0) {
                        return;
                    }
                    Hawk.put("cloud", true);
                    setCloudData(response.getData().getItems());
                } else {
                    ToastUtil.show(PrintSettingActivity.this, response.getMessage());
                    Hawk.put("cloud", false);
                }
            }

            @Override
            public void onFailure(int errorNo, String errorMessage) {
            }
        });
    }

    /**
     * Replaces the whole cloud list instead of merging the new items into it.
     */
    private void setCloudData(ArrayList<CloudPrintBean> items) {
        cloudAdapter.clearData();
        cloudAdapter.addData(items);
        cloudAdapter.notifyDataSetChanged();
    }

    /**
     * plat_id is sent as a string. A JSON error is only printed, and the request is still sent
     * with whatever fields were put. Any success response triggers a full reload.
     */
    private void changeCloudPrint(String plat_id, int status, int num) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("plat_id", plat_id);
            jsonObject.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/printer/setstatus", jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                requestCloudPrint();
            }

            @Override
            public void onFailure(int errorNo, String errorMessage) {

            }
        });
    }

    /**
     * Subclasses can override this to inflate a different layout that has the same view ids.
     */
    protected int layoutRes() {
        return R.layout.activity_print_setting;
    }

    /**
     * Called by the generated binder when the back button is clicked.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBluetoothStateChange(int state) {
        if (state == BluetoothStateReceiver.STATE_ON) {
            // RxPermissions emits a single boolean that is true only when both location
            // permissions are granted.
            Disposable disposable = rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            scanBle();
                        } else {
                            Toast.makeText(PrintSettingActivity.this, R.string.缺少权限, Toast.LENGTH_SHORT).show();
                        }
                    }, Throwable::printStackTrace);
            compositeDisposable.add(disposable);
        } else {
            // Any state other than on empties the Bluetooth list.
            bleAdapter.clearData();
            bleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each device reported during the scan is appended as it arrives.
     */
    private void scanBle() {
        JHBleManager.getInstance().scanBluetooth(new JHBlutoothScanCallback() {
            @Override
            public void onStartScan() {

            }

            @Override
            public void onScaning(BluetoothDevice device) {
                bleAdapter.addItem(new BluetoothBean(device));
                bleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinishedScan(List<BluetoothDevice> results) {
                // After the scan, the saved device is appended if the scan did not report it, so
                // the remembered printer stays listed. If no device is built from the saved
                // address, nothing is added.
                BluetoothDevice connectedBluetooth = Utils.buildInstance(ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_BLUETOOTH));
                if (connectedBluetooth == null) {
                    return;
                }
                for (BluetoothDevice result : results) {
                    if (result.getAddress().equals(connectedBluetooth.getAddress())) {
                        return;
                    }
                }
                bleAdapter.addItem(new BluetoothBean(connectedBluetooth));
                bleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStartConnect() {
        // 判断子线程和主线程，子线程不允许弹框
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadingDialog = DialogUtil.getLoadingDialog(PrintSettingActivity.this);
            loadingDialog.show();
        }
    }

    @Override
    public void onConnectSuccess(BluetoothDevice device) {
        // Persisting the address lets initView restore it and lets onFinishedScan list it again
        // later.
        ValueStoreUtil.getInstance().putValue(ValueStoreUtil.KEY_BLUETOOTH, device.getAddress());
        BluetoothBean.setConnectBlutoothMac(device.getAddress());
        bleAdapter.notifyDataSetChanged();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        Log.e(TAG, "onConnectSuccess: " + device.getName() + "->" + device.getAddress());
        // What follows only logs the devices that are still connected.
        List<BluetoothDevice> connectedBluetooths = JHBleManager.getInstance().getConnectedBluetooths();
        if (connectedBluetooths.isEmpty()) {
            return;
        }
        for (BluetoothDevice bluetoothDevice : connectedBluetooths) {
            Log.e(TAG, "onConnectSuccess: " + bluetoothDevice.getName() + "->" + bluetoothDevice.getAddress());
        }
    }

    @Override
    public void onConnectFailed(Exception exception) {
        exception.printStackTrace();
        Toast.makeText(PrintSettingActivity.this, R.string.连接失败, Toast.LENGTH_SHORT).show();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The saved address was already cleared in connectBleDevice, so after a failure no device
        // remains recorded.
        bleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDisconnected(BluetoothDevice device) {
        // The static MAC is cleared only when it belongs to the disconnected device; the stored
        // KEY_BLUETOOTH value is not changed here.
        if (device.getAddress().equals(BluetoothBean.getConnectBlutoothMac())) {
            BluetoothBean.setConnectBlutoothMac(null);
        }
        bleAdapter.notifyDataSetChanged();
        Toast.makeText(PrintSettingActivity.this, R.string.连接断开, Toast.LENGTH_SHORT).show();
        Log.e(TAG, "onDisconnected: " + device.getName() + "->" + device.getAddress());

        List<BluetoothDevice> connectedBluetooths = JHBleManager.getInstance().getConnectedBluetooths();
        if (connectedBluetooths.isEmpty()) {
            return;
        }
        for (BluetoothDevice bluetoothDevice : connectedBluetooths) {
            Log.e(TAG, "onDisconnected: " + bluetoothDevice.getName() + "->" + bluetoothDevice.getAddress());
        }
    }
}
