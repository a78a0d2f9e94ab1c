package com.dorronor.shbbiz.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.biz.httputils.mode.Item;
import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.dialog.AddTipDialog;

import java.util.ArrayList;

/**
 * 三方配送订单的状态和可执行的操作（按钮）
 * order_status: 1 待接单, 2 待配送, 3 已完成, 其它 已取消; refund_status: 1 退款中, 2 已退款, 3 拒绝退款
 */
public class SanfangOrderStatusHolder {
    /**
     * These internal codes are never sent to the server. The server's values are the strings
     * listed in the class comment.
     */
    private static final int STATUS_WAIT_RECEIVE = 0x120;
    private static final int STATUS_WAIT_DELIVERY = 0x122;
    private static final int STATUS_COMPLETE = 0x124;
    private static final int STATUS_CANCELED = 0x126;
    public static final int STATUS_REFUNDING = 0x128;
    public static final int STATUS_REFUNDED = 0x130;
    public static final int STATUS_REFUND_REFUSED = 0x132;

    private final Context context;
    private Item item;
    private OnOperationSuccessListener onOperationSuccessListener;

    public SanfangOrderStatusHolder(Context context) {
        this.context = context;
    }

    public void setOnOperationSuccessListener(OnOperationSuccessListener listener) {
        onOperationSuccessListener = listener;
    }

    /**
     * This must be called before getCurrentStatus or getOperations, which read item without a null
     * check.
     */
    public void updateData(Item item) {
        this.item = item;
    }

    /**
     * Any refund_status of 1–3 wins over order_status. An unknown or null order_status counts as
     * canceled.
     */
    public int getCurrentStatus() {
        if ("1".equals(item.refund_status)) return STATUS_REFUNDING;
        if ("2".equals(item.refund_status)) return STATUS_REFUNDED;
        if ("3".equals(item.refund_status)) return STATUS_REFUND_REFUSED;
        if ("1".equals(item.order_status)) return STATUS_WAIT_RECEIVE;
        if ("2".equals(item.order_status)) return STATUS_WAIT_DELIVERY;
        if ("3".equals(item.order_status)) return STATUS_COMPLETE;
        return STATUS_CANCELED;
    }

    public ArrayList<OrderOperation> getOperations() {
        ArrayList<OrderOperation> operations = new ArrayList<>();
        // Only an order waiting to be accepted gets buttons, cancel first and then add-tip. Every
        // other status gets an empty list.
        if (getCurrentStatus() == STATUS_WAIT_RECEIVE) {
            operations.add(new OrderOperation(R.string.取消订单, ContextCompat.getColor(context, R.color.color_666666),
                    R.drawable.bg_btn_negative_shape, v -> SanfangApiHolder.getInstance().cancelOrder(item.order_id, new OperationResult())));
            operations.add(new OrderOperation(R.string.追加小费, ContextCompat.getColor(context, R.color.white),
                    R.drawable.bg_btn_positive_shape, v -> showAddTipDialog()));
        }
        return operations;
    }

    private void showAddTipDialog() {
        // The id is captured when the dialog opens, so the tip goes to this order even if
        // updateData runs before confirm.
        final String orderId = item.order_id;
        AddTipDialog dialog = new AddTipDialog(context);
        // The shown price is the delivery fee plus tips already added. For example, pei_amount "5"
        // and tip "2" show 7, formatted.
        dialog.setPriceStr(NumberFormatUtils.getInstance().format(Utils.parseDouble(item.pei_amount) + Utils.parseDouble(item.tip)));
        dialog.setPositiveListener((view, tip) -> SanfangApiHolder.getInstance().addTip(orderId, (String) tip, new OperationResult()));
        dialog.show();
    }

    /**
     * Shows the shared progress dialog for the whole request. The listener fires only on success,
     * so a failure leaves the list as is.
     */
    private class OperationResult implements SanfangApiHolder.SanfangApiResult {
        @Override
        public void startRequest() {
            ProgressDialogUtil.showProgressDialog(context);
        }

        @Override
        public void onSuccessResult(String message) {
            ToastUtil.show(context, message);
            if (onOperationSuccessListener != null) onOperationSuccessListener.onSuccess();
        }

        @Override
        public void onFaluairResult(String errorInfo) {
            ToastUtil.show(context, errorInfo);
        }

        @Override
        public void afterRequest() {
            ProgressDialogUtil.dismiss();
        }
    }

    public static class OrderOperation {
        @StringRes
        public final int operationTextRes;
        public final int textColor;
        @DrawableRes
        public final int backgroundRes;
        public final View.OnClickListener listener;

        OrderOperation(int operationTextRes, int textColor, int backgroundRes, View.OnClickListener listener) {
            this.operationTextRes = operationTextRes;
            this.textColor = textColor;
            this.backgroundRes = backgroundRes;
            this.listener = listener;
        }
    }

    public interface OnOperationSuccessListener {
        void onSuccess();
    }
}
