/*
 * Lets a user with a known phone number sign in by entering a password. initData shows the mobile
 * passed in the intent. The login tap checks the trimmed password and, if it is non-empty, posts
 * the mobile and password to biz/account/login. On success the returned user data and token are
 * saved with Hawk, the token is set on Api and App, MainActivity is started and this screen
 * finishes. On failure only the progress dialog closes.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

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

public class ShopingActivity extends BaseActivity {
    private String usePhone;

    TextView titleName;
    TextView tvLoginPhone;
    ClearEditText etLoginUserPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText("我要开店");
        // usePhone stays null when the intent has no mobile extra, and the label then keeps its
        // layout text.
        usePhone = getIntent().getStringExtra("mobile");
        if (!TextUtils.isEmpty(usePhone)){
            tvLoginPhone.setText(usePhone);
        }
    }

    private void requestLogin(String url,String usePhone, String usePwd) {
        final JSONObject jsonObject = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so with no mobile extra the
            // request body carries only passwd.
            jsonObject.put("mobile", usePhone);
            jsonObject.put("passwd", usePwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String params = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                Data data = response.data;
                // Hawk persists the user and the token on the device, while Api.TOKEN and the App
                // instance hold in-memory copies for the running process.
                Hawk.put("user", data);
                Hawk.put("token", data.token);
                Api.TOKEN = data.token;
                App.getInstance().setTOKEN(Api.TOKEN);
                Intent intent = new Intent(ShopingActivity.this, MainActivity.class);
                startActivity(intent);
                ToastUtil.show(ShopingActivity.this, getString(R.string.登录成功));
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                ProgressDialogUtil.dismiss();
            }
        });
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_login:
                // Trimming means a password of only spaces counts as empty and is rejected with a
                // toast instead of being sent.
                String usePwd = etLoginUserPwd.getText().toString().trim();
                if (TextUtils.isEmpty(usePwd)) {
                    ToastUtil.show(this, R.string.请输入密码);
                } else {
                    requestLogin("biz/account/login",usePhone, usePwd);
                }
                break;
        }
    }

}
