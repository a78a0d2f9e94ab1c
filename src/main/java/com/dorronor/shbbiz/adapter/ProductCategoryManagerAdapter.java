package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类列表：名称、展示时间；普通模式可编辑，批量模式可勾选
 */
public class ProductCategoryManagerAdapter extends CommonAdapter<ClassifyModel> {
    private boolean showCheckbox = false;
    private OnChangeListener changeListener;
    private OnSelectAllChangedListener selectAllChangedListener;

    public ProductCategoryManagerAdapter(Context context) {
        super(context);
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnSelectAllChangedListener(OnSelectAllChangedListener listener) {
        this.selectAllChangedListener = listener;
    }

    public boolean isSelecedAll() {
        // An empty list counts as not all selected, so a select-all control stays off when there
        // is nothing to pick.
        if (datas.isEmpty()) return false;
        for (ClassifyModel model : datas) {
            if (!model.isSelected()) return false;
        }
        return true;
    }

    /**
     * Changes every item and redraws, but does not call selectAllChangedListener.
     */
    public void allSelecteOrNot(boolean selected) {
        for (ClassifyModel model : datas) {
            model.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    public List<ClassifyModel> getSelectedItem() {
        List<ClassifyModel> selected = new ArrayList<>();
        for (ClassifyModel model : datas) {
            if (model.isSelected()) selected.add(model);
        }
        return selected;
    }

    /** 批量模式显示勾选框；退出批量模式时清空勾选 */
    public void setCheckboxStatus(boolean show) {
        showCheckbox = show;
        // Leaving batch mode clears every tick and reports false, so the page's select-all control
        // resets too.
        if (!show) {
            for (ClassifyModel model : datas) {
                model.setSelected(false);
            }
            if (selectAllChangedListener != null) selectAllChangedListener.onSelectAllChanged(false);
        }
        notifyDataSetChanged();
    }

    public void deleteSelectedItem(List<ClassifyModel> items) {
        // List.removeAll removes each element equal to one in items, as decided by
        // ClassifyModel.equals.
        datas.removeAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_category, parent, false);
        }
        ClassifyModel model = getItem(position);
        ImageView ivSelect = convertView.findViewById(R.id.iv_select);
        TextView tvEdit = convertView.findViewById(R.id.tv_edit);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(model.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(model.getDispalySettingStr());
        ivSelect.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        ivSelect.setImageResource(model.isSelected() ? R.mipmap.checkbox_on_bg : R.mipmap.checkbox_off_bg);
        tvEdit.setVisibility(showCheckbox ? View.GONE : View.VISIBLE);
        // Listeners are set again on each bind, so a recycled row reports its current position and
        // model.
        tvEdit.setOnClickListener(v -> {
            if (changeListener != null) changeListener.change("edit", position, model);
        });
        convertView.setOnClickListener(v -> {
            // A row click only toggles in batch mode; in normal mode only the edit button acts.
            if (!showCheckbox) return;
            model.setSelected(!model.isSelected());
            notifyDataSetChanged();
            // Reported after every toggle, so ticking the last unticked row reports true.
            if (selectAllChangedListener != null) selectAllChangedListener.onSelectAllChanged(isSelecedAll());
        });
        return convertView;
    }

    public interface OnChangeListener {
        void change(String action, int position, ClassifyModel data);
    }

    public interface OnSelectAllChangedListener {
        void onSelectAllChanged(boolean isSelectedAll);
    }
}
