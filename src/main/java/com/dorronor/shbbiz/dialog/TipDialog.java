/*
 * Builds a prompt dialog from a fixed layout with a title, a tip line, a content line and two
 * buttons. The views are found in the constructor, so the text setters and button listeners can be
 * used before the dialog is shown. Callers supply their own click listeners, and the dialog does
 * not close itself when a button is pressed. An optional setViewtextAndColor callback receives
 * both buttons so the caller can style them.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorronor.shbbiz.R;

public class TipDialog extends Dialog {

    private TextView tvTitle, negativeButton, positiveButton, tvTip, tvContent;
    private setViewtextAndColor mSetViewtextAndColor;

    public setViewtextAndColor getmSetViewtextAndColor() {
        return mSetViewtextAndColor;
    }

    /**
     * Passes the buttons to the callback at once, since they already exist after the constructor
     * has run; a null callback is stored without being called.
     */
    public void setmSetViewtextAndColor(setViewtextAndColor mSetViewtextAndColor) {
        this.mSetViewtextAndColor = mSetViewtextAndColor;
        if (mSetViewtextAndColor != null) {
            mSetViewtextAndColor.setPostViewAndNegativeView(positiveButton, negativeButton);
        }
    }

    public TipDialog(Context context) {
        super(context, R.style.DialogTheme);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tip_dialog, null);
        tvTitle = view.findViewById(R.id.title);
        tvTip = view.findViewById(R.id.tv_tip);
        tvContent = view.findViewById(R.id.tv_content);
        positiveButton = view.findViewById(R.id.positiveButton);
        negativeButton = view.findViewById(R.id.negativeButton);
        if (mSetViewtextAndColor != null) {
            mSetViewtextAndColor.setPostViewAndNegativeView(positiveButton, negativeButton);
        }
        super.setContentView(view);
    }

    /**
     * An empty or null string hides the tip line instead of leaving a blank row.
     */
    public void setText(String str) {
        if (TextUtils.isEmpty(str)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(str);
        }

    }

    /**
     * The title follows the same rule: empty or null hides it, and any other text shows it.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

    }

    /**
     * Empty or null text leaves whatever the content view already shows.
     */
    public void setContent(String str) {
        if (!TextUtils.isEmpty(str)) {
            tvContent.setText(str);
        }

    }

    /**
     * Replaces any earlier listener on the button.
     */
    public void setOnPositiveListener(View.OnClickListener onPositiveListener) {
        positiveButton.setOnClickListener(onPositiveListener);
    }

    public void setOnNegativeListener(View.OnClickListener onNegativeListener) {
        negativeButton.setOnClickListener(onNegativeListener);
    }

    public interface setViewtextAndColor {
        void setPostViewAndNegativeView(TextView postView, TextView negativeView);
    }
}
