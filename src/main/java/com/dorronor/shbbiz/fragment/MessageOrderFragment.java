package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.EvaluationReplyActivity;
import com.dorronor.shbbiz.activity.MessageManagerActivity;
import com.dorronor.shbbiz.activity.OrderDetailActivity;
import com.dorronor.shbbiz.adapter.CommonAdapter;
import com.dorronor.shbbiz.utils.Utils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息管理 - 订单消息（其余三类消息的页面继承本类，只换 type）：
 * 分页列表，未读显示红点；点击标为已读，并打开相关订单或评价；未读数显示在 MessageManagerActivity 的标题上
 */
public class MessageOrderFragment extends CustomerBaseFragment {
    private TwinklingRefreshLayout refreshLayout;
    private View llNoData;
    private CommonAdapter<Item> adapter;
    private int pageNum = 1;
    private boolean isPrepared = false;

    /** 消息类型：1 订单 2 评价 3 投诉 4 系统 */
    protected String type() {
        return "1";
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
                    convertView = inflater.inflate(R.layout.list_item_message_layout, parent, false);
                }
                Item item = getItem(position);
                convertView.findViewById(R.id.iv_read_point).setVisibility("1".equals(item.is_read) ? View.INVISIBLE : View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.title);
                ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.content);
                ((TextView) convertView.findViewById(R.id.tv_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> open(adapter.getItem(position)));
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
            json.put("type", type());
            json.put("page", pageNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/shop/msg/items", json.toString(), new HttpRequestCallback() {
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
                showMessageNum(bizResponse.data);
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

    /** 标为已读，再打开消息关联的订单或评价 */
    private void open(final Item item) {
        if (!"1".equals(item.is_read)) {
            JSONObject json = new JSONObject();
            try {
                json.put("msg_id", item.msg_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpRequestUtil.httpRequest("biz/shop/msg/read", json.toString(), new HttpRequestCallback() {
                @Override
                public void onSuccess(BizResponse bizResponse) {
                    item.is_read = "1";
                    adapter.notifyDataSetChanged();
                    showMessageNum(bizResponse.data);
                }
            });
        }
        if (!TextUtils.isEmpty(item.comment_id)) {
            startActivity(new Intent(getActivity(), EvaluationReplyActivity.class).putExtra("comment_id", item.comment_id));
        } else if (!TextUtils.isEmpty(item.order_id)) {
            startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("order_id", item.order_id));
        }
    }

    private void showMessageNum(Data data) {
        if (data != null && data.odrmsg_count != null && getActivity() instanceof MessageManagerActivity) {
            ((MessageManagerActivity) getActivity()).showMessageNum(data.odrmsg_count, data.pijmsg_count, data.tsumsg_count, data.sysmsg_count);
        }
    }
}
