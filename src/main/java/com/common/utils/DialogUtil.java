/*
 * Builds an unshown, reusable-style loading dialog from a progress layout and style. A back press
 * cancels it, but a touch outside does not.
 */
package com.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dorronor.shbbiz.R;

public class DialogUtil {
    public static Dialog getLoadingDialog(Context context) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.ypplib_dialog_progress, null);
        Dialog loadingDialog = new Dialog(context, R.style.YpplibLoadingDialogStyle);
        loadingDialog.setContentView(v);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }
}
