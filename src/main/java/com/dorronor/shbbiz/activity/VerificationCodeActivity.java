/*
 * Screen where the user enters a 15-character code and submits it to the server for checking.
 * onCreate inflates the layout, binds views and styles the title bar. Confirm validates the length
 * and then posts the code as JSON, showing a progress dialog until the reply arrives. When the
 * server returns error "0", the response data goes back to the caller under the key "result" with
 * RESULT_OK and the screen closes. Any other error shows the server's message, and a network
 * failure only dismisses the dialog.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.widget.VerifyCodeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 券码核销
 */
public class VerificationCodeActivity extends BaseActivity {

    /**
     * Key under which a successful response's data is put into the result intent; the calling
     * screen reads it with this name.
     */
    public static final String RESULT_PARAM_RESULT = "result";
    ImageButton ibBack;
    TextView tvTitle;
    TextView tvRightText;
    VerifyCodeView vcCode;
    Button btConfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and it must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        ibBack.setImageResource(R.mipmap.nav_btn_close_white);
        tvTitle.setText(R.string.券码核销);
        tvRightText.setTextColor(ContextCompat.getColor(this, R.color.color_00C1DE));
        tvRightText.setText(R.string.扫码);
    }

    /**
     * The request body has the form {"code": "<code>"}, sent to the "biz/quan/get" endpoint.
     */
    private void verifyCode(String code) {
        JSONObject param = new JSONObject();
        try {
            param.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String stringParam = param.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/quan/get", stringParam, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // Both callbacks dismiss the dialog first, so it closes whatever the outcome.
                ProgressDialogUtil.dismiss();
                // Only the string "0" counts as success. For example, an error of "1" shows
                // response.message and keeps the screen open so the user can edit the code.
                if ("0".equals(response.error)) {
                    Data data = response.data;
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_PARAM_RESULT, data);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(VerificationCodeActivity.this, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A transport failure closes the dialog but gives the user no message.
                ProgressDialogUtil.dismiss();

            }
        });

    }

    /**
     * Both the back button and the "扫码" text simply close the screen, with no result set.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_right_text:
                finish();
                break;
            case R.id.bt_confirm:
                String code = vcCode.getResult();
                // The code must be exactly 15 characters. An empty or 14-character input shows the
                // "请填写完整" toast and sends nothing, while a 15-character one goes to verifyCode.
                if (TextUtils.isEmpty(code) || code.length() != 15) {
                    Toast.makeText(this, R.string.请填写完整, Toast.LENGTH_SHORT).show();
                    return;
                }
                verifyCode(code);
                break;
        }
    }
}
