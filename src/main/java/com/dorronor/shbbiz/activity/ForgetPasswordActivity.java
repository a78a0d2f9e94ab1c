/*
 * Lets a user reset the password by phone number. The code button checks the number, starts the
 * countdown and asks the server for an SMS code. The confirm button posts the phone, SMS code and
 * new password and closes the screen on success. If the SMS response has sms_code "1", a message
 * to mHandel opens an image-code popup. The entered code is then kept in imageCode and the SMS
 * request is sent again with it as img_code.
 */
package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ImageCodeUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.TimeCount;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {


    TextView titleName;
    EditText etUserPhone;
    EditText etVerifyCode;
    Button btObtainCode;
    EditText etLoginUserPwd;

    private TimeCount time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleName.setText(R.string.忘记密码);
        // Built once here so that sendVerifyCode can start the same countdown on btObtainCode for
        // every request.
        time = new TimeCount(60000, 1000, btObtainCode,ForgetPasswordActivity.this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            case R.id.bt_confirm:
                String mobile = etUserPhone.getText().toString().trim();
                String sms_code = etVerifyCode.getText().toString().trim();
                String new_passwd = etLoginUserPwd.getText().toString().trim();
                // All three values are trimmed first, so input made only of spaces counts as empty
                // and no request is sent.
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(sms_code) || TextUtils.isEmpty(new_passwd)) {
                    ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.请将信息补充完整));
                    return;
                }
                requestData("biz/account/forgot", mobile, sms_code, new_passwd);
                break;
        }
    }

    private void sendVerifyCode() {
        String userPhone = etUserPhone.getText().toString().trim();
        // Checks run in order: empty number first, then Utils.isMobileNumber. Either failure shows
        // a toast and returns before the countdown starts or any request is sent.
        if (userPhone.equals("")) {
            ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.手机号为空));
            return;
        } else if (!Utils.isMobileNumber(userPhone)) {
            ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.手机号长度为11位));
            return;
        }
        // The countdown starts before the request, so it keeps running even if the SMS call then
        // fails.
        time.start();
        sendSMS("magic/sendsms",userPhone);

    }


    public void requestData(String url, String mobile, String sms_code, String new_passwd) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("sms_code", sms_code);
            object.put("new_passwd", new_passwd);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(ForgetPasswordActivity.this, getString(R.string.找回密码成功));
                // The screen closes only on success; on failure just the dialog closes and the
                // form keeps its input.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendSMS(String url,String mobile) {
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            // Until the image-code popup has supplied a value, the body holds only mobile. After
            // that, every later request also carries the last code entered.
            if (!TextUtils.isEmpty(imageCode)) {
                object.put("img_code", imageCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = object.toString();
        HttpRequestUtil.httpRequest(url, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                String error = response.error;
                // error "0" counts as success. Then sms_code "1" opens the image-code popup
                // through mHandel, and any other value shows a wait toast. A non-zero error shows
                // the server's message.
                if (error.equals("0")) {
                    if (response.data.sms_code.equals("1")) {
                        Message msg = Message.obtain();
                        msg.what = 1;
                        mHandel.sendMessage(msg);
                    }else {
                        ToastUtil.show(ForgetPasswordActivity.this,getString(R.string.请稍等));
                    }
                } else {
                    //请求失败,提示错误信息
                    ToastUtil.show(ForgetPasswordActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ToastUtil.show(ForgetPasswordActivity.this, "网络异常！");
            }
        });
    }
    private String imageCode;


    /**
     * Message what 1 opens the image-code popup; any other code is ignored.
     */
    private Handler mHandel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showImagePupwindows();
                    break;
            }
        }
    };


    private void showImagePupwindows() {
        // The popup is anchored to the view with id layout. When a code is entered it resends the
        // request without restarting the countdown or checking the number again.
        new ImageCodeUtils(ForgetPasswordActivity.this, new ImageCodeUtils.SandSmsCodeListener() {
            @Override
            public void SendSmsCode(String code) {
                imageCode = code;
                sendSMS("magic/sendsms",etUserPhone.getText().toString());
            }
        }).ShowImageCodePoouWindow(findViewById(R.id.layout));
    }


}
