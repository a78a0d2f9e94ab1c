package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.httputils.mode.Attr;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 新增/修改一个商品属性（属性名 + 多个属性值），以 JSON 字符串 "ATTR_INFO" 返回
 */
public class NotifyAttrActivity extends BaseActivity {
    private EditText etAttrName;
    private EditText etAttrValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_attr);
        etAttrName = findViewById(R.id.et_attr_name);
        etAttrValue = findViewById(R.id.et_attr_value);
        TextView titleName = findViewById(R.id.title_name);
        TextView rightTv = findViewById(R.id.right_tv);
        Attr attr = (Attr) getIntent().getSerializableExtra("ATTR");
        // A missing "ATTR" extra means adding a new attribute.
        titleName.setText(attr == null ? R.string.添加属性 : R.string.修改属性);
        if (attr != null) {
            etAttrName.setText(attr.key);
            // Shown one value per line; save also splits on newlines, so values round-trip.
            if (attr.val != null) etAttrValue.setText(TextUtils.join("\n", attr.val));
        }
        rightTv.setText(R.string.保存);
        rightTv.setOnClickListener(v -> save());
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }

    private void save() {
        String key = etAttrName.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.show(this, R.string.请输入属性名);
            return;
        }
        Attr attr = new Attr();
        attr.key = key;
        attr.val = new ArrayList<>();
        // Splits on ASCII comma, full-width comma or newline and drops blanks, e.g. "S,M\n\nL"
        // gives [S, M, L].
        for (String value : etAttrValue.getText().toString().split("[,，\\n]")) {
            if (!TextUtils.isEmpty(value.trim())) attr.val.add(value.trim());
        }
        // At least one value is required as well as a name.
        if (attr.val.isEmpty()) {
            ToastUtil.show(this, R.string.请输入属性值);
            return;
        }
        // Returned as a Gson JSON string, not a Serializable, so the caller must parse it back
        // into Attr.
        setResult(RESULT_OK, new Intent().putExtra("ATTR_INFO", new Gson().toJson(attr)));
        finish();
    }
}
