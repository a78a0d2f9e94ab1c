/*
 * Shows a bottom-anchored, full-width dialog that lists caller-supplied items in a vertical
 * RecyclerView and closes after one is picked. The items and the selection listener must be set
 * before the dialog is first shown, because initView hands the list to UniversalItemAdapter during
 * onCreate. Tapping an item reports its position and value to the listener and closes the dialog,
 * while the bottom button only closes it.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.UniversalItemAdapter;

import java.util.List;

public class UniversalItemDialog<T> extends Dialog {

    RecyclerView rvItem;
    TextView tvBottomBtn;
    /**
     * Read once in initView, so replacing the list after the dialog has been created does not
     * change what is shown.
     */
    private List<T> items;
    private OnItemSelectListener onItemSelectListener;

    public void setItems(List<T> items) {
        this.items = items;
    }

    public UniversalItemDialog(Context context) {
        this(context, 0);
    }

    public void setOnItemSelectLisener(OnItemSelectListener<T> onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener<T> {
        void onItemSelect(int position, T item);
    }

    public UniversalItemDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_universal_item_layout);
        Window window = getWindow(); // 得到对话框
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        window.setAttributes(lp); // 设置生效
        window.setGravity(Gravity.BOTTOM);

        // Binding needs the layout set above, and initView needs the bound fields, so these three
        // steps must stay in this order.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A LinearLayoutManager with its default orientation stacks the items vertically.
        rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        UniversalItemAdapter adapter = new UniversalItemAdapter<>(getContext());
        adapter.addData(items);
        // The listener is optional, and the dialog closes on every item tap whether or not one is
        // set.
        adapter.setOnItemClickListener((pos, item) -> {
            if (onItemSelectListener != null) {
                onItemSelectListener.onItemSelect(pos, item);
            }
            dismiss();
        });
        tvBottomBtn.setOnClickListener((v) -> {
            dismiss();
        });
        rvItem.setAdapter(adapter);
    }
}
