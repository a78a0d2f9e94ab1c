/*
 * Screen where a shop owner views and edits its opening times, delivery times, advance-order day
 * range and whether orders are accepted while closed. On create it binds views, builds two option
 * pickers and starts a presenter fetch, whose showBussTime callback fills the time labels. It also
 * requests the shop info for the booking flag. The two time rows open other activities, and a
 * RESULT_OK return triggers a new fetch. Picker selections post updates to the server and change a
 * label only when the response error is "0".
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.BussTimeMode;
import com.dorronor.shbbiz.model.IBussTimeView;
import com.dorronor.shbbiz.presenter.TimePresenter;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营业时间设置界面
 */
public class BusinessHoursSettingActivity extends BaseActivity implements IBussTimeView {
    /**
     * Picker for the advance-order day range. It is created in initData, but its options and
     * listener are set only when showBussTime calls initOrderTime.
     */
    private OptionsPickerView pvOrderTime;
    private TimePresenter timePresenter;

    TextView titleName;
    TextView tvTimeSet;
    TextView tvDeliveryTime;
    TextView tvOrderTime;
    SimpleMultiStateView multiStateView;
    View llBookWhenSnore;
    TextView tvBookWhenSnore;

    private OptionsPickerView pvBook;

    /**
     * Parallel lists filled by initOrderTime. Index i holds the day count sent to the server in
     * days and the label shown to the user in optionsOrderTime.
     */
    private ArrayList<String> optionsOrderTime = new ArrayList<>();
    private List<String> days = new ArrayList<>();
    private String yuyue_day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_time_management);
        ButterKnife.bind(this);
        // initData must run after ButterKnife.bind because it writes to titleName and starts the
        // presenter fetch that later fills the bound labels.
        initData();
        initBookSelector();
        request();
    }

    /**
     * 获取当前设置的状态
     */
    public void request() {
        // The shop info request sends an empty JSON object as its body.
        String params = new JSONObject().toString();

        HttpRequestUtil.httpRequest("biz/shop/shop/info", params, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                try {
                    Data data = bizResponse.data;
                    if ("0".equals(bizResponse.error)) {
                        // An error field of "0" counts as success. A yuyue_status of "1" shows
                        // yes, and any other value shows no.
                        tvBookWhenSnore.setText("1".equals(data.yuyue_status) ? R.string.yes : R.string.no);
                    }

                } catch (Exception e) {
                    Toast.makeText(BusinessHoursSettingActivity.this, "出现异常！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                Toast.makeText(BusinessHoursSettingActivity.this, "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(BusinessHoursSettingActivity.this);
            }
        });
    }

    private void initData() {
        titleName.setText(R.string.营业时间设置);

        pvOrderTime = new OptionsPickerView(this);
        pvOrderTime.setCancelable(false);
        pvOrderTime.setTitle("预订单时间范围");
        timePresenter = new TimePresenter(this);

        timePresenter.fetch();
    }

    private void initBookSelector() {
        pvBook = new OptionsPickerView(this);
        pvBook.setCancelable(true);
        ArrayList<String> choices = new ArrayList<>();
        choices.add(getString(R.string.yes));
        choices.add(getString(R.string.no));
        pvBook.setPicker(choices);
        // Choice index 0 is yes, so options1 == 0 enables booking and index 1 disables it.
        pvBook.setOnoptionsSelectListener((options1, options2, options3) -> changeBookEnable(options1 == 0));
        pvBook.setCyclic(false);
    }

    private void changeBookEnable(final boolean isEnable) {
        String params;
        try {
            // The flag is sent as the integer 1 or 0. If JSON building fails, no request is made.
            params = new JSONObject().put("yuyue_status", isEnable ? 1 : 0).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        HttpRequestUtil.httpRequestWithGenericity("biz/shop/shop/update_yuyue_status", params, new HttpRequestCallbackWithGenericity<BaseResponse<Data>>() {
            @Override
            public void onSuccess(BaseResponse<Data> bizResponse) {
                super.onSuccess(bizResponse);
                if ("0".equals(bizResponse.getError())) {
                    Toast.makeText(BusinessHoursSettingActivity.this, R.string.modify_success, Toast.LENGTH_SHORT).show();
                    // The label changes only after the server confirms with error "0". On failure
                    // the old text stays.
                    tvBookWhenSnore.setText(isEnable ? R.string.yes : R.string.no);
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
            }
        });
    }

    private void initOrderTime() {
        days.clear();
        optionsOrderTime.clear();
        // Builds seven entries. For i = 3, days gets "3" and the label is "3" followed by the 天
        // string. Clearing first keeps repeated showBussTime calls from adding duplicates.
        for (int i = 1; i <= 7; i++) {
            days.add("" + i);
            optionsOrderTime.add(i + getString(R.string.天));
        }
        pvOrderTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The picker index maps straight into both lists, so index 2 sends yuyue_day "3"
                // and shows the third label.
                yuyue_day = days.get(options1);
                updateYyTime(yuyue_day, optionsOrderTime.get(options1));
            }
        });
        pvOrderTime.setPicker(optionsOrderTime); // 一级选择器
        pvOrderTime.setCyclic(false, false, false);
    }

    private void updateYyTime(final String yuyue_day, final String option) {
        // The progress dialog is dismissed in both callbacks below.
        ProgressDialogUtil.showProgressDialog(this);

        JSONObject object = new JSONObject();
        try {
            object.put("yuyue_day", yuyue_day);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestUtil.httpRequestWithGenericity("biz/shop/shop/update_yuyue_day", object.toString(), new HttpRequestCallbackWithGenericity<BaseResponse<BizResponse>>() {
            @Override
            public void onSuccess(BaseResponse<BizResponse> data) {
                super.onSuccess(data);
                ProgressDialogUtil.dismiss();
                if ("0".equals(data.getError())) {
                    tvOrderTime.setText(option);
                }
                // The server message is shown whether or not the update succeeded, while the label
                // changes only on error "0".
                ToastUtil.show(BusinessHoursSettingActivity.this, data.getMessage());
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
                ProgressDialogUtil.dismiss();
                Log.e("onFailure", "msg" + msg);
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.quanquandaojia.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.ll_time_set:
                BusinessHoursActivity.startActivity(this);
                break;
            case R.id.ll_delivery_time:
                DeliveryTimeActivity.startActivity(this);
                break;
            case R.id.ll_order_time:
                int selectIndex = 0;
                // Preselects the option whose label equals the current text. It falls back to
                // index 0 when the list is empty, the text is blank, or no label matches, for
                // example if the server day lies outside 1–7.
                if (optionsOrderTime != null && !optionsOrderTime.isEmpty() && !TextUtils.isEmpty(tvOrderTime.getText().toString())) {
                    selectIndex = optionsOrderTime.indexOf(tvOrderTime.getText().toString());
                    if (-1 == selectIndex) {
                        selectIndex = 0;
                    }
                }
                pvOrderTime.setSelectOptions(selectIndex);
                pvOrderTime.show();
                break;
            case R.id.ll_book_when_snore:
                // The booking picker always opens on yes, whatever the current label shows.
                pvBook.setSelectOptions(0);
                pvBook.show();
                break;
        }
    }

    @Override
    public void showLoading() {
        // Progress shown here is dismissed at the end of showBussTime.
        ProgressDialogUtil.showProgressDialog(this);
    }


    @Override
    public void showBussTime(BussTimeMode bussTimeMode) {
        // initOrderTime rebuilds the picker data each time the presenter delivers results.
        initOrderTime();

        // Uses the same label format as optionsOrderTime, so a day of 1–7 matches an option when
        // the picker opens.
        tvOrderTime.setText(bussTimeMode.getYuyue_day() + getString(R.string.天));

        // 营业时间
        String weekStr = bussTimeMode.getWeek_str();
        // Only a value ending in a comma is shown, with that comma dropped: "a,b," becomes "a,b".
        // Otherwise the label keeps its previous text.
        if (!TextUtils.isEmpty(weekStr) && weekStr.endsWith(",")) {
            String weekTimes = weekStr.substring(0, weekStr.length() - 1);
            tvTimeSet.setText(weekTimes);
        }
        // 配送时间
        String psWeekStr = bussTimeMode.getPs_str();
        if (!TextUtils.isEmpty(psWeekStr) && psWeekStr.endsWith(",")) {
            String psTimes = psWeekStr.substring(0, psWeekStr.length() - 1);
            tvDeliveryTime.setText(psTimes);
        }

        ProgressDialogUtil.dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity that returns RESULT_OK causes a fresh fetch, which refreshes all the
        // time labels.
        if (RESULT_OK == resultCode) {
            if (timePresenter != null) {
                timePresenter.fetch();
            }
        }
    }

}
