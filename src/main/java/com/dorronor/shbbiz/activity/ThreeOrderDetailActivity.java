package com.dorronor.shbbiz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallbackWithGenericity;
import com.biz.httputils.mode.BaseResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.dialog.CallPhoneDialog;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.OrderDetailHelper;
import com.dorronor.shbbiz.utils.SanfangOrderStatusHolder;
import com.dorronor.shbbiz.utils.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三方配送（发单）订单详情（biz/other/order/detail）：状态、商品、收货与骑手信息、订单操作
 */
public class ThreeOrderDetailActivity extends BaseActivity {
    /**
     * The same key is written by buildIntent and read in onCreate, so both must use this constant.
     */
    private static final String INTENT_PARAM_ORDER_ID = "orderId";

    ImageView titleBack;
    ImageView leftIv;
    TextView leftTv;
    TextView titleName;
    TextView rightTv;
    TextView rightSecondTv;
    ImageView rightIv;
    TextView tvOrderNum;
    TextView tvOrderStatusLabel;
    View clOrderStatus;
    TextView tvOrderId;
    TextView tvOrderPrice;
    TextView tvDeliveryPrice;
    View clGoodsPriceInfo;
    View groupReceiveInfo;
    TextView tvReceivePersonName;
    TextView tvReceivePresonPhoneNum;
    ImageView ivToMap;
    TextView tvDistance;
    TextView tvAddress;
    TextView tvOrderTime;
    TextView tvDeliveriedTime;
    TextView tvMark;
    View clAddressInfo;
    TextView tvDeliveryWay;
    TextView tvDeliveryPersonName;
    TextView tvDeliveryPresonPhoneNum;
    View clDeliveryWay;
    TwinklingRefreshLayout trlRefresh;
    SimpleMultiStateView multiStateView;
    LinearLayout llBtnContainer;
    LinearLayout llGoodsInfoContainer;

    private SanfangOrderStatusHolder statusHolder;
    private String orderId;
    private Item data;

    /**
     * Open this screen through here; onCreate takes the order id only from this extra.
     */
    public static Intent buildIntent(String orderId, Context context) {
        return new Intent(context, ThreeOrderDetailActivity.class).putExtra(INTENT_PARAM_ORDER_ID, orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_order_detail);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra(INTENT_PARAM_ORDER_ID);
        titleName.setText(R.string.订单详情);
        statusHolder = new SanfangOrderStatusHolder(this);
        // After a status operation succeeds, start a pull refresh so the detail and buttons reload
        // with the new status.
        statusHolder.setOnOperationSuccessListener(() -> trlRefresh.startRefresh());
        // The fail view is inflated lazily, so its retry button is wired here when it appears;
        // retry shows the loading state before requesting again.
        multiStateView.setOnInflateListener((viewState, inflated) -> {
            if (viewState == MultiStateView.STATE_FAIL) {
                inflated.findViewById(R.id.button).setOnClickListener(v -> {
                    multiStateView.setViewState(MultiStateView.STATE_LOADING);
                    requestDetail();
                });
            }
        });
        OrderDetailHelper.setUpRefresh(trlRefresh, multiStateView, this::requestDetail);
    }

    private void requestDetail() {
        JSONObject param = new JSONObject();
        try {
            // The key is a non-null literal, so put does not throw here; the catch only satisfies
            // the checked exception.
            param.put("order_id", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequestWithGenericity("biz/other/order/detail", param.toString(),
                new HttpRequestCallbackWithGenericity<BaseResponse<Item>>() {
                    @Override
                    public void onSuccess(BaseResponse<Item> response) {
                        // The spinner is stopped on success and on failure alike, so a pull never
                        // stays stuck.
                        trlRefresh.finishRefreshing();
                        data = response.getData();
                        bindData();
                        multiStateView.setViewState(MultiStateView.STATE_CONTENT);
                    }

                    @Override
                    public void onFailure(int failCode, String msg) {
                        trlRefresh.finishRefreshing();
                        // The fail page appears only if nothing has loaded yet; a failed refresh
                        // keeps the last loaded detail on screen.
                        if (data == null) multiStateView.setViewState(MultiStateView.STATE_FAIL);
                    }
                });
    }

    private void bindData() {
        // Only the leading "#" is shrunk to 10dp (span 0 to 1); for day_num 12 the text is "#12"
        // with a small "#".
        SpannableString dayNum = new SpannableString("#" + data.day_num);
        dayNum.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderNum.setText(dayNum);
        tvOrderStatusLabel.setText(data.order_status_label);
        tvOrderId.setText(getString(R.string.单号format, data.order_id));
        tvOrderTime.setText(getString(R.string.下单format, Utils.convertDate(data.dateline, "MM-dd HH:mm")));
        tvDeliveriedTime.setText(data.pei_time_label);
        tvMark.setText(TextUtils.isEmpty(data.intro) ? getString(R.string.无备注) : data.intro);

        // 商品与费用：配送费 = pei_amount + tip
        llGoodsInfoContainer.removeAllViews();
        OrderDetailHelper.addProducts(llGoodsInfoContainer, data.product);
        // Hide the goods block when addProducts added no rows.
        llGoodsInfoContainer.setVisibility(llGoodsInfoContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        tvOrderPrice.setText(NumberFormatUtils.getInstance().format(data.amount));
        // The delivery fee shows pei_amount plus tip: with pei_amount 5 and tip 2 it shows 7, then
        // the tip_format text for 2.
        String deliveryPrice = NumberFormatUtils.getInstance().format(Utils.parseDouble(data.pei_amount) + Utils.parseDouble(data.tip));
        // The tip suffix is added only for a tip above zero.
        if (Utils.parseDouble(data.tip) > 0) {
            deliveryPrice += getString(R.string.tip_format, NumberFormatUtils.getInstance().format(data.tip));
        }
        tvDeliveryPrice.setText(deliveryPrice);

        // 收货人
        tvReceivePersonName.setText(data.contact);
        tvReceivePresonPhoneNum.setText(data.mobile);
        // house is appended straight after addr with no separator, and is left out when empty.
        tvAddress.setText(data.addr + (TextUtils.isEmpty(data.house) ? "" : data.house));
        tvDistance.setText(data.juli);

        // 骑手
        boolean hasStaff = data.staff != null && !TextUtils.isEmpty(data.staff.mobile);
        // A rider counts as assigned only if staff exists and has a mobile; otherwise the waiting
        // text shows and the rider fields are blank.
        tvDeliveryWay.setText(hasStaff ? R.string.三方配送 : R.string.等待骑手接单);
        tvDeliveryPersonName.setText(hasStaff ? data.staff.name : "");
        tvDeliveryPresonPhoneNum.setText(hasStaff ? data.staff.mobile : "");

        // Buttons are rebuilt on every bind so they match the latest status.
        setButtons();
    }

    private void setButtons() {
        // The holder gets the new data before getOperations is read, so the buttons belong to this
        // order's current state.
        statusHolder.updateData(data);
        // Clear first so repeated refreshes do not stack duplicate buttons.
        llBtnContainer.removeAllViews();
        for (SanfangOrderStatusHolder.OrderOperation operation : statusHolder.getOperations()) {
            TextView button = (TextView) LayoutInflater.from(this).inflate(R.layout.order_btn_layout, llBtnContainer, false);
            button.setText(operation.operationTextRes);
            button.setTextColor(operation.textColor);
            button.setBackgroundResource(operation.backgroundRes);
            button.setOnClickListener(operation.listener);
            llBtnContainer.addView(button);
        }
        // Hide the button row when the status offers no operations.
        llBtnContainer.setVisibility(llBtnContainer.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Back and the status-label refresh work before anything has loaded; every other click is
     * ignored until data is set.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.tv_order_status_label) {
            trlRefresh.startRefresh();
        } else if (data == null) {
            return;
        } else if (id == R.id.iv_to_map) {
            // MyApplication.MAP picks the map screen; both receive the order's lat and lng.
            Intent intent = new Intent(this, Api.GOOGLE.equals(MyApplication.MAP) ? ShopMapActivityGMS.class : ShopMapActivity.class);
            intent.putExtra("lat", data.lat);
            intent.putExtra("lng", data.lng);
            startActivity(intent);
        } else if (id == R.id.iv_call) {
            CallPhoneDialog dialog = new CallPhoneDialog(this);
            // The rider number is passed as null when no staff is attached; the customer's mobile
            // is always passed.
            dialog.setPhonenum(data.staff == null ? null : data.staff.mobile, data.mobile);
            dialog.show();
        }
    }
}
