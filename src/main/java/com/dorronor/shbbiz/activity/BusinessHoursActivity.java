package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.biz.httputils.mode.PeiTime;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.dialog.TimePickerDialog;
import com.dorronor.shbbiz.model.BussTimeModeImp;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺营业时间段：读取当前时间段，新增（TimePickerDialog）、长按删除，保存后 RESULT_OK
 */
public class BusinessHoursActivity extends BaseActivity {
    private ArrayAdapter<String> adapter;

    public static void startActivity(Activity from) {
        from.startActivityForResult(new Intent(from, BusinessHoursActivity.class), 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hours);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.营业时间);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.list_view);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.确定删除该时间段吗)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> adapter.remove(adapter.getItem(position)))
                    .show();
            return true;
        });
        TextView rightTv = findViewById(R.id.right_tv);
        rightTv.setText(R.string.新增);
        rightTv.setOnClickListener(v -> {
            TimePickerDialog dialog = new TimePickerDialog(this);
            dialog.setOnConfirmListener((start, end) -> adapter.add(start + "-" + end));
            dialog.show();
        });
        findViewById(R.id.bt_commit).setOnClickListener(v -> save());
        ProgressDialogUtil.showProgressDialog(this);
        new BussTimeModeImp().loadGirl(bussTimeMode -> {
            ProgressDialogUtil.dismiss();
            if (bussTimeMode.getYy_times() != null) {
                for (PeiTime time : bussTimeMode.getYy_times()) {
                    adapter.add(time.stime + "-" + time.ltime);
                }
            }
        });
    }

    private void save() {
        if (adapter.isEmpty()) {
            ToastUtil.show(this, R.string.请添加营业时间);
            return;
        }
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            str.append(i == 0 ? "" : ",").append(adapter.getItem(i));
        }
        JSONObject json = new JSONObject();
        try {
            json.put("yy_time", str.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestSave("biz/shop/shop/update_yytime", json.toString(), () -> setResult(RESULT_OK));
    }
}
