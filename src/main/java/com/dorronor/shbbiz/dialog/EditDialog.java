package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.shbbiz.R;

/**
 * 输入内容的对话框（退款金额、拒绝理由），确定时把输入的文字交给监听器
 */
public class EditDialog extends Dialog {
    private final TextView tvTitle;
    private final EditText etContent;
    private OnButtonClickListener positiveListener;

    public EditDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Inflated without a parent, so the dialog window sets the size through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_layout, null);
        tvTitle = view.findViewById(R.id.title);
        etContent = view.findViewById(R.id.et_content);
        // Cancel dismisses without calling the listener.
        view.findViewById(R.id.negativeButton).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.positiveButton).setOnClickListener(v -> {
            if (positiveListener != null) {
                // The listener gets the trimmed text as a String, which may be empty, before the
                // dialog closes.
                positiveListener.onClick(v, etContent.getText().toString().trim());
            }
            // Confirm always closes the dialog, even with no listener set.
            dismiss();
        });
        setContentView(view);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * 输入框的提示文字
     */
    public void setContent(String content) {
        // Sets the hint, not the text, so the field starts empty.
        etContent.setHint(content);
    }

    public void setPositiveListener(OnButtonClickListener listener) {
        // Null is allowed. Confirm then just closes the dialog.
        positiveListener = listener;
    }

    public interface OnButtonClickListener {
        void onClick(View v, Object data);
    }
}
