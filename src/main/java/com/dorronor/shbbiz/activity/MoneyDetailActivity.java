package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.MoneyDetailsAdapter;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyDetailActivity extends BaseActivity {

    TextView titleName;
    TextView tvAmount;
    ListView lvMessage;
    TwinklingRefreshLayout refreshLayout;

    public MoneyDetailsAdapter adapter;
    int pageNum = 1;
    private List<Item> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.资金明细);
        adapter = new MoneyDetailsAdapter(this);
        lvMessage.setAdapter(adapter);

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Item item = adapter.getDatas().get(position);
                Intent intent = new Intent(MoneyDetailActivity.this, MoneyListDetailsActivity.class);
                intent.putExtra("log_id", item.log_id);
                startActivity(intent);
            }
        });

        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        sinaRefreshView.setArrowResource(R.mipmap.arrow);
        sinaRefreshView.setTextColor(0xff745D5C);
        refreshLayout.setHeaderView(sinaRefreshView);
        final LoadingView loadingView = new LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // 1.下拉刷新，重置页码
                pageNum = 1;
                requestData("biz/shop/money/log", pageNum);

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNum++;
                requestData("biz/shop/money/log", pageNum);
            }
        });
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.startRefresh();
    }


    public void requestData(String url, final int pageNum) {

        JSONObject json = new JSONObject();
        try {
            json.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestUtil.httpRequest(url, json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // 2.请求成功，结束刷新
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();

                // 3.取出当前页数据，显示余额
                datas = bizResponse.data.items;
                tvAmount.setText(bizResponse.data.money);

                if (pageNum == 1) {
                    // 4.1 如果是请求第一个页码的数据就覆盖原先的数据
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    // 4.2如果是请求非第一个页码的数据就添加到当前的集合
                    adapter.appendDatas(datas);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String errorStr) {
                // 2.请求失败，结束刷新
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // 3.加载更多失败，退回页码，下次重新请求这一页
                if (pageNum > 1 && MoneyDetailActivity.this.pageNum == pageNum) {
                    MoneyDetailActivity.this.pageNum--;
                }
            }
        });
    }


    public void onClick(View v) {
        if (v.getId() == com.quanquandaojia.waimaibiz.R.id.title_back) {
            finish();
        }
    }
}
