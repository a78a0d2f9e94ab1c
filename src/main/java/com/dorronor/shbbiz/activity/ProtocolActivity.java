/*
 * Shows the privacy agreement before login. A view model supplies the protocol and policy values,
 * the newest set is copied into static fields on Api for other code to read, and the
 * privacy-protocol URL is loaded into the WebView. Confirming opens the login screen, and
 * cancelling just closes this one.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.model.MyProtocolViewModel;

public class ProtocolActivity extends BaseActivity {

    private static final String TAG = "jyw";

    TextView pTitle;
    WebView pContent;
    TextView bConfirm;
    TextView bCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_protocol);

        ButterKnife.bind(this);
        // The title resource is a format string with the app name inserted.
        pTitle.setText(String.format(getString(R.string.用户隐私协议), getString(R.string.app_name)));
        initData();
    }

    private void initData() {
        // The view model is scoped to this activity and observed with it as lifecycle owner; any
        // exception thrown in the callback, from the model or the WebView, is printed and
        // swallowed.
        MyProtocolViewModel viewModel = ViewModelProviders.of(this).get(MyProtocolViewModel.class);
        viewModel.getContent().observe(this, protocolModel -> {
            try {
                Log.d(TAG, "initData: 数据发生变化了... " + protocolModel.getPrivacy_protocol());
                Api.privacy_protocol = protocolModel.getPrivacy_protocol();
                Api.privacy_policy = protocolModel.getPrivacy_policy();
                Api.protocol = protocolModel.getProtocol();
                pContent.loadUrl(Api.privacy_protocol);
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.b_confirm:
                intent.setClass(this, NewLoginActivity.class);
                //跳到登录界面
                startActivity(intent);
                // finish runs after login is started so Back does not return to the agreement.
                finish();
                break;
            case R.id.b_cancel:
                finish();
                break;
        }

    }
}
