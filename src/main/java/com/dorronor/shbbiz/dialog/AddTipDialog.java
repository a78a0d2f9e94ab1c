/*
 * Shows a full-width dialog where the user types a tip next to a displayed price, then hands the
 * typed text to a positive listener or reports a cancel. The title resource, price text and
 * listeners are plain fields that onCreate copies into the bound views, so setTitleText and
 * setPriceStr must be called before the dialog is first shown.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

/**
 * 添加小费
 */

public class AddTipDialog extends Dialog {
    TextView tvTitle;
    EditText etMsg;
    TextView tvConfirm;
    TextView tvCancel;
    TextView tvPrice;

    /**
     * Default title, which setTitleText replaces with any string resource id.
     */
    private int titleRes = R.string.追加小费2;
    private String priceStr;
    private OnButtonClickListener negativeListener;
    private OnButtonClickListener positiveListener;

    public void setNegativeListener(OnButtonClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(OnButtonClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public AddTipDialog(@NonNull Context context) {
        this(context, 0);
    }

    public void setTitleText(int resId) {
        titleRes = resId;
    }


    // The theme argument is ignored; the dialog always uses custom_dialog2.
    public AddTipDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.custom_dialog2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_tip_layout);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and the two setText calls below need the bound fields.
        ButterKnife.bind(this);
        tvTitle.setText(titleRes);
        // A null priceStr leaves the price view empty.
        tvPrice.setText(priceStr);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.quanquandaojia.waimaibiz.R.id.tv_cancel) {
            if(negativeListener != null){
                // Cancel passes null as data and dismisses whether or not a listener is set.
                negativeListener.onClick(view,null);
            }
            dismiss();
        } else if (id == R.id.tv_confirm) {
            String msg = etMsg.getText().toString();
            // Empty input shows a toast and keeps the dialog open. Text such as "5" is passed on
            // unparsed, as a String.
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(getContext(), R.string.请输入小费, Toast.LENGTH_SHORT).show();
            } else {
                if(positiveListener != null) {
                    positiveListener.onClick(view, msg);
                    // Dismissal happens only inside this branch, so a non-empty confirm with no
                    // positive listener leaves the dialog open.
                    dismiss();
                }
            }
        }
    }

    public interface OnButtonClickListener{
        void onClick(View view, Object data);
    }
}
