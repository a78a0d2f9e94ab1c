package com.dorronor.shbbiz.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.dorronor.shbbiz.R;

/**
 * 获取验证码倒计时
 */
public class TimeCount extends CountDownTimer {
    private final Button button;
    private final Context context;

    public TimeCount(long millisInFuture, long countDownInterval, Button button, Context context) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The button is disabled on every tick, so it stays locked even if something enables it
        // during the countdown.
        button.setEnabled(false);
        // Seconds are truncated, not rounded: 59999 ms left shows 59.
        button.setText(context.getString(R.string.retry_tip, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(R.string.重新获取);
    }
}
