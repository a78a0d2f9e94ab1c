package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.httputils.mode.PriceItemModel;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.NumberFormatUtils;

import java.util.List;

/**
 * 预计收入的计算说明：每组若干行（名称 + 金额），组间以分隔线隔开
 */
public class PriceDescDialog extends Dialog {
    private final LinearLayout llContainer;

    public PriceDescDialog(Context context) {
        super(context, R.style.DialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_price_desc_layout, null);
        llContainer = view.findViewById(R.id.llContainer);
        view.findViewById(R.id.positiveButton).setOnClickListener(v -> dismiss());
        setContentView(view);
    }

    public PriceDescDialog setData(List<List<PriceItemModel>> groups) {
        // Clears earlier rows so that calling setData again replaces the content instead of adding
        // to it.
        llContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A null groups list leaves the container empty.
        for (int i = 0; groups != null && i < groups.size(); i++) {
            // Dividers go only between groups. For example, three groups get two dividers.
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundResource(R.color.background);
                // The divider is 1 pixel high and uses the background color.
                llContainer.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            for (PriceItemModel item : groups.get(i)) {
                // The container is passed so the row's layout params apply, but it is not attached
                // here. addView attaches it below.
                View row = inflater.inflate(R.layout.item_discount_info_layout, llContainer, false);
                ((TextView) row.findViewById(R.id.tv_discount_name)).setText(item.getTitle());
                ((TextView) row.findViewById(R.id.tv_discount_price)).setText(NumberFormatUtils.getInstance().format(item.getAmount()));
                llContainer.addView(row);
            }
        }
        // Returns this so it can be chained with show().
        return this;
    }
}
