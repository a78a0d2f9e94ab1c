package com.dorronor.shbbiz.fragment

import android.view.View
import com.biz.httputils.mode.Item
import com.dorronor.shbbiz.dialog.EditDialog

internal class RefuseRefundListener constructor(
    private val operationListener: WaiMaiOrderOperationListener,
    private val item: Item
) : EditDialog.OnButtonClickListener {

    /**
     * data must be the text typed into the dialog. A null or non-String value makes the cast
     * throw.
     */
    override fun onClick(view: View?, data: Any?) {
        operationListener.fragment.viewModel.requestRefuseRefund(
            item.order_id,
            data as String,
            operationListener.fragment.context
        )
    }

}
