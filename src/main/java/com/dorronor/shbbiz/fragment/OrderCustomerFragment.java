package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.CustomerDetailsActivity;
import com.dorronor.shbbiz.adapter.CommonAdapter;
import com.dorronor.shbbiz.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户管理 - 下单客户：分页列表，点击进入客户详情
 */
public class OrderCustomerFragment extends CustomerBaseFragment {
    private TwinklingRefreshLayout refreshLayout;
    private View llNoData;
    private CommonAdapter<Item> adapter;
    private int pageNum = 1;
    private boolean isPrepared = false;

    /** 列表接口，粉丝页覆盖 */
    protected String api() {
        return "biz/member/items";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        refreshLayout = view.findViewById(R.id.refresh);
        llNoData = view.findViewById(R.id.ll_no_data);
        ListView listView = view.findViewById(R.id.list_view);
        adapter = new CommonAdapter<Item>(getActivity()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_item_customer_layout, parent, false);
                }
                Item item = getItem(position);
                Utils.setImg(context, (ImageView) convertView.findViewById(R.id.iv_head), item.face + "");
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.nickname);
                ((TextView) convertView.findViewById(R.id.tv_mobile)).setText(item.mobile);
                ((TextView) convertView.findViewById(R.id.tv_count)).setText(getString(R.string.customer_order_count, item.count_order));
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
            intent.putExtra("uid", adapter.getItem(position).uid);
            startActivity(intent);
        });
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        sinaRefreshView.setArrowResource(R.mipmap.arrow);
        sinaRefreshView.setTextColor(0xff745d5c);
        refreshLayout.setHeaderView(sinaRefreshView);
        refreshLayout.setBottomView(new LoadingView(getActivity()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageNum = 1;
                request();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                pageNum++;
                request();
            }
        });
        refreshLayout.setAutoLoadMore(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared && adapter.isEmpty()) {
            refreshLayout.startRefresh();
        }
    }

    private void request() {
        JSONObject json = new JSONObject();
        try {
            json.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest(api(), json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                if (pageNum == 1) {
                    adapter.setDatas(bizResponse.data.items);
                } else {
                    adapter.appendDatas(bizResponse.data.items);
                }
                adapter.notifyDataSetChanged();
                llNoData.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int code, String msg) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }
        });
    }
}
