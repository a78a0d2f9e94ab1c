/*
 * Shows a shop's settings screen and routes taps to the screens that edit each part. Every
 * onResume, and every RefreshEvent carrying "shop_set", requests biz/shop/info/info with an empty
 * JSON body. The success callback caches the response data along with its verify and info values,
 * and sets the push label. Clicks then pass those cached values on: verify to the identity and two
 * licence screens, info to the bulletin screen, and the data url to a web view. The EventBus
 * registration made in onCreate is undone in onDestroy.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Verify;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShopSettingActivity extends BaseActivity {


    TextView titleName;
    TextView tvIdentityStatus;
    TextView tvPush;
    TextView tvAlbum;
    TextView tvBankStatus;
    TextView tvCateringStatus;
    TextView tvBusinessStatus;

    /**
     * These three are null until the first successful fetch. A tap before then passes null extras,
     * and the push tap does nothing.
     */
    private Data data;
    private Verify verify;
    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_setting);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        EventBus.getDefault().register(this);
        titleName.setText(R.string.店铺设置);
    }

    /**
     * A fresh intent and bundle are built on every tap, and only the branches that start a screen
     * use them. The case labels take the title id from the same R class the binder used for it.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.ll_verify_identity:
                intent.setClass(this, IdentityVerifyActivity.class);
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_business_license:
                intent.setClass(this, BusinessLicenseActivity.class);
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_catering_license:
                intent.setClass(this, CateringLicenseActivity.class);
                bundle.putSerializable("verify", verify);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_bank_setting:
                intent.setClass(this, SetBankActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_album:
                intent.setClass(this, EviAlbumActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.ll_bulletin:
                intent.setClass(this, BulletinManagerActivity.class);
                intent.putExtra("info", info);
                // Request code 101 is what onActivityResult checks to pick up the edited bulletin
                // text.
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_push:
                // Opens the web view only when a fetch has succeeded and returned a non-empty url;
                // otherwise the tap is ignored.
                if (data!=null&&!TextUtils.isEmpty(data.url)){
                    Intent pushIntent = new Intent(this, IdentifyWebViewActivity.class);
                    pushIntent.putExtra("url",data.url);
                    startActivity(pushIntent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the statuses after returning from any of the
        // sub-screens opened in onClick.
        requestData("biz/shop/info/info");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before onResume, so the info stored here is replaced by the
        // response's info once the fetch started in onResume succeeds.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    info = data.getStringExtra("info");
                    break;
            }
        }
    }

    public void requestData(String url) {
        final JSONObject jsonObject = new JSONObject();
        String params = jsonObject.toString();
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(url, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                data = response.data;
                verify = data.verify;
                info = data.info;
                // An is_push equal to the string "1" shows the enabled text. Any other value,
                // including null, shows the disabled text.
                tvPush.setText("1".equals(data.is_push)? R.string.已开启 : R.string.未开启);

            }

            @Override
            public void onFailure(int code, String error) {
                // On failure the cached values keep whatever the last successful fetch gave them.
                ProgressDialogUtil.dismiss();
            }
        });

    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        if (event.getmMsg().equals("shop_set")) {
            requestData("biz/shop/info/info");

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
