/*
 * Lets the user choose printers: Bluetooth printers, gathered from paired devices and a discovery
 * scan, and cloud printers, fetched from the server with a status that can be switched on or off.
 * onCreate runs initData (EventBus registration, BluetoothService lookup, cloud list load,
 * discovery or an enable request), then initBloo (receivers and the Bluetooth list), then
 * processLogic (availability checks and paired devices). Connection outcomes arrive as
 * RefreshEvent messages and update which address the list marks as connected. The Hawk keys "blu",
 * "connect" and "bluetoothDevice" keep the Bluetooth flag, the connected address and the last
 * chosen device.
 */
package com.dorronor.shbbiz.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.BtdeviceNewAdapter;
import com.dorronor.shbbiz.adapter.CloudAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.zj.btsdk.BluetoothService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PrintNewSetActivity extends BaseActivity {
    ImageView titleBack;
    TextView titleName;
    RecyclerView lvBlu;

    RecyclerView lvCloud;
    /**
     * Backs the Bluetooth adapter; both the discovery receiver and processLogic append to it.
     */
    private List<BluetoothDevice> bluetoothDevices;
    private BtdeviceNewAdapter adapter;

    private BluetoothService btService;
    /**
     * Restored from Hawk "blu" in initData; false makes initBluStatus ask the user to enable
     * Bluetooth.
     */
    private boolean bluSelected = false;
    /**
     * "no" is the value this code uses for "no connected device", both here and as the Hawk
     * "connect" default.
     */
    private String addr="no";

    private CloudAdapter clodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_new_set);
        ButterKnife.bind(this);
        initData();
        initBloo();
        processLogic();
    }

    /**
     * One receiver is registered for two actions, found devices and discovery finished; onDestroy
     * unregisters it once.
     */
    private void initBloo() {
        // 注册接收搜索到蓝牙设备的广播
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(discoverReceiver, filter);
        // 注册搜索结束的广播
        filter = new IntentFilter(
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(discoverReceiver, filter);
        // The stored connected address is handed to the adapter so it can mark the matching row.
        addr= Hawk.get("connect");

        bluetoothDevices = new ArrayList<>();
        adapter = new BtdeviceNewAdapter(this, bluetoothDevices,addr);
        lvBlu.setAdapter(adapter);
        lvBlu.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnBlueCheckedChangeListener(new BtdeviceNewAdapter.OnBlueCheckedChangeListener() {
            @Override
            public void OnBlueChecked(View view, int position) {
                // A row the adapter does not report as open starts a connection; an open row stops
                // the service instead.
                if (!adapter.getIsOpen(position)){
                    ProgressDialogUtil.showProgressDialog(PrintNewSetActivity.this);
                    // When Bluetooth is off, only the enable request with code 101 is made.
                    // onActivityResult then restarts discovery, and the user must tap the row
                    // again to connect.
                    if (!btService.isBTopen()) {// 打开蓝牙
                        Intent intentOpen = new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(intentOpen,
                                101);
                    } else {
                        // Any running discovery is cancelled before connecting, since a scan slows
                        // down a connection attempt.
                        if (btService.isDiscovering())
                            btService.cancelDiscovery();
                        // addr is only a candidate here; it is written to Hawk "connect" once a
                        // "connect" RefreshEvent arrives.
                        addr=bluetoothDevices.get(position).getAddress();

                        // With nothing stored as connected, the device is connected directly.
                        // Otherwise the service is stopped and started again first.
                        if ("no".equals(Hawk.get("connect","no"))){
                            btService.connect(bluetoothDevices.get(position));
                        }else {
                            btService.stop();
                            btService.start();
                            btService.connect(bluetoothDevices.get(position));
                        }

                        Hawk.put("bluetoothDevice",bluetoothDevices.get(position));
                    }
                }else {
                    btService.stop();
                }


            }
        });

    }

    /**
     * Runs after ButterKnife.bind, because it writes to titleName and later steps use lvCloud.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        // Takes the BluetoothService from MainActivity.instance, so that activity's instance must
        // already be set.
        btService= MainActivity.instance.getService();
        titleName.setText(R.string.选择打印机);
        bluSelected=Hawk.get("blu",false);
        initBluStatus(bluSelected);
        initCloudStatus();

    }

    /**
     * The last list returned by "biz/printer/items". Adapter positions index into it, so the
     * toggle callbacks read and update the same entries.
     */
    private List<Item> items;
    /**
     * Posts an empty JSON object to api. On error "0" it replaces items and the adapter data; on
     * any other error it shows the server message; a failed request changes nothing.
     */
    public void getInfo(final String api) {
        HttpRequestUtil.httpRequest(api, new JSONObject().toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {
                    Data data=  response.data;
                    items=data.items;
                    clodAdapter.setData(items);

                } else {
                    ToastUtil.show(PrintNewSetActivity.this, response.message);
                }

            }

            @Override
            public void onFailure(int errcode, String message) {
            }
        });

    }

    private void initCloudStatus() {
        clodAdapter = new CloudAdapter(this);
        lvCloud.setLayoutManager(new LinearLayoutManager(this));
        lvCloud.setAdapter(clodAdapter);
        getInfo("biz/printer/items");
        clodAdapter.setOnBlueCheckedChangeListener(new CloudAdapter.OnCloudCheckedChangeListener() {
            @Override
            public void OnCloudChecked(View view, final int position,final String status) {
                JSONObject json=new JSONObject();
                try {
                    // The requested status is the opposite of the current one: "1" sends "0", and
                    // any other value sends "1". For example, a printer whose status is "0" is
                    // sent "1".
                    json.put("status",status.equals("1")?"0":"1");
                    json.put("plat_id",items.get(position).plat_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On success the item takes the requested status. On a server error or a failed
                // request it keeps the status it had at click time. In every case the adapter is
                // refreshed so the row shows that value.
                HttpRequestUtil.httpRequest("biz/printer/setstatus", json.toString(), new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse response) {
                        if (response.error.equals("0")) {
                            Item item = items.get(position);
                            item.status=status.equals("1")?"0":"1";
                            items.set(position,item);

                        }else {
                            Item item = items.get(position);
                            item.status= status;
                            items.set(position,item);
                        }

                        clodAdapter.setData(items);
                        clodAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int errcode, String message) {
                        Item item = items.get(position);
                        item.status= status;
                        items.set(position,item);
                        clodAdapter.setData(items);
                        clodAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

    }

    /**
     * With the flag set, discovery is restarted and a progress dialog is shown until the receiver
     * sees discovery finish. Otherwise the enable request is handled in onActivityResult under
     * code 101.
     */
    private void initBluStatus(boolean bluStatus) {
        if (bluStatus) {
            if (btService.isDiscovering())
                btService.cancelDiscovery();
            btService.startDiscovery();
            ProgressDialogUtil.showProgressDialog(this);
        }else {
            Intent intent=new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent,101);
        }

    }

    /**
     * Adds each newly found device that has a non-empty name. A device already in the list is
     * skipped through BluetoothDevice equality, which compares addresses.
     */
    private final BroadcastReceiver discoverReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (!bluetoothDevices.contains(device)) {
                    if (!TextUtils.isEmpty(device.getName())){
                        bluetoothDevices.add(device);
                    }

                }
                // The list is refreshed on every found event, even when nothing was added.
                adapter.notifyDataSetChanged();

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                ProgressDialogUtil.dismiss();
            }
        }
    };

    /**
     * Only title_back is handled; its id comes from the other R class that the binder also uses
     * for that view.
     */
    public void onClick(View v) {
        if (v.getId() == com.quanquandaojia.waimaibiz.R.id.title_back) { //左
            finish();
        }

    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        String msg=event.getmMsg();
       ProgressDialogUtil.dismiss();
        // Only "connect" saves addr to Hawk and marks it as connected. Any other message clears
        // the mark with "no" but leaves the stored Hawk "connect" value unchanged.
        if ("connect".equals(msg)){
           Hawk.put("connect",addr);
            adapter.setConnectedAddress(addr);
            adapter.notifyDataSetChanged();

        }else {
            adapter.setConnectedAddress("no");
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 comes from every enable request made here. OK restarts discovery and sets "blu"
        // to true, cancel sets it to false, and other result codes change nothing.
        switch (requestCode) {
            case 101: // 打开蓝牙返回
                ProgressDialogUtil.dismiss();
                if (resultCode == RESULT_CANCELED) { // 取消打开蓝牙
                    Hawk.put("blu",false);

                }
                if (resultCode == RESULT_OK) { // 确定打开蓝牙
                    initBluStatus(true);
                    Hawk.put("blu",true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks Bluetooth support and state, then adds the paired devices with non-empty names to the
     * list before any discovery results arrive.
     */
    protected void processLogic() {

        if (!btService.isAvailable()) { // 不支持蓝牙
            Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_LONG).show();
            Hawk.put("blu",false);
            finish();
        }

        // When Bluetooth is off, an enable request is made and "blu" is cleared, and the paired
        // devices are still read below.
        if (!btService.isBTopen()) { // 打开蓝牙
            Intent intentOpen = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intentOpen,
                    101);
            Hawk.put("blu",false);
        }


        Set<BluetoothDevice> pairedDevices = btService.getPairedDev();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                if (!TextUtils.isEmpty(device.getName())) {
                    bluetoothDevices.add(device);
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Undoes the registrations made in initBloo and initData so that neither the receiver nor
     * EventBus keeps a reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(discoverReceiver);
        //注销
        EventBus.getDefault().unregister(this);
    }
}
