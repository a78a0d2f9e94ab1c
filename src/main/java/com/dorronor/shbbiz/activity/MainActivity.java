package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.fragment.OrderMangerFragment;
import com.dorronor.shbbiz.fragment.SendOrderListFragment;
import com.dorronor.shbbiz.fragment.ShopManagerFragment;
import com.dorronor.shbbiz.fragment.TangShiOrderFragment;
import com.dorronor.shbbiz.model.OrderRefreshEvent;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.service.MediaPlayerService;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.zj.btsdk.BluetoothService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面：外卖订单、堂食订单、发单、店铺四个页签；持有经典蓝牙打印服务；
 * 推送带来的 "type"（1 新订单、2 催单、3 退单）打开外卖订单对应的列表
 */
public class MainActivity extends BaseActivity {
    /**
     * Static handle on the live activity; onDestroy clears it only if it still points here, so a
     * newer instance is not wiped by an older one.
     */
    public static MainActivity instance;

    private final Fragment[] fragments = new Fragment[4];
    private TextView[] tabs;
    /**
     * -1 until selectTab runs in onCreate; showTab hides fragments[current], so it must be a valid
     * index by then.
     */
    private int current = -1;
    private BluetoothService mService;

    /**
     * Runs on the main looper so toasts and posted events come from the UI thread.
     */
    private final Handler btHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only CONNECTED and NONE are forwarded, as "connect" and "disconnect"; other state
            // changes are ignored.
            if (msg.what == BluetoothService.MESSAGE_STATE_CHANGE && (msg.arg1 == BluetoothService.STATE_CONNECTED || msg.arg1 == BluetoothService.STATE_NONE)) {
                EventBus.getDefault().post(new RefreshEvent(msg.arg1 == BluetoothService.STATE_CONNECTED ? "connect" : "disconnect"));
            } else if (msg.what == BluetoothService.MESSAGE_CONNECTION_LOST) {
                ToastUtil.show(MainActivity.this, R.string.连接断开);
            } else if (msg.what == BluetoothService.MESSAGE_UNABLE_CONNECT) {
                ToastUtil.show(MainActivity.this, R.string.连接失败);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        if (MyApplication.keepScreenLongLight) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mService = new BluetoothService(this, btHandler);

        tabs = new TextView[]{findViewById(R.id.tv_tab_waimai), findViewById(R.id.tv_tab_tangshi),
                findViewById(R.id.tv_tab_send), findViewById(R.id.tv_tab_shop)};
        // Tab saved in onSaveInstanceState; 0 on a fresh start.
        int first = savedInstanceState == null ? 0 : savedInstanceState.getInt("tab");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
            // After recreation the fragment manager already holds fragments tagged "tab0".."tab3";
            // reusing them avoids adding duplicates.
            fragments[i] = fm.findFragmentByTag("tab" + i);
            if (fragments[i] == null) {
                // Order must match the tabs array: 0 delivery orders, 1 dine-in, 2 send, 3 shop.
                fragments[i] = i == 0 ? new OrderMangerFragment() : i == 1 ? new TangShiOrderFragment()
                        : i == 2 ? new SendOrderListFragment() : new ShopManagerFragment();
                ft.add(R.id.fl_container, fragments[i], "tab" + i);
            }
            // Every fragment is explicitly shown or hidden so exactly one is visible, whether new
            // or restored.
            if (i == first) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
        selectTab(first);
        EventBus.getDefault().register(this);

        // 每 30 秒检查一次新订单，有则播放提示音
        Intent service = MediaPlayerService.buildIntent(this, MediaPlayerService.SOUND_FILE_CHECK);
        // From Android O a background app must use startForegroundService, and the service then
        // has to call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so onResume reads the "type" of the latest push, not the launch
        // intent.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int type = getIntent().getIntExtra("type", 0);
        if (type > 0) {
            // Removed before handling so the same push is not handled again on later resumes.
            getIntent().removeExtra("type");
            showOrderPage(type);
        }
    }

    /**
     * 推送：1 新订单 -> 待接单，2 催单 -> 催单，3 退单 -> 退款
     */
    private void showOrderPage(int type) {
        showTab(0);
        OrderMangerFragment orderFragment = (OrderMangerFragment) fragments[0];
        // Push type to child page: 2 gives 3, 3 gives 4, anything else gives 0.
        int page = type == 2 ? 3 : type == 3 ? 4 : 0;
        // The view pager is null until the fragment view exists; then only the tab switches.
        if (orderFragment.getViewPage() != null) {
            orderFragment.getViewPage().setCurrentItem(page, false);
            orderFragment.checked(page);
        }
        if (type == 1) {
            // The event argument is not used, so null is passed.
            onNewOrder(null);
        }
    }

    /**
     * 推送来了新订单（JPushBroadcast / MyMessageReceiver）：刷新待接单列表
     */
    @Subscribe
    public void onNewOrder(OrderRefreshEvent event) {
        OrderMangerFragment orderFragment = (OrderMangerFragment) fragments[0];
        // Refreshes only when the first child list fragment has a view.
        if (!orderFragment.getFragmentList().isEmpty() && orderFragment.getFragmentList().get(0).getView() != null) {
            orderFragment.refreshNewOrder();
        }
    }

    private void showTab(int index) {
        // Also keeps the transaction from hiding and showing the same fragment.
        if (index == current) return;
        getSupportFragmentManager().beginTransaction()
                .hide(fragments[current])
                .show(fragments[index])
                .commitAllowingStateLoss();
        selectTab(index);
    }

    private void selectTab(int index) {
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    public BluetoothService getService() {
        return mService;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", current);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mService.stop();
        if (instance == this) {
            instance = null;
        }
    }
}
