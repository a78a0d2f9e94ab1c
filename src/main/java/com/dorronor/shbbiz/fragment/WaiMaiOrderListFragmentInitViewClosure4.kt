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
internal class WaiMaiOrderListFragmentInitViewClosure4(private val owner: WaiMaiOrderListFragment)
    : Function2<String, Item, Unit> {
    val fragment get() = owner

    override fun invoke(key: String, item: Item) {
        when (key) {
            "jiedan" -> {
                if ("0" == item.pei_time) {
                    owner.viewModel.requestReceiveOrder(item.order_id, owner.context)
                } else {
                    owner.showReservationTipDialog(item)
                }
            }

            "cancel" -> owner.startActivityForResult(
                    SelectReasonActivity.buildIntent(owner.context!!, item.order_id),
                    18)

            "setpei" -> owner.viewModel.requestBeginDeliveryOrder(
                    item.order_id, owner.context)

            "makeProduct" -> {
                owner.viewModel.requestApplyDelivery(item.order_id, owner.context)
            }

            "seeComment" -> {
                val intent = Intent(owner.context!!, EvaluationReplyActivity::class.java)
                intent.putExtra("comment_id", item.comment_info.comment_id)
                intent.putExtra("viewComment", true)
                owner.startActivity(intent)
            }

            "replyComment" -> {
                val intent = Intent(owner.activity, EvaluationReplyActivity::class.java)
                intent.putExtra("comment_id", item.comment_info.comment_id)
                owner.startActivity(intent)
            }

            "delivered" -> {
                owner.viewModel.requestDelivered(item.order_id, owner.context)
            }

            "agree" -> {
                owner.showEditDialog(owner.getString(R.string.refund_amount_format, item.amount),
                        object : EditDialog.OnButtonClickListener {
                            override fun onClick(view: View?, data: Any?) {
                                owner.viewModel.requestRefund(
                                        item.order_id, data as String, owner.context)
                            }
                        }, owner.getString(R.string.refund_tip))
            }

            "refuse" -> {
                owner.showEditDialog(owner.getString(R.string.拒绝退款),
                        WaiMaiOrderListFragmentInitViewClosure4x1(this, item))
            }

            "replyCui" -> {
                val intent = Intent(owner.context, ReplyReminderActivity::class.java)
                intent.putExtra("order_id", item.order_id)
                owner.startActivity(intent)
            }

            "setSpend" -> {
                owner.showScanDialog()
            }
        }
    }
}
