/*
 * Shows the spec items of one product in a pull-to-refresh list. onCreate binds the views and
 * calls initData, which registers for EventBus, reads product_id from the launching intent, wires
 * the adapter, sets up the refresh header and footer, and starts a refresh. Each refresh posts
 * product_id to the items endpoint; on success it replaces the list and sets the title to the
 * product name. A delete chosen on a row is sent to the delete endpoint, and on success that row
 * is removed locally by its remembered position. A RefreshEvent with message "spe_ok" reloads the
 * list, and the bottom bar opens AddSpecificationActivity in add mode.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.SpecificationAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecificationActivity extends BaseActivity {

    TextView titleName;
    ListView lvMessage;
    LinearLayout llBottom;
    TwinklingRefreshLayout refreshLayout;
    private SpecificationAdapter adapter;
    private String product_id;
    private List<Item> itemes = new ArrayList<>();
    /**
     * Row index of the last change reported by the adapter, -1 until one arrives; the delete
     * success handler removes this index, so it must still point at the deleted row when the
     * response comes back.
     */
    private int changedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specification);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Pairs with the unregister in onDestroy; EventBus requires the @Subscribe method below
        // for this call.
        EventBus.getDefault().register(this);
        product_id = getIntent().getStringExtra("product_id");
        adapter = new SpecificationAdapter(this);
        lvMessage.setAdapter(adapter);
        adapter.setChangeListener(new SpecificationAdapter.OnChangeListener() {
            @Override
            public void change(String action, int pos) {
                // Stored before the request starts, so the asynchronous success handler knows
                // which row to drop: deleting row 2 sets 2, and on success index 2 is removed.
                // Actions other than "delete" only update this index.
                changedPosition = pos;
                Item item = adapter.getDatas().get(pos);
                if ("delete".equals(action))
                    //删除
                    requestDelete("biz/waimai/product/product/spec/delete", item.spec_id);

            }
        });
        //刷新
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        // ARGB colour; the leading 0xff makes it fully opaque.
        headerView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Both a pull-down and startRefresh end up here, and request ends the refreshing
                // state in either of its callbacks.
                request("biz/waimai/product/product/spec/items", product_id);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
            }
        });
        // Loading more is off and onLoadMore is empty, so there is no paging; the list always
        // shows the full item set from a single request.
        refreshLayout.setEnableLoadmore(false);
        // Fires the refresh listener above, which performs the first load; no separate initial
        // request is made.
        refreshLayout.startRefresh();

    }

    public void onClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        // Both bound views call this method, so the view id decides the action.
        if (id == R.id.ll_bottom) {
            intent.setClass(this, AddSpecificationActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("product_id", product_id);
            startActivity(intent);
        } else if (id == com.quanquandaojia.waimaibiz.R.id.title_back) {
            finish();
        }

    }

    /**
     * 商品规格列表
     */
    public void request(String api, String product_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("product_id", product_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        HttpRequestUtil.httpRequest(api, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse result) {
                // finishRefreshing runs on both success and failure, so the header does not keep
                // spinning after a failed request.
                refreshLayout.finishRefreshing();
                Data data = result.data;
                // The server list replaces the field rather than being merged into it, so each
                // refresh shows exactly the returned items.
                itemes = data.items;
                adapter.setDatas(itemes);
                adapter.notifyDataSetChanged();
                titleName.setText(data.product_name);

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                refreshLayout.finishRefreshing();
            }
        });
    }

    /**
     * 删除商品规格
     */
    public void requestDelete(String api, String spec_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("spec_id", spec_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = object.toString();
        // The dialog shown here is dismissed in both callbacks.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, json, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse result) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(SpecificationActivity.this, getString(R.string.删除成功));
                // Removes the row from the adapter's own list, the one set by the last refresh, so
                // it disappears without a reload.
                adapter.getDatas().remove(changedPosition);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }


    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // Only the "spe_ok" message reloads the list; other RefreshEvent messages are ignored.
        if (event.getmMsg().equals("spe_ok")) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
