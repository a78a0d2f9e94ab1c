package com.dorronor.shbbiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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
public class BusinessHoursActivity extends TimeListActivity {
    /**
     * The caller matches request code 200 to refresh after a save.
     */
    public static void startActivity(Activity from) {
        from.startActivityForResult(new Intent(from, BusinessHoursActivity.class), 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hours);
        initTimeList(R.string.营业时间);
        findViewById(R.id.bt_commit).setOnClickListener(v -> save());
        ProgressDialogUtil.showProgressDialog(this);
        // The loading dialog closes when the times arrive. If yy_times is null the list stays
        // empty.
        new BussTimeModeImp().loadBussTime(bussTimeMode -> {
            ProgressDialogUtil.dismiss();
            if (bussTimeMode.getYy_times() != null) {
                for (PeiTime time : bussTimeMode.getYy_times()) {
                    // Each entry is "stime-ltime", for example "08:00-12:00".
                    adapter.add(time.stime + "-" + time.ltime);
                }
            }
        });
    }

    @Override
    protected void add() {
        TimePickerDialog dialog = new TimePickerDialog(this);
        dialog.setOnConfirmListener((start, end) -> adapter.add(start + "-" + end));
        dialog.show();
    }

    @Override
    protected void delete(int position) {
        // Removes the first entry with the same text, which is always equivalent since duplicates
        // are identical strings.
        adapter.remove(adapter.getItem(position));
    }

    private void save() {
        // An empty list is never sent, because at least one period is required.
        if (adapter.isEmpty()) {
            ToastUtil.show(this, R.string.请添加营业时间);
            return;
        }
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Entries are comma-joined in list order, for example "08:00-12:00,14:00-20:00".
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
