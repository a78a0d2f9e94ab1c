package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺公告：extra "info" 为当前公告，保存后以 "info" 返回
 */
public class BulletinManagerActivity extends BaseActivity {
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulletin_manager);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.店铺公告);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        etContent = findViewById(R.id.et_content);
        // A missing extra leaves the field empty.
        etContent.setText(getIntent().getStringExtra("info"));
        findViewById(R.id.bt_commit).setOnClickListener(v -> save());
    }

    private void save() {
        // The text is trimmed, so whitespace-only input counts as empty and is rejected.
        final String info = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(info)) {
            ToastUtil.show(this, R.string.请输入公告内容);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("info", info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The caller receives the trimmed text under "info", which is the same text that was
        // saved.
        requestSave("biz/shop/info/bulletin", json.toString(), () -> setResult(RESULT_OK, new Intent().putExtra("info", info)));
    }
}
