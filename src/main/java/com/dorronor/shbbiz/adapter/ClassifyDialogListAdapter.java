package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.biz.httputils.mode.ClassifyModel;
import com.common.adapter.BaseRvAdapter;
import com.common.adapter.BaseViewHolder;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;

/**
 * 分类选择弹窗中的分类标签，点击切换是否选中（ClassifyModel.is_check）
 */
public class ClassifyDialogListAdapter extends BaseRvAdapter<ClassifyModel> {

    /**
     * Selections are written into the ClassifyModel objects themselves, so whoever holds those
     * models sees the choice.
     */
    public ClassifyDialogListAdapter(Context context, ArrayList<ClassifyModel> data) {
        super(context);
        addData(data);
    }

    @Override
    public int getLayoutResourceId(int viewType) {
        return R.layout.item_classify_dialog;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ClassifyModel model = data.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(model.getTitle());
        tvName.setSelected(model.isChecked());
        tvName.setTextColor(ContextCompat.getColor(context, model.isChecked() ? R.color.white : R.color.color_333333));
        tvName.setBackgroundColor(ContextCompat.getColor(context, model.isChecked() ? R.color.bg_orange : R.color.background));
        tvName.setOnClickListener(v -> {
            // Flip the model first, then rebind only this row so the selected state, text color
            // and background follow it.
            model.setChecked(!model.isChecked());
            notifyItemChanged(holder.getAdapterPosition());
        });
    }
}
