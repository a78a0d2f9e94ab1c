/*
 * A confirm dialog assembled through chained setters, each returning the dialog itself. The
 * setters only store values and onCreate turns them into views, so every setter must be called
 * before the first show. The title and message sections are hidden when their text is null or
 * empty, and each button appears only if its setter was called. Each button runs its listener,
 * when one is given, and then dismisses the dialog.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.Utils;

public class ConfirmDialog extends Dialog {
    private Context context;

    private boolean bYes, bNo;
    private CharSequence titleStr, msgStr, positiveStr, negativeStr;
    private View.OnClickListener positiveListener, negativeListener;

    private LinearLayout titleLayout, msgLayout;
    private TextView title, message, positive, negative;
    private View line;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        // The width is the screen width minus 60 pixels; for example, 1080 becomes 1020.
        getWindow().setLayout(Utils.getScreenW(context) - 60, ViewGroup.LayoutParams.WRAP_CONTENT);

        titleLayout = findViewById(R.id.titleLayout);
        msgLayout = findViewById(R.id.msgLayout);

        title = findViewById(R.id.title);
        if (titleStr == null || Utils.isEmpty(titleStr.toString())) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            title.setText(titleStr);
        }

        message = findViewById(R.id.message);
        if (msgStr == null || Utils.isEmpty(msgStr.toString())) {
            msgLayout.setVisibility(View.GONE);
        } else {
            message.setText(msgStr);
        }

        line = findViewById(R.id.line);
        negative = findViewById(R.id.negative);
        // A button whose label is null shows empty text instead of failing.
        negative.setText(negativeStr == null ? "" : negativeStr);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (negativeListener != null) {
                    negativeListener.onClick(view);
                }
                // The dialog is dismissed after the listener even when no listener was given.
                ConfirmDialog.this.dismiss();
            }
        });

        positive = findViewById(R.id.positive);
        positive.setText(positiveStr == null ? "" : positiveStr);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
                ConfirmDialog.this.dismiss();
            }
        });

        // The separating line stays visible only when both buttons were set. For example, calling
        // only setPositiveButton leaves bNo false, which hides both the negative button and the
        // line.
        if (!bYes) {
            positive.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!bNo) {
            negative.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    public ConfirmDialog setCaption(CharSequence title) {
        this.titleStr = title;
        return this;
    }

    public ConfirmDialog setMessage(CharSequence msg) {
        this.msgStr = msg;
        return this;
    }

    /**
     * Marks the positive button to be shown. The listener may be null, in which case a tap only
     * dismisses the dialog.
     */
    public ConfirmDialog setPositiveButton(CharSequence title, View.OnClickListener listener) {
        bYes = true;
        this.positiveStr = title;
        this.positiveListener = listener;
        return this;
    }

    public ConfirmDialog setNegativeButton(CharSequence title, View.OnClickListener listener) {
        bNo = true;
        this.negativeStr = title;
        this.negativeListener = listener;
        return this;
    }
}
