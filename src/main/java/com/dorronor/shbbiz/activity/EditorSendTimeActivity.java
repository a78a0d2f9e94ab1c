/*
 * Edits one entry in a list of delivery time ranges, either adding a new range or replacing the
 * one at a given index. The caller passes the mode in the "type" extra, the current list in
 * "pei_times" and, for "repair", the index in "position". One hour/minute picker serves both the
 * start and end rows, with the show field deciding which time it writes. Save checks both times,
 * builds the new list, joins it into a comma-separated string and posts it; on success the
 * server's list is returned to the caller with RESULT_OK.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.PeiTime;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorSendTimeActivity extends BaseActivity {
    TextView titleName;
    TextView tvStartTime;
    TextView tvEndTime;
    /**
     * These strings, not the TextViews, are what save reads and validates.
     */
    private String start_time;
    private String end_time;
    private TimePickerView pvTime;
    /**
     * Either "start" or "end", set just before the picker opens so its callback knows which time
     * to update.
     */
    private String show;
    private List<PeiTime> peiTimes = new ArrayList<>();
    String from;
    /**
     * Index being replaced in "repair" mode; stays -1 otherwise.
     */
    private int position = -1;
    /**
     * Scratch list rebuilt on each save, so peiTimes itself is never altered.
     */
    private List<PeiTime> temps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_send_time);
        // Binding must come before initData, which writes to titleName and the time TextViews.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText(R.string.编辑配送时间);

        Intent intent = getIntent();
        from = intent.getStringExtra("type");
        peiTimes = (List<PeiTime>) intent.getSerializableExtra("pei_times");

        // In "repair" mode both the stored values and the labels are prefilled, so saving without
        // touching the picker resends the existing range.
        if ("repair".equals(from)) {
            position = intent.getIntExtra("position", -1);
            PeiTime peiTime = peiTimes.get(position);
            if (peiTime != null) {
                start_time = peiTime.stime;
                end_time = peiTime.ltime;
                tvStartTime.setText(peiTime.stime);
                tvEndTime.setText(peiTime.ltime);
            }

        }

        //时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        // The picker opens at the current time and does not wrap around.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // If show is neither value the selection is ignored.
                if ("start".equals(show)) {
                    start_time = Utils.getTime(date);
                    tvStartTime.setText(start_time);
                } else if ("end".equals(show)) {
                    end_time = Utils.getTime(date);
                    tvEndTime.setText(end_time);
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_keep://保存

                // Both times must be chosen; the toast returns without sending anything.
                if (TextUtils.isEmpty(start_time)) {
                    ToastUtil.show(this, getString(R.string.开始时间不能为空));
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    ToastUtil.show(this, getString(R.string.结束时间不能为空));
                    return;
                }

                // Cleared first so that saving again after a failed request does not keep entries
                // from the earlier attempt.
                temps.clear();
                PeiTime peiTime = new PeiTime();
                peiTime.stime = start_time;
                peiTime.ltime = end_time;
                // "add" puts the new range at the front; "repair" removes the old entry and
                // inserts the new one at the same index, keeping the order of the rest.
                if ("add".equals(from)) {
                    temps.addAll(peiTimes);
                    temps.add(0, peiTime);
                } else if ("repair".equals(from)) {
                    temps.addAll(peiTimes);
                    temps.remove(position);
                    temps.add(position, peiTime);
                }

                // Example: entries 09:00/11:00 and 17:00/19:00 give ",09:00-11:00,17:00-19:00",
                // and substring(1) below removes the leading comma.
                String str = "";
                for (int i = 0; i < temps.size(); i++) {
                    PeiTime time = temps.get(i);
                    str += "," + time.stime + "-" + time.ltime;
                }
                requestUpdate("biz/waimai/update/yytime", str.substring(1));
                break;
            case R.id.ll_start_time:
                show = "start";
                pvTime.show();
                break;
            case R.id.ll_end_time:
                show = "end";
                pvTime.show();
                break;
        }
    }

    /**
     * Sends the joined ranges under the key "yy_peitime" while a progress dialog is shown.
     */
    public void requestUpdate(String uri, String time) {
        JSONObject json = new JSONObject();
        try {

            json.put("yy_peitime", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = json.toString();
        Log.e("yy_peitime", "str: " + str);
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest(uri, str, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                List<PeiTime> peiTimes = new ArrayList<>();
                // Falls back to an empty list, so the caller always receives a non-null
                // "pei_times" extra.
                bundle.putSerializable("pei_times", (Serializable) (response.yy_peitime != null ? response.yy_peitime : peiTimes));
                intent.putExtras(bundle);
                // The result is set before finish so that it is delivered to the calling screen.
                setResult(RESULT_OK, intent);
                finish();

                ToastUtil.show(EditorSendTimeActivity.this, R.string.保存成功);
            }

            @Override
            public void onFailure(int statusCode, String result) {
                // On failure only the dialog is dismissed; the screen stays open with its values,
                // so the user can save again.
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(EditorSendTimeActivity.this);
            }
        });
    }
}
