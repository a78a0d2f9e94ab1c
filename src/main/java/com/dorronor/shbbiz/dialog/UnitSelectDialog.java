/*
 * Shows a full-width dialog with one non-cyclic wheel of caller-supplied options and reports the
 * chosen option through OnConfirmListener. The caller must pass the list to setOptions before the
 * dialog is first shown, because onCreate binds the views and initView builds the wheel from that
 * list. The selection listener keeps selectItem up to date. Confirm passes that string on and then
 * closes the dialog, while cancel only closes it.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;

public class UnitSelectDialog extends Dialog {

    private static final String TAG = UnitSelectDialog.class.getSimpleName();
    TextView tvName;
    View divider1;
    View divider2;
    TextView tvCancel;
    TextView tvConfirm;
    WheelView wvOption;
    private ArrayList<String> options;
    OnConfirmListener onConfirmListener;
    private String selectItem;

    public interface OnConfirmListener {
        void onConfirm(String selectItem);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public UnitSelectDialog(Context context) {
        this(context, 0);
    }

    public UnitSelectDialog(Context context, int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    /**
     * The list is read once, when the dialog is first created, and it must not be empty, since
     * initView takes its first element.
     */
    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unit_select_layout);
        Window window = getWindow(); // 得到对话框
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        window.setAttributes(lp); // 设置生效
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter(options);
        wvOption.setAdapter(adapter);
        // Non-cyclic, so the wheel stops at the first and last option instead of wrapping around.
        wvOption.setCyclic(false);
        wvOption.setOnItemSelectedListener((index) -> {
            selectItem = (String) adapter.getItem(index);
            Log.e(TAG, "initView: " + selectItem);
        });
        wvOption.setCurrentItem(0);
        // Seeds the choice with the first option, so confirming without scrolling still passes a
        // value instead of null.
        selectItem = options.get(0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With no listener set, confirm only closes the dialog.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(selectItem);
                }
                dismiss();
                break;
        }
    }

}
