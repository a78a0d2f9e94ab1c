/*
 * Shows a paged list of orders with status "2", with pull-to-refresh and automatic load-more, and
 * lets the user run an action on an order. The adapter reports actions by type and row position.
 * requestChange maps each action to an endpoint and, on success, refreshes the list and shows a
 * toast. The fragment registers with EventBus in onCreate and unregisters in onDestroy, and a
 * RefreshEvent whose message is "1" reloads the list. Paging works as in the completed list: page
 * 1 replaces the data, later pages append, and a failed load-more rolls the page back.
 */
package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.MainActivity;
import com.dorronor.shbbiz.activity.OrderDetailActivity;
import com.dorronor.shbbiz.adapter.OrderAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zj.btsdk.BluetoothService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SendOrderFragment extends CustomerBaseFragment {

    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    /**
     * Reset to 1 by refresh, incremented by load-more and decremented by a failed load-more.
     * onSuccess reads it to choose replace or append.
     */
    private int pageNum = 1;
    private OrderAdapter mAdapter;
    /**
     * Set in onResume so lazyLoad runs only once the views and listeners are wired.
     */
    private boolean isPrepared = false;
    /**
     * Stays null when MainActivity.instance is null at initData time.
     */
    private BluetoothService btService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with unregister in onDestroy, so RefreshEvent posts reach
        // the fragment for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_order, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        // lazyLoad also requires isVisible before it refreshes.
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData needs the views bound in onCreateView, which runs first.
        initData();
    }

    private void initData() {
        // Reads a static MainActivity reference. It is checked for null because the activity may
        // not have set it.
        if (MainActivity.instance != null) {
            btService = MainActivity.instance.getService();
        }
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setArrowResource(R.mipmap.arrow);
        sinaRefreshView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(sinaRefreshView);

        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);

        // The 2 given here matches the status sent in requests and the type extra for the detail
        // screen.
        mAdapter = new OrderAdapter(getActivity(), 2);
        mAdapter.setOnSanfangOrderChangeListener(() -> {
            refreshLayout.startRefresh();
        });
        mAdapter.setChangeListener(new OrderAdapter.OnChangeListener() {
            @Override
            public void change(String type, int position) {
                final Item item = mAdapter.getDatas().get(position);
                if ("shop_send".equals(type)) {
                    requestChange("biz/waimai/order/pei", item.order_id, "shop_send");
                } else if ("shop_qiang".equals(type)) {
                    // Only this action calls the v3 path.
                    requestChange("biz/v3/waimai/order/qiang", item.order_id, "shop_qiang");
                } else if ("complete".equals(type)) {
                    requestChange("biz/waimai/order/delivered", item.order_id, "complete");
                }
            }
        });

        listView.setAdapter(mAdapter);
        // 设置监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into the adapter's list.
                Item item = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("order_id", item.order_id);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The empty panel is hidden while reloading. onSuccess decides whether to show it
                // again.
                llNoData.setVisibility(View.GONE);
                pageNum = 1;
                request("biz/waimai/order/items", "2", pageNum);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // pageNum is incremented before the request so onSuccess appends. onFailure
                // reverses the increment if the request fails.
                pageNum++;
                request("biz/waimai/order/items", "2", pageNum);
            }
        });
        refreshLayout.setAutoLoadMore(true);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        } else {//刷新页面
            pageNum = 1;
            // startRefresh fires onRefresh, which resets pageNum again and sends the request.
            refreshLayout.startRefresh();
        }
    }


    /**
     * 请求订单数据
     *
     * @param interface_name 接口名称
     * @param status         订单状态
     * @param page           页面
     */

    public void request(String interface_name, String status, int page) {
        // The body carries only status and page, with no date.
        JSONObject jsons = new JSONObject();
        try {
            jsons.put("status", status);
            jsons.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsons.toString();
        HttpRequestUtil.httpRequest(interface_name, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                try {
                    Data data = bizResponse.data;
                    List<Item> items = data.items;
                    // Reads the pageNum field, so the response is classified by the page count at
                    // the time it arrives.
                    if (pageNum == 1) {
                        mAdapter.setDatas(items);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.appendDatas(items);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Only a total_count of exactly "0" shows the empty panel.
                    if ("0".equals(data.total_count)) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "出现异常！", Toast.LENGTH_SHORT).show();
                }
            }

            public void onFailure(int code, String msg) {
                // Rolls back a failed load-more. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });

    }

    /**
     * Posts only the order id. A progress dialog is shown until either callback dismisses it. On
     * success the list reloads from page 1 and a toast chosen by type is shown. On failure only
     * the dialog is closed.
     */
    public void requestChange(String interface_name, String orderId, final String type) {
        JSONObject jsons = new JSONObject();
        try {
            jsons.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsons.toString();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(interface_name, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // Reloads the list so the order shows its state after the action.
                refreshLayout.startRefresh();
                if ("shop_send".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.开始配送), R.mipmap.ic_success);
                } else if ("shop_qiang".equals(type)) {
                    // "shop_qiang" shows the same message as "shop_send".
                    ToastUtil.showToastWithImg(getString(R.string.开始配送), R.mipmap.ic_success);
                } else if ("complete".equals(type)) {
                    ToastUtil.showToastWithImg(getString(R.string.配送完成), R.mipmap.ic_success);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }


    // Called when a RefreshEvent is posted
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the message "1" triggers a reload. Any other value is ignored.
        if ("1".equals(event.getmMsg())) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    public void onClick(View v) {
        // Only bt_refresh is handled. startRefresh leads to onRefresh, which resets the page to 1.
        switch (v.getId()) {
            case R.id.bt_refresh:
                refreshLayout.startRefresh();
                break;
        }
    }
}
