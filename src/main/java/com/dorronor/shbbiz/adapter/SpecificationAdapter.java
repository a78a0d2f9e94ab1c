package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.AddSpecificationActivity;
import com.dorronor.shbbiz.utils.Utils;

/**
 * 商品规格列表：图片、名称、价格、餐盒费、库存；修改跳转 AddSpecificationActivity，删除交给页面处理
 */
public class SpecificationAdapter extends CommonAdapter<Item> {
    private OnChangeListener changeListener;

    public SpecificationAdapter(Context context) {
        super(context);
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_specification, parent, false);
        }
        Item item = getItem(position);
        // Concatenation turns spec_photo into a String before it is passed to setImg.
        Utils.setImg(context, (ImageView) convertView.findViewById(R.id.iv_shop_photo), item.spec_photo + "");
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.spec_name);
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(context.getString(R.string.price_format, item.price));
        ((TextView) convertView.findViewById(R.id.tv_package_price)).setText(context.getString(R.string.package_price_format, item.package_price));
        ((TextView) convertView.findViewById(R.id.tv_stock)).setText("0".equals(item.sale_type)
                ? context.getString(R.string.库存无限) : context.getString(R.string.kucun_format, item.sale_sku));
        convertView.findViewById(R.id.tv_edit).setOnClickListener(v -> {
            // Edit opens AddSpecificationActivity in "update" mode and passes the whole item as an
            // extra, so Item must be usable as an Intent extra.
            Intent intent = new Intent(context, AddSpecificationActivity.class);
            intent.putExtra("type", "update");
            intent.putExtra("item", item);
            context.startActivity(intent);
        });
        convertView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // The adapter never removes the row itself; the listener owns deletion and the
            // refresh.
            if (changeListener != null) changeListener.change("delete", position);
        });
        return convertView;
    }

    public interface OnChangeListener {
        void change(String action, int pos);
    }
}
