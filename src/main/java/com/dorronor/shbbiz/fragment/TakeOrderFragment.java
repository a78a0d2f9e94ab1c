/*
 * Lists takeaway orders with status "3" in a paged list backed by OrderAdapter, loading pages from
 * "biz/waimai/order/items" through a TwinklingRefreshLayout. Pulling down resets pageNum to 1 and
 * replaces the list; reaching the bottom increments pageNum and appends, and a failed load-more
 * steps it back. The adapter's "verifi" action opens a code dialog whose code is sent to
 * "biz/quan/get", and a success opens WaimaiResumeActivity with the returned data. The fragment
 * registers with EventBus in onCreate, unregisters in onDestroy, and refreshes when a RefreshEvent
 * carries "2".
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
import com.dorronor.shbbiz.activity.OrderDetailActivity;
import com.dorronor.shbbiz.activity.ScanOrderActivity;
import com.dorronor.shbbiz.activity.WaimaiResumeActivity;
import com.dorronor.shbbiz.adapter.OrderAdapter;
import com.dorronor.shbbiz.dialog.SecondCodeDialog;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeOrderFragment extends CustomerBaseFragment {
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    /**
     * 1-based number of the last requested page; written by both refresh callbacks and read again
     * in the response handler to choose between replacing and appending.
     */
    private int pageNum = 1;
    private OrderAdapter mAdapter;

    /**
     * Set only in onResume, so lazyLoad does nothing before the fragment has resumed at least
     * once.
     */
    private boolean isPrepared = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_order, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set before lazyLoad because lazyLoad returns early unless this flag and the inherited
        // isVisible flag are both true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound list and refresh layout are available; onResume
        // comes later, so the refresh listener is in place before lazyLoad starts a refresh.
        initData();
    }

    private void initData() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);

        LoadingView footerView = new LoadingView(getActivity());
        refreshLayout.setBottomView(footerView);

        // Uses the same value 3 that this fragment sends as the order status and passes as the
        // detail screen's "type" extra.
        mAdapter = new OrderAdapter(getActivity(), 3);
        mAdapter.setOnSanfangOrderChangeListener(new OrderAdapter.OnSanfangOrderChangeListener() {
            @Override
            public void onChange() {
                // Starting a refresh leads to onRefresh below, so any order change reloads the
                // list from page 1.
                refreshLayout.startRefresh();
            }
        });

        mAdapter.setChangeListener(new OrderAdapter.OnChangeListener() {
            @Override
            public void change(String action, int position) {
                Item item = mAdapter.getDatas().get(position);
                // Only the "verifi" action is handled; other actions reported by the adapter do
                // nothing here.
                if ("verifi".equals(action)) {
                    showScanDialg();
                }

            }
        });
        listView.setAdapter(mAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into the adapter's data; no header views
                // are added to this list.
                Item item = mAdapter.getDatas().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("order_id", item.order_id);
                startActivity(intent);
            }
        });


        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Hides the empty panel before the reload so it reappears only if the new first
                // page reports a zero total.
                llNoData.setVisibility(View.GONE);
                pageNum = 1;
                request("biz/waimai/order/items", "3", pageNum);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, reaching the bottom sets pageNum to 3 and
                // requests page 3; if that fails, onFailure moves pageNum back to 2 so the next
                // load-more asks for page 3 again.
                pageNum++;
                request("biz/waimai/order/items", "3", pageNum);
            }
        });

        // Load-more starts automatically when the list nears its end, without a pull-up gesture.
        refreshLayout.setAutoLoadMore(true);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        // Reset here as well as in onRefresh so the counter is already 1 before the refresh
        // callback runs.
        pageNum = 1;
        refreshLayout.startRefresh();
    }

    public void request(String api, String status, final int page) {
        // Body has the form {"status": status, "page": page}; a JSONException is only printed, and
        // the request is still sent with whatever was put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObject.toString();
        HttpRequestUtil.httpRequest(api, body, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Both end calls are made whichever gesture started the request, so neither header
                // nor footer keeps spinning.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                try {
                    Data data = response.data;
                    List<Item> items = data.items;
                    // The choice reads the pageNum field at response time, not the page argument:
                    // with pageNum 1 the list is replaced by items, otherwise items are appended.
                    if (pageNum == 1) {
                        mAdapter.setDatas(items);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter.appendDatas(items);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The total is compared as the string "0"; a null or any other value hides the
                    // empty panel.
                    if ("0".equals(data.total_count)) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, such as a null data object, shows
                    // a short toast instead of escaping the callback.
                    Toast.makeText(getActivity(), "出现异常！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // Undoes the increment from onLoadMore so the failed page is requested again next
                // time; the counter is never moved below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }

    public void showScanDialg() {
        final SecondCodeDialog secondCodeDialog = new SecondCodeDialog(getActivity());
        secondCodeDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = secondCodeDialog.getcode();
                // An empty code shows a toast and sends nothing; the dialog is dismissed in either
                // case.
                if (Utils.isEmpty(code)) {
                    ToastUtil.show(getActivity(), getString(R.string.核销码不能为空));
                } else {
                    requestCodeGet("biz/quan/get", code);
                }
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.setScanListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScanOrderActivity.class);
                startActivity(intent);
                secondCodeDialog.dismiss();
            }
        });
        secondCodeDialog.show();
    }

    public void requestCodeGet(String api, String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String body = jsonObject.toString();
        // The progress dialog is dismissed in both the success and the failure callback.
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(api, body, new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                Data data = response.data;
                Intent intent = new Intent(getActivity(), WaimaiResumeActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole response data as a Serializable extra under "data" for the next
                // screen.
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String error) {
                ProgressDialogUtil.dismiss();
            }
        });
    }


    /**
     * EventBus subscriber; only the message "2" triggers a reload of page 1 through the refresh
     * layout.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if ("2".equals(event.getmMsg())) {
            refreshLayout.startRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Paired with the register in onCreate so the bus stops delivering events to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached through the binder's debouncing listener on bt_refresh; the id check ignores any
     * other view passed in.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.bt_refresh) {
            refreshLayout.startRefresh();
        }
    }
}
