/*
 * Runs the merchant login screen. onCreate binds the views with ButterKnife and observes
 * MyProtocolViewModel, copying the agreement URLs into static Api fields that the protocol and
 * privacy links open later. onResume fills in the phone number stored by the last successful login
 * and deletes any stored password. onViewClicked handles clicks on all six bound views by their
 * ID: it toggles password visibility, opens other screens, or starts login. Login is a two-step
 * chain: request posts the credentials and push registration ID, stores the user, mobile and
 * token, then calls requestStatus, which opens MainActivity if the shop is verified and the
 * identification web page otherwise.
 */
package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.App;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.model.MyProtocolViewModel;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.widget.ClearEditText;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户登录界面
 */
public class NewLoginActivity extends BaseActivity {

    private static final String TAG = "jyw";
    ClearEditText cetPhone;
    RelativeLayout rlPhone;
    EditText cetPasswd;
    ImageView ivExpress;
    RelativeLayout rlPasswd;
    Button btnLogin;
    TextView tvForgetPwd;
    TextView tvEnter;
    TextView pProtocol;
    TextView pYinsi;


    /**
     * True while the password is shown as plain text; the eye toggle flips it and keeps
     * ivExpress's selected state in step with it.
     */
    private boolean isExpress = false;

    private Context mContext;
    private Data data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        mContext = this;

        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // is returned across configuration changes.
        MyProtocolViewModel myProtocolViewModel = ViewModelProviders.of(this)
                .get(MyProtocolViewModel.class);

        // The observer is tied to this activity's lifecycle; each new value overwrites the static
        // Api URLs, so a link tapped before the first value arrives uses whatever those fields
        // already hold.
        myProtocolViewModel.getContent().observe(this, protocolModel -> {
            try {
                Log.d(TAG, "initData: 数据发生变化了... " + protocolModel.getPrivacy_protocol());
                Api.privacy_protocol = protocolModel.getPrivacy_protocol();
                Api.privacy_policy = protocolModel.getPrivacy_policy();
                Api.protocol = protocolModel.getProtocol();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // request stores mobile only after a successful login, so this prefills the last account
        // that signed in; running on every resume also refreshes the field after returning from
        // registration or password reset.
        String phone = Hawk.get("mobile");
        // Deleted each time the screen resumes, whether or not a password was ever stored.
        Hawk.delete("password");

        if (!TextUtils.isEmpty(phone)) {
            cetPhone.setText(phone);
        }

    }


    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // The Intent is created before the switch, but only the four navigation branches use it.
        switch (view.getId()) {
            case R.id.iv_express://小眼睛
                // Example: the first tap, with isExpress false, selects the eye icon and switches
                // to the visible-password type; the next tap restores the masked password type and
                // deselects the icon.
                if (isExpress) {
                    ivExpress.setSelected(false);
                    cetPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isExpress = false;
                } else {//显示
                    ivExpress.setSelected(true);
                    isExpress = true;
                    cetPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.btn_login:
                // Both values are trimmed, so input of only spaces counts as empty, and leading or
                // trailing spaces never reach the server.
                String phone = cetPhone.getText().toString().trim();
                String passwd = cetPasswd.getText().toString().trim();

                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(passwd)) {
                    request("biz/account/login", phone, passwd);
                } else {
                    Toast.makeText(mContext, "账号和密码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_forget_pwd:
                intent.setClass(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_enter:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.p_protocol:
                intent.setClass(this, IdentifyWebViewActivity.class);
                intent.putExtra("url", Api.protocol);
                startActivity(intent);
                break;
            case R.id.p_yinsi:
                intent.setClass(this, IdentifyWebViewActivity.class);
                intent.putExtra("url", Api.privacy_policy);
                startActivity(intent);
                break;

        }
    }


    /**
     * 登录请求
     *
     * @param path
     *         ： 请求地址
     * @param mobile
     *         ： 手机号
     * @param passwd
     *         ： 密码
     */
    public void request(String path, final String mobile, final String passwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("passwd", passwd);
            jsonObject.put("register_id", Api.REGISTRATION_ID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonData = jsonObject.toString();
        // Shown here and dismissed in both callbacks of this request, so it is already closed by
        // the time requestStatus runs.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(path, jsonData, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // Only an error value of "0" continues; any other value just closes the dialog.
                if (bizResponse.error.equals("0")) {
                    Data data = bizResponse.data;

                    // The token is kept in three places: Hawk for later launches, the static
                    // Api.TOKEN, and the App instance.
                    Hawk.put("user", data);
                    Hawk.put("mobile", mobile);
                    Hawk.put("token", data.token);
                    Api.TOKEN = data.token;
                    App.getInstance().setTOKEN(Api.TOKEN);

                    // If push delivery is stopped, it is resumed after login so notifications
                    // arrive for the signed-in account.
                    if (JPushInterface.isPushStopped(getApplicationContext())) {
                        JPushInterface.resumePush(getApplicationContext());
                    }

                    // Second step of login, chained from the success branch so it runs only after
                    // the token has been stored.
                    requestStatus("biz/shop/shop/index");

                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }

    /**
     * 登录成功后请求配置
     * 检查店铺详细信息是否认证完成，则直接进入主页，如果没有则先进行认证
     *
     * @param path
     *         : 请求地址
     */
    public void requestStatus(String path) {
        // Sent with no fields.
        JSONObject jsonObject = new JSONObject();

        String jsonData = jsonObject.toString();
        HttpRequestUtil.httpRequest(path, jsonData, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.error.equals("0")) {
                    Data data = response.data;

                    Hawk.put("is_verify", data.is_verify);
                    Hawk.put("tmpl_type", data.tmpl_type);

                    // Only the exact string "1" counts as verified; any other value, including
                    // null, goes to the identification page.
                    if ("1".equals(data.is_verify)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, MainActivity.class);
                        startActivity(intent);
                        ToastUtil.show(mContext, getString(R.string.登录成功));
                        // finish runs only on the verified branch, so leaving the identification
                        // page returns the user to this login screen.
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, IdentifyWebViewActivity.class);
                        intent.putExtra("url", Api.IDENTIFY);
                        startActivity(intent);
                    }
                } else {
                    // A non-zero error clears only the token held by App; Api.TOKEN and the Hawk
                    // entries stored by request keep their values.
                    App.getInstance().setTOKEN("");
                    ProgressDialogUtil.dismiss();
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                // A failed request gets the same reset, and status and errorMsg are not shown to
                // the user.
                App.getInstance().setTOKEN("");
                ProgressDialogUtil.dismiss();
            }
        });
    }

}
