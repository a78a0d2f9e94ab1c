/*
 * Runs the merchant sign-up screen: the user enters a mobile number, requests an SMS code, ticks
 * the agreement box and submits mobile, code and password. Taps arrive through onClick, which
 * validates input and calls sendVerifyCode/sendSMS or request; both post JSON through
 * HttpRequestUtil and react in callbacks. When the server asks for an image code, sendSMS hands
 * off through mHandel to showImagePupwindows, whose listener saves imageCode and calls sendSMS
 * again. A successful sign-up stores the token and opens IdentifyWebViewActivity. ButterKnife.bind
 * in onCreate must fill the view fields before initData or any click reads them.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.ImageCodeUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.TimeCount;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    /**
     * These fields are package-private rather than private because the binder in the same package
     * assigns them directly.
     */
    TextView titleName;
    EditText etMobile;
    EditText etVerifyCode;
    EditText etPassword;
    Button btObtainCode;
    ImageView ivRegister;
    TextView tvProtocol;
    Button btCommit;
    /**
     * Agreement checkbox state: it starts false, only ll_register taps flip it, and it gates
     * submission.
     */
    private boolean isChecked = false;
    private TimeCount time;
    /**
     * Image code from the popup; it stays null until the popup listener sets it, then is kept and
     * sent with every later SMS request from this screen.
     */
    private String imageCode;

    /**
     * The activity is constructed on the main thread, so this no-argument Handler delivers to the
     * main looper; what == 1 is the only message handled, and sendSMS posts it when the server
     * asks for an image code.
     */
    private Handler mHandel = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showImagePupwindows();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come before initData, which reads titleName and btObtainCode from the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.外卖商家入驻);
        // TimeCount receives 60000 and 1000 plus the code button; it is started only in sendSMS,
        // after a send that needs no image code.
        time = new TimeCount(60000L, 1000L, btObtainCode,this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_obtain_code:
                sendVerifyCode();
                break;
            case R.id.bt_commit:
                // With the checkbox off, this case does nothing, not even show a message.
                if (isChecked){
                    String mobile = etMobile.getText().toString().trim();
                    String verifyCode = etVerifyCode.getText().toString().trim();
                    String password = etPassword.getText().toString().trim();
                    // Checks run in order and stop at the first failure: empty mobile, empty code,
                    // then a password that is empty or under 6 characters after trimming, so "
                    // abc12 " (5 characters) is rejected.
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtil.show(this, getString(R.string.手机号为空));
                    } else if (TextUtils.isEmpty(verifyCode)) {
                        ToastUtil.show(this, getString(R.string.验证码为空));
                    } else if (TextUtils.isEmpty(password) || password.length() < 6) {
                        ToastUtil.show(this, getString(R.string.密码不小于6位));
                    } else {
                        String url = "biz/account/setmobile";
                        request(url, mobile, password, verifyCode);
                    }
                }

                break;
            case R.id.ll_register:
                // Toggles the flag and swaps both the checkbox image and the submit button
                // background to match.
                if (isChecked) {
                    isChecked = false;
                    ivRegister.setBackgroundResource(R.mipmap.checkbox_off_bg);
                    btCommit.setBackgroundResource(R.drawable.bg_common_gray);
                } else {
                    isChecked = true;
                    ivRegister.setBackgroundResource(R.mipmap.checkbox_on_bg);
                    btCommit.setBackgroundResource(R.drawable.bg_common_blu);
                }
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent();
                intent.setClass(this, IdentifyWebViewActivity.class);
                // The protocol page URL is Api.SCHEME, then Api.BASE_URL_NOHTTP, then
                // "/page/protocol", passed under the "url" extra.
                intent.putExtra("url", Api.SCHEME+Api.BASE_URL_NOHTTP+"/page/protocol");
                this.startActivity(intent);
                break;

            default:
                break;
        }
    }


    //发送验证码
    public void sendVerifyCode() {
        // Empty is tested before the format check, so an empty field gets its own message instead
        // of the length message.
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.show(this, getString(R.string.手机号为空));
        } else if (Utils.isMobileNumber(mobile) == false) {
            ToastUtil.show(this, getString(R.string.手机号长度为11位));
        } else {
            String url = "magic/sendsms";
            sendSMS(url, mobile);
        }
    }

    //发送验证码
    public void sendSMS(String url, String mobile) {
        JSONObject itemObject = new JSONObject();
        try {
            itemObject.put("mobile", mobile);
            // img_code is left out while imageCode is null, that is, before the popup has ever
            // supplied one.
            if (imageCode != null) itemObject.put("img_code", imageCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = itemObject.toString();
        HttpRequestUtil.httpRequest(url, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // error "0" means the request was accepted; sms_code "1" then means an image code
                // is needed, and any other value starts the countdown. A nonzero error shows the
                // server's message.
                if (response.error.equals("0")) {
                    if (response.data.sms_code.equals("1")) {
                        // The popup is opened through mHandel rather than directly, so it runs
                        // from the handler's main-looper pass.
                        Message message = Message.obtain();
                        message.what = 1;
                        mHandel.sendMessage(message);
                    } else {
                        time.start();
                        ToastUtil.show(RegisterActivity.this, getString(R.string.请稍等));
                    }
                } else {
                    ToastUtil.show(RegisterActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(RegisterActivity.this, "网络异常！");
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });
    }

    //注册
    public void request(String url, String mobile, String password, String verify) {
        // Sends mobile, passwd and sms as JSON; the progress dialog shown before the call is
        // dismissed in both onSuccess and onFailure.
        JSONObject itemObject = new JSONObject();
        try {
            itemObject.put("mobile", mobile);
            itemObject.put("passwd", password);
            itemObject.put("sms", verify);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = itemObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, param, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                ToastUtil.show(RegisterActivity.this, getString(R.string.注册成功));
                if (response.error.equals("0")) {
                    // The token goes to both the static Api.TOKEN and the App instance before the
                    // next screen opens; finish then removes this screen from the back stack.
                    Api.TOKEN = response.data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, IdentifyWebViewActivity.class);
                    intent.putExtra("url", Api.IDENTIFY);
                    RegisterActivity.this.startActivity(intent);
                    finish();
                } else {
                    ToastUtil.show(RegisterActivity.this, response.message);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure only the dialog is closed, and the screen stays so the user can
                // submit again.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(RegisterActivity.this);
            }
        });
    }

    //验证码弹出框
    private void showImagePupwindows() {
        ImageCodeUtils.SandSmsCodeListener sandSmsCodeListener = new ImageCodeUtils.SandSmsCodeListener() {
            @Override
            public void SendSmsCode(String imgCode) {
                // Saving the code before resending lets sendSMS add img_code to the request.
                imageCode = imgCode;
                sendSMS("magic/sendsms", etMobile.getText().toString());
            }
        };
        ImageCodeUtils imageCodeUtils = new ImageCodeUtils(this, sandSmsCodeListener);
        // The popup is anchored to the view with id layout.
        imageCodeUtils.ShowImageCodePoouWindow(findViewById(R.id.layout));
    }
}
