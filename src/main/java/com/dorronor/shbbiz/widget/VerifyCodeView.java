package com.dorronor.shbbiz.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 券码输入框，最多 15 位数字
 */
public class VerifyCodeView extends AppCompatEditText {
    public static final int CODE_LENGTH = 15;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // This replaces any filters set in XML. Input is capped at CODE_LENGTH characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setSingleLine();
    }

    public String getResult() {
        // Surrounding spaces are trimmed, and null text gives "".
        return getText() == null ? "" : getText().toString().trim();
    }
}
