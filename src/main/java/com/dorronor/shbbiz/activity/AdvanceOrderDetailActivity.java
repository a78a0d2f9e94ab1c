package com.dorronor.shbbiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.OrderLogs;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.dialog.CallPhoneDialog;
import com.dorronor.shbbiz.dialog.PriceDescDialog;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.ButtonConfig;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.OrderDetailHelper;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.utils.WaiMaiBtnHelper;
import com.dorronor.shbbiz.widget.NoScrollListView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

/**
 * 预订单详情（extra "order_id"，biz/waimai/order/detail）。底部 tv_one 为取消类操作、tv_two 为推进订单的操作，均来自 show_btn
 */
public class AdvanceOrderDetailActivity extends BaseActivity {
    TextView titleName;
    TwinklingRefreshLayout refreshLayout;
    TextView tvTodayAmount;
    LinearLayout llBottom;
    TextView tvOderNum;
    TextView tvStatus;
    LinearLayout llProduct;
    TextView tvPackagePrice;
    LinearLayout llPackagePrice;
    TextView tvSendAmount;
    LinearLayout llSendAmount;
    LinearLayout llProductInfo;
    TextView tvPayType;
    TextView tvName;
    TextView tvMobile;
    TextView tvDistance;
    TextView tvOrderTime;
    TextView tvSendTime;
    TextView tvNote;
    TextView tvSendType;
    TextView tvIncome;
    TextView tvExpectedIncome;
    TextView tvAddr;
    NoScrollListView lvLog;
    TextView rightTv;
    TextView tvTwo;
    TextView tvOne;
    ImageView ivCustomerCall;
    ImageView ivReceiveAddress;
    SimpleMultiStateView multiStateView;
    TextView tvAddress;
    TextView tvUserStatus;
    TextView tvDayNum;
    LinearLayout llDistance;
    View Toplayout;
    ImageView ivPriceDesc;
    ImageView ivDaiShou;
    TextView tvSendName;
    TextView tvSendPhone;
    LinearLayout llYouhui;

    private final WaiMaiBtnHelper btnHelper = new WaiMaiBtnHelper();
    private OrderDetailHelper helper;
    private String orderId;
    private Data data;

    /**
     * data stays null until the helper's first response, so every click handler checks it first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_order_detail);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        titleName.setText(R.string.订单详情);
        rightTv.setVisibility(View.GONE);
        // The order log starts collapsed and is toggled by ll_order_schedule.
        lvLog.setVisibility(View.GONE);
        ivCustomerCall.setOnClickListener(v -> {
            // The dialog needs the customer's mobile. The staff number may be null when no rider
            // is assigned.
            if (data == null || TextUtils.isEmpty(data.mobile)) return;
            CallPhoneDialog dialog = new CallPhoneDialog(this);
            dialog.setPhonenum(data.staff == null ? null : data.staff.getMobile(), data.mobile);
            dialog.show();
        });
        ivReceiveAddress.setOnClickListener(v -> {
            if (data == null) return;
            // The map screen is chosen by the configured map provider.
            Intent intent = new Intent(this, Api.GOOGLE.equals(MyApplication.MAP) ? ShopMapActivityGMS.class : ShopMapActivity.class);
            intent.putExtra("lat", data.lat);
            intent.putExtra("lng", data.lng);
            startActivity(intent);
        });

        // The helper loads the order by orderId and calls back on every refresh, and each callback
        // rebinds the whole page.
        helper = new OrderDetailHelper(this, orderId, refreshLayout, multiStateView, response -> {
            data = response.data;
            bindData();
        });
    }

    private void bindData() {
        NumberFormatUtils format = NumberFormatUtils.getInstance();
        // pei_type "3" is shown as in-store pickup, which hides the address, map icon and freight
        // row.
        boolean ziti = "3".equals(data.pei_type);
        tvDayNum.setText("#" + data.day_num);
        tvOderNum.setText(getString(R.string.单号format, data.order_id));
        tvStatus.setText(data.order_status_label);
        // Only is_new "0" hides the label. Any other value, null included, shows it.
        tvUserStatus.setText("0".equals(data.is_new) ? "" : getString(R.string.新客户));
        tvTodayAmount.setText(format.format(data.amount));
        tvOrderTime.setText(getString(R.string.下单format, Utils.convertDate(data.dateline, "MM-dd HH:mm")));
        tvNote.setText(TextUtils.isEmpty(data.intro) ? getString(R.string.无备注) : data.intro);

        tvName.setText(data.contact);
        tvMobile.setText(data.mobile);
        tvAddr.setText(ziti ? getString(R.string.店内自提) : data.addr);
        tvAddress.setText(ziti ? "" : data.house);
        ivReceiveAddress.setVisibility(ziti ? View.GONE : View.VISIBLE);
        llDistance.setVisibility(TextUtils.isEmpty(data.juli) ? View.GONE : View.VISIBLE);
        tvDistance.setText(data.juli);
        // With no staff object the order is shown as merchant delivery.
        tvSendType.setText(ziti ? R.string.店内自提 : data.staff != null ? R.string.骑手配送 : R.string.商家配送);
        tvSendTime.setText(data.pei_time_label);
        tvSendName.setText(data.staff == null ? "" : data.staff.getName());
        tvSendPhone.setText(data.staff == null ? "" : data.staff.getMobile());

        OrderDetailHelper.setGoods(llProduct, data.products, false);
        // The package fee row shows only for a positive fee. Unparsable text is treated as zero
        // and hidden.
        llPackagePrice.setVisibility(Utils.parseDouble(data.package_price) > 0 ? View.VISIBLE : View.GONE);
        tvPackagePrice.setText(format.format(data.package_price));
        llSendAmount.setVisibility(ziti ? View.GONE : View.VISIBLE);
        tvSendAmount.setText(format.format(data.freight));
        // Cleared first so that a refresh does not append the discounts a second time.
        llYouhui.removeAllViews();
        OrderDetailHelper.addDiscounts(llYouhui, data.youhui);
        tvIncome.setText(format.format(data.amount));
        tvExpectedIncome.setText(format.format(data.yuji_price));
        // Only "1" reads as online payment. The cash-on-delivery icon shows only for "0", so other
        // values show neither.
        tvPayType.setText("1".equals(data.online_pay) ? R.string.在线支付 : R.string.货到付款);
        ivDaiShou.setVisibility("0".equals(data.online_pay) ? View.VISIBLE : View.GONE);
        // The price detail icon shows only when there are infos for PriceDescDialog to list.
        ivPriceDesc.setVisibility(data.infos == null || data.infos.isEmpty() ? View.GONE : View.VISIBLE);

        List<String> logs = new ArrayList<>();
        if (data.logs != null) {
            // Each line is "MM-dd HH:mm", two spaces, then the log text.
            for (OrderLogs log : data.logs) {
                logs.add(Utils.convertDate(log.dateline, "MM-dd HH:mm") + "  " + log.log);
            }
        }
        lvLog.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, logs));
        setButtons();
    }

    /**
     * tv_one：取消订单/拒绝退款；tv_two：其余操作中的第一个
     */
    private void setButtons() {
        // Both buttons are reset so a refresh with fewer operations hides stale ones.
        tvOne.setVisibility(View.GONE);
        tvTwo.setVisibility(View.GONE);
        // The first cancel or refuse goes to tvOne and the first other key goes to tvTwo. Later
        // matches are skipped, so at most two operations show.
        for (ButtonConfig config : btnHelper.getButtonList(data.show_btn)) {
            boolean negative = "cancel".equals(config.getKey()) || "refuse".equals(config.getKey());
            TextView button = negative ? tvOne : tvTwo;
            if (button.getVisibility() == View.VISIBLE) continue;
            button.setVisibility(View.VISIBLE);
            button.setText(config.getText());
            // The tag carries the key that onClick hands to doOperation.
            button.setTag(config.getKey());
        }
        // The bar is hidden when neither button got an operation.
        llBottom.setVisibility(tvOne.getVisibility() == View.VISIBLE || tvTwo.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    private void doOperation(String key) {
        // When the helper returns false it has not handled the key, so the full detail screen is
        // opened instead.
        if (!helper.doOperation(key)) {
            // 其余操作（退款、催单、评价、核销）在完整的订单详情中处理
            startActivity(OrderDetailActivity.buildIntent(this, orderId));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded so the helper can react to screens it started itself.
        helper.onActivityResult(requestCode, resultCode, intent);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.tv_one || id == R.id.tv_two) {
            // A null tag means the button has no operation assigned.
            if (v.getTag() != null) doOperation((String) v.getTag());
        } else if (id == R.id.iv_price_desc) {
            if (data != null && data.infos != null) new PriceDescDialog(this).setData(data.infos).show();
        } else if (id == R.id.ll_order_schedule) {
            lvLog.setVisibility(lvLog.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
