/*
 * Builds a dialog from dialog_back in its constructor, so its views exist immediately. Callers
 * fill the two money labels, attach click handlers to the ok and no buttons, and read back the
 * typed text.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.NumberFormatUtils;

public class BackDialog extends Dialog {
    private Context context;
    private EditText etConent;
    private TextView tvNo, tvOk;
    private TextView tvReceiveMoney;
    private TextView tvBackMoney;

    public BackDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_back, null);
        etConent = view.findViewById(R.id.et_content);
        tvReceiveMoney = view.findViewById(R.id.tv_receive_moeny);
        tvBackMoney = view.findViewById(R.id.tv_back_money);
        tvNo = view.findViewById(R.id.tv_no);
        tvOk = view.findViewById(R.id.tv_ok);

        // Setting the content here rather than in onCreate lets setContent and the listener
        // setters work before show.
        super.setContentView(view);
    }

    public String getContent() {
        return etConent.getText().toString();
    }

    /**
     * Both labels receive the same formatted value, taken from this one argument.
     */
    public void setContent(String receiveMoeny) {
        tvReceiveMoney.setText(NumberFormatUtils.getInstance().format(receiveMoeny));
        tvBackMoney.setText(NumberFormatUtils.getInstance().format(receiveMoeny));
    }

    /**
     * Nothing here dismisses the dialog; the passed listener must do so if that is wanted.
     */
    public void setOnPositiveListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        tvNo.setOnClickListener(listener);
    }

}
