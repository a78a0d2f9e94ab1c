package com.dorronor.shbbiz.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.common.activity.PrintSettingActivity;
import com.common.bleutils.BluetoothStateReceiver;
import com.common.bleutils.ValueStoreUtil;
import com.common.bleutils.print.WaimaiOrderPrint;
import com.common.service.BleService;
import com.common.utils.NumberParse;
import com.dorronor.shbbiz.MyApplication;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.dialog.CallPhoneDialog;
import com.dorronor.shbbiz.dialog.EditDialog;
import com.dorronor.shbbiz.dialog.PriceDescDialog;
import com.dorronor.shbbiz.model.Api;
import com.dorronor.shbbiz.utils.ButtonConfig;
import com.dorronor.shbbiz.utils.NumberFormatUtils;
import com.dorronor.shbbiz.utils.OrderDetailHelper;
import com.dorronor.shbbiz.utils.ToastUtil;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.utils.WaiMaiBtnHelper;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外卖订单详情（biz/waimai/order/detail）：状态、商品、价格、收货与配送信息，订单操作按钮，蓝牙/云打印
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Key for buildIntent; the older "order_id" extra is read as a fallback.
     */
    private static final String INTENT_PARAM_ORDER_ID = "orderId";

    ImageView titleBack;
    ImageView leftIv;
    TextView leftTv;
    TextView titleName;
    TextView rightTv;
    TextView rightSecondTv;
    ImageView rightIv;
    LinearLayout llBottom;
    TextView tvOrderNum;
    TextView tvOrderStatusLabel;
    View clOrderStatus;
    TextView tvGoodsCount;
    TextView tvOrderId;
    LinearLayout llGoodsInfoContainer;
    LinearLayout llPriceInfoContainer;
    TextView tvCustomerPay;
    ImageView ivQuestion;
    TextView tvExpectIncome;
    TextView tvPayWay;
    ImageView ivHuodao;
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
    TwinklingRefreshLayout refreshLayout;
    ImageView ivCustomerCall;
    SimpleMultiStateView multiStateView;
    View layout;
    TextView tag8;
    TextView tag5;

    private final WaiMaiBtnHelper btnHelper = new WaiMaiBtnHelper();
    private OrderDetailHelper helper;
    private String orderId;
    /**
     * Null until the first successful load, which is why the click handlers check it.
     */
    private Data data;

    public static Intent buildIntent(Context context, String orderId) {
        return new Intent(context, OrderDetailActivity.class).putExtra(INTENT_PARAM_ORDER_ID, orderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra(INTENT_PARAM_ORDER_ID);
        if (orderId == null) {
            // 旧入口：extras "type" + "order_id"
            orderId = getIntent().getStringExtra("order_id");
        }
        titleName.setText(R.string.订单详情);
        rightTv.setText(R.string.打印订单);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(v -> print());
        ivCustomerCall.setOnClickListener(v -> showCallDialog());
        ivToMap.setOnClickListener(v -> toMap());

        // The helper owns loading and refreshing; every successful response replaces data and
        // rebinds the whole screen.
        helper = new OrderDetailHelper(this, orderId, refreshLayout, multiStateView, response -> {
            data = response.data;
            bindData();
        });
    }

    private void bindData() {
        SpannableString dayNum = new SpannableString("#" + data.day_num);
        // Only the first character, the "#", is drawn at 10dp, e.g. "#12" has a small "#" and
        // normal-size "12".
        dayNum.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderNum.setText(dayNum);
        // pei_type "3" hides the map button and delivery row and replaces the address.
        boolean ziti = "3".equals(data.pei_type);
        tvOrderStatusLabel.setText(ziti ? getString(R.string.自提format, data.order_status_label) : data.order_status_label);
        tvOrderId.setText(getString(R.string.单号format, data.order_id));
        tvOrderTime.setText(getString(R.string.下单format, Utils.convertDate(data.dateline, "MM-dd HH:mm")));
        tvDeliveriedTime.setText(data.pei_time_label);
        tvMark.setText(TextUtils.isEmpty(data.intro) ? getString(R.string.无备注) : data.intro);

        // 商品与价格
        int count = OrderDetailHelper.setGoods(llGoodsInfoContainer, data.products, true);
        // The count comes from setGoods; the label is only set when products is non-null.
        if (data.products != null) tvGoodsCount.setText(getString(R.string.goods_count_format, count));
        // Cleared first because bindData runs again on every refresh.
        llPriceInfoContainer.removeAllViews();
        OrderDetailHelper.addPriceRow(llPriceInfoContainer, getString(R.string.打包费), NumberFormatUtils.getInstance().format(data.package_price));
        OrderDetailHelper.addPriceRow(llPriceInfoContainer, getString(R.string.配送费), NumberFormatUtils.getInstance().format(data.freight));
        OrderDetailHelper.addDiscounts(llPriceInfoContainer, data.youhui);
        tvCustomerPay.setText(NumberFormatUtils.getInstance().format(data.amount));
        tvExpectIncome.setText(NumberFormatUtils.getInstance().format(data.yuji_price));
        // Any value but "1" gets the second label, while the icon shows only for exactly "0".
        tvPayWay.setText("1".equals(data.online_pay) ? R.string.在线支付 : R.string.货到付款);
        ivHuodao.setVisibility("0".equals(data.online_pay) ? View.VISIBLE : View.GONE);
        ivQuestion.setVisibility(data.infos == null || data.infos.isEmpty() ? View.GONE : View.VISIBLE);

        // 收货人与配送
        tvReceivePersonName.setText(data.contact);
        tvReceivePresonPhoneNum.setText(data.mobile);
        // The house part is appended with no separator.
        tvAddress.setText(ziti ? getString(R.string.店内自提) : data.addr + (TextUtils.isEmpty(data.house) ? "" : data.house));
        tvDistance.setText(data.juli);
        ivToMap.setVisibility(ziti ? View.GONE : View.VISIBLE);
        Data.StaffModel staff = data.staff;
        // Checked in order: pei_type "3" first, then whether a staff member is assigned.
        tvDeliveryWay.setText(ziti ? R.string.店内自提 : staff != null ? R.string.骑手配送 : R.string.商家配送);
        clDeliveryWay.setVisibility(ziti ? View.GONE : View.VISIBLE);
        tvDeliveryPersonName.setText(staff == null ? "" : staff.getName());
        tvDeliveryPresonPhoneNum.setText(staff == null ? "" : staff.getMobile());

        setButtons();
    }

    private void setButtons() {
        // Rebuilt on each bind, since the allowed actions come with each response.
        llBottom.removeAllViews();
        ArrayList<ButtonConfig> configs = btnHelper.getButtonList(data.show_btn);
        llBottom.setVisibility(configs.isEmpty() ? View.GONE : View.VISIBLE);
        List<View> buttons = new ArrayList<>();
        for (ButtonConfig config : configs) {
            View button = btnHelper.buildButton(this, config);
            // The button's tag is read as the operation key, so it must be that String.
            button.setOnClickListener(v -> doOperation((String) v.getTag()));
            buttons.add(button);
        }
        btnHelper.addToContainer(llBottom, buttons);
    }

    private void doOperation(String key) {
        // The helper handles the shared operations first; only keys it declines reach the switch.
        if (helper.doOperation(key)) return;
        switch (key) {
            case "agree":
                // The dialog input is passed to the view model unchanged.
                showEditDialog(getString(R.string.refund_amount_format, data.amount), getString(R.string.refund_tip),
                        (v, input) -> helper.viewModel.requestRefund(orderId, (String) input, this));
                break;
            case "refuse":
                showEditDialog(getString(R.string.拒绝退款), null,
                        (v, input) -> helper.viewModel.requestRefuseRefund(orderId, (String) input, this));
                break;
            case "replyCui":
                startActivity(new Intent(this, ReplyReminderActivity.class).putExtra("order_id", orderId));
                break;
            case "seeComment":
            case "replyComment":
                // Without comment_info there is no comment id to open, so nothing happens.
                if (data.comment_info == null) return;
                startActivity(new Intent(this, EvaluationReplyActivity.class)
                        .putExtra("comment_id", data.comment_info.comment_id)
                        .putExtra("viewComment", "seeComment".equals(key)));
                break;
            case "setSpend":
                startActivity(new Intent(this, ScanOrderActivity.class));
                break;
        }
    }

    private void showEditDialog(String title, String hint, EditDialog.OnButtonClickListener listener) {
        EditDialog dialog = new EditDialog(this);
        dialog.setTitleText(title);
        dialog.setContent(hint);
        dialog.setPositiveListener(listener);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result codes are handled by the helper, which started those screens.
        helper.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从回复催单、评价、核销等页面回来时刷新状态
        refreshLayout.startRefresh();
    }

    private void showCallDialog() {
        // No customer phone, no dialog; the staff number may still be null.
        if (data == null || TextUtils.isEmpty(data.mobile)) return;
        CallPhoneDialog dialog = new CallPhoneDialog(this);
        dialog.setPhonenum(data.staff == null ? null : data.staff.getMobile(), data.mobile);
        dialog.show();
    }

    private void toMap() {
        if (data == null) return;
        // The map screen depends on MyApplication.MAP.
        Intent intent = new Intent(this, Api.GOOGLE.equals(MyApplication.MAP) ? ShopMapActivityGMS.class : ShopMapActivity.class);
        intent.putExtra("lat", data.lat);
        intent.putExtra("lng", data.lng);
        startActivity(intent);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.cl_order_status) {
            if (data != null && !TextUtils.isEmpty(data.log_link)) {
                startActivity(new Intent(this, IdentifyWebViewActivity.class).putExtra("url", data.log_link));
            }
        } else if (id == R.id.iv_question) {
            if (data != null && data.infos != null) {
                new PriceDescDialog(this).setData(data.infos).show();
            }
        }
    }

    /**
     * 打印小票：已连蓝牙打印机则蓝牙打印，否则开启了云打印则云打印，都没有则提示去设置
     */
    private void print() {
        if (data == null) return;
        // A null device here means no usable saved printer, which falls through to cloud printing.
        String mac = ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_BLUETOOTH);
        BluetoothDevice device = Utils.buildInstance(mac);
        if (device != null) {
            // A saved printer with Bluetooth off stops with a toast; cloud printing is not tried.
            if (BluetoothStateReceiver.getCurrentBlutoothState() != BluetoothStateReceiver.STATE_ON) {
                Toast.makeText(this, R.string.蓝牙未打开请先打开蓝牙, Toast.LENGTH_SHORT).show();
                return;
            }
            String printCount = ValueStoreUtil.getInstance().getValue(ValueStoreUtil.KEY_PRINT_COUNT);
            // The copy count is the stored print-count setting, parsed to an int.
            BleService.startActionPrint(this, new ArrayList<>(new WaimaiOrderPrint(data).getPrintData(this)),
                    NumberParse.parseInt(printCount));
        } else if (Boolean.TRUE.equals(Hawk.get("cloud", false))) {
            cloudPrint();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.温馨提示)
                    .setMessage(R.string.打印机未连接请先进行连接)
                    .setNegativeButton(R.string.知道了, null)
                    .setPositiveButton(R.string.设置, (dialog, which) ->
                            startActivity(new Intent(this, PrintSettingActivity.class)))
                    .show();
        }
    }

    private void cloudPrint() {
        // Lists the printers, then sends one print request per printer whose status is "1".
        HttpRequestUtil.httpRequest("biz/printer/items", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (response.data.items == null) return;
                for (Item printer : response.data.items) {
                    if (!"1".equals(printer.status)) continue;
                    JSONObject param = new JSONObject();
                    // Per-printer copy count stored under its plat_id; defaults to 1.
                    int num = Hawk.get(printer.plat_id, 1);
                    try {
                        param.put("order_id", orderId);
                        param.put("num", num);
                        param.put("plat_id", printer.plat_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HttpRequestUtil.httpRequest("biz/printer/printorder", param.toString(), new HttpRequestCallback() {
                        @Override
                        public void onSuccess(BizResponse result) {
                            // Each printer's reply shows its own toast, so several printers give
                            // several toasts.
                            ToastUtil.show(OrderDetailActivity.this, result.message);
                        }
                    });
                }
            }
        });
    }
}
