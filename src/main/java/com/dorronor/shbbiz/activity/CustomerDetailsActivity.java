/*
 * Shows one customer's profile, order count, spending total and item list, all loaded from
 * "biz/member/detail" for the uid passed in the launching Intent. onCreate binds views and then
 * calls initView, which sets up the adapter, pull-to-refresh and a retry button on the failure
 * state before firing the first request. requestData posts the uid as JSON, and on success fills
 * the header views and adapter and stores the customer in custom. onClick later reads
 * custom.mobile to start an SMS.
 */
package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Custom;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.adapter.CustomerMoneyAdapter;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.ProgressDialogUtil;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailsActivity extends BaseActivity {

    /**
     * These fields are filled by the view binder, so they are null until ButterKnife.bind runs in
     * onCreate.
     */
    TextView titleName;
    ImageView rightIv;
    ImageView ivClientHead;
    TextView tvClientName;
    TextView tvClientPhone;
    ImageView ivCall;
    TextView tvOrderNum;
    TextView tvConsumeMoney;
    NoScrollListView listView;
    SwipeRefreshLayout refreshLayout;
    TextView tvOrderNumber;
    SimpleMultiStateView multiStateView;
    /**
     * Replaced by the response's list on every successful load rather than appended to.
     */
    private List<Item> items = new ArrayList<>();

    private CustomerMoneyAdapter adapter;
    private String uid;
    /**
     * Stays null until the first successful response; onClick checks for that before using it.
     */
    public Custom custom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        // Must come before initView, which uses the bound fields straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.mipmap.ic_client_news);
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        titleName.setText(R.string.客户详情);
        adapter = new CustomerMoneyAdapter(this);
        listView.setAdapter(adapter);
        listView.setFocusable(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes isShow false, so the current content stays visible under
                // the refresh spinner instead of switching to the loading state.
                requestData("biz/member/detail", uid, false);
            }
        });
        // The first load shows both the refresh spinner and the loading state.
        refreshLayout.setRefreshing(true);
        requestData("biz/member/detail", uid, true);
        multiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View inflated) {
                // Only the failure layout gets a listener; its view with id button retries with
                // the loading state shown.
                if (viewState == MultiStateView.STATE_FAIL) {
                    inflated.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestData("biz/member/detail", uid, true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts {"uid": uid} to url. When isShow is true, the loading state is shown first; the
     * callback updates the views for success or failure.
     */
    public void requestData(String url, String uid, boolean isShow) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever the
            // object holds.
            e.printStackTrace();
        }
        if (isShow) {
            multiStateView.setViewState(MultiStateView.STATE_LOADING);
        }
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {

            @Override
            public void onSuccess(BizResponse bizResponse) {
                // Content is shown and any refresh spinner is stopped before the response is read.
                multiStateView.setViewState(MultiStateView.STATE_CONTENT);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                Data data = bizResponse.data;
                // The adapter is later given this same list, so items and the adapter share one
                // list.
                items = data.items;
                custom = data.custom;
                // Concatenating with an empty string converts face to a String whatever its
                // declared type.
                Utils.setImg(getApplicationContext(), ivClientHead, "" + custom.face);
                // For example, three items give "(3条)".
                tvOrderNumber.setText("(" + items.size() + "条)");
                tvClientName.setText(custom.nickname);
                tvClientPhone.setText(custom.mobile);
                // The listener is set again on every success, and it reads custom when clicked, so
                // it dials the most recently loaded number.
                ivCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.dialPhone(CustomerDetailsActivity.this,
                                getResources().getString(R.string.你确定要拨打客户电话吗), custom.mobile);
                    }
                });
                tvOrderNum.setText(custom.total_order);
                // total_amount is formatted through the shared NumberFormatUtils instance before
                // display.
                tvConsumeMoney.setText(NumberFormatUtils.getInstance()
                        .format(custom.total_amount));
                adapter.setDatas(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Closes any progress dialog and stops the spinner unconditionally, then shows the
                // failure state whose retry button initView wired.
                ProgressDialogUtil.dismiss();
                refreshLayout.setRefreshing(false);
                multiStateView.setViewState(MultiStateView.STATE_FAIL);
            }

            @Override
            public void goLogin() {
                Utils.goLogin(CustomerDetailsActivity.this);
            }
        });
    }

    /**
     * Dispatches the clicks bound by the view binder: right_iv starts an SMS, title_back closes
     * the screen, and other ids are ignored. The ids come from the same two R classes the binder
     * used.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.right_iv) {
            if (id == com.quanquandaojia.waimaibiz.R.id.title_back) {
                finish();
            }
        } else {
            // This guard covers a click before the first successful load and a customer with no
            // mobile number.
            if (custom == null || custom.mobile == null) {
                ToastUtil.show(CustomerDetailsActivity.this, getString(R.string.号码不能为空));
                return;
            }
            // The message body is always the fixed text "hello".
            doSendSMSTo(custom.mobile, "hello");
        }
    }

    /**
     * 调用系统发短信功能
     * @param phoneNumber 手机号码
     * @param message 内容
     */
    public void doSendSMSTo(String phoneNumber,String message){
        // A number that fails isGlobalPhoneNumber is skipped silently, with no toast.
        if(PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)){
            // The smsto: URI opens a messaging app with the recipient filled in, and sms_body
            // pre-fills the text. startActivity throws ActivityNotFoundException if no app handles
            // it.
            Intent intent=new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+phoneNumber));
            intent.putExtra("sms_body", message);
            startActivity(intent);
        }
    }
}
