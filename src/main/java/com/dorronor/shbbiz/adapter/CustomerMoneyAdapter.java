package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.Utils;

/**
 * 客户详情里的消费记录：订单号、下单时间、金额
 */
public class CustomerMoneyAdapter extends CommonAdapter<Item> {
    public CustomerMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_money_layout, parent, false);
        }
        Item item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(context.getString(R.string.订单编号f, item.order_id));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(NumberFormatUtils.getInstance().format(item.amount));
        return convertView;
    }
}
