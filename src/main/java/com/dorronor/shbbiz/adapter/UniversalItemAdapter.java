package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.adapter.BaseRvAdapter;
import com.common.adapter.BaseViewHolder;
import com.dorronor.shbbiz.R;

/**
 * 通用的选项列表（底部弹框），每项显示 item 的文字
 */
public class UniversalItemAdapter<T> extends BaseRvAdapter<T> {

    public UniversalItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResourceId(int viewType) {
        return R.layout.list_item_universal_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = data.get(position);
        ((TextView) holder.itemView).setText(String.valueOf(item));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the click happens, not when the row was bound, so it
                // stays right after items move.
                listener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }
}
