package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.PeiTime;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配送时间段列表：extra "pei_times"（没有则从 biz/shop/shop/index 读取）；
 * 添加/修改交给 EditorSendTimeActivity，长按删除；有改动时以 "pei_times" 返回 RESULT_OK
 */
public class SetSendTimeActivity extends TimeListActivity {
    private static final int REQUEST_EDIT = 100;
    private List<PeiTime> peiTimes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_send_time);
        // Tapping a row opens the editor in "repair" mode for that position.
        initTimeList(R.string.配送时间).setOnItemClickListener((parent, view, position, id) -> edit("repair", position));
        // Unchecked cast: the extra must be a List of PeiTime.
        List<PeiTime> extra = (List<PeiTime>) getIntent().getSerializableExtra("pei_times");
        if (extra != null) {
            show(extra);
        } else {
            request("biz/shop/shop/index", "{}");
        }
    }

    /**
     * The whole current list is passed with the position, and the editor returns the updated list
     * under "pei_times".
     */
    private void edit(String type, int position) {
        Intent intent = new Intent(this, EditorSendTimeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("pei_times", (Serializable) peiTimes);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void add() {
        // A position of -1 marks a new entry rather than an index.
        edit("add", -1);
    }

    @Override
    protected void delete(int position) {
        // Rebuilds the full list without the deleted entry and saves it. For example, 08:00-12:00
        // and 14:00-18:00 with position 0 give "14:00-18:00". An out-of-range position removes
        // nothing.
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < peiTimes.size(); i++) {
            if (i != position) {
                str.append(str.length() == 0 ? "" : ",").append(peiTimes.get(i).stime).append("-").append(peiTimes.get(i).ltime);
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("yy_peitime", str.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The local list is not changed here; the view updates only when the response returns the
        // new yy_peitime.
        request("biz/waimai/update/yytime", json.toString());
    }

    /** 读取（店铺资料里的 data.yy_peitime）或保存（返回顶层 yy_peitime）配送时间 */
    private void request(final String api, String params) {
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(api, params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // The api string decides which field of the response holds the list.
                if ("biz/shop/shop/index".equals(api)) {
                    show(response.data.yy_peitime);
                } else {
                    changed(response.yy_peitime);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(SetSendTimeActivity.this);
            }
        });
    }

    private void show(List<PeiTime> list) {
        // A null list is replaced with an empty one, so edit and delete never see null.
        peiTimes = list != null ? list : new ArrayList<>();
        adapter.clear();
        for (PeiTime peiTime : peiTimes) {
            adapter.add(peiTime.stime + "-" + peiTime.ltime);
        }
    }

    private void changed(List<PeiTime> list) {
        // The result is reset on every change, so the caller receives the latest list when this
        // screen closes.
        show(list);
        Intent intent = new Intent();
        intent.putExtra("pei_times", (Serializable) peiTimes);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits leave both the list and the result untouched.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            changed((List<PeiTime>) data.getSerializableExtra("pei_times"));
        }
    }
}
