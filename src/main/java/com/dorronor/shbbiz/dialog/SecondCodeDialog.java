package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.dorronor.shbbiz.R;

/**
 * 券码核销：输入核销码，或点扫码图标去扫码
 */
public class SecondCodeDialog extends Dialog {
    private EditText etCode;
    private View tvCancel, tvConfirm, ivScan;

    public SecondCodeDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Inflated without a parent and set as the dialog's content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_second_code, null);
        etCode = view.findViewById(R.id.et_code);
        ivScan = view.findViewById(R.id.iv_scan);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        super.setContentView(view);
    }

    /**
     * Trimmed input. It is empty when nothing was typed.
     */
    public String getcode() {
        return etCode.getText().toString().trim();
    }

    /**
     * The listeners do not close the dialog. The caller must dismiss it, for example with
     * DismissSecondCodeDialogListener.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    public void setScanListener(View.OnClickListener listener) {
        ivScan.setOnClickListener(listener);
    }
}
