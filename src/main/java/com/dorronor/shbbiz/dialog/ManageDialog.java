package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;

import com.dorronor.shbbiz.R;

/**
 * 分类管理弹窗（ProductCategoryManagerActivity 仅声明，未使用）
 */
public class ManageDialog extends Dialog {
    public ManageDialog(Context context) {
        // Only applies DialogTheme. There is no content view.
        super(context, R.style.DialogTheme);
    }
}
