package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

/**
 * 资金明细列表：说明、时间、金额
 */
public class MoneyDetailsAdapter extends CommonAdapter<Item> {
    public MoneyDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * Rows reuse convertView; subclasses change only title and money.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_money_layout, parent, false);
        }
        Item item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(title(item));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(Utils.convertDate(item.dateline, "yyyy-MM-dd HH:mm"));
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(money(item));
        return convertView;
    }

    /**
     * The default title is intro; subclasses override this.
     */
    protected String title(Item item) {
        return item.intro;
    }

    /**
     * The default amount is the raw money string, shown unformatted.
     */
    protected String money(Item item) {
        return item.money;
    }
}
