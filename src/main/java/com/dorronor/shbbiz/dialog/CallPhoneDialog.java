/*
 * Shows a bottom sheet that offers to dial the rider, dial the customer, or cancel. setPhonenum
 * stores both numbers and must be called before show, because onCreate hides the button for each
 * empty number and hides the divider when exactly one number is empty. Tapping a number button
 * dismisses the sheet and opens the system dialer prefilled with that number; nothing is dialed
 * automatically.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;

/**
 * 联系顾客或者骑手的dialog
 */

public class CallPhoneDialog extends Dialog {
    Button btRider;
    View vDivider;
    Button btCallCustomer;
    Button btCancle;
    private String riderPhoneNum;
    private String customerPhoenNum;


    public CallPhoneDialog(@NonNull Context context) {
        this(context,R.style.DialogTheme);
    }

    /**
     * Both fields are assigned before the check, so when both numbers are empty the exception is
     * thrown after the fields have already been overwritten.
     */
    public void setPhonenum(String riderPhoneNum,String customerPhoenNum){
        this.riderPhoneNum = riderPhoneNum;
        this.customerPhoenNum = customerPhoenNum;
        if(TextUtils.isEmpty(riderPhoneNum)&&TextUtils.isEmpty(customerPhoenNum)){
            throw new IllegalArgumentException("至少有一个参数不为null");
        }

    }


    public CallPhoneDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_call_phone);
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The sheet is pinned to the bottom at full width and content height, and uses the bottom
        // slide animation style.
        attributes.gravity = Gravity.BOTTOM;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.windowAnimations = R.style.BottomDialogAnimation;
        getWindow().setAttributes(attributes);
        // For example, rider "" and customer "138" hides btRider and keeps btCallCustomer, and
        // because true ^ false is true, the divider is hidden too.
        if(TextUtils.isEmpty(riderPhoneNum)){
            btRider.setVisibility(View.GONE);
        }else {
            btRider.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(customerPhoenNum)){
            btCallCustomer.setVisibility(View.GONE);
        }else {
            btCallCustomer.setVisibility(View.VISIBLE);
        }

        // The divider is only shown when both buttons are visible
        if(TextUtils.isEmpty(riderPhoneNum)^TextUtils.isEmpty(customerPhoenNum)){
            vDivider.setVisibility(View.GONE);
        }else {
            vDivider.setVisibility(View.VISIBLE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.bt_rider:
                // The dialog is dismissed before the dialer starts, so the sheet is gone when the
                // user returns.
                dismiss();
                callPhone(riderPhoneNum);
                break;
            case R.id.bt_call_customer:
                dismiss();
                callPhone(customerPhoenNum);
                break;
            case R.id.bt_cancle:
                dismiss();
                break;
        }
    }

    private void callPhone(String number){
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +number));
        // NEW_TASK lets startActivity succeed from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
