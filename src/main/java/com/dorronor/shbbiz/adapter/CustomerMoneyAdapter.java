package com.dorronor.shbbiz.adapter;

import android.content.Context;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.NumberFormatUtils;

/**
 * 客户详情里的消费记录：订单号、下单时间、金额
 */
public class CustomerMoneyAdapter extends MoneyDetailsAdapter {
    public CustomerMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    protected String title(Item item) {
        // Shows the order number in place of intro.
        return context.getString(R.string.订单编号f, item.order_id);
    }

    @Override
    protected String money(Item item) {
        // Shows the formatted order amount in place of the raw money field.
        return NumberFormatUtils.getInstance().format(item.amount);
    }
}
