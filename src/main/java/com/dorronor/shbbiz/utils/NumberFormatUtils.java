package com.dorronor.shbbiz.utils;

import com.common.utils.NumberParse;

import java.text.DecimalFormat;

/**
 * 金额格式化：¥12.5
 */
public class NumberFormatUtils {
    private static NumberFormatUtils instance;
    /**
     * "0.##" keeps at most two decimals and drops trailing zeros: 12.50 gives "￥12.5" and 12 gives
     * "￥12". The decimal separator follows the default locale.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("0.##");

    public static NumberFormatUtils getInstance() {
        if (instance == null) {
            instance = new NumberFormatUtils();
        }
        return instance;
    }

    public String format(String amount) {
        return format(NumberParse.parseDouble(amount));
    }

    public String format(double amount) {
        return "￥" + decimalFormat.format(amount);
    }
}
