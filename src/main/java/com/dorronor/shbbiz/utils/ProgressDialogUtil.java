package com.dorronor.shbbiz.utils;

import android.app.Dialog;
import android.content.Context;

import com.common.utils.DialogUtil;

/**
 * 全局唯一的加载框
 */
public class ProgressDialogUtil {
    private static Dialog dialog;

    public static void showProgressDialog(Context context) {
        // Any earlier dialog is closed first. Otherwise overwriting the static field would leave
        // it on screen with nothing able to dismiss it.
        dismiss();
        dialog = DialogUtil.getLoadingDialog(context);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
            // The field is cleared even when the dialog was not showing, so dismiss() can be
            // called any number of times.
            dialog = null;
        }
    }
}
