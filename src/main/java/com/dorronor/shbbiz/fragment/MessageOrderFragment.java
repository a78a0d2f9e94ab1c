package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorronor.shbbiz.utils.PageList;
import com.dorronor.shbbiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息管理 - 订单消息（其余三类消息的页面继承本类，只换 type）：
 * 分页列表，未读显示红点；点击标为已读，并打开相关订单或评价；未读数显示在 MessageManagerActivity 的标题上
 */
public class MessageOrderFragment extends CustomerBaseFragment {
    /** 消息类型：1 订单 2 评价 3 投诉 4 系统 */
    protected String type() {
        return "1";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        // All four message pages share this endpoint. They differ only by the type sent in
        // putParams.
        pageList = new PageList(view, R.layout.list_item_message_layout, "biz/shop/msg/items") {
            @Override
            protected void bindItem(View convertView, Item item) {
                // Only is_read "1" hides the dot. Any other value, including null, shows it.
                // INVISIBLE keeps the row's layout steady.
                convertView.findViewById(R.id.iv_read_point).setVisibility("1".equals(item.is_read) ? View.INVISIBLE : View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.title);
                ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.content);
                ((TextView) convertView.findViewById(R.id.tv_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
            }

            @Override
            protected void putParams(JSONObject json) throws JSONException {
                // type() is virtual, so each subclass's value goes into every page request.
                json.put("type", type());
            }

            @Override
            public void onSuccess(BizResponse bizResponse) {
                super.onSuccess(bizResponse);
                // Runs after the list update. The unread counts in each page response refresh the
                // activity title.
                showMessageNum(bizResponse.data);
            }
        };
        pageList.listView.setOnItemClickListener((parent, v, position, id) -> open(pageList.adapter.getItem(position)));
        return view;
    }

    /** 标为已读，再打开消息关联的订单或评价 */
    private void open(final Item item) {
        // Only unread messages send the read request. The local flag changes only when that
        // request succeeds.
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
                    // Updates the item in place and redraws, so the dot disappears without a
                    // reload.
                    item.is_read = "1";
                    pageList.adapter.notifyDataSetChanged();
                    showMessageNum(bizResponse.data);
                }
            });
        }
        // A comment_id takes precedence over order_id. With neither, nothing opens, though the
        // message is still marked read. Navigation does not wait for the read request.
        if (!TextUtils.isEmpty(item.comment_id)) {
            startActivity(new Intent(getActivity(), EvaluationReplyActivity.class).putExtra("comment_id", item.comment_id));
        } else if (!TextUtils.isEmpty(item.order_id)) {
            startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("order_id", item.order_id));
        }
    }

    private void showMessageNum(Data data) {
        // Counts are shown only when the host is MessageManagerActivity and odrmsg_count is
        // present.
        if (data != null && data.odrmsg_count != null && getActivity() instanceof MessageManagerActivity) {
            ((MessageManagerActivity) getActivity()).showMessageNum(data.odrmsg_count, data.pijmsg_count, data.tsumsg_count, data.sysmsg_count);
        }
    }
}
