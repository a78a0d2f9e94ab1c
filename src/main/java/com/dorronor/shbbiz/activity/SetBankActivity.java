package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.Bank;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结算银行卡：从 bank_list 选开户行，填写户名和卡号
 */
public class SetBankActivity extends BaseActivity {
    private TextView tvBank;
    private EditText etName;
    private EditText etNumber;
    private OptionsPickerView<String> pvBank;
    private final ArrayList<String> banks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bank);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.结算账户);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        tvBank = findViewById(R.id.tv_bank);
        etName = findViewById(R.id.et_name);
        etNumber = findViewById(R.id.et_number);
        pvBank = new OptionsPickerView<>(this);
        pvBank.setCancelable(true);
        // options1 indexes banks, the same list passed to setPicker, so the index stays in range.
        pvBank.setOnoptionsSelectListener((options1, option2, options3) -> tvBank.setText(banks.get(options1)));
        findViewById(R.id.ll_bank).setOnClickListener(v -> {
            // The picker opens only after the bank list has loaded; before that, or when bank_list
            // was null, taps do nothing.
            if (!banks.isEmpty()) {
                pvBank.show();
            }
        });
        findViewById(R.id.bt_commit).setOnClickListener(v -> save());
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/shop/info/bank", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // bank_list may be absent; banks then stays empty and the picker is never filled.
                if (response.data.bank_list != null) {
                    banks.addAll(response.data.bank_list);
                    pvBank.setPicker(banks);
                }
                // Saved account details prefill the form; the bank name goes into the same field
                // the picker writes.
                Bank bank = response.data.my_bank;
                if (bank != null) {
                    tvBank.setText(bank.account_type);
                    etName.setText(bank.account_name);
                    etNumber.setText(bank.account_number);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the form stays empty and no retry is made.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(SetBankActivity.this);
            }
        });
    }

    private void save() {
        String type = tvBank.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        // All three fields are required after trimming, so input that is only whitespace counts as
        // empty.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
            ToastUtil.show(this, R.string.请将信息补充完整);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("account_type", type);
            json.put("account_name", name);
            json.put("account_number", number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback posts a "shop_set" RefreshEvent so that screens listening for it can reload
        // shop data.
        requestSave("biz/shop/info/setbank", json.toString(), () -> EventBus.getDefault().post(new RefreshEvent("shop_set")));
    }
}
