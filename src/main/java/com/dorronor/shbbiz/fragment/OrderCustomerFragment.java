package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.CustomerDetailsActivity;
import com.dorronor.shbbiz.utils.PageList;
import com.dorronor.shbbiz.utils.Utils;

/**
 * 客户管理 - 下单客户：分页列表，点击进入客户详情
 */
public class OrderCustomerFragment extends CustomerBaseFragment {
    /** 列表接口，粉丝页覆盖 */
    protected String api() {
        // Overridden by FansFragment. Because it is read in onCreateView, the override applies.
        return "biz/member/items";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        pageList = new PageList(view, R.layout.list_item_customer_layout, api()) {
            @Override
            protected void bindItem(View convertView, Item item) {
                // face is concatenated into a String before it is passed to setImg.
                Utils.setImg(convertView.getContext(), (ImageView) convertView.findViewById(R.id.iv_head), item.face + "");
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.nickname);
                ((TextView) convertView.findViewById(R.id.tv_mobile)).setText(item.mobile);
                ((TextView) convertView.findViewById(R.id.tv_count)).setText(getString(R.string.customer_order_count, item.count_order));
            }
        };
        pageList.listView.setOnItemClickListener((parent, v, position, id) -> {
            Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
            // The detail page gets the uid of the tapped row.
            intent.putExtra("uid", pageList.adapter.getItem(position).uid);
            startActivity(intent);
        });
        return view;
    }
}
