package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.biz.httputils.mode.Attr;
import com.common.adapter.BaseRvAdapter;
import com.common.adapter.BaseViewHolder;
import com.dorronor.shbbiz.R;

import java.util.List;

/**
 * 商品属性列表：属性名 + 属性值，可修改、删除
 */
public class AddAttrAdapter extends BaseRvAdapter<Attr> {
    private OnDeteleListener onDeteleListener;
    private OnNotifyListener onNotifyListener;

    public AddAttrAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces every row with items, then redraws the whole list.
     */
    public void setData(List<Attr> items) {
        clearData();
        addData(items);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResourceId(int viewType) {
        return R.layout.item_add_attr;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Attr attr = data.get(position);
        holder.setText(attr.key, R.id.tv_attr_name);
        // Values are joined with "、", so ["a","b"] shows "a、b"; a null list shows empty text.
        holder.setText(attr.val == null ? "" : TextUtils.join("、", attr.val), R.id.tv_content);
        // The position is read at click time, not bind time, so it stays right after rows shift;
        // it can be -1 (NO_POSITION) while a row is being removed.
        holder.setOnClickListener(R.id.tv_edit, v -> {
            if (onNotifyListener != null) onNotifyListener.notify(holder.getAdapterPosition());
        });
        holder.setOnClickListener(R.id.tv_delete, v -> {
            if (onDeteleListener != null) onDeteleListener.delete(holder.getAdapterPosition());
        });
    }

    public void setOnDeteleListener(OnDeteleListener listener) {
        onDeteleListener = listener;
    }

    public void setOnNotifyListener(OnNotifyListener listener) {
        onNotifyListener = listener;
    }

    public interface OnDeteleListener {
        void delete(int position);
    }

    public interface OnNotifyListener {
        void notify(int position);
    }
}
