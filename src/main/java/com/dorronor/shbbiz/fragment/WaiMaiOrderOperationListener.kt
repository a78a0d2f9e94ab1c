package com.dorronor.shbbiz.fragment

import android.content.Intent
import android.view.View
import com.biz.httputils.mode.Item
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.activity.EvaluationReplyActivity
import com.dorronor.shbbiz.activity.ReplyReminderActivity
import com.dorronor.shbbiz.activity.SelectReasonActivity
import com.dorronor.shbbiz.dialog.EditDialog

/**
 * 列表项的操作处理
 */
internal class WaiMaiOrderOperationListener(val fragment: WaiMaiOrderListFragment)
    : Function2<String, Item, Unit> {

    /**
     * Maps a list item's operation key to its action. Unknown keys are ignored without any
     * message.
     */
    override fun invoke(key: String, item: Item) {
        when (key) {
            "jiedan" -> {
                // Only a pei_time of exactly "0" is accepted at once. Any other value, null
                // included, shows the reservation tip dialog first.
                if ("0" == item.pei_time) {
                    fragment.viewModel.requestReceiveOrder(item.order_id, fragment.context)
                } else {
                    fragment.showReservationTipDialog(item)
                }
            }

            "cancel" -> fragment.startActivityForResult(
                    SelectReasonActivity.buildIntent(fragment.context!!, item.order_id),
                    WaiMaiOrderListFragment.REQUEST_CODE_REASON)

            "setpei" -> fragment.viewModel.requestBeginDeliveryOrder(
                    item.order_id, fragment.context)

            "makeProduct" -> {
                fragment.viewModel.requestApplyDelivery(item.order_id, fragment.context)
            }

            "seeComment" -> {
                val intent = Intent(fragment.context!!, EvaluationReplyActivity::class.java)
                intent.putExtra("comment_id", item.comment_info.comment_id)
                // viewComment makes this a view-only visit. replyComment opens the same page
                // without the flag so the merchant can reply.
                intent.putExtra("viewComment", true)
                fragment.startActivity(intent)
            }

            "replyComment" -> {
                val intent = Intent(fragment.activity, EvaluationReplyActivity::class.java)
                intent.putExtra("comment_id", item.comment_info.comment_id)
                fragment.startActivity(intent)
            }

            "delivered" -> {
                fragment.viewModel.requestDelivered(item.order_id, fragment.context)
            }

            "agree" -> {
                // The dialog title shows the order amount, and the entered text is sent with the
                // refund request. Unlike "refuse", this dialog also shows a tip.
                fragment.showEditDialog(fragment.getString(R.string.refund_amount_format, item.amount),
                        object : EditDialog.OnButtonClickListener {
                            override fun onClick(view: View?, data: Any?) {
                                fragment.viewModel.requestRefund(
                                        item.order_id, data as String, fragment.context)
                            }
                        }, fragment.getString(R.string.refund_tip))
            }

            "refuse" -> {
                // Only a title is passed, so this dialog shows no extra tip.
                fragment.showEditDialog(fragment.getString(R.string.拒绝退款),
                        RefuseRefundListener(this, item))
            }

            "replyCui" -> {
                val intent = Intent(fragment.context, ReplyReminderActivity::class.java)
                intent.putExtra("order_id", item.order_id)
                fragment.startActivity(intent)
            }

            "setSpend" -> {
                fragment.showScanDialog()
            }
        }
    }
}
