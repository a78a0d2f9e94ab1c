/*
 * Signs a merchant in and routes them by verification state. onCreate binds the views and reads
 * the push registration id, which request sends along with the phone number and password. A login
 * response with error "0" stores the returned data and token, resumes push if it was stopped, and
 * then calls requestStatus. requestStatus saves is_verify and opens the main screen only for "1";
 * any other value opens a verification web page with the login screen still in place. A failed
 * status call, or one whose error is not "0", resets the App-held token.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.widget.ClearEditText;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    /**
     * Read once in initData and sent as register_id on every login attempt.
     */
    String registrationID;

    ClearEditText etLoginUserName;
    ClearEditText etLoginUserPwd;
    Button btLogin;
    TextView tvShop;
    TextView tvForgetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        registrationID = JPushInterface.getRegistrationID(this);
    }

    public void onClick(View view) {
        // One Intent is shared by the two navigation cases; the login case does not use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_login:
                String userName = etLoginUserName.getText().toString().trim();
                String userPwd = etLoginUserPwd.getText().toString().trim();

                // Both values are trimmed first, so input made only of spaces counts as empty and
                // no request is made.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPwd)) {
                    request("biz/account/login", userName, userPwd);
                } else {
                    Toast.makeText(this, "账号和密码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_shop:
                intent.setClass(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_forget_password:
                intent.setClass(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
        }

    }

    public void request(String path, String userName, String userPwd) {
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", userName);
            json.put("passwd", userPwd);
            json.put("register_id", registrationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String stringparams = json.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(
                path,
                stringparams, new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse response) {
                        ProgressDialogUtil.dismiss();
                        // Only error "0" is acted on. Any other value leaves the screen as it is,
                        // with the dialog already dismissed.
                        if (response.error.equals("0")) {
                            Data data = response.data;
                            // The token is kept in three places: in Hawk, in the static Api.TOKEN,
                            // and in the App instance.
                            Hawk.put("user", data);
                            Hawk.put("token", data.token);
                            Api.TOKEN = data.token;
                            App.getInstance().setTOKEN(Api.TOKEN);
                            // Push delivery is resumed only if it had been stopped.
                            if (JPushInterface.isPushStopped(getApplicationContext())) {
                                JPushInterface.resumePush(getApplicationContext());
                            }

                            // The status call runs only after the token is stored, and the login
                            // progress dialog is already dismissed at this point.
                            requestStatus("biz/shop/shop/index");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ProgressDialogUtil.dismiss();
                    }
                }
        );
    }

    public void requestStatus(String path) {
        JSONObject json = new JSONObject();
        // The request body is an empty JSON object.
        String stringparams = json.toString();
        HttpRequestUtil.httpRequest(
                path,
                stringparams, new HttpRequestCallback() {
                    @Override
                    public void onSuccess(BizResponse response) {
                        if (response.error.equals("0")) {
                            Data data = response.data;
                            // is_verify is saved before routing, whatever its value.
                            Hawk.put("is_verify", data.is_verify);
                            //1为已认证审核通过 0等待验证 -1未验证
                            if ("1".equals(data.is_verify)) {
                                Intent intent = new Intent();
                                intent.setClass(LoginActivity.this, MainActivity.class);
                                startActivity(intent);
                                ToastUtil.show(LoginActivity.this, getString(R.string.登录成功));
                                // Only the verified path finishes the login screen. The other path
                                // leaves it on the back stack beneath the web view.
                                finish();
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(LoginActivity.this, IdentifyWebViewActivity.class);
                                intent.putExtra("url", Api.IDENTIFY);
                                startActivity(intent);
                            }

                        } else {
                            // Only the App-held token is cleared here. The values written to Hawk
                            // and Api.TOKEN during login keep what they were.
                            App.getInstance().setTOKEN( "");
                            ProgressDialogUtil.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        App.getInstance().setTOKEN( "");
                        ProgressDialogUtil.dismiss();
                    }
                }
        );
    }
}
