package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Logs;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资金明细的一条记录（extra "log_id"）：金额、说明、时间
 */
public class MoneyListDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_list_details);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.资金明细);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a missing extra sends no log_id.
            json.put("log_id", getIntent().getStringExtra("log_id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismissed in both onSuccess and onFailure.
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/shop/money/detail", json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // The record's dateline is shown as full date and time, seconds included.
                Logs log = response.data.log;
                ((TextView) findViewById(R.id.tv_money)).setText(log.money);
                ((TextView) findViewById(R.id.tv_intro)).setText(log.intro);
                ((TextView) findViewById(R.id.tv_time)).setText(Utils.convertDate(log.dateline, "yyyy-MM-dd HH:mm:ss"));
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(MoneyListDetailsActivity.this);
            }
        });
    }
}
