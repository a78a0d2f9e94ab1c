package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;

import com.biz.httputils.mode.Data;

/**
 * 扫码核销。没有摄像头扫码时改为手动输入券码（VerificationCodeActivity 查询 biz/quan/get），
 * 查到的订单交给 WaimaiResumeActivity 确认核销
 */
public class ScanOrderActivity extends BaseActivity {
    /**
     * Request code for the manual code entry screen.
     */
    private static final int REQUEST_CODE_INPUT = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the input screen is already open, and its
        // result still comes back here.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, VerificationCodeActivity.class), REQUEST_CODE_INPUT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra is cast to Data without a check, and a null result is still forwarded.
        if (requestCode == REQUEST_CODE_INPUT && resultCode == RESULT_OK && data != null) {
            Data result = (Data) data.getSerializableExtra(VerificationCodeActivity.RESULT_PARAM_RESULT);
            Intent intent = new Intent(this, WaimaiResumeActivity.class);
            intent.putExtra("data", result);
            startActivity(intent);
        }
        // Finishes on every result, including cancel, so this screen never stays visible on its
        // own.
        finish();
    }
}
