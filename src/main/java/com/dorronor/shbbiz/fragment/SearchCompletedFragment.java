/*
 * Shows a paged list of orders with status "7", filtered by an optional date from the fragment
 * arguments, with pull-to-refresh and automatic load-more. Views are bound in onCreateView. The
 * adapter, header, footer and listeners are wired in onActivityCreated, and onResume starts a
 * refresh through lazyLoad. Each refresh or load-more posts to the same endpoint with the current
 * page number. The success callback replaces the list on page 1, appends on later pages, and shows
 * the empty panel when the total count is "0". Tapping a row opens the order detail screen.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.OrderDetailActivity;
import com.dorronor.shbbiz.adapter.OrderAdapter;
import com.dorronor.shbbiz.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchCompletedFragment extends CustomerBaseFragment {
    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    private Unbinder unbinder;

    /**
     * Page for the next request. Refresh paths reset it to 1, load-more increments it, a failed
     * load-more rolls it back, and onSuccess reads it to choose between replace and append.
     */
    private int pageNum = 1;
    private OrderAdapter mAdapter;
    /**
     * Set in onResume. lazyLoad does nothing until the views and listeners are ready.
     */
    private boolean isPrepared = false;
    private String date;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // When there are no arguments, or no "date" key, date stays null.
        if (args != null) {
            date = args.getString("date");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed, null);
        // The unbinder is kept so onDestroyView can null the bound views. Late HTTP callbacks
        // check for that null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        // lazyLoad also checks isVisible, so being resumed alone does not start a load.
        lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData uses the views bound in onCreateView, which runs before onActivityCreated.
        initData();
    }

    private void initData() {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setArrowResource(R.mipmap.arrow);
        sinaRefreshView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(sinaRefreshView);

        LoadingView loadingView = new LoadingView(getActivity());
        refreshLayout.setBottomView(loadingView);

        // The 7 given here is the same value sent as the request status and as the detail screen's
        // type extra.
        mAdapter = new OrderAdapter(getActivity(), 7);
        // When the adapter reports an order change, the list reloads from page 1 through the
        // refresh listener.
        mAdapter.setOnSanfangOrderChangeListener(() -> {
            refreshLayout.startRefresh();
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
                intent.putExtra("type", 7);
                intent.putExtra("order_id", item.order_id);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The panel is hidden while reloading. onSuccess shows it again only if the total
                // count is "0".
                llNoData.setVisibility(View.GONE);
                // 刷新时的回调
                pageNum = 1;
                request("biz/waimai/order/items", "7", pageNum);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // pageNum is incremented before the request so onSuccess sees a value above 1 and
                // appends. For example, if loading page 3 fails, onFailure sets it back to 2, and
                // the next load-more asks for 3 again.
                pageNum++;
                request("biz/waimai/order/items", "7", pageNum);
            }
        });
        refreshLayout.setAutoLoadMore(true);
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        } else {
            pageNum = 1;
            // startRefresh fires onRefresh, which resets pageNum and issues the request.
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
        // The body carries status, page and the date from the arguments.
        JSONObject jsons = new JSONObject();
        try {
            jsons.put("status", status);
            jsons.put("page", page);
            jsons.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsons.toString();
        HttpRequestUtil.httpRequest(interface_name, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                if (refreshLayout == null) {
                    return; // the view is gone (its bindings were cleared in onDestroyView)
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();

                Data data = bizResponse.data;
                List<Item> items = data.items;
                // The check reads the pageNum field, not the page argument, so the response is
                // handled according to the page count at the moment it arrives.
                if (pageNum == 1) {
                    mAdapter.setDatas(items);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.appendDatas(items);
                    mAdapter.notifyDataSetChanged();
                }
                // total_count is compared as a string. Only an exact "0" shows the empty panel,
                // and an empty later page leaves the panel hidden.
                if ("0".equals(data.total_count)) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                }

            }

            public void onFailure(int code, String msg) {
                // Undoes the load-more increment. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                // The rollback runs before this check, so pageNum stays consistent even when the
                // view is already gone.
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void goLogin() {
                // Called when the server requires the user to log in again.
                Utils.goLogin(getActivity());
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the HTTP callbacks check before touching the layout.
        unbinder.unbind();
    }

    /**
     * The binder hooks this to the bt_refresh button. It reloads from page 1.
     */
    public void onViewClicked() {
        pageNum = 1;
        refreshLayout.startRefresh();
    }
}
